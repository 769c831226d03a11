/*
 * Binds the effects header, a Banner and a CardView under a ConstraintLayout root, to typed
 * fields. inflate loads R.layout.item_effects_header and delegates to bind. bind finds the banner
 * and then the card by id, and builds the holder only when both are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galmedor.facefancy.R;

public final class ItemEffectsHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot; the layout's root must be a ConstraintLayout because bind casts it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final CardView cardView;

    /**
     * Plain assignment without checks; only bind confirms that the views exist in the layout.
     */
    public ItemEffectsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
                                    @NonNull CardView cardView) {
        this.rootView = rootView;
        this.banner = banner;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEffectsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEffectsHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater is never asked to attach; when attachToParent is true, the addView below
        // does it and requires the parent to be non-null.
        View root = inflater.inflate(R.layout.item_effects_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEffectsHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
        int id;
        missingId:
        {
            // The banner is checked first; if it is missing, the card is not looked up and the
            // error names banner.
            id = R.id.banner;
            Banner banner = (Banner) rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = (CardView) rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout throws ClassCastException here, after
            // both children have passed.
            return new ItemEffectsHeaderBinding((ConstraintLayout) rootView, banner, cardView);
        }
        // id is banner or cardView, whichever lookup failed, shown in the exception as its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
