/*
 * Gives typed access to the views of layout activity_photo_comic through final fields. The inflate
 * overloads inflate that layout and pass its root to bind, which can also bind an existing tree
 * directly. bind looks up thirteen child ids in a fixed order, throws on the first that is absent,
 * and otherwise builds the object; the root has to be a ConstraintLayout because bind casts it to
 * one.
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
 * Fields are final and assigned once, so a binding cannot be pointed at a second tree.
 */
public final class ActivityPhotoComicBinding implements ViewBinding {
  /**
   * The root bind received, cast to ConstraintLayout; another root type makes bind fail with a
   * ClassCastException.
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
  public final RelativeLayout rl3dEffect;

  @NonNull
  public final RelativeLayout rlArtstyle;

  @NonNull
  public final RelativeLayout rlHandDrawn;

  @NonNull
  public final RelativeLayout rlJapanAnime;

  @NonNull
  public final RelativeLayout rlSketch;

  /**
   * Bound from the id textView; since it is typed TextView, the view with that id must be a
   * TextView or one of its subclasses.
   */
  @NonNull
  public final TextView textView;

  /**
   * Copies the arguments into the fields without validation; only bind guarantees they are
   * non-null and from one tree.
   */
  public ActivityPhotoComicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomArea, @NonNull ConstraintLayout clCleanEffect,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCleanEffect, @NonNull ImageView ivLargePic,
      @NonNull ImageView ivNextStep, @NonNull RelativeLayout rl3dEffect,
      @NonNull RelativeLayout rlArtstyle, @NonNull RelativeLayout rlHandDrawn,
      @NonNull RelativeLayout rlJapanAnime, @NonNull RelativeLayout rlSketch,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.clBottomArea = clBottomArea;
    this.clCleanEffect = clCleanEffect;
    this.horizontalScrollView = horizontalScrollView;
    this.ivBack = ivBack;
    this.ivCleanEffect = ivCleanEffect;
    this.ivLargePic = ivLargePic;
    this.ivNextStep = ivNextStep;
    this.rl3dEffect = rl3dEffect;
    this.rlArtstyle = rlArtstyle;
    this.rlHandDrawn = rlHandDrawn;
    this.rlJapanAnime = rlJapanAnime;
    this.rlSketch = rlSketch;
    this.textView = textView;
  }

  /**
   * Hands back the same root object bind got, for setContentView or adding to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root has no parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityPhotoComicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true the parent must be non-null, as it is used to add the root.
   */
  @NonNull
  public static ActivityPhotoComicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; the manual
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_photo_comic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root was added, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id, writing the id into id before
   * every lookup.
   */
  @NonNull
  public static ActivityPhotoComicBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // Stops at the first missing view, so with rl3dEffect and rlSketch both absent the error names
    // only rl3dEffect.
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

      id = R.id.rl3dEffect;
      RelativeLayout rl3dEffect = rootView.findViewById(id);
      if (rl3dEffect == null) {
        break missingId;
      }

      id = R.id.rlArtstyle;
      RelativeLayout rlArtstyle = rootView.findViewById(id);
      if (rlArtstyle == null) {
        break missingId;
      }

      id = R.id.rlHandDrawn;
      RelativeLayout rlHandDrawn = rootView.findViewById(id);
      if (rlHandDrawn == null) {
        break missingId;
      }

      id = R.id.rlJapanAnime;
      RelativeLayout rlJapanAnime = rootView.findViewById(id);
      if (rlJapanAnime == null) {
        break missingId;
      }

      id = R.id.rlSketch;
      RelativeLayout rlSketch = rootView.findViewById(id);
      if (rlSketch == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views.
      return new ActivityPhotoComicBinding((ConstraintLayout) rootView, clBottomArea,
          clCleanEffect, horizontalScrollView, ivBack, ivCleanEffect, ivLargePic, ivNextStep,
          rl3dEffect, rlArtstyle, rlHandDrawn, rlJapanAnime, rlSketch, textView);
    }
    // The resource name, in package:type/entry form, tells which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
