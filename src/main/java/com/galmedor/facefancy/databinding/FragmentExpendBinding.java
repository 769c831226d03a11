/*
 * Wraps the fragment_expend layout: a ConstraintLayout root, a state container, the list held as
 * rcyGold and a refresh layout. The inflate overloads create the views and pass the root to bind.
 * Bind finds the three children by id in order and returns them in a new instance. The first one
 * that is missing ends the search with a NullPointerException naming it.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbelia.fastdev.widget.multview.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmedor.facefancy.R;

/**
 * @noinspection unused
 */
public final class FragmentExpendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MultiStateView multiStateView;

    /**
     * Bound to R.id.rcyGold; a view of another type under that id fails the implicit cast with a
     * ClassCastException.
     */
    @NonNull
    public final RecyclerView rcyGold;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Argument order matches the field order; bind is the one caller here that supplies views it
     * has checked as non-null.
     */
    public FragmentExpendBinding(@NonNull ConstraintLayout rootView, @NonNull MultiStateView multiStateView,
            @NonNull RecyclerView rcyGold, @NonNull SmartRefreshLayout smartRefresh) {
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
    public static FragmentExpendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExpendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent serves only for layout params, and attachToParent
        // true with a null parent throws at addView below.
        View root = inflater.inflate(R.layout.fragment_expend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExpendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // Checks run in field order, so if both multiStateView and smartRefresh are absent,
            // the message names multiStateView.
            id = R.id.multiStateView;
            MultiStateView multiStateView = rootView.findViewById(id);
            if (multiStateView == null) {
                break missingId;
            }

            id = R.id.rcyGold;
            RecyclerView rcyGold = rootView.findViewById(id);
            if (rcyGold == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; a root other than ConstraintLayout
            // throws here.
            return new FragmentExpendBinding((ConstraintLayout) rootView, multiStateView, rcyGold,
                    smartRefresh);
        }
        // Builds the error text from the id left over from the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
