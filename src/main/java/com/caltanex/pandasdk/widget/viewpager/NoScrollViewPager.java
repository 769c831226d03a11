package com.caltanex.pandasdk.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off.
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * Public and mutable, so callers may flip it directly as well as through setScrollable; it
     * starts true, so paging works until switched off.
     */
    public boolean scrollEnabled=true;
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      // Returning false when disabled keeps the pager from stealing drags, so child views still
      // receive them.
      if(scrollEnabled){
          return super.onInterceptTouchEvent(ev);
      }else {
          return false;
      }
}

@Override
public boolean onTouchEvent(MotionEvent ev) {
    // When disabled the touch is not consumed, so the event falls back to the parent and no page
    // drag starts.
    if(scrollEnabled){
        return super.onTouchEvent(ev);
    }else {
        return false;
    }

    }
    /**
     * 默认设置允许
     */
    public void setScrollable(boolean scrollable) {
       scrollEnabled=scrollable;
    }

}
