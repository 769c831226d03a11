/*
 * ViewPager whose drag-to-page can be switched off with setScrollable. When it is disabled it
 * neither intercepts nor consumes touches, so child views still get them while the pager ignores
 * swipes. Only touch handling is gated here.
 */
package com.talbelia.fastdev.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * @describe：禁止滑动的ViewPager
 */
public class ProhibitScrollableViewPager extends ViewPager {
    // true代表能滑动  false代表不能滑动
    public boolean scrollEnabled = true;


    public ProhibitScrollableViewPager(Context context) {
        super(context);
    }


    public ProhibitScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 事件拦截，返回true表示拦截事件，将不再向下传递，此时该ViewPager会动，子View不会动
     * 返回false，触摸事件不会拦截，会传递到子View
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    /**
     * 触摸事件处理，不能滑动时不消费事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        }
        // Returning false when disabled leaves the event unconsumed, so the rest of that gesture
        // goes to views elsewhere and not to this pager.
        return false;
    }

    /**
     * Read on every touch event, so a change applies from the next event on.
     */
    public void setScrollable(boolean scrollable) {
        scrollEnabled = scrollable;
    }
}
