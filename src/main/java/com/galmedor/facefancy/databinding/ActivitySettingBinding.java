/*
 * Exposes the settings screen's views as final fields once each has been found. inflate builds
 * R.layout.activity_setting and passes the root to bind, which looks up the ten child views by id
 * in a fixed order. bind constructs the binding when all are present; otherwise it throws with the
 * resource name of the first missing id. getRoot returns the top ConstraintLayout for the caller
 * to put on screen.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  /**
   * Field names are camelCase while several layout ids use underscores; bind maps
   * R.id.iv_title_back_avr to this field, so renaming the id in the layout means changing that
   * lookup too.
   */
  @NonNull
  public final ImageView ivTitleBackAvr;

  @NonNull
  public final RelativeLayout rlAccountSafe;

  @NonNull
  public final RelativeLayout rlCheckUpgrade;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlPrivacyArguments;

  @NonNull
  public final RelativeLayout rlQuestionFeedback;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final TextView tvVersion;

  /**
   * Assigns the references without checks; bind only calls this with views found under one root.
   */
  public ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull ImageView ivTitleBackAvr, @NonNull RelativeLayout rlAccountSafe,
      @NonNull RelativeLayout rlCheckUpgrade, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlLogout, @NonNull RelativeLayout rlPrivacyArguments,
      @NonNull RelativeLayout rlQuestionFeedback, @NonNull RelativeLayout rlUserAgreement,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivTitleBackAvr = ivTitleBackAvr;
    this.rlAccountSafe = rlAccountSafe;
    this.rlCheckUpgrade = rlCheckUpgrade;
    this.rlClearCache = rlClearCache;
    this.rlLogout = rlLogout;
    this.rlPrivacyArguments = rlPrivacyArguments;
    this.rlQuestionFeedback = rlQuestionFeedback;
    this.rlUserAgreement = rlUserAgreement;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-based layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent; attaching happens by hand
    // just after and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Returning inside the block ends the method on success; falling out means the last id
    // assigned was not found. Example: if rl_logout is missing, the first five lookups succeed, id
    // holds R.id.rl_logout, and the four later lookups never run.
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_title_back_avr;
      ImageView ivTitleBackAvr = rootView.findViewById(id);
      if (ivTitleBackAvr == null) {
        break missingId;
      }

      id = R.id.rlAccountSafe;
      RelativeLayout rlAccountSafe = rootView.findViewById(id);
      if (rlAccountSafe == null) {
        break missingId;
      }

      id = R.id.rl_check_upgrade;
      RelativeLayout rlCheckUpgrade = rootView.findViewById(id);
      if (rlCheckUpgrade == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = rootView.findViewById(id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = rootView.findViewById(id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_privacy_arguments;
      RelativeLayout rlPrivacyArguments = rootView.findViewById(id);
      if (rlPrivacyArguments == null) {
        break missingId;
      }

      id = R.id.rlQuestionFeedback;
      RelativeLayout rlQuestionFeedback = rootView.findViewById(id);
      if (rlQuestionFeedback == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      RelativeLayout rlUserAgreement = rootView.findViewById(id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the layout's top view is not a
      // ConstraintLayout, even if every child exists; argument order must follow the constructor,
      // whose seven RelativeLayout parameters could be swapped without a compile error.
      return new ActivitySettingBinding((ConstraintLayout) rootView, ivMore, ivTitleBackAvr,
          rlAccountSafe, rlCheckUpgrade, rlClearCache, rlLogout, rlPrivacyArguments,
          rlQuestionFeedback, rlUserAgreement, tvVersion);
    }
    // Turning the id into its resource name makes the exception message show which view is missing
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
