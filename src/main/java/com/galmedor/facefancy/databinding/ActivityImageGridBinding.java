/*
 * Binds activity_image_grid's views to typed fields. Both inflate overloads end in bind. bind
 * looks up the five child views by id in a fixed order and either builds the binding from them or
 * throws.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

/**
 * Typed view references for activity_image_grid, the photo picker's grid with its folder bar.
 */
public final class ActivityImageGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final FrameLayout footerBar;

  @NonNull
  public final LinearLayout llDir;

  @NonNull
  public final RecyclerView rcyImages;

  @NonNull
  public final TextView tvDir;

  public ActivityImageGridBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull FrameLayout footerBar, @NonNull LinearLayout llDir, @NonNull RecyclerView rcyImages,
      @NonNull TextView tvDir) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.footerBar = footerBar;
    this.llDir = llDir;
    this.rcyImages = rcyImages;
    this.tvDir = tvDir;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply the root's layout parameters; the root
    // is added by hand only when asked. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGridBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return inside it.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.footerBar;
      FrameLayout footerBar = rootView.findViewById(id);
      if (footerBar == null) {
        break missingId;
      }

      id = R.id.llDir;
      LinearLayout llDir = rootView.findViewById(id);
      if (llDir == null) {
        break missingId;
      }

      id = R.id.rcyImages;
      RecyclerView rcyImages = rootView.findViewById(id);
      if (rcyImages == null) {
        break missingId;
      }

      id = R.id.tvDir;
      TextView tvDir = rootView.findViewById(id);
      if (tvDir == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityImageGridBinding((LinearLayout) rootView, btnBack, footerBar, llDir,
          rcyImages, tvDir);
    }
    // For example, if btnBack and footerBar are found but llDir is not, id is still R.id.llDir
    // here, and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
