/*
 * Binds the layout of a dialog with three text actions and a message text under a LinearLayout
 * root. inflate hands the new tree to bind, which finds tv_allow, tv_ignore, tv_update and
 * update_msg in that order. It throws a NullPointerException naming the first one that is absent.
 * A returned binding therefore holds four non-null text views plus the root.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

/**
 * 版本更新弹窗
 */
public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView updateMsg;

  /**
   * Assigns only; bind performs the checks that back the NonNull fields.
   */
  public DialogAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllow,
      @NonNull TextView tvIgnore, @NonNull TextView tvUpdate, @NonNull TextView updateMsg) {
    this.rootView = rootView;
    this.tvAllow = tvAllow;
    this.tvIgnore = tvIgnore;
    this.tvUpdate = tvUpdate;
    this.updateMsg = updateMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a tree with no parent, so its root gets no container layout params.
   */
  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent supplies only layout params and bind receives the
    // layout root; the manual addView that follows requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id whose lookup returned null.
    int id;
    // Labeled block: every failed lookup exits here to the shared exception below.
    missingId: {
      id = R.id.tv_allow;
      TextView tvAllow = rootView.findViewById(id);
      if (tvAllow == null) {
        break missingId;
      }

      // Example: if tv_allow is found but tv_ignore is not, id is R.id.tv_ignore at the break and
      // tv_update and update_msg are never searched.
      id = R.id.tv_ignore;
      TextView tvIgnore = rootView.findViewById(id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.update_msg;
      TextView updateMsg = rootView.findViewById(id);
      if (updateMsg == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new DialogAppUpdateBinding((LinearLayout) rootView, tvAllow, tvIgnore, tvUpdate,
          updateMsg);
    }
    // Resolves the failing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
