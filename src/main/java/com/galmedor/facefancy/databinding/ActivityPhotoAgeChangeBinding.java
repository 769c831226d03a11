/*
 * Gives typed access to the views of layout activity_photo_age_change through final fields. The
 * inflate overloads inflate that layout and hand its root to bind, which can also be called alone
 * on an existing tree. bind checks twelve child ids in a fixed order, throws on the first one not
 * found, and otherwise builds the object around a root that must be a ConstraintLayout.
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

/**
 * Every field is final and set only by the constructor, so one binding always refers to one
 * inflated tree.
 */
public final class ActivityPhotoAgeChangeBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this layout's top element has to be one.
   */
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
  public final RelativeLayout rlChildhood;

  @NonNull
  public final RelativeLayout rlMiddleAge;

  @NonNull
  public final RelativeLayout rlOldAge;

  @NonNull
  public final RelativeLayout rlYouth;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views without checks; callers other than bind must supply non-null views from the
   * same tree.
   */
  public ActivityPhotoAgeChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomArea, @NonNull ConstraintLayout clCleanEffect,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCleanEffect, @NonNull ImageView ivLargePic,
      @NonNull ImageView ivNextStep, @NonNull RelativeLayout rlChildhood,
      @NonNull RelativeLayout rlMiddleAge, @NonNull RelativeLayout rlOldAge,
      @NonNull RelativeLayout rlYouth, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottomArea = clBottomArea;
    this.clCleanEffect = clCleanEffect;
    this.horizontalScrollView = horizontalScrollView;
    this.ivBack = ivBack;
    this.ivCleanEffect = ivCleanEffect;
    this.ivLargePic = ivLargePic;
    this.ivNextStep = ivNextStep;
    this.rlChildhood = rlChildhood;
    this.rlMiddleAge = rlMiddleAge;
    this.rlOldAge = rlOldAge;
    this.rlYouth = rlYouth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, leaving the caller to place the root.
   */
  @NonNull
  public static ActivityPhotoAgeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails when addView is called on it.
   */
  @NonNull
  public static ActivityPhotoAgeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root instead of the parent; the parent, if
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_photo_age_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs one findViewById per required view on rootView's subtree, recording each id before
   * looking it up so the failure path can name it.
   */
  @NonNull
  public static ActivityPhotoAgeChangeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // Only the first absent view in this order is reported; if both ivBack and tvTitle were
    // absent, the error would name ivBack.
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

      id = R.id.rlChildhood;
      RelativeLayout rlChildhood = rootView.findViewById(id);
      if (rlChildhood == null) {
        break missingId;
      }

      id = R.id.rlMiddleAge;
      RelativeLayout rlMiddleAge = rootView.findViewById(id);
      if (rlMiddleAge == null) {
        break missingId;
      }

      // The id looked up is rl_old_age while the field is rlOldAge, so the layout must declare the
      // underscore form; an id spelled like the field would not be found and bind would throw
      // here.
      id = R.id.rl_old_age;
      RelativeLayout rlOldAge = rootView.findViewById(id);
      if (rlOldAge == null) {
        break missingId;
      }

      id = R.id.rlYouth;
      RelativeLayout rlYouth = rootView.findViewById(id);
      if (rlYouth == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve children were found.
      return new ActivityPhotoAgeChangeBinding((ConstraintLayout) rootView, clBottomArea,
          clCleanEffect, horizontalScrollView, ivBack, ivCleanEffect, ivLargePic, ivNextStep,
          rlChildhood, rlMiddleAge, rlOldAge, rlYouth, tvTitle);
    }
    // The name comes back in package:type/entry form, so the message shows which layout id the
    // tree lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
