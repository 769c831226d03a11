/*
 * Ties the picture-save screen layout to typed references for its bottom area, back and share
 * buttons, a CustomRoundAngleImageView picture and three text actions. The inflate overloads load
 * R.layout.activity_picture_save and delegate to bind, which checks seven children by ID and stops
 * at the first missing one. The built object only stores these references, and getRoot returns the
 * root bind was given.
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
import com.galmedor.facefancy.widget.CustomRoundAngleImageView;

public final class ActivityPictureSaveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomArea;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomRoundAngleImageView ivPicture;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvClearEffect;

  @NonNull
  public final TextView tvRecovery;

  @NonNull
  public final TextView tvSaveToAlbum;

  public ActivityPictureSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomArea, @NonNull ImageView ivBack,
      @NonNull CustomRoundAngleImageView ivPicture, @NonNull ImageView ivShare,
      @NonNull TextView tvClearEffect, @NonNull TextView tvRecovery,
      @NonNull TextView tvSaveToAlbum) {
    this.rootView = rootView;
    this.clBottomArea = clBottomArea;
    this.ivBack = ivBack;
    this.ivPicture = ivPicture;
    this.ivShare = ivShare;
    this.tvClearEffect = tvClearEffect;
    this.tvRecovery = tvRecovery;
    this.tvSaveToAlbum = tvSaveToAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picture_save, parent, false);
    if (attachToParent) {
      // Adding the view after inflation, instead of letting the inflater attach it, keeps the
      // returned value the layout root. A null parent with attachToParent true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureSaveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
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

      id = R.id.ivPicture;
      // findViewById takes its return type from this variable. A view with this ID but of another
      // class therefore throws ClassCastException on assignment rather than returning null.
      CustomRoundAngleImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvClearEffect;
      TextView tvClearEffect = rootView.findViewById(id);
      if (tvClearEffect == null) {
        break missingId;
      }

      id = R.id.tvRecovery;
      TextView tvRecovery = rootView.findViewById(id);
      if (tvRecovery == null) {
        break missingId;
      }

      id = R.id.tvSaveToAlbum;
      TextView tvSaveToAlbum = rootView.findViewById(id);
      if (tvSaveToAlbum == null) {
        break missingId;
      }

      // Reached only after all seven checks pass. The root cast fails with ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ActivityPictureSaveBinding((ConstraintLayout) rootView, clBottomArea, ivBack,
          ivPicture, ivShare, tvClearEffect, tvRecovery, tvSaveToAlbum);
    }
    // id still holds the ID of the view that broke out of the block, so for a layout lacking both
    // tvRecovery and tvSaveToAlbum only tvRecovery is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
