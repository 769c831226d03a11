/*
 * Holds typed references to activity_home's root LinearLayout, its homeContainer frame and its
 * llTabs row. inflate builds the layout with no parent, casts the root and looks up both children
 * by id. It then passes all three to the private constructor, so inflate is the only way to get an
 * instance.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout homeContainer;

  @NonNull
  public final LinearLayout llTabs;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout homeContainer,
      @NonNull LinearLayout llTabs) {
    this.rootView = rootView;
    this.homeContainer = homeContainer;
    this.llTabs = llTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_home, null, false);
    return new ActivityHomeBinding((LinearLayout) root, root.findViewById(R.id.homeContainer),
        root.findViewById(R.id.llTabs));
  }
}
