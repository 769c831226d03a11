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

public final class ItemVipPackageSamllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  /**
   * Stores the views as given without checks; only bind verifies they were found, so direct
   * callers must pass non-null views of this layout.
   */
  public ItemVipPackageSamllBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemVipPackageSamllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPackageSamllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach; parent only supplies layout params, and the attaching is done
    // by addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_package_samll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPackageSamllBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each id assignment precedes its lookup so a break leaves id pointing at the view that
      // failed; e.g. with tvVipDays absent, six lookups pass, id is R.id.tvVipDays, and
      // tvVipPackageExtraInfo is never looked up.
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

      // The seven TextViews are passed positionally in constructor order; as they share a type, a
      // reordering would compile but bind fields to the wrong views.
      return new ItemVipPackageSamllBinding((ConstraintLayout) rootView, clVip, tvOriginPrice,
          tvPriceDecimalPart, tvPriceIntegerPart, tvPriceSymbol, tvSendVipDays, tvVipDays,
          tvVipPackageExtraInfo);
    }
    // Reached only through a break; id still names the failed lookup, which getResourceName
    // expands into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
