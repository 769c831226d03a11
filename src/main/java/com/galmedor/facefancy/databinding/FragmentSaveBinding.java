/*
 * Gives the saved-items screen typed access to its views: a multi-state view, the rcySaved list
 * and a SmartRefreshLayout under a ConstraintLayout root. inflate loads R.layout.fragment_save and
 * delegates to bind. bind resolves the three ids in order and either returns a finished holder or
 * throws a NullPointerException naming the first id it could not find. The fields are final, so
 * one binding always refers to the views of a single inflated tree.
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
 * 类描述:保存
 */
public final class FragmentSaveBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the incoming view to this type, so the layout's root has to
     * be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final RecyclerView rcySaved;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Assigns the fields and checks nothing; a binding made here directly does not go through the
     * id lookup in bind.
     */
    public FragmentSaveBinding(@NonNull ConstraintLayout rootView,
                               @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcySaved,
                               @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.multiStateView = multiStateView;
        this.rcySaved = rcySaved;
        this.smartRefresh = smartRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by the explicit addView
        // below, which throws if the flag is true and the parent is null.
        View root = inflater.inflate(R.layout.fragment_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSaveBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
        int id;
        missingId:
        {
            // Each lookup searches the root and its descendants; the first one that returns null
            // ends the block, so the error reports the earliest missing id in this order.
            id = R.id.multiStateView;
            MultiStateView multiStateView = (MultiStateView) rootView.findViewById(id);
            if (multiStateView == null) {
                break missingId;
            }

            id = R.id.rcySaved;
            RecyclerView rcySaved = (RecyclerView) rootView.findViewById(id);
            if (rcySaved == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            // The cast happens last, so a root of the wrong type fails with ClassCastException
            // only after all three children are found.
            return new FragmentSaveBinding((ConstraintLayout) rootView, multiStateView, rcySaved,
                    smartRefresh);
        }
        // id still holds the failed lookup, for example R.id.rcySaved when only the list is
        // missing, and its resource name is put into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
