/*
 * Holds typed references to the views of the item_function_position layout: a ConstraintLayout
 * root, a horizontal scroll view, a background image, six rounded preview images and a linear
 * container. A caller either inflates the layout with one of the inflate methods or passes an
 * existing root to bind. Both paths end in bind, which looks up all nine child views by id. It
 * builds the binding only when every one is found and otherwise throws. The fields are final, so a
 * binding keeps the same views for its whole life.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;
import com.galmedor.facefancy.widget.CustomRoundAngleImageView;

public final class ItemFunctionPositionBinding implements ViewBinding {
    /**
     * This is the exact view given to bind, cast to ConstraintLayout, and getRoot returns it so
     * the caller can display or attach the item.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final CustomRoundAngleImageView ivPreview1;

    @NonNull
    public final CustomRoundAngleImageView ivPreview2;

    @NonNull
    public final CustomRoundAngleImageView ivPreview3;

    @NonNull
    public final CustomRoundAngleImageView ivPreview4;

    @NonNull
    public final CustomRoundAngleImageView ivPreview5;

    @NonNull
    public final CustomRoundAngleImageView ivPreview6;

    @NonNull
    public final LinearLayout llPreViewContainer;

    /**
     * Stores the views as given without checking them; only bind confirms that none is null, so a
     * direct caller must supply real views.
     */
    public ItemFunctionPositionBinding(@NonNull ConstraintLayout rootView,
            @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView ivBg,
            @NonNull CustomRoundAngleImageView ivPreview1, @NonNull CustomRoundAngleImageView ivPreview2,
            @NonNull CustomRoundAngleImageView ivPreview3, @NonNull CustomRoundAngleImageView ivPreview4,
            @NonNull CustomRoundAngleImageView ivPreview5, @NonNull CustomRoundAngleImageView ivPreview6,
            @NonNull LinearLayout llPreViewContainer) {
        this.rootView = rootView;
        this.horizontalScrollView = horizontalScrollView;
        this.ivBg = ivBg;
        this.ivPreview1 = ivPreview1;
        this.ivPreview2 = ivPreview2;
        this.ivPreview3 = ivPreview3;
        this.ivPreview4 = ivPreview4;
        this.ivPreview5 = ivPreview5;
        this.ivPreview6 = ivPreview6;
        this.llPreViewContainer = llPreViewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFunctionPositionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached; the
        // caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFunctionPositionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root. Because
        // attaching is done separately below, the inflater returns the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_function_position, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFunctionPositionBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it still holds the id of the view that
        // was not found.
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the error
        // path below; finishing the block returns the binding.
        missingId: {
            id = R.id.horizontalScrollView;
            HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
            if (horizontalScrollView == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivPreview1;
            CustomRoundAngleImageView ivPreview1 = rootView.findViewById(id);
            if (ivPreview1 == null) {
                break missingId;
            }

            id = R.id.ivPreview2;
            CustomRoundAngleImageView ivPreview2 = rootView.findViewById(id);
            if (ivPreview2 == null) {
                break missingId;
            }

            id = R.id.ivPreview3;
            CustomRoundAngleImageView ivPreview3 = rootView.findViewById(id);
            if (ivPreview3 == null) {
                break missingId;
            }

            id = R.id.ivPreview4;
            CustomRoundAngleImageView ivPreview4 = rootView.findViewById(id);
            if (ivPreview4 == null) {
                break missingId;
            }

            id = R.id.ivPreview5;
            CustomRoundAngleImageView ivPreview5 = rootView.findViewById(id);
            if (ivPreview5 == null) {
                break missingId;
            }

            id = R.id.ivPreview6;
            CustomRoundAngleImageView ivPreview6 = rootView.findViewById(id);
            if (ivPreview6 == null) {
                break missingId;
            }

            id = R.id.llPreViewContainer;
            LinearLayout llPreViewContainer = rootView.findViewById(id);
            if (llPreViewContainer == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException rather than the missing-view error.
            return new ItemFunctionPositionBinding((ConstraintLayout) rootView, horizontalScrollView,
                    ivBg, ivPreview1, ivPreview2, ivPreview3, ivPreview4, ivPreview5, ivPreview6,
                    llPreViewContainer);
        }
        // Lookups run in field order and stop at the first miss. If ivPreview2 and ivPreview5 are
        // both absent, only the resource name of ivPreview2 appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
