/*
 * Binds the fragment_home_page layout's root and five children: two FrameLayouts, two ImageViews
 * and a TextView. Both inflate overloads build the tree and call bind. Bind resolves each id in
 * declaration order and throws a NullPointerException naming the first id that is missing.
 * Otherwise it returns an instance whose final fields point into that one tree.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

/**
 * @noinspection unused
 */
public final class FragmentHomePageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flSearch;

    /**
     * A FrameLayout found under R.id.fragmentContainer; bind checks only that it exists and has
     * the right type.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * The field is ivBubble but the id bind looks up is R.id.iv_bubble, so renaming either one
     * must keep the layout's id in step.
     */
    @NonNull
    public final ImageView ivBubble;

    @NonNull
    public final ImageView ivMine;

    /**
     * Held as a TextView despite its prefix; any other widget type under R.id.ivSearch fails the
     * cast in bind.
     */
    @NonNull
    public final TextView ivSearch;

    public FragmentHomePageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSearch,
            @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivBubble, @NonNull ImageView ivMine,
            @NonNull TextView ivSearch) {
        this.rootView = rootView;
        this.flSearch = flSearch;
        this.fragmentContainer = fragmentContainer;
        this.ivBubble = ivBubble;
        this.ivMine = ivMine;
        this.ivSearch = ivSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent drops the root's layout_* attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned root the inflated view; attaching by hand requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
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

            // If this lookup fails, the message names iv_bubble, the resource's name, and not the
            // field ivBubble.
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

            // The constructor runs only once all five lookups have succeeded; the cast throws if
            // the root is not a ConstraintLayout.
            return new FragmentHomePageBinding((ConstraintLayout) rootView, flSearch,
                    fragmentContainer, ivBubble, ivMine, ivSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
