/*
 * Wraps the dialog_open_vip_tip layout as a ViewBinding. An instance holds the root
 * ConstraintLayout and fourteen child views, each resolved by id. Both inflate overloads end in
 * bind, the only place where ids are resolved and checked. The fields are final and point at the
 * same view objects that sit in the inflated hierarchy, so changing them through the binding
 * changes what the dialog shows.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

public final class DialogOpenVipTipBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it receives, so the top-level element
   * of the layout has to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout TopBg;

  @NonNull
  public final FrameLayout flBottomBg;

  @NonNull
  public final FrameLayout flMiddleBg;

  @NonNull
  public final ImageView ivVipRight1;

  @NonNull
  public final ImageView ivVipRight2;

  @NonNull
  public final ImageView ivVipRight3;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvOpenVip;

  /**
   * Declared as an ImageView, so bind needs the view under R.id.tvOpenVipTip to be an ImageView or
   * a subclass of it. A view of another class under that id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvOpenVipTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipRight1;

  @NonNull
  public final TextView tvVipRight2;

  @NonNull
  public final TextView tvVipRight3;

  /**
   * Stores the views exactly as given, with no lookup and no null check; the NonNull annotations
   * are not enforced at runtime. Only instances built by bind are sure to match the layout.
   */
  public DialogOpenVipTipBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout TopBg,
      @NonNull FrameLayout flBottomBg, @NonNull FrameLayout flMiddleBg,
      @NonNull ImageView ivVipRight1, @NonNull ImageView ivVipRight2,
      @NonNull ImageView ivVipRight3, @NonNull TextView tvContent, @NonNull TextView tvNextTime,
      @NonNull TextView tvOpenVip, @NonNull ImageView tvOpenVipTip, @NonNull TextView tvTitle,
      @NonNull TextView tvVipRight1, @NonNull TextView tvVipRight2, @NonNull TextView tvVipRight3) {
    this.rootView = rootView;
    this.TopBg = TopBg;
    this.flBottomBg = flBottomBg;
    this.flMiddleBg = flMiddleBg;
    this.ivVipRight1 = ivVipRight1;
    this.ivVipRight2 = ivVipRight2;
    this.ivVipRight3 = ivVipRight3;
    this.tvContent = tvContent;
    this.tvNextTime = tvNextTime;
    this.tvOpenVip = tvOpenVip;
    this.tvOpenVipTip = tvOpenVipTip;
    this.tvTitle = tvTitle;
    this.tvVipRight1 = tvVipRight1;
    this.tvVipRight2 = tvVipRight2;
    this.tvVipRight3 = tvVipRight3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenVipTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout attributes of the root element produce no layout parameters,
    // and nothing is attached. The caller must put getRoot() into a window or hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when a parent is given, so the parent only supplies the
    // root's layout parameters. Inflating with attach true would return the parent rather than the
    // new root, and bind would then search the wrong view. Passing attachToParent true needs a
    // non-null parent, because addView below is called on it directly.
    View root = inflater.inflate(R.layout.dialog_open_vip_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenVipTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run top to bottom, and findViewById searches rootView and all of its
    // descendants. For example, if TopBg is found but flBottomBg is not, the block is left with id
    // still set to R.id.flBottomBg, and the other twelve lookups never run.
    missingId: {
      id = R.id.TopBg;
      FrameLayout TopBg = rootView.findViewById(id);
      if (TopBg == null) {
        break missingId;
      }

      id = R.id.flBottomBg;
      FrameLayout flBottomBg = rootView.findViewById(id);
      if (flBottomBg == null) {
        break missingId;
      }

      id = R.id.flMiddleBg;
      FrameLayout flMiddleBg = rootView.findViewById(id);
      if (flMiddleBg == null) {
        break missingId;
      }

      id = R.id.ivVipRight1;
      ImageView ivVipRight1 = rootView.findViewById(id);
      if (ivVipRight1 == null) {
        break missingId;
      }

      id = R.id.ivVipRight2;
      ImageView ivVipRight2 = rootView.findViewById(id);
      if (ivVipRight2 == null) {
        break missingId;
      }

      id = R.id.ivVipRight3;
      ImageView ivVipRight3 = rootView.findViewById(id);
      if (ivVipRight3 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNextTime;
      TextView tvNextTime = rootView.findViewById(id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvOpenVipTip;
      ImageView tvOpenVipTip = rootView.findViewById(id);
      if (tvOpenVipTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipRight1;
      TextView tvVipRight1 = rootView.findViewById(id);
      if (tvVipRight1 == null) {
        break missingId;
      }

      id = R.id.tvVipRight2;
      TextView tvVipRight2 = rootView.findViewById(id);
      if (tvVipRight2 == null) {
        break missingId;
      }

      id = R.id.tvVipRight3;
      TextView tvVipRight3 = rootView.findViewById(id);
      if (tvVipRight3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. If rootView is not a
      // ConstraintLayout, the cast throws ClassCastException instead of the NullPointerException
      // below.
      return new DialogOpenVipTipBinding((ConstraintLayout) rootView, TopBg, flBottomBg, flMiddleBg,
          ivVipRight1, ivVipRight2, ivVipRight3, tvContent, tvNextTime, tvOpenVip, tvOpenVipTip,
          tvTitle, tvVipRight1, tvVipRight2, tvVipRight3);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. In the
    // example above the message ends in id/flBottomBg, which names the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
