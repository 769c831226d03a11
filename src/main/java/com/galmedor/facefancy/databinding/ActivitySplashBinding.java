/*
 * Binds the splash screen layout, a player-library VideoView, a FrameLayout container and several
 * text views, to final fields. Callers get an instance through inflate, which inflates
 * R.layout.activity_splash, or by handing an existing root to bind. bind finds the nine child
 * views in a fixed order and either constructs the binding or throws, naming the first id it could
 * not find.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomArea;

  @NonNull
  public final FrameLayout flSplashContainer;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  /**
   * textview2 differs from textView1 and textView3 only in letter case; the field copies its id
   * R.id.textview2 exactly, and the three are separate views.
   */
  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSkipVideo;

  @NonNull
  public final TextView tvTermOfUser;

  /**
   * This is the VideoView imported from xyz.doikki.videoplayer, not android.widget.VideoView, so
   * the view under R.id.videoView must be that class for the assignment in bind to hold.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Parameters put textView3 before textview2, and bind passes them in that same order; a swap
   * would still compile because both are TextViews.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomArea, @NonNull FrameLayout flSplashContainer,
      @NonNull TextView textView1, @NonNull TextView textView3, @NonNull TextView textview2,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSkipVideo,
      @NonNull TextView tvTermOfUser, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.clBottomArea = clBottomArea;
    this.flSplashContainer = flSplashContainer;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textview2 = textview2;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSkipVideo = tvSkipVideo;
    this.tvTermOfUser = tvTermOfUser;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the layout root, not parent, is returned; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Example: if tvSkipVideo is missing, the first six lookups succeed, id holds
    // R.id.tvSkipVideo, the break skips tvTermOfUser and videoView, and the message names
    // tvSkipVideo.
    missingId: {
      id = R.id.clBottomArea;
      ConstraintLayout clBottomArea = rootView.findViewById(id);
      if (clBottomArea == null) {
        break missingId;
      }

      id = R.id.flSplashContainer;
      FrameLayout flSplashContainer = rootView.findViewById(id);
      if (flSplashContainer == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = rootView.findViewById(id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSkipVideo;
      TextView tvSkipVideo = rootView.findViewById(id);
      if (tvSkipVideo == null) {
        break missingId;
      }

      id = R.id.tvTermOfUser;
      TextView tvTermOfUser = rootView.findViewById(id);
      if (tvTermOfUser == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivitySplashBinding((ConstraintLayout) rootView, clBottomArea, flSplashContainer,
          textView1, textView3, textview2, tvPrivacyPolicy, tvSkipVideo, tvTermOfUser, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
