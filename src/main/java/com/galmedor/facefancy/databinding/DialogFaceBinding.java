/*
 * Gives typed access to the face dialog layout: a cancel image and the face image shown in a
 * rounded-corner image view. The inflate overloads build the tree and pass its root to bind, which
 * finds iv_cancel then iv_face and throws on the first that is absent. A returned binding
 * therefore holds both views, and getRoot yields the ConstraintLayout to display.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;
import com.galmedor.facefancy.widget.CustomRoundAngleImageView;

public final class DialogFaceBinding implements ViewBinding {
  /**
   * Taken from the root given to bind, which is cast to ConstraintLayout, so the layout's outer
   * element must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final CustomRoundAngleImageView ivFace;

  public DialogFaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull CustomRoundAngleImageView ivFace) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivFace = ivFace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is added to it afterwards
   * only when attachToParent is true.
   */
  @NonNull
  public static DialogFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Example: if iv_face is absent, id holds R.id.iv_face at the break, and that name appears in
    // the exception message.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_face;
      CustomRoundAngleImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      return new DialogFaceBinding((ConstraintLayout) rootView, ivCancel, ivFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
