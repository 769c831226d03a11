/*
 * Gives the income screen typed access to its views: inflate loads R.layout.fragment_income and
 * hands the root to bind. bind finds the multi-state view, the RecyclerView and the
 * SmartRefreshLayout under that root and stores them, with the root, in one holder whose fields
 * never change. Code can inflate a new tree or bind a tree it already has, and both paths end in
 * bind, so a layout that lacks any of the three ids fails the same way.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talbelia.fastdev.widget.multview.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmedor.facefancy.R;

/**
 * 类描述:收入
 */
public final class FragmentIncomeBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value getRoot returns; bind casts the view it is given to
     * ConstraintLayout, so the layout must use that type at its root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final RecyclerView rcyGold;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Only stores what it is given and checks nothing, so a binding built directly skips the id
     * checks that bind performs.
     */
    public FragmentIncomeBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcyGold,
                                 @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.multiStateView = multiStateView;
        this.rcyGold = rcyGold;
        this.smartRefresh = smartRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not added to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater so the root's layout attributes are resolved against it,
        // while attaching is done separately below; when attachToParent is true the parent must
        // not be null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_income, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncomeBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
        int id;
        missingId:
        {
            // Lookups run in this order and stop at the first null, so if several ids are missing
            // the error names the earliest, here multiStateView.
            id = R.id.multiStateView;
            MultiStateView multiStateView = (MultiStateView) rootView.findViewById(id);
            if (multiStateView == null) {
                break missingId;
            }

            id = R.id.rcyGold;
            RecyclerView rcyGold = (RecyclerView) rootView.findViewById(id);
            if (rcyGold == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even after all
            // three children were found.
            return new FragmentIncomeBinding((ConstraintLayout) rootView, multiStateView, rcyGold,
                    smartRefresh);
        }
        // Reached only through a break, with id holding the lookup that came back null; if only
        // the list is missing, id is R.id.rcyGold and getResourceName gives it in
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
