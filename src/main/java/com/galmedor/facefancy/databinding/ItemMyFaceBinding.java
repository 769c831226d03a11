/*
 * Binds the item_my_face layout, a ConstraintLayout root holding one rounded image view, to final
 * fields. Both inflate overloads feed the inflated root to bind. bind returns a binding when the
 * image is found and otherwise throws naming its id.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;
import com.galmedor.facefancy.widget.CustomRoundAngleImageView;

public final class ItemMyFaceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomRoundAngleImageView ivFace;

    public ItemMyFaceBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomRoundAngleImageView ivFace) {
        this.rootView = rootView;
        this.ivFace = ivFace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params; attaching is done separately, so a null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_my_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyFaceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The resource id is iv_face in snake case while the field is ivFace; a rename in the
            // layout must use this resource name.
            id = R.id.iv_face;
            CustomRoundAngleImageView ivFace = rootView.findViewById(id);
            if (ivFace == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new ItemMyFaceBinding((ConstraintLayout) rootView, ivFace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
