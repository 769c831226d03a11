/*
 * Shows the loading drawable, which is loaded through GlideUtils every time the view is attached
 * to a window, with Glide keeping the decoded resource in its disk cache.
 */
package com.caltanex.pandasdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.caltanex.pandasdk.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.image.glide.GlideUtils;

public class PandaLoadingAnimationImageView extends AppCompatImageView {

    public PandaLoadingAnimationImageView(Context context) {
        this(context, null);
    }

    public PandaLoadingAnimationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PandaLoadingAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new load starts on every attach, so a view that is detached and attached again reloads
        // the image.
        GlideUtils.withContext(getContext()).load(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
