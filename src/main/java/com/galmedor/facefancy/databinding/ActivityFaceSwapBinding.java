/*
 * Exposes the face-swap screen as one object holding the root layout and sixteen child views:
 * containers, a horizontal scroller, image buttons, five relative layouts and two labels. Callers
 * obtain it through inflate, which creates the tree and hands it to bind, or through bind on a
 * tree they already inflated. bind walks the children in field order and throws a
 * NullPointerException naming the first id it cannot find; only when all sixteen exist does it
 * build the instance. After construction the references are final, so the binding stays tied to
 * the single tree it was made from.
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
import com.galmedor.facefancy.widget.CustomRoundAngleImageView;

public final class ActivityFaceSwapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomArea;

  @NonNull
  public final ConstraintLayout clSmallPicContainer;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLargePic;

  @NonNull
  public final ImageView ivNextStep;

  @NonNull
  public final ImageView ivSmallAdd;

  @NonNull
  public final CustomRoundAngleImageView ivSmallPic;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout rlChin;

  @NonNull
  public final RelativeLayout rlEye;

  @NonNull
  public final RelativeLayout rlEyeBrow;

  @NonNull
  public final RelativeLayout rlMouth;

  @NonNull
  public final RelativeLayout rlNose;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvSmallPicLabel;

  /**
   * Takes seventeen views in field order; many parameters share a type (six ImageView, five
   * RelativeLayout), so two swapped arguments of the same type would still compile but bind the
   * wrong views.
   */
  public ActivityFaceSwapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomArea, @NonNull ConstraintLayout clSmallPicContainer,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLargePic, @NonNull ImageView ivNextStep, @NonNull ImageView ivSmallAdd,
      @NonNull CustomRoundAngleImageView ivSmallPic, @NonNull ImageView ivSwitch,
      @NonNull RelativeLayout rlChin, @NonNull RelativeLayout rlEye,
      @NonNull RelativeLayout rlEyeBrow, @NonNull RelativeLayout rlMouth,
      @NonNull RelativeLayout rlNose, @NonNull TextView textView,
      @NonNull TextView tvSmallPicLabel) {
    this.rootView = rootView;
    this.clBottomArea = clBottomArea;
    this.clSmallPicContainer = clSmallPicContainer;
    this.horizontalScrollView = horizontalScrollView;
    this.ivBack = ivBack;
    this.ivLargePic = ivLargePic;
    this.ivNextStep = ivNextStep;
    this.ivSmallAdd = ivSmallAdd;
    this.ivSmallPic = ivSmallPic;
    this.ivSwitch = ivSwitch;
    this.rlChin = rlChin;
    this.rlEye = rlEye;
    this.rlEyeBrow = rlEyeBrow;
    this.rlMouth = rlMouth;
    this.rlNose = rlNose;
    this.textView = textView;
    this.tvSmallPicLabel = tvSmallPicLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add getRoot to a container
    // or pass it to an activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the addView below does the attaching,
    // and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_face_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceSwapBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and lands on the error code, with id
    // holding the lookup that failed; if, say, ivBack and rlNose are both absent, only ivBack is
    // reported because it is checked first.
    missingId: {
      id = R.id.clBottomArea;
      ConstraintLayout clBottomArea = rootView.findViewById(id);
      if (clBottomArea == null) {
        break missingId;
      }

      id = R.id.clSmallPicContainer;
      ConstraintLayout clSmallPicContainer = rootView.findViewById(id);
      if (clSmallPicContainer == null) {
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

      id = R.id.ivSmallAdd;
      ImageView ivSmallAdd = rootView.findViewById(id);
      if (ivSmallAdd == null) {
        break missingId;
      }

      // The resource id is iv_small_pic while the field is ivSmallPic, and the view is looked up
      // as the custom CustomRoundAngleImageView class rather than a plain ImageView.
      id = R.id.iv_small_pic;
      CustomRoundAngleImageView ivSmallPic = rootView.findViewById(id);
      if (ivSmallPic == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.rlChin;
      RelativeLayout rlChin = rootView.findViewById(id);
      if (rlChin == null) {
        break missingId;
      }

      id = R.id.rlEye;
      RelativeLayout rlEye = rootView.findViewById(id);
      if (rlEye == null) {
        break missingId;
      }

      id = R.id.rlEyeBrow;
      RelativeLayout rlEyeBrow = rootView.findViewById(id);
      if (rlEyeBrow == null) {
        break missingId;
      }

      id = R.id.rlMouth;
      RelativeLayout rlMouth = rootView.findViewById(id);
      if (rlMouth == null) {
        break missingId;
      }

      id = R.id.rlNose;
      RelativeLayout rlNose = rootView.findViewById(id);
      if (rlNose == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Like iv_small_pic, this id uses underscores, so the field name tvSmallPicLabel differs
      // from the id in the layout file.
      id = R.id.tv_small_pic_label;
      TextView tvSmallPicLabel = rootView.findViewById(id);
      if (tvSmallPicLabel == null) {
        break missingId;
      }

      // The cast requires the inflated layout's top view to be a ConstraintLayout; reaching this
      // line means all sixteen lookups returned non-null views.
      return new ActivityFaceSwapBinding((ConstraintLayout) rootView, clBottomArea,
          clSmallPicContainer, horizontalScrollView, ivBack, ivLargePic, ivNextStep, ivSmallAdd,
          ivSmallPic, ivSwitch, rlChin, rlEye, rlEyeBrow, rlMouth, rlNose, textView,
          tvSmallPicLabel);
    }
    // The message carries the resource name from getResourceName, so the log shows which id in
    // activity_face_swap is missing or renamed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
