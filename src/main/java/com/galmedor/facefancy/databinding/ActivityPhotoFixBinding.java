/*
 * Ties the photo-fix screen layout to typed references for its bottom area, back and next-step
 * buttons, large picture and four text labels. Both inflate overloads load
 * R.layout.activity_photo_fix and pass the root to bind, which can also be called on a view
 * inflated elsewhere. bind looks up eight children by ID and builds the object only when all of
 * them are present. Fields are final and set once, and getRoot returns the same view the lookups
 * ran against.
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

import com.galmedor.facefancy.R;

public final class ActivityPhotoFixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomArea;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLargePic;

  @NonNull
  public final ImageView ivNextStep;

  @NonNull
  public final TextView tvFixPhoto;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewEffectImg;

  @NonNull
  public final TextView tvViewOriginImg;

  public ActivityPhotoFixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomArea, @NonNull ImageView ivBack,
      @NonNull ImageView ivLargePic, @NonNull ImageView ivNextStep, @NonNull TextView tvFixPhoto,
      @NonNull TextView tvTitle, @NonNull TextView tvViewEffectImg,
      @NonNull TextView tvViewOriginImg) {
    this.rootView = rootView;
    this.clBottomArea = clBottomArea;
    this.ivBack = ivBack;
    this.ivLargePic = ivLargePic;
    this.ivNextStep = ivNextStep;
    this.tvFixPhoto = tvFixPhoto;
    this.tvTitle = tvTitle;
    this.tvViewEffectImg = tvViewEffectImg;
    this.tvViewOriginImg = tvViewOriginImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A supplied parent only shapes the root's layout params,
    // and the returned view is the layout root itself, with attaching handled by the next step.
    View root = inflater.inflate(R.layout.activity_photo_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoFixBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the ID just
    // searched, which skips the constructor call. For example, if ivLargePic and tvTitle are both
    // absent, the ivLargePic check fires first and only that name is reported.
    missingId: {
      id = R.id.clBottomArea;
      ConstraintLayout clBottomArea = rootView.findViewById(id);
      if (clBottomArea == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLargePic;
      ImageView ivLargePic = rootView.findViewById(id);
      if (ivLargePic == null) {
        break missingId;
      }

      id = R.id.ivNextStep;
      ImageView ivNextStep = rootView.findViewById(id);
      if (ivNextStep == null) {
        break missingId;
      }

      id = R.id.tvFixPhoto;
      TextView tvFixPhoto = rootView.findViewById(id);
      if (tvFixPhoto == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewEffectImg;
      TextView tvViewEffectImg = rootView.findViewById(id);
      if (tvViewEffectImg == null) {
        break missingId;
      }

      id = R.id.tvViewOriginImg;
      TextView tvViewOriginImg = rootView.findViewById(id);
      if (tvViewOriginImg == null) {
        break missingId;
      }

      // The cast needs the layout root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every child check has passed.
      return new ActivityPhotoFixBinding((ConstraintLayout) rootView, clBottomArea, ivBack,
          ivLargePic, ivNextStep, tvFixPhoto, tvTitle, tvViewEffectImg, tvViewOriginImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
