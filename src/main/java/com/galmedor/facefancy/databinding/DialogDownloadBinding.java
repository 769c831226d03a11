/*
 * Binds the download dialog layout, a LinearLayout holding a circular progress view and a text
 * view, to typed fields. The inflate overloads create the views and pass the root to bind, which
 * finds the progress view first and then the text, throwing with the id of whichever is absent
 * first. Callers use circlProgress and loadingDialogText to show progress and a message, and
 * getRoot to display the whole layout.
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

import com.caltanex.pandasdk.widget.CircleLoadProgressView;
import com.galmedor.facefancy.R;

public final class DialogDownloadBinding implements ViewBinding {
  /**
   * Unlike the other dialogs here, the top element is a LinearLayout; bind casts the root to it,
   * so changing the layout's outer type requires changing this field and that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleLoadProgressView circlProgress;

  @NonNull
  public final TextView loadingDialogText;

  public DialogDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull CircleLoadProgressView circlProgress, @NonNull TextView loadingDialogText) {
    this.rootView = rootView;
    this.circlProgress = circlProgress;
    this.loadingDialogText = loadingDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done after inflation and only on request, so attachToParent true with a null
   * parent reaches addView on null.
   */
  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // If circlProgress is absent the block exits at once with its id, and the text lookup never
    // runs.
    missingId: {
      id = R.id.circlProgress;
      CircleLoadProgressView circlProgress = rootView.findViewById(id);
      if (circlProgress == null) {
        break missingId;
      }

      id = R.id.loading_dialog_text;
      TextView loadingDialogText = rootView.findViewById(id);
      if (loadingDialogText == null) {
        break missingId;
      }

      return new DialogDownloadBinding((LinearLayout) rootView, circlProgress, loadingDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
