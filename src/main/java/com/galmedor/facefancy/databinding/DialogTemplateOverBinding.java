/*
 * Binds the dialog_template_over layout: bind finds three TextViews inside a ConstraintLayout root
 * and stores them in final fields. The inflate overloads inflate the layout and end in bind, so
 * every path checks that all ids are present.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

public final class DialogTemplateOverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvDelete;

  /**
   * Does no lookup or null check; the fields are only guaranteed to be present when the instance
   * comes from bind.
   */
  public DialogTemplateOverBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tvAgain, @NonNull TextView tvDelete) {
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
  public static DialogTemplateOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind receives the inflated root rather than the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_template_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateOverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The ids are tv1, tv_again and tv_delete, and they are checked in that order. If tv_again is
    // absent, id stays R.id.tv_again and tv_delete is skipped.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only after all three views are found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogTemplateOverBinding((ConstraintLayout) rootView, tv1, tvAgain, tvDelete);
    }
    // The message names the missing view by resource name, for example one ending in id/tv_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
