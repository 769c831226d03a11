/*
 * Binds a bottom share dialog layout: a ConstraintLayout root with a close icon, a content
 * container, a container for a banner ad, and three share entries, each made of a RelativeLayout
 * and a label. Both inflate overloads end in bind, which finds nine views in a fixed order. It
 * throws a NullPointerException naming the first missing id, so a returned binding has every field
 * set and callers need no null checks.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

/**
 * 底部分享弹窗
 */
public final class DialogBottomShareBinding implements ViewBinding {
  /**
   * Layout root, obtained in bind by casting the view passed in rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 分享弹窗内的banner广告容器
   */
  @NonNull
  public final FrameLayout flBannerAdContainer;

  @NonNull
  public final ImageView ivClose;

  /**
   * Found by the rlContent id and stored like the others; bind gives it no extra handling.
   */
  @NonNull
  public final RelativeLayout rlContent;

  /**
   * 微信-->朋友圈
   */
  @NonNull
  public final RelativeLayout rlFriendShare;

  /**
   * QQ
   */
  @NonNull
  public final RelativeLayout rlQqShare;

  /**
   * 分享到微信（好友）
   */
  @NonNull
  public final RelativeLayout rlWechatShare;

  /**
   * Label found by its own id, separate from the rlFriendShare container.
   */
  @NonNull
  public final TextView tvFriendShare;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvWechatShare;

  /**
   * Assigns the ten views as given; bind is the caller that has checked them.
   */
  public DialogBottomShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBannerAdContainer, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlFriendShare,
      @NonNull RelativeLayout rlQqShare, @NonNull RelativeLayout rlWechatShare,
      @NonNull TextView tvFriendShare, @NonNull TextView tvShareQq,
      @NonNull TextView tvWechatShare) {
    this.rootView = rootView;
    this.flBannerAdContainer = flBannerAdContainer;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.rlFriendShare = rlFriendShare;
    this.rlQqShare = rlQqShare;
    this.rlWechatShare = rlWechatShare;
    this.tvFriendShare = tvFriendShare;
    this.tvShareQq = tvShareQq;
    this.tvWechatShare = tvWechatShare;
  }

  /**
   * Returns the ConstraintLayout root, the view a dialog would show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params.
   */
  @NonNull
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root; a parent only shapes its layout
    // params, and the manual attach below requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root because it is cast; the nine children are
   * searched in its tree.
   */
  @NonNull
  public static DialogBottomShareBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so that, after a break, it names the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out past the return to the shared error path.
    missingId: {
      id = R.id.flBannerAdContainer;
      FrameLayout flBannerAdContainer = rootView.findViewById(id);
      if (flBannerAdContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // Example: if flBannerAdContainer, ivClose and rlContent are found but rlFriendShare is not,
      // id stays R.id.rlFriendShare and the remaining five views are never searched.
      id = R.id.rlFriendShare;
      RelativeLayout rlFriendShare = rootView.findViewById(id);
      if (rlFriendShare == null) {
        break missingId;
      }

      id = R.id.rlQqShare;
      RelativeLayout rlQqShare = rootView.findViewById(id);
      if (rlQqShare == null) {
        break missingId;
      }

      id = R.id.rlWechatShare;
      RelativeLayout rlWechatShare = rootView.findViewById(id);
      if (rlWechatShare == null) {
        break missingId;
      }

      id = R.id.tvFriendShare;
      TextView tvFriendShare = rootView.findViewById(id);
      if (tvFriendShare == null) {
        break missingId;
      }

      id = R.id.tvShareQq;
      TextView tvShareQq = rootView.findViewById(id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tvWechatShare;
      TextView tvWechatShare = rootView.findViewById(id);
      if (tvWechatShare == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException for a root
      // of any other type.
      return new DialogBottomShareBinding((ConstraintLayout) rootView, flBannerAdContainer, ivClose,
          rlContent, rlFriendShare, rlQqShare, rlWechatShare, tvFriendShare, tvShareQq,
          tvWechatShare);
    }
    // Converts the integer id to its resource name so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
