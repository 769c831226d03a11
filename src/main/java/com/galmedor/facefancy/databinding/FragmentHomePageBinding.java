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
 * @noinspection unused
 */
public final class FragmentHomePageBinding implements c_2 {
    /**
     * ivSearch is a TextView despite its name, and ivBubble is bound from the ID iv_bubble rather
     * than an ID matching its field name.
     */
    @i0
    public final ConstraintLayout rootView;

    @i0
    public final FrameLayout flSearch;

    @i0
    public final FrameLayout fragmentContainer;

    @i0
    public final ImageView ivBubble;

    @i0
    public final ImageView ivMine;

    @i0
    public final TextView ivSearch;

    /**
     * Two FrameLayouts come first. Swapping flSearch and fragmentContainer would still compile but
     * bind the wrong views.
     */
    public FragmentHomePageBinding(@i0 ConstraintLayout rootView, @i0 FrameLayout flSearch,
            @i0 FrameLayout fragmentContainer, @i0 ImageView ivBubble, @i0 ImageView ivMine,
            @i0 TextView ivSearch) {
        this.rootView = rootView;
        this.flSearch = flSearch;
        this.fragmentContainer = fragmentContainer;
        this.ivBubble = ivBubble;
        this.ivMine = ivMine;
        this.ivSearch = ivSearch;
    }

    @Override
    @i0
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @i0
    public static FragmentHomePageBinding inflate(@i0 LayoutInflater inflater) {
        // The root is inflated with no parent and stays detached.
        return inflate(inflater, null, false);
    }

    @i0
    public static FragmentHomePageBinding inflate(@i0 LayoutInflater inflater,
            @j0 ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand, so the parent gives layout
        // params while this root is returned.
        View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @i0
    public static FragmentHomePageBinding bind(@i0 View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each ID is stored in id before its lookup, so a failed lookup leaves the missing view's
        // ID for the message below.
        missingId:
        {
            id = R.id.flSearch;
            FrameLayout flSearch = rootView.findViewById(id);
            if (flSearch == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // This is the only lookup using an underscore ID. Renaming it in the layout must keep
            // iv_bubble, or binding fails here.
            id = R.id.iv_bubble;
            ImageView ivBubble = rootView.findViewById(id);
            if (ivBubble == null) {
                break missingId;
            }

            id = R.id.ivMine;
            ImageView ivMine = rootView.findViewById(id);
            if (ivMine == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            TextView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new FragmentHomePageBinding((ConstraintLayout) rootView, flSearch,
                    fragmentContainer, ivBubble, ivMine, ivSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first missing view, in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
