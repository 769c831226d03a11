/*
 * Binds one effect row, an icon and a name label inside a ConstraintLayout, to typed fields.
 * inflate loads R.layout.item_effects_detail, with the parent usually being the list that holds
 * the row, and passes the root to bind. bind finds the two children by id and builds the holder,
 * or throws a NullPointerException naming the first missing id. Each row tree gets its own
 * binding, because the fields are final.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

public final class ItemEffectsDetailBinding implements ViewBinding {
    /**
     * Root of the row and the value of getRoot; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivEffectLogo;

    @NonNull
    public final TextView tvEffectName;

    /**
     * Stores the three views unchecked; bind is what ensures they come from this layout.
     */
    public ItemEffectsDetailBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView ivEffectLogo, @NonNull TextView tvEffectName) {
        this.rootView = rootView;
        this.ivEffectLogo = ivEffectLogo;
        this.tvEffectName = tvEffectName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEffectsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the row's root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEffectsDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing the parent lets the row's own width and height attributes apply, while attaching
        // is left to the addView below, which needs a non-null parent if the flag is true.
        View root = inflater.inflate(R.layout.item_effects_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEffectsDetailBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
        int id;
        missingId:
        {
            // The icon is checked before the name, so a row missing both reports ivEffectLogo.
            id = R.id.ivEffectLogo;
            ImageView ivEffectLogo = (ImageView) rootView.findViewById(id);
            if (ivEffectLogo == null) {
                break missingId;
            }

            id = R.id.tvEffectName;
            TextView tvEffectName = (TextView) rootView.findViewById(id);
            if (tvEffectName == null) {
                break missingId;
            }

            // The cast runs only after both children are found, so a root of another type fails
            // with ClassCastException.
            return new ItemEffectsDetailBinding((ConstraintLayout) rootView, ivEffectLogo,
                    tvEffectName);
        }
        // id is the lookup that returned null, and its resource name goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
