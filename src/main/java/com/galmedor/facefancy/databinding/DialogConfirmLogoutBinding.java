/*
 * Wraps the logout-confirmation layout so callers reach its cancel button, confirm button and tip
 * text as typed fields. Both inflate overloads build the view tree and pass its root to bind,
 * which finds the three children by id and throws on the first one it cannot find. The constructor
 * only stores what bind found, so a returned binding always holds every view, and getRoot hands
 * back the top container to show or attach.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

public final class DialogConfirmLogoutBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind casts whatever root it receives to ConstraintLayout, so a
   * layout with another top element fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvLogoutTip;

  public DialogConfirmLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView tvLogoutTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvLogoutTip = tvLogoutTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params resolve against it; the
   * root is added by hand afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogConfirmLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmLogoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Example: if btnCancel is found but btnConfirm is not, id still holds R.id.btnConfirm at the
    // break, so the message names btnConfirm and tvLogoutTip is never searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvLogoutTip;
      TextView tvLogoutTip = rootView.findViewById(id);
      if (tvLogoutTip == null) {
        break missingId;
      }

      return new DialogConfirmLogoutBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          tvLogoutTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
