/*
 * Binds the my-face screen, a refreshable list held inside a multi-state view, to typed fields.
 * inflate loads R.layout.fragment_my_face and hands the root to bind. bind requires the
 * multiStateView, rcy and smartRefresh ids under that root and stores them with the root in a
 * holder whose fields never change. A layout missing any of them stops with a NullPointerException
 * naming the first missing id.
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

public final class FragmentMyFaceBinding implements ViewBinding {
    /**
     * Root of the tree and the view getRoot returns; the cast in bind requires it to be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final RecyclerView rcy;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Stores its arguments without checking them; bind is the path that checks the ids and fills
     * these fields.
     */
    public FragmentMyFaceBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcy,
                                 @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.multiStateView = multiStateView;
        this.rcy = rcy;
        this.smartRefresh = smartRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyFaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyFaceBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when the flag is set, so the root can be added
        // explicitly below; that step needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyFaceBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
        int id;
        missingId:
        {
            // The order is multiStateView, rcy, smartRefresh; only the first null is reported, and
            // the views after it are not searched.
            id = R.id.multiStateView;
            MultiStateView multiStateView = (MultiStateView) rootView.findViewById(id);
            if (multiStateView == null) {
                break missingId;
            }

            id = R.id.rcy;
            RecyclerView rcy = (RecyclerView) rootView.findViewById(id);
            if (rcy == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            // A root of any other type than ConstraintLayout throws ClassCastException here, after
            // all the children have passed.
            return new FragmentMyFaceBinding((ConstraintLayout) rootView, multiStateView, rcy,
                    smartRefresh);
        }
        // Runs only after a break; id is the lookup that failed, for example R.id.smartRefresh
        // when only the refresh layout is absent, turned into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
