/*
 * Gives typed access to the views of layout activity_photo_effects_detail through final fields.
 * The inflate overloads inflate that layout and pass its root to bind, which looks up five child
 * ids in order and throws on the first missing one. Otherwise it returns an object whose root,
 * required to be a ConstraintLayout by a cast, comes back from getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

/**
 * Each field is final and set once, so the binding stays tied to one tree.
 */
public final class ActivityPhotoEffectsDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomArea;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLargePic;

  /**
   * Typed as RecyclerView, so the view with id rcyEffects must be that class or a subclass.
   */
  @NonNull
  public final RecyclerView rcyEffects;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores the views unchecked; bind is what ensures they exist.
   */
  public ActivityPhotoEffectsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomArea, @NonNull ImageView ivBack,
      @NonNull ImageView ivLargePic, @NonNull RecyclerView rcyEffects, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clBottomArea = clBottomArea;
    this.ivBack = ivBack;
    this.ivLargePic = ivLargePic;
    this.rcyEffects = rcyEffects;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must add the root itself.
   */
  @NonNull
  public static ActivityPhotoEffectsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is dereferenced to attach.
   */
  @NonNull
  public static ActivityPhotoEffectsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root is returned rather than the parent, which only lends
    // layout params.
    View root = inflater.inflate(R.layout.activity_photo_effects_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEffectsDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // Only the first absent id is reported; if ivBack is missing, id holds R.id.ivBack and the
    // later three are never checked.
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

      id = R.id.rcyEffects;
      RecyclerView rcyEffects = rootView.findViewById(id);
      if (rcyEffects == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityPhotoEffectsDetailBinding((ConstraintLayout) rootView, clBottomArea,
          ivBack, ivLargePic, rcyEffects, tvSave);
    }
    // The name, in package:type/entry form, identifies the id the tree lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
