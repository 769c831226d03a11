package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

public final class ItemVipPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView; it is found by
   * R.id.clVip, whereas the root is the bound view itself.
   */
  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPriceDecimalPart;

  @NonNull
  public final TextView tvPriceIntegerPart;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvSendVipDays;

  @NonNull
  public final TextView tvVipDays;

  @NonNull
  public final TextView tvVipPackageExtraInfo;

  public ItemVipPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVip, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPriceDecimalPart, @NonNull TextView tvPriceIntegerPart,
      @NonNull TextView tvPriceSymbol, @NonNull TextView tvSendVipDays,
      @NonNull TextView tvVipDays, @NonNull TextView tvVipPackageExtraInfo) {
    this.rootView = rootView;
    this.clVip = clVip;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPriceDecimalPart = tvPriceDecimalPart;
    this.tvPriceIntegerPart = tvPriceIntegerPart;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvSendVipDays = tvSendVipDays;
    this.tvVipDays = tvVipDays;
    this.tvVipPackageExtraInfo = tvVipPackageExtraInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; attachToParent triggers the explicit addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_vip_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPackageBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the declared field order; e.g. if tvPriceSymbol is absent, clVip and the
      // three views before it were found, id stays at R.id.tvPriceSymbol, the exception names it,
      // and the last three are never searched.
      id = R.id.clVip;
      ConstraintLayout clVip = rootView.findViewById(id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDecimalPart;
      TextView tvPriceDecimalPart = rootView.findViewById(id);
      if (tvPriceDecimalPart == null) {
        break missingId;
      }

      id = R.id.tvPriceIntegerPart;
      TextView tvPriceIntegerPart = rootView.findViewById(id);
      if (tvPriceIntegerPart == null) {
        break missingId;
      }

      id = R.id.tvPriceSymbol;
      TextView tvPriceSymbol = rootView.findViewById(id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tvSendVipDays;
      TextView tvSendVipDays = rootView.findViewById(id);
      if (tvSendVipDays == null) {
        break missingId;
      }

      id = R.id.tvVipDays;
      TextView tvVipDays = rootView.findViewById(id);
      if (tvVipDays == null) {
        break missingId;
      }

      id = R.id.tvVipPackageExtraInfo;
      TextView tvVipPackageExtraInfo = rootView.findViewById(id);
      if (tvVipPackageExtraInfo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the seven TextViews share one
      // type, so swapping two would compile yet bind the wrong views.
      return new ItemVipPackageBinding((ConstraintLayout) rootView, clVip, tvOriginPrice,
          tvPriceDecimalPart, tvPriceIntegerPart, tvPriceSymbol, tvSendVipDays, tvVipDays,
          tvVipPackageExtraInfo);
    }
    // getResourceName turns the stored int ID back into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
