/*
 * Gives typed access to the delete-face dialog layout: one text view and two buttons, tv_again and
 * tv_delete, kept in final fields. Inflating always goes through bind, which looks each view up by
 * id in a fixed order and throws as soon as one is absent. Only a layout containing all three
 * yields a binding, and getRoot returns its ConstraintLayout top container for the dialog to
 * display.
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

public final class DialogDeleteFaceBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the root handed to bind, which is cast to ConstraintLayout, so
   * the layout's outer element must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final Button tvAgain;

  @NonNull
  public final Button tvDelete;

  public DialogDeleteFaceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv1,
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

  /**
   * With no parent the inflater has no container to resolve the root's XML layout params against,
   * and nothing is attached.
   */
  @NonNull
  public static DialogDeleteFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteFaceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookups run tv1, tv_again, tv_delete; if both buttons are absent the message names only
    // tv_again, since the block exits at the first null.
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

      return new DialogDeleteFaceBinding((ConstraintLayout) rootView, tv1, tvAgain, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
