/*
 * Binds the layout of a confirmation dialog: a ConstraintLayout root with two buttons and a tip
 * text. inflate builds the tree and passes it to bind, which finds btnCanelClearCahce,
 * btnConfirmClearCache and tvClearCacheTip in that order. If any of them is missing, bind throws a
 * NullPointerException naming it, so a returned binding always holds all three.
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
 * 清除缓存的 提示弹窗
 */
public final class DialogClearCacheBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCanelClearCahce;

  @NonNull
  public final Button btnConfirmClearCache;

  @NonNull
  public final TextView tvClearCacheTip;

  /**
   * Assigns the views unchanged; the non-null checks happen in bind.
   */
  public DialogClearCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCanelClearCahce, @NonNull Button btnConfirmClearCache,
      @NonNull TextView tvClearCacheTip) {
    this.rootView = rootView;
    this.btnCanelClearCahce = btnCanelClearCahce;
    this.btnConfirmClearCache = btnConfirmClearCache;
    this.tvClearCacheTip = tvClearCacheTip;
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
  public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false so the root comes back rather than parent; a given parent supplies only
    // layout params, and the addView attach below needs it non-null.
    View root = inflater.inflate(R.layout.dialog_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on this layout's root, which is cast to ConstraintLayout; the buttons and text are found
   * within its tree.
   */
  @NonNull
  public static DialogClearCacheBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.btnCanelClearCahce;
      Button btnCanelClearCahce = rootView.findViewById(id);
      if (btnCanelClearCahce == null) {
        break missingId;
      }

      // Example: if this lookup returns null, id is R.id.btnConfirmClearCache, tvClearCacheTip is
      // skipped, and the exception names that resource.
      id = R.id.btnConfirmClearCache;
      Button btnConfirmClearCache = rootView.findViewById(id);
      if (btnConfirmClearCache == null) {
        break missingId;
      }

      id = R.id.tvClearCacheTip;
      TextView tvClearCacheTip = rootView.findViewById(id);
      if (tvClearCacheTip == null) {
        break missingId;
      }

      // Only reached when all three views are found; the cast requires a ConstraintLayout root.
      return new DialogClearCacheBinding((ConstraintLayout) rootView, btnCanelClearCahce,
          btnConfirmClearCache, tvClearCacheTip);
    }
    // Gives the exception the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
