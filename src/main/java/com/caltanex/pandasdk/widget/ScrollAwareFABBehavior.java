/*
 * Hides a floating action button while content scrolls down and brings it back when content
 * scrolls up. It accepts vertical nested scrolls, checks how far each scroll event moved the
 * content, and runs a 200ms scale-and-fade animation. hide marks the button INVISIBLE only when
 * its animation finishes without being cancelled.
 */
package com.caltanex.pandasdk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {
    /**
     * The Context and AttributeSet form lets CoordinatorLayout create this behavior when a layout
     * names it; both arguments are ignored.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                     FloatingActionButton child,
                     View directTargetChild,
                     View target, int nestedScrollAxes) {
        // Exact match, so a scroll that reports both axes goes to the superclass instead.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL ||
                super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);

    }
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               FloatingActionButton child,
                               View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed);
        // Thresholds are in pixels per scroll event. hide keeps the button VISIBLE until its
        // animation ends, so an upward scroll during hiding does not call show, and a further
        // downward scroll restarts hide from the current scale.
        if (dyConsumed > 10 && child.getVisibility() == View.VISIBLE) {
            hide(child);
        } else if (dyConsumed < -10 && child.getVisibility() != View.VISIBLE) {
            show(child);
        }
    }
    private void show(final View view) {
        // Cancelling first fires the previous listener's onAnimationCancel, so an interrupted hide
        // does not later mark the button INVISIBLE.
        view.animate().cancel();
        // Starting from zero makes the button always grow in fully, even if it was only partly
        // hidden.
        view.setAlpha(0.0f);
        view.setScaleY(0.0f);
        view.setScaleX(0.0f);
        view.animate()
                .scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(200)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }
                });
    }
    private void hide(final View view) {
        view.animate().cancel();
        view.animate()
                .scaleX(0f).scaleY(0f).alpha(0f)
                .setDuration(200)
                .setInterpolator(new FastOutLinearInInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    // Flag for this hide only; it stays false unless this animation is cancelled
                    // before it ends.
                    public boolean cancelled;
                    @Override
                    public void onAnimationStart(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                        cancelled = false;
                    }
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!cancelled) {
                            // INVISIBLE keeps the button's layout space and lets the next upward
                            // scroll pass show's visibility check.
                            view.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }
}
