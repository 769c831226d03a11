/*
 * Ties the template-gallery screen layout to typed references for its bottom area,
 * upload-face-photo and local-template panels, back, DIY and upload icons with their labels, title
 * and a ViewPager2. Callers inflate R.layout.activity_picture_template_gallery through either
 * overload or call bind on an existing root. bind performs ten ID lookups and constructs the
 * holder only when every one succeeds. The holder keeps final references, and getRoot returns the
 * root the lookups ran on.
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
import androidx.viewpager2.widget.ViewPager2;

import com.galmedor.facefancy.R;

public final class ActivityPictureTemplateGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomArea;

  @NonNull
  public final ConstraintLayout clUploadFacePhoto;

  @NonNull
  public final ConstraintLayout clUserLocalTemplate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDiy;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final TextView tvDiy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final ViewPager2 viewPager2;

  public ActivityPictureTemplateGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomArea, @NonNull ConstraintLayout clUploadFacePhoto,
      @NonNull ConstraintLayout clUserLocalTemplate, @NonNull ImageView ivBack,
      @NonNull ImageView ivDiy, @NonNull ImageView ivUpload, @NonNull TextView tvDiy,
      @NonNull TextView tvTitle, @NonNull TextView tvUpload, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clBottomArea = clBottomArea;
    this.clUploadFacePhoto = clUploadFacePhoto;
    this.clUserLocalTemplate = clUserLocalTemplate;
    this.ivBack = ivBack;
    this.ivDiy = ivDiy;
    this.ivUpload = ivUpload;
    this.tvDiy = tvDiy;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureTemplateGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached root for the
    // caller to place, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureTemplateGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent. The
    // parent, when present, only provides layout params.
    View root = inflater.inflate(R.layout.activity_picture_template_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureTemplateGalleryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id still set
    // to it. For example, if the layout is missing only viewPager2, all nine earlier checks pass
    // and the exception names viewPager2.
    missingId: {
      id = R.id.clBottomArea;
      ConstraintLayout clBottomArea = rootView.findViewById(id);
      if (clBottomArea == null) {
        break missingId;
      }

      id = R.id.clUploadFacePhoto;
      ConstraintLayout clUploadFacePhoto = rootView.findViewById(id);
      if (clUploadFacePhoto == null) {
        break missingId;
      }

      id = R.id.clUserLocalTemplate;
      ConstraintLayout clUserLocalTemplate = rootView.findViewById(id);
      if (clUserLocalTemplate == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDiy;
      ImageView ivDiy = rootView.findViewById(id);
      if (ivDiy == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = rootView.findViewById(id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tvDiy;
      TextView tvDiy = rootView.findViewById(id);
      if (tvDiy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // As with every lookup here, the assigned type decides the cast. A view with this ID that is
      // not a ViewPager2 throws ClassCastException instead of breaking out.
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityPictureTemplateGalleryBinding((ConstraintLayout) rootView, clBottomArea,
          clUploadFacePhoto, clUserLocalTemplate, ivBack, ivDiy, ivUpload, tvDiy, tvTitle, tvUpload,
          viewPager2);
    }
    // The failure path throws NullPointerException rather than a layout-specific type, with the
    // view's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
