/*
 * Binds the layout of a two-button dialog with a tip text: inflate creates the view tree, and bind
 * finds the cancel button, confirm button and tip text by id and stores them with the
 * ConstraintLayout root. The lookups run in that order. The first view that cannot be found makes
 * bind throw a NullPointerException carrying its resource name.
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

/**
 * 注销提示 弹窗
 */
public final class DialogAccountCancelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvLogoutTip;

  /**
   * Assigns only; the non-null guarantee comes from bind.
   */
  public DialogAccountCancelBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull TextView tvLogoutTip) {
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

  /**
   * Inflates without a parent, so the root gets no container layout params.
   */
  @NonNull
  public static DialogAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the root, not parent; the addView below does
    // the attaching by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountCancelBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the error path knows which view failed.
    int id;
    // Any break leaves the block without reaching the return below.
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

      // Reached only after all three lookups succeed; the cast assumes the root is a
      // ConstraintLayout.
      return new DialogAccountCancelBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          tvLogoutTip);
    }
    // Example: if btnConfirm is absent, id still holds R.id.btnConfirm, tvLogoutTip is never
    // searched, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
