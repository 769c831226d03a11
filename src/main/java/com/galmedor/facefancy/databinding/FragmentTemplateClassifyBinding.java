/*
 * Binds the template-category screen, a MySlidingTabLayout and a ViewPager under a
 * ConstraintLayout root, to typed fields. inflate loads R.layout.fragment_template_classify and
 * hands the result to bind. bind finds both children by id and returns the holder, or throws
 * naming whichever id was not found first. The tab strip and the pager are only exposed here;
 * connecting them is left to the caller.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;
import com.galmedor.facefancy.widget.MySlidingTabLayout;

/**
 * 类描述:模板分类
 */
public final class FragmentTemplateClassifyBinding implements ViewBinding {
    /**
     * Top of the layout, returned by getRoot; bind requires the root to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MySlidingTabLayout slidingTab;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Keeps the given references without any check, so only bind links these fields to the
     * layout's ids.
     */
    public FragmentTemplateClassifyBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull MySlidingTabLayout slidingTab,
                                           @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.slidingTab = slidingTab;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, no layout params from a container, not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplateClassifyBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Attaching is always turned off in this call and done by hand below when requested; in
        // that case the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_template_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateClassifyBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
        int id;
        missingId:
        {
            // The tab strip is found by the id sliding_tab, the same id the mine layout uses for
            // its tab strip; it is checked before the pager, so if both are missing the error
            // names sliding_tab.
            id = R.id.sliding_tab;
            MySlidingTabLayout slidingTab = (MySlidingTabLayout) rootView.findViewById(id);
            if (slidingTab == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, after both children
            // have been found.
            return new FragmentTemplateClassifyBinding((ConstraintLayout) rootView, slidingTab,
                    viewPager);
        }
        // Reached only by a break; id holds the failed lookup, turned into a resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
