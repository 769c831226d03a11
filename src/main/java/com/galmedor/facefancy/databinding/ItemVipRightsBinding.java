package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;
import com.galmedor.facefancy.widget.CustomRoundAngleImageView;

public final class ItemVipRightsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivVipRight;

  public ItemVipRightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundAngleImageView ivVipRight) {
    this.rootView = rootView;
    this.ivVipRight = ivVipRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds the root's layout params from the parent
    // without adding it; attachToParent true then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivVipRight;
      CustomRoundAngleImageView ivVipRight = rootView.findViewById(id);
      if (ivVipRight == null) {
        break missingId;
      }

      // rootView itself becomes the root field, so it must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ItemVipRightsBinding((ConstraintLayout) rootView, ivVipRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
