/*
 * Binds the template-list screen, whose root is itself a MultiStateView that wraps a
 * SmartRefreshLayout and a RecyclerView. inflate loads R.layout.fragment_template_list and passes
 * the root to bind. bind stores that root twice, as rootView and as picMultiStateView, and looks
 * up only the list and the refresh layout by id. A missing child ends in a NullPointerException
 * that names its id, while a root of the wrong type fails on the cast.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talbelia.fastdev.widget.multview.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmedor.facefancy.R;

/**
 * 类描述:模板列表
 */
public final class FragmentTemplateListBinding implements ViewBinding {
    /**
     * Unlike the other screens the root is a MultiStateView, so getRoot returns that type
     * directly.
     */
    @NonNull
    public final MultiStateView rootView;

    /**
     * Always the same object as rootView, because bind passes the root for both; state changes
     * made through either field affect the one view.
     */
    @NonNull
    public final MultiStateView picMultiStateView;

    @NonNull
    public final RecyclerView picRecyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Checks nothing; a caller building the binding directly could pass two different state views,
     * which bind never does.
     */
    public FragmentTemplateListBinding(@NonNull MultiStateView rootView,
                                       @NonNull MultiStateView picMultiStateView,
                                       @NonNull RecyclerView picRecyclerView,
                                       @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.picMultiStateView = picMultiStateView;
        this.picRecyclerView = picRecyclerView;
        this.smartRefresh = smartRefresh;
    }

    @Override
    @NonNull
    public MultiStateView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root is inflated on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent gives layout params but is not attached to here; the addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_template_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateListBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
        int id;
        missingId:
        {
            // The state view is not looked up by id; the root itself is cast, so this line cannot
            // take the missing-view path and fails with ClassCastException if the layout's root
            // has another type.
            MultiStateView picMultiStateView = (MultiStateView) rootView;

            // Only two ids are required, checked in the order picRecyclerView then smartRefresh,
            // and the first null ends the block.
            id = R.id.picRecyclerView;
            RecyclerView picRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (picRecyclerView == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            // Casts the root a second time, so both the rootView and picMultiStateView arguments
            // receive the same instance.
            return new FragmentTemplateListBinding((MultiStateView) rootView, picMultiStateView,
                    picRecyclerView, smartRefresh);
        }
        // id can only be picRecyclerView or smartRefresh here, since the state view is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
