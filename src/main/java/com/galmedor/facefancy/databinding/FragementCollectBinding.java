package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import c.b.i0;
import c.b.j0;
import c.n0.c_2;

import com.talbelia.fastdev.widget.multview.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galmedor.facefancy.R;

/**
 * @noinspection unused
 */
public final class FragementCollectBinding implements c_2 {
    /**
     * Binds a state view, a list and a refresh layout found under a ConstraintLayout root. All
     * three are required.
     */
    @i0
    public final ConstraintLayout rootView;

    @i0
    public final MultiStateView multiStateView;

    @i0
    public final RecyclerView rcyCollection;

    @i0
    public final SmartRefreshLayout smartRefresh;

    public FragementCollectBinding(@i0 ConstraintLayout rootView,
            @i0 MultiStateView multiStateView, @i0 RecyclerView rcyCollection,
            @i0 SmartRefreshLayout smartRefresh) {
        // Every field is assigned exactly once, and the values are never null when they come from
        // the bind method.
        this.rootView = rootView;
        this.multiStateView = multiStateView;
        this.rcyCollection = rcyCollection;
        this.smartRefresh = smartRefresh;
    }

    @Override
    @i0
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @i0
    public static FragementCollectBinding inflate(@i0 LayoutInflater inflater) {
        // The root is inflated without a parent, so it gets no container layout params.
        return inflate(inflater, null, false);
    }

    @i0
    public static FragementCollectBinding inflate(@i0 LayoutInflater inflater,
            @j0 ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached. When attachToParent is true, it is added
        // afterwards, and a null parent then throws.
        View root = inflater.inflate(R.layout.fragement_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0
    public static FragementCollectBinding bind(@i0 View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in a fixed order. The first one that returns null breaks out with id still
        // set to that view's ID.
        missingId:
        {
            id = R.id.multiStateView;
            MultiStateView multiStateView = rootView.findViewById(id);
            if (multiStateView == null) {
                break missingId;
            }

            id = R.id.rcyCollection;
            RecyclerView rcyCollection = rootView.findViewById(id);
            if (rcyCollection == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new FragementCollectBinding((ConstraintLayout) rootView, multiStateView,
                    rcyCollection, smartRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name of the missing ID is looked up only on failure, so a successful bind
        // does no extra resource work.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
