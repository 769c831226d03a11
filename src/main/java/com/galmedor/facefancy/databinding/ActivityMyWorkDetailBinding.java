/*
 * Binds activity_my_work_detail's root ConstraintLayout and its five children to typed fields:
 * back and cover images, progress bar, save text and video view. The one-argument inflate leads to
 * the three-argument one. That overload inflates the layout and fills the constructor straight
 * from findViewById calls on the new root.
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
 * Views of activity_my_work_detail: the work's video with its cover and progress, back and save.
 */
public final class ActivityMyWorkDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivVideoCover;

    @NonNull
    public final ProgressBar progressBarVideo;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final VideoView videoView;

    public ActivityMyWorkDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
                                       @NonNull ImageView ivVideoCover, @NonNull ProgressBar progressBarVideo,
                                       @NonNull TextView tvSave, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivVideoCover = ivVideoCover;
        this.progressBarVideo = progressBarVideo;
        this.tvSave = tvSave;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach means the root gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here and addView below does the attaching when requested, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_work_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Views are looked up by id on the new root and passed to the constructor as found, with
        // no separate bind step. The root is cast to ConstraintLayout.
        return new ActivityMyWorkDetailBinding((ConstraintLayout) root, root.findViewById(R.id.ivBack),
                root.findViewById(R.id.ivVideoCover), root.findViewById(R.id.progressBarVideo),
                root.findViewById(R.id.tvSave), root.findViewById(R.id.videoView));
    }
}
