/*
 * Binds the fragement_collect layout's root together with a state container, a list and a refresh
 * wrapper. The inflate overloads create the tree and delegate to bind. Bind resolves the three ids
 * in turn and either builds an instance or throws a NullPointerException that names the first id
 * it could not find. The fields are final, so each instance always refers to a single view tree.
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
public final class FragementCollectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by id anywhere under the root, so bind does not depend on how deeply the layout nests
     * it.
     */
    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final RecyclerView rcyCollection;

    /**
     * Looked up last; the list and the state view have to resolve before this one is tried.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    public FragementCollectBinding(@NonNull ConstraintLayout rootView,
            @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcyCollection,
            @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.multiStateView = multiStateView;
        this.rcyCollection = rcyCollection;
        this.smartRefresh = smartRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragementCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragementCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent from the one-argument overload means the root's layout_* attributes are
        // ignored. A non-null parent supplies them without attaching.
        View root = inflater.inflate(R.layout.fragement_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragementCollectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // When multiStateView is missing, id holds R.id.multiStateView at the break and the
            // later lookups never run.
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

            // A root that is not a ConstraintLayout fails this cast instead of reaching the error
            // path below.
            return new FragementCollectBinding((ConstraintLayout) rootView, multiStateView,
                    rcyCollection, smartRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
