/*
 * Wraps the confirm-photo screen layout in an object with typed references to its root and five
 * child views, so callers never look them up themselves. The inflate methods create the view tree
 * and pass it to bind, which can also take a view that was inflated elsewhere. bind resolves every
 * child once and throws if any is missing, so every field of a built instance refers to a found
 * view.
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

public final class ActivityConfirmPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMergeTip;

  @NonNull
  public final TextView tvReTakePhoto;

  /**
   * Stores the views exactly as given, with no checks; only bind guarantees that each one was
   * actually found in the layout.
   */
  public ActivityConfirmPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivPhoto, @NonNull TextView tvConfirm,
      @NonNull TextView tvMergeTip, @NonNull TextView tvReTakePhoto) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivPhoto = ivPhoto;
    this.tvConfirm = tvConfirm;
    this.tvMergeTip = tvMergeTip;
    this.tvReTakePhoto = tvReTakePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attaching is left to
    // the check below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_confirm_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps straight to the error code after the block, with id still holding
    // the lookup that failed; the checks run in field order, so if clBottom exists but ivPhoto
    // does not, the message names ivPhoto.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMergeTip;
      TextView tvMergeTip = rootView.findViewById(id);
      if (tvMergeTip == null) {
        break missingId;
      }

      id = R.id.tvReTakePhoto;
      TextView tvReTakePhoto = rootView.findViewById(id);
      if (tvReTakePhoto == null) {
        break missingId;
      }

      return new ActivityConfirmPhotoBinding((ConstraintLayout) rootView, clBottom, ivPhoto,
          tvConfirm, tvMergeTip, tvReTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
