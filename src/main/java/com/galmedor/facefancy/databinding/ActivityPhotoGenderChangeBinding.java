/*
 * Ties the gender-change screen layout to typed references for its bottom area, clean-effect panel
 * and icon, horizontal scroller, back and next-step buttons, large picture, female and male
 * options, and title. Inflating goes through R.layout.activity_photo_gender_change and ends in
 * bind, which runs ten ID lookups in declaration order. bind returns an instance only if none of
 * them comes back null. Instances are fixed holders, and getRoot hands back the view bind
 * received, typed as ConstraintLayout.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

public final class ActivityPhotoGenderChangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomArea;

  @NonNull
  public final ConstraintLayout clCleanEffect;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCleanEffect;

  @NonNull
  public final ImageView ivLargePic;

  @NonNull
  public final ImageView ivNextStep;

  @NonNull
  public final RelativeLayout rlFemale;

  @NonNull
  public final RelativeLayout rlMale;

  @NonNull
  public final TextView tvTitle;

  public ActivityPhotoGenderChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomArea, @NonNull ConstraintLayout clCleanEffect,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCleanEffect, @NonNull ImageView ivLargePic,
      @NonNull ImageView ivNextStep, @NonNull RelativeLayout rlFemale,
      @NonNull RelativeLayout rlMale, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottomArea = clBottomArea;
    this.clCleanEffect = clCleanEffect;
    this.horizontalScrollView = horizontalScrollView;
    this.ivBack = ivBack;
    this.ivCleanEffect = ivCleanEffect;
    this.ivLargePic = ivLargePic;
    this.ivNextStep = ivNextStep;
    this.rlFemale = rlFemale;
    this.rlMale = rlMale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoGenderChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no parent layout params until the caller
    // places it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoGenderChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_gender_change, parent, false);
    if (attachToParent) {
      // parent is used here without a check, so attachToParent true is only valid with a non-null
      // parent. The view is added after inflation, not by the inflater, so the method can still
      // return the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoGenderChangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // findViewById searches rootView and its descendants, so these children may sit at any depth.
    // The first null result breaks out of this block and leaves id on that view, and the later
    // lookups are not run.
    missingId: {
      id = R.id.clBottomArea;
      ConstraintLayout clBottomArea = rootView.findViewById(id);
      if (clBottomArea == null) {
        break missingId;
      }

      id = R.id.clCleanEffect;
      ConstraintLayout clCleanEffect = rootView.findViewById(id);
      if (clCleanEffect == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCleanEffect;
      ImageView ivCleanEffect = rootView.findViewById(id);
      if (ivCleanEffect == null) {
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

      id = R.id.rlFemale;
      RelativeLayout rlFemale = rootView.findViewById(id);
      if (rlFemale == null) {
        break missingId;
      }

      id = R.id.rlMale;
      RelativeLayout rlMale = rootView.findViewById(id);
      if (rlMale == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two of the same type, such as rlFemale and rlMale, would still compile but would
      // bind the wrong views.
      return new ActivityPhotoGenderChangeBinding((ConstraintLayout) rootView, clBottomArea,
          clCleanEffect, horizontalScrollView, ivBack, ivCleanEffect, ivLargePic, ivNextStep,
          rlFemale, rlMale, tvTitle);
    }
    // getResourceName turns the integer ID into a package-qualified name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
