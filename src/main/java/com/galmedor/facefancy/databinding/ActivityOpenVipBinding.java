/*
 * Gives typed access to the views of layout activity_open_vip through final fields, so callers
 * need no lookups of their own. A caller either calls an inflate overload, which inflates that
 * layout and passes its root to bind, or calls bind on a view tree it already holds. bind looks up
 * the children by id in a fixed order and stops at the first one absent, throwing with that id's
 * resource name. Otherwise it builds the object from the views it found, and getRoot hands back
 * the root, which must be a ScrollView because bind casts it to one.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;
import com.galmedor.facefancy.widget.AutoPollRecyclerView;
import com.galmedor.facefancy.widget.CustomRoundAngleImageView;

/**
 * Holds one reference per required view, each assigned once in the constructor and never replaced,
 * so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
  /**
   * The top of the bound tree, which getRoot returns; bind casts the passed view to ScrollView, so
   * a layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clLoginLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flTopBg;

  @NonNull
  public final ImageView ivAliPayIcon;

  @NonNull
  public final ImageView ivAlipaySelector;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomRoundAngleImageView ivNotLoginAvatar;

  @NonNull
  public final ImageView ivWeChatPayIcon;

  @NonNull
  public final ImageView ivWeChatpaySelector;

  @NonNull
  public final LinearLayoutCompat llAliPay;

  @NonNull
  public final LinearLayoutCompat llWeChatPay;

  @NonNull
  public final RecyclerView rcyVipPackage;

  /**
   * Typed as the app's AutoPollRecyclerView, so the view with this id must be that class; the
   * generic findViewById result is cast on assignment and throws a ClassCastException otherwise.
   */
  @NonNull
  public final AutoPollRecyclerView rcyVipRight;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvPleaseLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserNeedToKnow;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextView tvWeChatPay;

  /**
   * Stores the views as given and checks nothing, so a caller using it directly must pass matching
   * non-null views from one tree; bind is the path that enforces this.
   */
  public ActivityOpenVipBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clLoginLayout, @NonNull View divider,
      @NonNull FrameLayout flTopBg, @NonNull ImageView ivAliPayIcon,
      @NonNull ImageView ivAlipaySelector, @NonNull ImageView ivBack,
      @NonNull CustomRoundAngleImageView ivNotLoginAvatar, @NonNull ImageView ivWeChatPayIcon,
      @NonNull ImageView ivWeChatpaySelector, @NonNull LinearLayoutCompat llAliPay,
      @NonNull LinearLayoutCompat llWeChatPay, @NonNull RecyclerView rcyVipPackage,
      @NonNull AutoPollRecyclerView rcyVipRight, @NonNull TextView tvAliPay,
      @NonNull TextView tvAnd, @NonNull TextView tvOpenVip, @NonNull TextView tvPleaseLogin,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserNeedToKnow,
      @NonNull TextView tvUserProtocol, @NonNull TextView tvWeChatPay) {
    this.rootView = rootView;
    this.clLoginLayout = clLoginLayout;
    this.divider = divider;
    this.flTopBg = flTopBg;
    this.ivAliPayIcon = ivAliPayIcon;
    this.ivAlipaySelector = ivAlipaySelector;
    this.ivBack = ivBack;
    this.ivNotLoginAvatar = ivNotLoginAvatar;
    this.ivWeChatPayIcon = ivWeChatPayIcon;
    this.ivWeChatpaySelector = ivWeChatpaySelector;
    this.llAliPay = llAliPay;
    this.llWeChatPay = llWeChatPay;
    this.rcyVipPackage = rcyVipPackage;
    this.rcyVipRight = rcyVipRight;
    this.tvAliPay = tvAliPay;
    this.tvAnd = tvAnd;
    this.tvOpenVip = tvOpenVip;
    this.tvPleaseLogin = tvPleaseLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserNeedToKnow = tvUserNeedToKnow;
    this.tvUserProtocol = tvUserProtocol;
    this.tvWeChatPay = tvWeChatPay;
  }

  /**
   * Returns the stored ScrollView unchanged, the same object bind received, ready for
   * setContentView or for adding to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflated root gets no layout params from a parent until
   * the caller places it somewhere.
   */
  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent; a given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 21 required ids; findViewById searches rootView and
   * its descendants.
   */
  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // Each check writes its id before the lookup, so at a break id holds exactly the id that
    // failed; if clLoginLayout is absent, id is still R.id.clLoginLayout and later views are never
    // checked, so only the first absent view in this order is reported.
    missingId: {
      id = R.id.clLoginLayout;
      ConstraintLayout clLoginLayout = rootView.findViewById(id);
      if (clLoginLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flTopBg;
      FrameLayout flTopBg = rootView.findViewById(id);
      if (flTopBg == null) {
        break missingId;
      }

      id = R.id.ivAliPayIcon;
      ImageView ivAliPayIcon = rootView.findViewById(id);
      if (ivAliPayIcon == null) {
        break missingId;
      }

      id = R.id.ivAlipaySelector;
      ImageView ivAlipaySelector = rootView.findViewById(id);
      if (ivAlipaySelector == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNotLoginAvatar;
      CustomRoundAngleImageView ivNotLoginAvatar = rootView.findViewById(id);
      if (ivNotLoginAvatar == null) {
        break missingId;
      }

      id = R.id.ivWeChatPayIcon;
      ImageView ivWeChatPayIcon = rootView.findViewById(id);
      if (ivWeChatPayIcon == null) {
        break missingId;
      }

      id = R.id.ivWeChatpaySelector;
      ImageView ivWeChatpaySelector = rootView.findViewById(id);
      if (ivWeChatpaySelector == null) {
        break missingId;
      }

      id = R.id.llAliPay;
      LinearLayoutCompat llAliPay = rootView.findViewById(id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.llWeChatPay;
      LinearLayoutCompat llWeChatPay = rootView.findViewById(id);
      if (llWeChatPay == null) {
        break missingId;
      }

      id = R.id.rcyVipPackage;
      RecyclerView rcyVipPackage = rootView.findViewById(id);
      if (rcyVipPackage == null) {
        break missingId;
      }

      id = R.id.rcyVipRight;
      AutoPollRecyclerView rcyVipRight = rootView.findViewById(id);
      if (rcyVipRight == null) {
        break missingId;
      }

      id = R.id.tvAliPay;
      TextView tvAliPay = rootView.findViewById(id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tvAnd;
      TextView tvAnd = rootView.findViewById(id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvPleaseLogin;
      TextView tvPleaseLogin = rootView.findViewById(id);
      if (tvPleaseLogin == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvUserNeedToKnow;
      TextView tvUserNeedToKnow = rootView.findViewById(id);
      if (tvUserNeedToKnow == null) {
        break missingId;
      }

      id = R.id.tvUserProtocol;
      TextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.tvWeChatPay;
      TextView tvWeChatPay = rootView.findViewById(id);
      if (tvWeChatPay == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned views; the cast is what requires the root itself
      // to be a ScrollView.
      return new ActivityOpenVipBinding((ScrollView) rootView, clLoginLayout, divider, flTopBg,
          ivAliPayIcon, ivAlipaySelector, ivBack, ivNotLoginAvatar, ivWeChatPayIcon,
          ivWeChatpaySelector, llAliPay, llWeChatPay, rcyVipPackage, rcyVipRight, tvAliPay, tvAnd,
          tvOpenVip, tvPleaseLogin, tvPrivacyPolicy, tvUserNeedToKnow, tvUserProtocol, tvWeChatPay);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like Missing
    // required view with ID: followed by that form ending in id/clLoginLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns an object with a null field, which keeps the NonNull
    // marks on the fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
