/*
 * Binds the dialog_pay layout to typed fields. bind looks up nineteen child views under a
 * ConstraintLayout root, and the two inflate overloads inflate the layout and then hand the result
 * to bind. Failure is all-or-nothing: either every view is found and a fully populated instance is
 * returned, or a NullPointerException names the first id that is missing. The instance keeps no
 * state beyond these final references.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;
import com.galmedor.facefancy.widget.AutoPollRecyclerView;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind accepts a view of any class under R.id.divider. It is the only
   * field here with no narrower type requirement.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAliPayIcon;

  @NonNull
  public final ImageView ivAlipaySelector;

  @NonNull
  public final ImageView ivDecorate;

  @NonNull
  public final ImageView ivWeChatPayIcon;

  @NonNull
  public final ImageView ivWeChatpaySelector;

  @NonNull
  public final LinearLayoutCompat llAliPay;

  @NonNull
  public final LinearLayoutCompat llWeChatPay;

  /**
   * Declared as RecyclerView, so any RecyclerView subclass in the layout fits. Nothing in this
   * class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcyVipPackage;

  /**
   * Requires the view under R.id.rcyVipRight to be an AutoPollRecyclerView or a subclass of it. A
   * plain RecyclerView there would make the assignment in bind throw ClassCastException.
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
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNeedToKnow;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextView tvVipRightsDetail;

  @NonNull
  public final TextView tvWeChatPay;

  /**
   * Accepts any views without searching for them or checking them for null. Only bind ensures that
   * each field comes from this layout and is non-null.
   */
  public DialogPayBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivAliPayIcon, @NonNull ImageView ivAlipaySelector,
      @NonNull ImageView ivDecorate, @NonNull ImageView ivWeChatPayIcon,
      @NonNull ImageView ivWeChatpaySelector, @NonNull LinearLayoutCompat llAliPay,
      @NonNull LinearLayoutCompat llWeChatPay, @NonNull RecyclerView rcyVipPackage,
      @NonNull AutoPollRecyclerView rcyVipRight, @NonNull TextView tvAliPay, @NonNull TextView tvAnd,
      @NonNull TextView tvOpenVip, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTitle,
      @NonNull TextView tvUserNeedToKnow, @NonNull TextView tvUserProtocol,
      @NonNull TextView tvVipRightsDetail, @NonNull TextView tvWeChatPay) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAliPayIcon = ivAliPayIcon;
    this.ivAlipaySelector = ivAlipaySelector;
    this.ivDecorate = ivDecorate;
    this.ivWeChatPayIcon = ivWeChatPayIcon;
    this.ivWeChatpaySelector = ivWeChatpaySelector;
    this.llAliPay = llAliPay;
    this.llWeChatPay = llWeChatPay;
    this.rcyVipPackage = rcyVipPackage;
    this.rcyVipRight = rcyVipRight;
    this.tvAliPay = tvAliPay;
    this.tvAnd = tvAnd;
    this.tvOpenVip = tvOpenVip;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitle = tvTitle;
    this.tvUserNeedToKnow = tvUserNeedToKnow;
    this.tvUserProtocol = tvUserProtocol;
    this.tvVipRightsDetail = tvVipRightsDetail;
    this.tvWeChatPay = tvWeChatPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root element get no parent to build
    // layout parameters, and the view is not attached anywhere. The caller adds getRoot() to a
    // hierarchy or sets it as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return the
    // parent instead of the inflated root. Attachment is done afterwards by addView when
    // requested. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each view is looked up in field order within rootView's subtree, and id always holds the
    // constant of the view currently being looked up. For example, if every view up to llAliPay is
    // found and llWeChatPay is not, the block exits with id equal to R.id.llWeChatPay.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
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

      id = R.id.ivDecorate;
      ImageView ivDecorate = rootView.findViewById(id);
      if (ivDecorate == null) {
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

      // R.id.tvOpenVip and R.id.tvTitle are the same id constants used by DialogOpenVipTipBinding.
      // Because each lookup is limited to the given rootView's subtree, the two layouts do not
      // pick up each other's views as long as each binding receives its own root.
      id = R.id.tvOpenVip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      id = R.id.tvVipRightsDetail;
      TextView tvVipRightsDetail = rootView.findViewById(id);
      if (tvVipRightsDetail == null) {
        break missingId;
      }

      id = R.id.tvWeChatPay;
      TextView tvWeChatPay = rootView.findViewById(id);
      if (tvWeChatPay == null) {
        break missingId;
      }

      // Only reached after all nineteen lookups succeed. The cast then requires the layout's
      // top-level element to be a ConstraintLayout, or it throws ClassCastException.
      return new DialogPayBinding((ConstraintLayout) rootView, divider, ivAliPayIcon,
          ivAlipaySelector, ivDecorate, ivWeChatPayIcon, ivWeChatpaySelector, llAliPay, llWeChatPay,
          rcyVipPackage, rcyVipRight, tvAliPay, tvAnd, tvOpenVip, tvPrivacyPolicy, tvTitle,
          tvUserNeedToKnow, tvUserProtocol, tvVipRightsDetail, tvWeChatPay);
    }
    // The numeric id is turned into its resource name of the form package:id/entry. If the layout
    // lacked divider, the very first lookup would fail and the message would end in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
