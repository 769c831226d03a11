/*
 * Binds a loading dialog layout whose LinearLayout root holds a circular progress view and a
 * message text. bind finds the progress view and the message by id and takes the dialog background
 * straight from the root. Only those two lookups can fail, and either failure raises a
 * NullPointerException carrying the missing id's resource name.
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

import com.caltanex.pandasdk.widget.CircleProgressView;
import com.galmedor.facefancy.R;

/**
 * 加载弹窗
 */
public final class DialogBlackLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 圆形加载动画
   */
  @NonNull
  public final CircleProgressView cpLoadingCircle;

  /**
   * Same object as rootView: bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout llDialogBg;

  @NonNull
  public final TextView tvLoadingMsg;

  public DialogBlackLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressView cpLoadingCircle, @NonNull LinearLayout llDialogBg,
      @NonNull TextView tvLoadingMsg) {
    this.rootView = rootView;
    this.cpLoadingCircle = cpLoadingCircle;
    this.llDialogBg = llDialogBg;
    this.tvLoadingMsg = tvLoadingMsg;
  }

  /**
   * Returns the root, which is also llDialogBg.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlackLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlackLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root; a parent only lends layout params, and
    // attaching via addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_black_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlackLoadingBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report which one failed.
    int id;
    missingId: {
      id = R.id.cpLoadingCircle;
      CircleProgressView cpLoadingCircle = rootView.findViewById(id);
      if (cpLoadingCircle == null) {
        break missingId;
      }

      // No lookup or null check: the background is the root itself, so this step cannot fail, and
      // only the cast can throw.
      LinearLayout llDialogBg = (LinearLayout) rootView;

      id = R.id.tvLoadingMsg;
      TextView tvLoadingMsg = rootView.findViewById(id);
      if (tvLoadingMsg == null) {
        break missingId;
      }

      // Reached when both lookups succeed; the root is passed twice, as rootView and as
      // llDialogBg.
      return new DialogBlackLoadingBinding((LinearLayout) rootView, cpLoadingCircle, llDialogBg,
          tvLoadingMsg);
    }
    // Example: if tvLoadingMsg is absent, id holds R.id.tvLoadingMsg and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
