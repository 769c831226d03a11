/*
 * Binds the delete-work dialog layout to typed fields for its text view and its two buttons,
 * tv_again and tv_delete. The inflate overloads create the views and defer to bind, which resolves
 * each id in turn and raises an error naming the first one it cannot find. A binding therefore
 * exists only when all three views are present, and getRoot exposes the ConstraintLayout holding
 * them.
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

public final class DialogDeleteWorkBinding implements ViewBinding {
  /**
   * Also the value of getRoot; bind casts its argument to ConstraintLayout, so a layout with
   * another outer element fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final Button tvAgain;

  @NonNull
  public final Button tvDelete;

  public DialogDeleteWorkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv1,
      @NonNull Button tvAgain, @NonNull Button tvDelete) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvAgain = tvAgain;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; addView runs only when attachToParent is true, which then
   * requires parent to be non-null.
   */
  @NonNull
  public static DialogDeleteWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteWorkBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // For instance, with tv1 present and tv_again absent, the break leaves id as R.id.tv_again and
    // tv_delete is never looked up.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_again;
      Button tvAgain = rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      Button tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      return new DialogDeleteWorkBinding((ConstraintLayout) rootView, tv1, tvAgain, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
