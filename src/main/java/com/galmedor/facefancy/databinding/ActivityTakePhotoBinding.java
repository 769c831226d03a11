/*
 * Gives the photo capture screen typed access to its views: a CameraX PreviewView, a bottom
 * ConstraintLayout, ten ImageViews and five TextViews. inflate builds R.layout.activity_take_photo
 * and passes the root to bind. bind checks all seventeen ids in the order the fields are declared
 * and throws with the first missing id's resource name; only when all are found does it construct
 * the binding, whose final fields then stay fixed.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

public final class ActivityTakePhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * PreviewView is the androidx.camera.view widget; the binding only holds the reference and does
   * not connect any camera output to it.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect1;

  @NonNull
  public final ImageView ivError2;

  @NonNull
  public final ImageView ivError3;

  @NonNull
  public final ImageView ivFlipCamera;

  /**
   * The field is camelCase but its layout id is R.id.iv_gallery; bind holds that mapping, so
   * renaming the id means updating the lookup.
   */
  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivPhotoTip1;

  @NonNull
  public final ImageView ivPhotoTip2;

  @NonNull
  public final ImageView ivPhotoTip3;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final TextView tvFacePhotoTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  /**
   * Ten ImageView parameters run consecutively from ivBack to ivTakePhoto, so a mix-up in bind's
   * call would compile and quietly wire the wrong images.
   */
  public ActivityTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull ConstraintLayout clBottom,
      @NonNull ImageView ivBack, @NonNull ImageView ivCollect1, @NonNull ImageView ivError2,
      @NonNull ImageView ivError3, @NonNull ImageView ivFlipCamera, @NonNull ImageView ivGallery,
      @NonNull ImageView ivPhotoTip1, @NonNull ImageView ivPhotoTip2,
      @NonNull ImageView ivPhotoTip3, @NonNull ImageView ivTakePhoto,
      @NonNull TextView tvFacePhotoTip, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3, @NonNull TextView tvTip4) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.clBottom = clBottom;
    this.ivBack = ivBack;
    this.ivCollect1 = ivCollect1;
    this.ivError2 = ivError2;
    this.ivError3 = ivError3;
    this.ivFlipCamera = ivFlipCamera;
    this.ivGallery = ivGallery;
    this.ivPhotoTip1 = ivPhotoTip1;
    this.ivPhotoTip2 = ivPhotoTip2;
    this.ivPhotoTip3 = ivPhotoTip3;
    this.ivTakePhoto = ivTakePhoto;
    this.tvFacePhotoTip = tvFacePhotoTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied against a container and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; false keeps the returned view as the layout root,
    // and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind here means a layout missing any required id fails as soon as it is inflated.
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Example: if the view under R.id.iv_gallery is missing, the seven lookups before it succeed,
    // id holds R.id.iv_gallery, the break skips the nine later lookups, and the message names
    // iv_gallery.
    missingId: {
      id = R.id.cameraPreview;
      // findViewById's result is cast to the local's type on assignment, so a view of another type
      // under this id throws ClassCastException here rather than reaching the missing-view
      // message.
      PreviewView cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCollect1;
      ImageView ivCollect1 = rootView.findViewById(id);
      if (ivCollect1 == null) {
        break missingId;
      }

      id = R.id.ivError2;
      ImageView ivError2 = rootView.findViewById(id);
      if (ivError2 == null) {
        break missingId;
      }

      id = R.id.ivError3;
      ImageView ivError3 = rootView.findViewById(id);
      if (ivError3 == null) {
        break missingId;
      }

      id = R.id.ivFlipCamera;
      ImageView ivFlipCamera = rootView.findViewById(id);
      if (ivFlipCamera == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = rootView.findViewById(id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivPhotoTip1;
      ImageView ivPhotoTip1 = rootView.findViewById(id);
      if (ivPhotoTip1 == null) {
        break missingId;
      }

      id = R.id.ivPhotoTip2;
      ImageView ivPhotoTip2 = rootView.findViewById(id);
      if (ivPhotoTip2 == null) {
        break missingId;
      }

      id = R.id.ivPhotoTip3;
      ImageView ivPhotoTip3 = rootView.findViewById(id);
      if (ivPhotoTip3 == null) {
        break missingId;
      }

      id = R.id.ivTakePhoto;
      ImageView ivTakePhoto = rootView.findViewById(id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.tvFacePhotoTip;
      TextView tvFacePhotoTip = rootView.findViewById(id);
      if (tvFacePhotoTip == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip3;
      TextView tvTip3 = rootView.findViewById(id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tvTip4;
      TextView tvTip4 = rootView.findViewById(id);
      if (tvTip4 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; argument order must
      // match the constructor exactly.
      return new ActivityTakePhotoBinding((ConstraintLayout) rootView, cameraPreview, clBottom,
          ivBack, ivCollect1, ivError2, ivError3, ivFlipCamera, ivGallery, ivPhotoTip1, ivPhotoTip2,
          ivPhotoTip3, ivTakePhoto, tvFacePhotoTip, tvTip1, tvTip2, tvTip3, tvTip4);
    }
    // The resource name makes the exception message identify the missing view by id name instead
    // of by integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
