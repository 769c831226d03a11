/*
 * Binds the views of activity_match_face to typed fields: a ConstraintLayout root with three
 * ImageViews and a TextView. Inflation goes through bind, which resolves ivBack, ivLargePic,
 * ivNextStep and tvCutoutPhoto in that order. It throws on the first view the root lacks.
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

/**
 * Holds the views of the portrait cutout layout.
 */
public final class ActivityMatchFaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLargePic;

  @NonNull
  public final ImageView ivNextStep;

  @NonNull
  public final TextView tvCutoutPhoto;

  public ActivityMatchFaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLargePic, @NonNull ImageView ivNextStep,
      @NonNull TextView tvCutoutPhoto) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLargePic = ivLargePic;
    this.ivNextStep = ivNextStep;
    this.tvCutoutPhoto = tvCutoutPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_match_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchFaceBinding bind(@NonNull View rootView) {
    // After a break out of the block, id still names the view whose lookup returned null.
    int id;
    missingId: {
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

      id = R.id.tvCutoutPhoto;
      TextView tvCutoutPhoto = rootView.findViewById(id);
      if (tvCutoutPhoto == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a ConstraintLayout, or the
      // cast throws.
      return new ActivityMatchFaceBinding((ConstraintLayout) rootView, ivBack, ivLargePic,
          ivNextStep, tvCutoutPhoto);
    }
    // getResourceName turns the id into its full resource name for the message, so a missing
    // tvCutoutPhoto is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
