/*
 * Wraps the video template detail screen layout: it inflates the layout, looks up its views once
 * and keeps them in final fields, so callers reach the back button, title, collect count, cover,
 * progress bar, bottom bar and player without repeated lookups. Both inflate overloads end in
 * bind, and bind can also be called directly on a view inflated elsewhere. bind resolves each
 * required view in a fixed order. It throws a NullPointerException naming the first view it cannot
 * find, so any binding it returns has every field set.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 视频模板详情
 */
public final class ActivityVideoTemplateDetailBinding implements ViewBinding {
  /**
   * Root of the layout; bind fills it by casting the view it receives, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivBack;

  /**
   * 收藏模版
   */
  @NonNull
  public final ImageView ivTemplateCollect;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ProgressBar progressBarVideo;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvStatToMake;

  /**
   * 收藏数量
   */
  @NonNull
  public final TextView tvTemplateCollectCounts;

  /**
   * 视频标题
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Player view found by the videoView id; like every field here it is set once and never
   * replaced.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Only assigns the views it is given; bind is the path that has already checked that none of
   * them is null.
   */
  public ActivityVideoTemplateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivBack,
      @NonNull ImageView ivTemplateCollect, @NonNull ImageView ivVideoCover,
      @NonNull ProgressBar progressBarVideo, @NonNull TextView tvMore,
      @NonNull TextView tvStatToMake, @NonNull TextView tvTemplateCollectCounts,
      @NonNull TextView tvTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivBack = ivBack;
    this.ivTemplateCollect = ivTemplateCollect;
    this.ivVideoCover = ivVideoCover;
    this.progressBarVideo = progressBarVideo;
    this.tvMore = tvMore;
    this.tvStatToMake = tvStatToMake;
    this.tvTemplateCollectCounts = tvTemplateCollectCounts;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  /**
   * Returns the same root object on every call, which is the view to hand to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityVideoTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested: a given parent only supplies
    // layout params for the root, and the view is added by hand below so that bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_template_detail, parent, false);
    // When attaching, parent must be non-null, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast, not searched, so it must be this layout's root; the other views are found
   * anywhere in its tree.
   */
  @NonNull
  public static ActivityVideoTemplateDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the missing view.
    int id;
    // Labeled block: any failed lookup jumps past the return to the shared error path below.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      // Example: if clBottom is found but ivBack is not, id is left as R.id.ivBack at the break,
      // the later views are never searched, and the message names ivBack.
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_template_collect;
      ImageView ivTemplateCollect = rootView.findViewById(id);
      if (ivTemplateCollect == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.progressBarVideo;
      ProgressBar progressBarVideo = rootView.findViewById(id);
      if (progressBarVideo == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvStatToMake;
      TextView tvStatToMake = rootView.findViewById(id);
      if (tvStatToMake == null) {
        break missingId;
      }

      id = R.id.tv_template_collect_counts;
      TextView tvTemplateCollectCounts = rootView.findViewById(id);
      if (tvTemplateCollectCounts == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityVideoTemplateDetailBinding((ConstraintLayout) rootView, clBottom, ivBack,
          ivTemplateCollect, ivVideoCover, progressBarVideo, tvMore, tvStatToMake,
          tvTemplateCollectCounts, tvTitle, videoView);
    }
    // Turns the numeric id into its resource name, so the error states which view is absent
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
