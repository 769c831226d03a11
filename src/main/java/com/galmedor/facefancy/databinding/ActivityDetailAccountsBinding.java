/*
 * Binds the detail-accounts layout to an object holding its root plus a back button, a custom
 * sliding tab strip, a title and a ViewPager, found once and then read through final fields. Both
 * inflate paths end in bind, which checks the children in order and throws on the first one that
 * is absent, so a returned instance never holds a null view.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galmedor.facefancy.R;
import com.galmedor.facefancy.widget.MySlidingTabLayout;

public final class ActivityDetailAccountsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MySlidingTabLayout slidingTab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpBilling;

  public ActivityDetailAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull MySlidingTabLayout slidingTab, @NonNull TextView tvTitle,
      @NonNull ViewPager vpBilling) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.slidingTab = slidingTab;
    this.tvTitle = tvTitle;
    this.vpBilling = vpBilling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's own
    // layout_width and layout_height attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailAccountsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sliding_tab;
      // The resource id is sliding_tab while the field is slidingTab, so a search of the layout
      // file by the field name will not find this view.
      MySlidingTabLayout slidingTab = rootView.findViewById(id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpBilling;
      ViewPager vpBilling = rootView.findViewById(id);
      if (vpBilling == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; a bind call on any other
      // root type throws ClassCastException here instead of the missing-view error.
      return new ActivityDetailAccountsBinding((ConstraintLayout) rootView, ivBack, slidingTab,
          tvTitle, vpBilling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
