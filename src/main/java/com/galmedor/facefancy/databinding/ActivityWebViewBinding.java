/*
 * Wraps the web page screen layout: inflation or a direct bind call finds the back button, close
 * button, title text and WebView and stores them, together with the LinearLayout root, in final
 * fields. bind checks the views in that order and throws a NullPointerException naming the first
 * id it cannot find, so callers get either a binding with every view set or an exception.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

/**
 * 系统WebView内容
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCurrencyBackBtn;

  @NonNull
  public final RelativeLayout rlCurrencyCloseBtn;

  @NonNull
  public final TextView tvCurrencyTitle;

  @NonNull
  public final WebView webView;

  /**
   * Only assigns the fields; bind is where each view is checked to exist.
   */
  public ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCurrencyBackBtn, @NonNull RelativeLayout rlCurrencyCloseBtn,
      @NonNull TextView tvCurrencyTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.rlCurrencyBackBtn = rlCurrencyBackBtn;
    this.rlCurrencyCloseBtn = rlCurrencyCloseBtn;
    this.tvCurrencyTitle = tvCurrencyTitle;
    this.webView = webView;
  }

  /**
   * Returns the LinearLayout root that bind cast from its argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a given parent only lends layout params and bind gets the layout
    // root, not the parent; attaching is done by hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, because it is cast rather than looked up.
   */
  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the missing view's id for the error
    // path.
    missingId: {
      id = R.id.rl_currency_back_btn;
      RelativeLayout rlCurrencyBackBtn = rootView.findViewById(id);
      if (rlCurrencyBackBtn == null) {
        break missingId;
      }

      // Example: if this id is absent, id stays R.id.rl_currency_close_btn, the title and WebView
      // are not searched, and the message names the close button's resource.
      id = R.id.rl_currency_close_btn;
      RelativeLayout rlCurrencyCloseBtn = rootView.findViewById(id);
      if (rlCurrencyCloseBtn == null) {
        break missingId;
      }

      id = R.id.tv_currency_title;
      TextView tvCurrencyTitle = rootView.findViewById(id);
      if (tvCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, rlCurrencyBackBtn,
          rlCurrencyCloseBtn, tvCurrencyTitle, webView);
    }
    // Uses the resource name rather than the raw integer so the failure identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
