/*
 * Draws a looping loading indicator: a half-circle arc spins one full turn, then rests as a smile
 * with two dot eyes. A repeating ValueAnimator moves progress from 0 to 1 every 1200 ms. Its
 * update listener turns progress into the arc's start angle and the dot flag, then asks for a
 * redraw, and onDraw reads those fields. onMeasure sets size, padding and dot radius, and until it
 * runs size stays 0. Attaching to a window starts the animation and detaching stops it.
 */
package com.talbelia.fastdev.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import app.fastdev.lib.R;

/**
 * @describe：转圈式loading（微笑式）
 */
public class LVCircularSmile extends View {
    /**
     * One paint draws both the arc (stroke) and the dots (fill), so onDraw switches its style on
     * every draw.
     */
    public Paint paint;
    //大小
    public float size = 0f;
    /**
     * Dot radius and inset in pixels, both set in onMeasure.
     */
    public float dotSize = 0f;
    public float padding = 0f;
    //角度
    public float angle = 0;
    //是否可见
    public boolean dotsVisible = false;
    public RectF arcBounds = new RectF();
    //进度(0-1);
    public float progress = 0;
    /**
     * Replaced on each start(); stop() acts on whichever animator is current.
     */
    public ValueAnimator animator;

    public LVCircularSmile(Context context) {
        this(context, null);
    }

    public LVCircularSmile(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LVCircularSmile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * The default color comes from the library's color resource and the stroke is 2 dp;
     * setPaintColor and setStrokeWidth change them later.
     */
    private void initPaint() {
        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.md_yellow_300));
        paint.setStrokeWidth(dpToPx(2));
    }

    private ValueAnimator startSpin(float from, float to, long duration) {
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Below 0.5 the arc's start sweeps from 0 to 360 degrees, e.g. 0.25 gives 180.
                // From 0.5 on it is held at 720, which is the same position as 0, so the
                // 180-degree arc runs clockwise from 3 o'clock through the bottom, the lower half,
                // and the dots show to form the smile.
                progress = (float) animation.getAnimatedValue();
                if (progress < 0.5) {
                    dotsVisible = false;
                    angle = 720 * progress;
                } else {
                    angle = 720;
                    dotsVisible = true;
                }
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {//设置动画监听器
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

            }
        });
        // The animator was just created, so it is not running yet and is started here.
        if (!animator.isRunning()) {
            //启动动画
            animator.start();
        }
        return animator;
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 3 dp at density 2.75 is
        // 8.25, plus 0.5 is 8.75, giving 8.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 开始转圈圈
     */
    public void start() {
        // Stopping first means a repeated start leaves no earlier endless animator running beside
        // the new one, whose reference replaces the old.
        stop();
        startSpin(0, 1, 1200);
    }

    /**
     * 停止转圈圈
     */
    public void stop() {
        if (animator != null) {
            clearAnimation();
            // Reset so the next start begins with the arc at 0 and no dots.
            dotsVisible = false;
            progress = 0;
            angle = 0;
            // Repeat count drops to 0 before cancel and end, so the animator has no repeats left
            // when it finishes.
            animator.setRepeatCount(0);
            animator.cancel();
            animator.end();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach keeps the endless animator from going on redrawing a view that is off
        // screen.
        stop();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //弧形Bound
        arcBounds = new RectF(padding, padding, size - padding, size - padding);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(arcBounds, angle, 180, false, paint);
        // FILL makes the dots solid; the next draw sets STROKE again before the arc.
        paint.setStyle(Paint.Style.FILL);
        //画点点
        if (dotsVisible) {
            // Each eye sits one and a half radii in from the padding on its side, at a third of
            // the height; with size 200, padding 20 and radius 6 the centers are at x 29 and 171,
            // y about 66.7.
            canvas.drawCircle(padding + dotSize + dotSize / 2, size / 3, dotSize, paint);
            canvas.drawCircle(size - padding - dotSize - dotSize / 2, size / 3, dotSize, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The smaller measured side is used, so the drawing fits a square in the view's top-left
        // corner even when the view is not square.
        if (getMeasuredWidth() > getMeasuredHeight()) {
            size = getMeasuredHeight();
        } else {
            size = getMeasuredWidth();
        }
        // 用于自适应
        padding = dpToPx(10);
        // Padding stays 10 dp and dot radius 3 dp however large size becomes.
        dotSize = dpToPx(3);
    }

    /**
     * Recolors both the arc and the dots and redraws.
     */
    public void setPaintColor(@ColorInt int color) {
        if (paint != null) {
            paint.setColor(color);
            invalidate();
        }
    }

    /**
     * Takes dp and converts it with dpToPx; the dots are filled, so only the arc changes.
     */
    public void setStrokeWidth(int strokeWidthInDp) {
        if (paint != null) {
            paint.setStrokeWidth(dpToPx(strokeWidthInDp));
            invalidate();
        }
    }
}
