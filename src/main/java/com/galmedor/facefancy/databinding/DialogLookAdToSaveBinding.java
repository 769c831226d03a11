/*
 * Collects the twenty-one child views of the dialog_look_ad_to_save layout, plus its
 * ConstraintLayout root, into final fields of one object. The inflate overloads create the tree
 * and send its root to bind. bind checks every child in a fixed order and stops at the first one
 * absent, reporting its id; otherwise it builds the object in one constructor call. The numbered
 * image and text fields come in eight pairs sharing the digit in their names, and the constructor
 * and bind list them in order 1 to 8.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

/**
 * Implements ViewBinding; its getRoot contract is met by returning rootView.
 */
public final class DialogLookAdToSaveBinding implements ViewBinding {
    /**
     * Not looked up by id. bind casts the view it was handed, so this is always the object passed
     * to bind or inflated by inflate.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flTopBg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivVipDecoration;
    /**
     * First of eight numbered image views. Each ivVipRightN has a tvVipRightN partner further down
     * with the same N.
     */
    @NonNull
    public final ImageView ivVipRight1;
    @NonNull
    public final ImageView ivVipRight2;
    @NonNull
    public final ImageView ivVipRight3;
    @NonNull
    public final ImageView ivVipRight4;
    @NonNull
    public final ImageView ivVipRight5;
    @NonNull
    public final ImageView ivVipRight6;
    @NonNull
    public final ImageView ivVipRight7;
    @NonNull
    public final ImageView ivVipRight8;
    @NonNull
    public final TextView tvLookAdToSave;
    @NonNull
    public final TextView tvTip1;
    @NonNull
    public final TextView tvVipRight1;
    @NonNull
    public final TextView tvVipRight2;
    @NonNull
    public final TextView tvVipRight3;
    @NonNull
    public final TextView tvVipRight4;
    @NonNull
    public final TextView tvVipRight5;
    @NonNull
    public final TextView tvVipRight6;
    @NonNull
    public final TextView tvVipRight7;
    @NonNull
    public final TextView tvVipRight8;

    /**
     * Parameter order must match the call in bind exactly. Apart from the FrameLayout, the twenty
     * image and text views share just two types, so swapping two of them still compiles but binds
     * the wrong view to a field.
     */
    public DialogLookAdToSaveBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flTopBg,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivVipDecoration,
            @NonNull ImageView ivVipRight1,
            @NonNull ImageView ivVipRight2,
            @NonNull ImageView ivVipRight3,
            @NonNull ImageView ivVipRight4,
            @NonNull ImageView ivVipRight5,
            @NonNull ImageView ivVipRight6,
            @NonNull ImageView ivVipRight7,
            @NonNull ImageView ivVipRight8,
            @NonNull TextView tvLookAdToSave,
            @NonNull TextView tvTip1,
            @NonNull TextView tvVipRight1,
            @NonNull TextView tvVipRight2,
            @NonNull TextView tvVipRight3,
            @NonNull TextView tvVipRight4,
            @NonNull TextView tvVipRight5,
            @NonNull TextView tvVipRight6,
            @NonNull TextView tvVipRight7,
            @NonNull TextView tvVipRight8) {
        this.rootView = rootView;
        this.flTopBg = flTopBg;
        this.ivClose = ivClose;
        this.ivVipDecoration = ivVipDecoration;
        this.ivVipRight1 = ivVipRight1;
        this.ivVipRight2 = ivVipRight2;
        this.ivVipRight3 = ivVipRight3;
        this.ivVipRight4 = ivVipRight4;
        this.ivVipRight5 = ivVipRight5;
        this.ivVipRight6 = ivVipRight6;
        this.ivVipRight7 = ivVipRight7;
        this.ivVipRight8 = ivVipRight8;
        this.tvLookAdToSave = tvLookAdToSave;
        this.tvTip1 = tvTip1;
        this.tvVipRight1 = tvVipRight1;
        this.tvVipRight2 = tvVipRight2;
        this.tvVipRight3 = tvVipRight3;
        this.tvVipRight4 = tvVipRight4;
        this.tvVipRight5 = tvVipRight5;
        this.tvVipRight6 = tvVipRight6;
        this.tvVipRight7 = tvVipRight7;
        this.tvVipRight8 = tvVipRight8;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLookAdToSaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the tree is built detached and layout_
        // attributes on the top element are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLookAdToSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and then adds the view by hand, because inflate with
        // attachToRoot true would return parent, not the new root that bind needs.
        View root = inflater.inflate(R.layout.dialog_look_ad_to_save, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise addView is called on
            // null and throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLookAdToSaveBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing aborts with its id.
        int id;
        // id is assigned before every lookup so that, whichever check breaks out, the code after
        // the block reports that very id. Example: with only ivVipRight5 absent, flTopBg, ivClose,
        // ivVipDecoration and ivVipRight1 to 4 are found, id is R.id.ivVipRight5 when the break
        // runs, and the message carries that name.
        missingId: {
            id = R.id.flTopBg;
            // findViewById walks rootView and its descendants, so nesting inside flTopBg or any
            // other group does not matter; a missing match yields null.
            FrameLayout flTopBg = rootView.findViewById(id);
            if (flTopBg == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivVipDecoration;
            ImageView ivVipDecoration = rootView.findViewById(id);
            if (ivVipDecoration == null) {
                break missingId;
            }

            id = R.id.ivVipRight1;
            ImageView ivVipRight1 = rootView.findViewById(id);
            if (ivVipRight1 == null) {
                break missingId;
            }

            id = R.id.ivVipRight2;
            ImageView ivVipRight2 = rootView.findViewById(id);
            if (ivVipRight2 == null) {
                break missingId;
            }

            id = R.id.ivVipRight3;
            ImageView ivVipRight3 = rootView.findViewById(id);
            if (ivVipRight3 == null) {
                break missingId;
            }

            id = R.id.ivVipRight4;
            ImageView ivVipRight4 = rootView.findViewById(id);
            if (ivVipRight4 == null) {
                break missingId;
            }

            id = R.id.ivVipRight5;
            ImageView ivVipRight5 = rootView.findViewById(id);
            if (ivVipRight5 == null) {
                break missingId;
            }

            id = R.id.ivVipRight6;
            ImageView ivVipRight6 = rootView.findViewById(id);
            if (ivVipRight6 == null) {
                break missingId;
            }

            id = R.id.ivVipRight7;
            ImageView ivVipRight7 = rootView.findViewById(id);
            if (ivVipRight7 == null) {
                break missingId;
            }

            id = R.id.ivVipRight8;
            ImageView ivVipRight8 = rootView.findViewById(id);
            if (ivVipRight8 == null) {
                break missingId;
            }

            id = R.id.tvLookAdToSave;
            TextView tvLookAdToSave = rootView.findViewById(id);
            if (tvLookAdToSave == null) {
                break missingId;
            }

            id = R.id.tvTip1;
            TextView tvTip1 = rootView.findViewById(id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tvVipRight1;
            TextView tvVipRight1 = rootView.findViewById(id);
            if (tvVipRight1 == null) {
                break missingId;
            }

            id = R.id.tvVipRight2;
            TextView tvVipRight2 = rootView.findViewById(id);
            if (tvVipRight2 == null) {
                break missingId;
            }

            id = R.id.tvVipRight3;
            TextView tvVipRight3 = rootView.findViewById(id);
            if (tvVipRight3 == null) {
                break missingId;
            }

            id = R.id.tvVipRight4;
            TextView tvVipRight4 = rootView.findViewById(id);
            if (tvVipRight4 == null) {
                break missingId;
            }

            id = R.id.tvVipRight5;
            TextView tvVipRight5 = rootView.findViewById(id);
            if (tvVipRight5 == null) {
                break missingId;
            }

            id = R.id.tvVipRight6;
            TextView tvVipRight6 = rootView.findViewById(id);
            if (tvVipRight6 == null) {
                break missingId;
            }

            id = R.id.tvVipRight7;
            TextView tvVipRight7 = rootView.findViewById(id);
            if (tvVipRight7 == null) {
                break missingId;
            }

            id = R.id.tvVipRight8;
            TextView tvVipRight8 = rootView.findViewById(id);
            if (tvVipRight8 == null) {
                break missingId;
            }

            // Runs only after all twenty-one lookups have returned views. The cast throws
            // ClassCastException if the given root is not a ConstraintLayout.
            return new DialogLookAdToSaveBinding((ConstraintLayout) rootView, flTopBg, ivClose,
                    ivVipDecoration, ivVipRight1, ivVipRight2, ivVipRight3, ivVipRight4, ivVipRight5,
                    ivVipRight6, ivVipRight7, ivVipRight8, tvLookAdToSave, tvTip1, tvVipRight1,
                    tvVipRight2, tvVipRight3, tvVipRight4, tvVipRight5, tvVipRight6, tvVipRight7,
                    tvVipRight8);
        }
        // Only the break path reaches here. getResourceName renders id as its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
