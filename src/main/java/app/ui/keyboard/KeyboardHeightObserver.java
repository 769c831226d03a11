/*
 * Resizes the activity's content view to the visible part of the window, so the view shrinks while
 * a soft keyboard is open and returns to full height once it closes. A global layout listener
 * checks the visible height on each layout pass and acts only when that height has changed. attach
 * only builds the instance; the registered listener keeps it reachable.
 */
package app.ui.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 软键盘高度观察者
 */
public class KeyboardHeightObserver {
    public View contentView;
    public int previousHeight = 0;
    public FrameLayout.LayoutParams layoutParams;

    public KeyboardHeightObserver(Activity context) {
        //1.获取到contentView。
        FrameLayout content = context.findViewById(Window.ID_ANDROID_CONTENT);
        // Needs the content to be set already; with no child, getChildAt returns null and the next
        // line fails.
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustLayoutHeight();
            }

        });
        layoutParams = ((FrameLayout.LayoutParams) contentView.getLayoutParams());
    }

    public static void attach(Activity context) {
        new KeyboardHeightObserver(context);
    }


    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }


    private void adjustLayoutHeight() {
        int currentHeight = getVisibleHeight();
        if (currentHeight != previousHeight) {
            int screenHeight = contentView.getRootView().getHeight();
            int heightDifference = screenHeight - currentHeight;
            // With a screen of 2000 and a visible height of 1200, the difference is 800, above
            // 500, so the height becomes 1200; a visible height of 1900 gives 100, so the height
            // goes back to 2000.
            if (heightDifference > (screenHeight / 4)) {
                // 软键盘显示
                layoutParams.height = screenHeight - heightDifference;
            } else {
                // 软键盘隐藏
                layoutParams.height = screenHeight;
            }
            contentView.requestLayout();
            previousHeight = currentHeight;
        }
    }

}
