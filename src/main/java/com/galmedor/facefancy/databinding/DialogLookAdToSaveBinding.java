package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.b.i0;
import c.b.j0;
import c.n0.c_2;

import com.galmedor.facefancy.R;

/**
 * Holds the views of the ad-to-save dialog, including eight paired icon and text rows numbered 1
 * to 8 that must all exist in the layout.
 */
public final class DialogLookAdToSaveBinding implements c_2 {
    @i0
    public final ConstraintLayout rootView;
    @i0
    public final FrameLayout flTopBg;
    @i0
    public final ImageView ivClose;
    @i0
    public final ImageView ivVipDecoration;
    @i0
    public final ImageView ivVipRight1;
    @i0
    public final ImageView ivVipRight2;
    @i0
    public final ImageView ivVipRight3;
    @i0
    public final ImageView ivVipRight4;
    @i0
    public final ImageView ivVipRight5;
    @i0
    public final ImageView ivVipRight6;
    @i0
    public final ImageView ivVipRight7;
    @i0
    public final ImageView ivVipRight8;
    @i0
    public final TextView tvLookAdToSave;
    @i0
    public final TextView tvTip1;
    @i0
    public final TextView tvVipRight1;
    @i0
    public final TextView tvVipRight2;
    @i0
    public final TextView tvVipRight3;
    @i0
    public final TextView tvVipRight4;
    @i0
    public final TextView tvVipRight5;
    @i0
    public final TextView tvVipRight6;
    @i0
    public final TextView tvVipRight7;
    @i0
    public final TextView tvVipRight8;

    public DialogLookAdToSaveBinding(@i0 ConstraintLayout rootView,
            @i0 FrameLayout flTopBg,
            @i0 ImageView ivClose,
            @i0 ImageView ivVipDecoration,
            @i0 ImageView ivVipRight1,
            @i0 ImageView ivVipRight2,
            @i0 ImageView ivVipRight3,
            @i0 ImageView ivVipRight4,
            @i0 ImageView ivVipRight5,
            @i0 ImageView ivVipRight6,
            @i0 ImageView ivVipRight7,
            @i0 ImageView ivVipRight8,
            @i0 TextView tvLookAdToSave,
            @i0 TextView tvTip1,
            @i0 TextView tvVipRight1,
            @i0 TextView tvVipRight2,
            @i0 TextView tvVipRight3,
            @i0 TextView tvVipRight4,
            @i0 TextView tvVipRight5,
            @i0 TextView tvVipRight6,
            @i0 TextView tvVipRight7,
            @i0 TextView tvVipRight8) {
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

    @i0
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @i0
    public static DialogLookAdToSaveBinding inflate(@i0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails on addView before any view lookup is done.
     */
    @i0
    public static DialogLookAdToSaveBinding inflate(@i0 LayoutInflater inflater, @j0 ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params; the false flag keeps inflate from returning
        // the parent.
        View root = inflater.inflate(R.layout.dialog_look_ad_to_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0
    public static DialogLookAdToSaveBinding bind(@i0 View rootView) {
        // Looks up each required child; the first one missing aborts with its id.
        int id;
        // Icons 1 to 8 are checked before texts 1 to 8, so with both rows of an index missing, the
        // icon id is the one reported.
        missingId: {
            id = R.id.flTopBg;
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

            // Constructor arguments follow the field order, icons 1 to 8 then texts 1 to 8;
            // swapping two same-typed arguments would compile but mix up rows.
            return new DialogLookAdToSaveBinding((ConstraintLayout) rootView, flTopBg, ivClose,
                    ivVipDecoration, ivVipRight1, ivVipRight2, ivVipRight3, ivVipRight4, ivVipRight5,
                    ivVipRight6, ivVipRight7, ivVipRight8, tvLookAdToSave, tvTip1, tvVipRight1,
                    tvVipRight2, tvVipRight3, tvVipRight4, tvVipRight5, tvVipRight6, tvVipRight7,
                    tvVipRight8);
        }
        // Resolving the name needs the id to exist in the resources; it always does here since it
        // comes from R.id.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, so fixing one may reveal the next on the
        // following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
