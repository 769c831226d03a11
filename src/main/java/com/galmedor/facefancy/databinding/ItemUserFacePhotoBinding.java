package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;
import com.galmedor.facefancy.widget.CustomRoundAngleImageView;

public final class ItemUserFacePhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivPhoto;

  public ItemUserFacePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundAngleImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFacePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_width, layout_height and margins from XML
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFacePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_face_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFacePhotoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      // findViewById searches rootView and its descendants, so the photo view must sit inside this
      // root, not elsewhere on the screen.
      CustomRoundAngleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ItemUserFacePhotoBinding((ConstraintLayout) rootView, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
