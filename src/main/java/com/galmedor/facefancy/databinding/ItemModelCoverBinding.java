/*
 * Binds the item_model_cover layout, a RelativeLayout root holding one rounded cover image and two
 * plain image views, to final fields. The inflate methods create the view tree and pass it to
 * bind. bind looks up ivCover, ivNewLabel and ivVipLabel in that order. It returns a binding only
 * if all three exist and otherwise throws with the first missing name.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;
import com.galmedor.facefancy.widget.CustomRoundAngleImageView;

public final class ItemModelCoverBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CustomRoundAngleImageView ivCover;

    @NonNull
    public final ImageView ivNewLabel;

    @NonNull
    public final ImageView ivVipLabel;

    /**
     * Assigns the arguments without checking them; callers that skip bind must pass real views.
     */
    public ItemModelCoverBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomRoundAngleImageView ivCover, @NonNull ImageView ivNewLabel,
            @NonNull ImageView ivVipLabel) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivNewLabel = ivNewLabel;
        this.ivVipLabel = ivVipLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemModelCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemModelCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding the view by hand below gives the root layout params from
        // parent, and attaches it only when asked. parent must not be null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_model_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModelCoverBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the most recent lookup, so a break reports exactly the view
        // that failed.
        missingId: {
            id = R.id.ivCover;
            CustomRoundAngleImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivNewLabel;
            ImageView ivNewLabel = rootView.findViewById(id);
            if (ivNewLabel == null) {
                break missingId;
            }

            id = R.id.ivVipLabel;
            ImageView ivVipLabel = rootView.findViewById(id);
            if (ivVipLabel == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout and throws
            // ClassCastException otherwise.
            return new ItemModelCoverBinding((RelativeLayout) rootView, ivCover, ivNewLabel,
                    ivVipLabel);
        }
        // If the cover is present but both labels are missing, the search breaks at ivNewLabel, so
        // only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
