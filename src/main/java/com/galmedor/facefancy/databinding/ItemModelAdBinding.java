/*
 * Binds the item_model_ad layout, a RelativeLayout root holding one rounded image view, to final
 * fields. Both inflate overloads pass the inflated root to bind. bind returns a binding when ivAd
 * is found and throws a NullPointerException naming it when it is not.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;
import com.galmedor.facefancy.widget.CustomRoundAngleImageView;

public final class ItemModelAdBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CustomRoundAngleImageView ivAd;

    public ItemModelAdBinding(@NonNull RelativeLayout rootView, @NonNull CustomRoundAngleImageView ivAd) {
        this.rootView = rootView;
        this.ivAd = ivAd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemModelAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemModelAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand below, so the parent here only provides layout params; a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_model_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModelAdBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only id that can reach the error path is ivAd.
        missingId: {
            id = R.id.ivAd;
            CustomRoundAngleImageView ivAd = rootView.findViewById(id);
            if (ivAd == null) {
                break missingId;
            }

            // The root here must be a RelativeLayout rather than a ConstraintLayout, or this cast
            // throws ClassCastException.
            return new ItemModelAdBinding((RelativeLayout) rootView, ivAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
