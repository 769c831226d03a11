/*
 * Binds the mine screen to typed fields. The screen has a header made of a background frame, an
 * avatar, back and settings icons, and name and id texts, plus a tab strip above a ViewPager.
 * inflate loads R.layout.fragment_mine and passes its root to bind. bind looks up each of the nine
 * children in a fixed order and builds the holder only when all nine are found. The tab layout and
 * the pager are exposed next to each other for the caller to link; nothing here connects them.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;
import com.galmedor.facefancy.widget.CustomRoundAngleImageView;
import com.galmedor.facefancy.widget.MySlidingTabLayout;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot; bind only accepts a root that is a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flTopBg;

    @NonNull
    public final CustomRoundAngleImageView ivAvatar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final MySlidingTabLayout slidingTab;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvUserIdOrLoginTip;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final ViewPager viewPagerMine;

    /**
     * Stores the ten views as given, with no lookup or null check; only bind ties them to the ids
     * of fragment_mine.
     */
    public FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTopBg,
                               @NonNull CustomRoundAngleImageView ivAvatar, @NonNull ImageView ivBack,
                               @NonNull ImageView ivSetting, @NonNull MySlidingTabLayout slidingTab,
                               @NonNull TextView tvUserId, @NonNull TextView tvUserIdOrLoginTip,
                               @NonNull TextView tvUserName, @NonNull ViewPager viewPagerMine) {
        this.rootView = rootView;
        this.flTopBg = flTopBg;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivSetting = ivSetting;
        this.slidingTab = slidingTab;
        this.tvUserId = tvUserId;
        this.tvUserIdOrLoginTip = tvUserIdOrLoginTip;
        this.tvUserName = tvUserName;
        this.viewPagerMine = viewPagerMine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a free-standing tree with no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the parent is only used for layout params,
        // and adding the root is done by hand below, which needs a non-null parent whenever the
        // flag is true.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
        int id;
        missingId:
        {
            // The checks follow field order from flTopBg to viewPagerMine; the first null leaves
            // the block at once, so views after it are never looked up.
            id = R.id.flTopBg;
            FrameLayout flTopBg = (FrameLayout) rootView.findViewById(id);
            if (flTopBg == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            CustomRoundAngleImageView ivAvatar = (CustomRoundAngleImageView) rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            ImageView ivSetting = (ImageView) rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }

            // This lookup uses the id sliding_tab, with an underscore, not the camel-case form of
            // the field name; renaming that id in the layout means changing this line as well.
            id = R.id.sliding_tab;
            MySlidingTabLayout slidingTab = (MySlidingTabLayout) rootView.findViewById(id);
            if (slidingTab == null) {
                break missingId;
            }

            id = R.id.tvUserId;
            TextView tvUserId = (TextView) rootView.findViewById(id);
            if (tvUserId == null) {
                break missingId;
            }

            // tvUserIdOrLoginTip and tvUserId are separate views with separate ids; both must be
            // present, so a layout that combines them into one fails here.
            id = R.id.tvUserIdOrLoginTip;
            TextView tvUserIdOrLoginTip = (TextView) rootView.findViewById(id);
            if (tvUserIdOrLoginTip == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = (TextView) rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.viewPagerMine;
            ViewPager viewPagerMine = (ViewPager) rootView.findViewById(id);
            if (viewPagerMine == null) {
                break missingId;
            }

            // The root is cast only after every child has been found, so a root that is not a
            // ConstraintLayout fails with ClassCastException, not with the missing-view error.
            return new FragmentMineBinding((ConstraintLayout) rootView, flTopBg, ivAvatar, ivBack,
                    ivSetting, slidingTab, tvUserId, tvUserIdOrLoginTip, tvUserName, viewPagerMine);
        }
        // id still holds the value set just before the failed lookup; if, for example, ivSetting
        // is absent, the message names that id as its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
