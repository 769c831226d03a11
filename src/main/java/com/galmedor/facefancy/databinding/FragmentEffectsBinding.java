/*
 * Holds the fragment_effects layout's ConstraintLayout root along with two image views and a list.
 * Callers either inflate it through one of the two inflate methods or hand an existing tree to
 * bind. Bind looks up ivLogo, ivMine and rcyEffects in that order and fails on the first one that
 * is absent. The exception's message carries that view's resource name.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

/**
 * @noinspection unused
 */
public final class FragmentEffectsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivMine;

    /**
     * A view under R.id.rcyEffects that is not a RecyclerView fails the implicit cast in bind with
     * a ClassCastException.
     */
    @NonNull
    public final RecyclerView rcyEffects;

    public FragmentEffectsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
            @NonNull ImageView ivMine, @NonNull RecyclerView rcyEffects) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.ivMine = ivMine;
        this.rcyEffects = rcyEffects;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes do not take effect.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEffectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflation, so the returned binding's root is always the
        // inflated view and not the parent.
        View root = inflater.inflate(R.layout.fragment_effects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEffectsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            id = R.id.ivLogo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivMine;
            ImageView ivMine = rootView.findViewById(id);
            if (ivMine == null) {
                break missingId;
            }

            // Reached only after ivLogo and ivMine are both found; a missing list is reported only
            // when the two views before it exist.
            id = R.id.rcyEffects;
            RecyclerView rcyEffects = rootView.findViewById(id);
            if (rcyEffects == null) {
                break missingId;
            }

            return new FragmentEffectsBinding((ConstraintLayout) rootView, ivLogo, ivMine,
                    rcyEffects);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
