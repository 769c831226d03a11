/*
 * Gives typed access to every view of the login dialog layout: four sign-in choices (anonymous,
 * Google, a custom Facebook row and a LoginButton), their icons, a logo, a close icon, tip text,
 * and privacy-policy and terms text. The inflate overloads build the tree and pass its root to
 * bind, which looks up fourteen ids in a fixed order and throws naming the first one absent. Only
 * when all are found does it call the fifteen-argument constructor, which stores each view in a
 * final field. getRoot returns the outer ConstraintLayout, so the dialog shows that container and
 * callers reach its children through these fields.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.login.widget.LoginButton;
import com.galmedor.facefancy.R;

public final class DialogFirebaseLoginBinding implements ViewBinding {
  /**
   * Set from the root handed to bind, which casts it to ConstraintLayout; a layout with another
   * outer element fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The anonymous, custom Facebook and Google entries are ConstraintLayout containers rather than
   * Button views, so any click handling set on them applies to the whole row.
   */
  @NonNull
  public final ConstraintLayout btnAnonymousLogin;

  @NonNull
  public final ConstraintLayout btnCustomFacebookLogin;

  /**
   * Declared with the LoginButton type from the imported login widget package, and cast to it by
   * findViewById in bind, so the layout element must be of that type.
   */
  @NonNull
  public final LoginButton btnFacebookLogin;

  @NonNull
  public final ConstraintLayout btnGoogleLogin;

  @NonNull
  public final FrameLayout flCustomFacebook;

  @NonNull
  public final ImageView ivAnonymous;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermOfUser;

  /**
   * Parameters follow the field order, and several share a type (four ConstraintLayouts, five
   * ImageViews, four TextViews), so swapping two same-typed arguments here or in bind still
   * compiles but stores views in the wrong fields.
   */
  public DialogFirebaseLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAnonymousLogin,
      @NonNull ConstraintLayout btnCustomFacebookLogin, @NonNull LoginButton btnFacebookLogin,
      @NonNull ConstraintLayout btnGoogleLogin, @NonNull FrameLayout flCustomFacebook,
      @NonNull ImageView ivAnonymous, @NonNull ImageView ivClose, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivGoogle, @NonNull ImageView ivLogo, @NonNull TextView textView1,
      @NonNull TextView tvLoginTip, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvTermOfUser) {
    this.rootView = rootView;
    this.btnAnonymousLogin = btnAnonymousLogin;
    this.btnCustomFacebookLogin = btnCustomFacebookLogin;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnGoogleLogin = btnGoogleLogin;
    this.flCustomFacebook = flCustomFacebook;
    this.ivAnonymous = ivAnonymous;
    this.ivClose = ivClose;
    this.ivFacebook = ivFacebook;
    this.ivGoogle = ivGoogle;
    this.ivLogo = ivLogo;
    this.textView1 = textView1;
    this.tvLoginTip = tvLoginTip;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermOfUser = tvTermOfUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirebaseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; addView runs only when attachToParent
   * is true, so that case needs a non-null parent.
   */
  @NonNull
  public static DialogFirebaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_firebase_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirebaseLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookups follow the declaration order of the fields; for instance, if ivClose is absent while
    // the six views before it were found, the break leaves id as R.id.ivClose, and the lookups
    // after it never run.
    missingId: {
      id = R.id.btnAnonymousLogin;
      ConstraintLayout btnAnonymousLogin = rootView.findViewById(id);
      if (btnAnonymousLogin == null) {
        break missingId;
      }

      id = R.id.btnCustomFacebookLogin;
      ConstraintLayout btnCustomFacebookLogin = rootView.findViewById(id);
      if (btnCustomFacebookLogin == null) {
        break missingId;
      }

      id = R.id.btnFacebookLogin;
      LoginButton btnFacebookLogin = rootView.findViewById(id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.btnGoogleLogin;
      ConstraintLayout btnGoogleLogin = rootView.findViewById(id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.flCustomFacebook;
      FrameLayout flCustomFacebook = rootView.findViewById(id);
      if (flCustomFacebook == null) {
        break missingId;
      }

      id = R.id.ivAnonymous;
      ImageView ivAnonymous = rootView.findViewById(id);
      if (ivAnonymous == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = rootView.findViewById(id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivGoogle;
      ImageView ivGoogle = rootView.findViewById(id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvLoginTip;
      TextView tvLoginTip = rootView.findViewById(id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTermOfUser;
      TextView tvTermOfUser = rootView.findViewById(id);
      if (tvTermOfUser == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since a mismatch
      // among same-typed views would compile and bind them to the wrong fields.
      return new DialogFirebaseLoginBinding((ConstraintLayout) rootView, btnAnonymousLogin,
          btnCustomFacebookLogin, btnFacebookLogin, btnGoogleLogin, flCustomFacebook, ivAnonymous,
          ivClose, ivFacebook, ivGoogle, ivLogo, textView1, tvLoginTip, tvPrivacyPolicy,
          tvTermOfUser);
    }
    // The name has the form package:type/entry, e.g. "com.galmedor.facefancy:id/ivClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
