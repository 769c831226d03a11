/*
 * Wraps the dialog_not_save_photo_tip layout. inflate builds the tree and calls bind, which looks
 * up the three text views by id, casts the root to ConstraintLayout and passes all four to the
 * constructor. bind can also be called alone on a tree inflated elsewhere, with the same
 * all-or-nothing check.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

public final class DialogNotSavePhotoTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvHaveSave;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTip;

    public DialogNotSavePhotoTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvHaveSave,
            @NonNull TextView tvSave,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.tvHaveSave = tvHaveSave;
        this.tvSave = tvSave;
        this.tvTip = tvTip;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotSavePhotoTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotSavePhotoTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout params. Attaching happens afterwards by hand, so inflate
        // returns the new root, which bind then checks.
        View root = inflater.inflate(R.layout.dialog_not_save_photo_tip, parent, false);
        // When true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotSavePhotoTipBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing aborts with its id.
        int id;
        // Lookups run in the order tvHaveSave, tvSave, tvTip. For example, with tvSave absent, id
        // is R.id.tvSave at the break and tvTip is never searched.
        missingId: {
            id = R.id.tvHaveSave;
            TextView tvHaveSave = rootView.findViewById(id);
            if (tvHaveSave == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            return new DialogNotSavePhotoTipBinding((ConstraintLayout) rootView, tvHaveSave, tvSave,
                    tvTip);
        }
        // Reached only via a break; the exception text ends with the resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
