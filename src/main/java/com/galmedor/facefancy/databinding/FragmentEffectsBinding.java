package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import c.b.i0;
import c.b.j0;
import c.n0.c_2;

import com.galmedor.facefancy.R;

/**
 * @noinspection unused
 */
public final class FragmentEffectsBinding implements c_2 {
    /**
     * Binds two image views and a list under a ConstraintLayout root. Binding fails if any of them
     * is absent.
     */
    @i0
    public final ConstraintLayout rootView;

    @i0
    public final ImageView ivLogo;

    @i0
    public final ImageView ivMine;

    @i0
    public final RecyclerView rcyEffects;

    public FragmentEffectsBinding(@i0 ConstraintLayout rootView, @i0 ImageView ivLogo,
            @i0 ImageView ivMine, @i0 RecyclerView rcyEffects) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.ivMine = ivMine;
        this.rcyEffects = rcyEffects;
    }

    @Override
    @i0
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @i0
    public static FragmentEffectsBinding inflate(@i0 LayoutInflater inflater) {
        // The root is left detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @i0
    public static FragmentEffectsBinding inflate(@i0 LayoutInflater inflater,
            @j0 ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attach set to false and added manually, so the parent still
        // sizes it and this root is returned.
        View root = inflater.inflate(R.layout.fragment_effects, parent, false);
        if (attachToParent) {
            // The parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @i0
    public static FragmentEffectsBinding bind(@i0 View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id tracks the ID being looked up, so the error path can name the view that was not
        // found.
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

            id = R.id.rcyEffects;
            RecyclerView rcyEffects = rootView.findViewById(id);
            if (rcyEffects == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new FragmentEffectsBinding((ConstraintLayout) rootView, ivLogo, ivMine,
                    rcyEffects);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported. Later lookups never run once one fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
