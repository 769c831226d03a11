/*
 * Shows a loading spinner made of two images stacked to fill the frame: a fixed bottom image and a
 * top image that rotates about its own center. Every constructor calls initViews, which builds the
 * rotation and starts it. The rotation is cleared when the view leaves the window and restarted on
 * reattach if the view is visible. setVisibilityView switches the rotation together with the
 * view's visibility.
 */
package com.caltanex.pandasdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caltanex.pandasdk.R;

public class CircleProgressView extends FrameLayout {

    public ImageView bottomImage;
    public ImageView rotateImage;
    public RotateAnimation rotateAnimation;

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CircleProgressView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Both images share this one LayoutParams, so each fills the frame; the rotating image is
        // added second so that it draws on top.
        FrameLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Rotates from -45 to 314 degrees, a 359-degree sweep, with the pivot at half the image's
        // width and height, which is its center.
        rotateAnimation = new RotateAnimation(-45, 314, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // The spin runs until it is cleared, one turn per 1000 ms at
        // constant speed.
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        bottomImage = new ImageView(context);
        bottomImage.setImageResource(R.drawable.loading_bottom_img);
        rotateImage = new ImageView(context);
        rotateImage.setImageResource(R.drawable.loading_rotate_img);
        bottomImage.setLayoutParams(lp);
        rotateImage.setLayoutParams(lp);
        addView(bottomImage);
        addView(rotateImage);

        rotateImage.startAnimation(rotateAnimation);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A shown spinner spins again when it comes back, e.g. a dialog shown a second time.
        if (getVisibility() == View.VISIBLE && rotateImage.getAnimation() == null) {
            rotateImage.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing stops the rotation while the view is off-screen and leaves getAnimation
        // returning null, which is the condition onAttachedToWindow checks before restarting.
        rotateImage.clearAnimation();
    }

    public void setVisibilityView(boolean isVisibility) {
        if (isVisibility) {
            if (CircleProgressView.this.getVisibility() != View.VISIBLE) {
                CircleProgressView.this.setVisibility(View.VISIBLE);
            }
            // Starts the rotation only when it is not already running, so the spinner does not jump.
            if (rotateImage.getAnimation() == null) {
                rotateImage.startAnimation(rotateAnimation);
            }
        } else {
            // Hiding uses GONE, so the spinner also gives up its layout space, and the rotation is
            // stopped.
            CircleProgressView.this.setVisibility(View.GONE);
            rotateImage.clearAnimation();
        }

    }

}
