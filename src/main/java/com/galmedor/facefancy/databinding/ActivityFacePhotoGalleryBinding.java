/*
 * Holds typed references to the photo-gallery screen: a back button, a multi-state container, a
 * photo list, a pull-to-refresh wrapper and two text views. Inflating goes through the two-step
 * inflate path into bind, and bind is the only place that searches the tree; it finds each child
 * by id in declaration order and fails fast with the name of the first absent one. Once built, the
 * instance never changes, since every field is final.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talbelia.fastdev.widget.multview.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmedor.facefancy.R;

public final class ActivityFacePhotoGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcyPhotos;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvTitle;

  public ActivityFacePhotoGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView rcyPhotos, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvMake, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.multiStateView = multiStateView;
    this.rcyPhotos = rcyPhotos;
    this.smartRefresh = smartRefresh;
    this.tvMake = tvMake;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacePhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacePhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at the inflater, so the root is added at most once, by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_face_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacePhotoGalleryBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block because it must still hold the last attempted id
    // after a break leaves the block.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      // findViewById returns whatever type the assignment asks for, so a view with this id but a
      // different class would fail with ClassCastException here rather than with the missing-view
      // message.
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.rcyPhotos;
      RecyclerView rcyPhotos = rootView.findViewById(id);
      if (rcyPhotos == null) {
        break missingId;
      }

      // The lookup searches the whole subtree, so these views may sit at any depth, for instance
      // inside the refresh layout, and still be found.
      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvMake;
      TextView tvMake = rootView.findViewById(id);
      if (tvMake == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFacePhotoGalleryBinding((ConstraintLayout) rootView, ivBack, multiStateView,
          rcyPhotos, smartRefresh, tvMake, tvTitle);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows a readable
    // name such as the id's entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
