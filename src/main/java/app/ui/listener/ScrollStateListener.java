/*
 * Callbacks for scroll state, refresh requests and per-position visibility changes.
 */
package app.ui.listener;

public interface ScrollStateListener {

    void onStateChanged(boolean isScrolling, int orientation);

    void onRefresh();

    void onPositionChanged(int position, boolean isVisible);

}
