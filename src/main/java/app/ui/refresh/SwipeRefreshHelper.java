package app.ui.refresh;

import android.app.Activity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

/**
 * 下拉刷新Helper。
 */
public class SwipeRefreshHelper {
    public RefreshListener listener;

    public interface RefreshListener {
        /**
         * 刷新中
         */
        void onRefresh();
    }

    public SwipeRefreshHelper(RefreshListener refreshListener) {
        listener = refreshListener;
    }

    public SwipeRefreshLayout refreshLayout;
    /** The stop posted by the last setRefreshing(false), removed when refreshing starts again. */
    public Runnable pendingStop;

    /**
     * bind Activity.
     *
     * @param act          应用界面
     * @param swipeRefresh 下拉刷新
     */
    public void bindActivity(Activity act, SwipeRefreshLayout swipeRefresh) {
        ButterKnife.bind(this, act);
        refreshLayout = swipeRefresh;
        // Must follow the assignment; setupListener does nothing while refreshLayout is null.
        setupListener();
    }

    /**
     * 初始化监听。
     */
    private void setupListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Forwards each pull gesture to the RefreshListener given at construction.
                    listener.onRefresh();
                }
            });
        }
    }

    /**
     * bind View
     *
     * @param view         应用界面view
     * @param swipeRefresh 下拉刷新
     */
    public void bindView(View view, SwipeRefreshLayout swipeRefresh) {
        ButterKnife.bind(this, view);
        refreshLayout = swipeRefresh;
        setupListener();
    }

    /**
     * Requires bindActivity or bindView first; refreshLayout is dereferenced without a null check.
     */
    public boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    /**
     * Unlike setRefreshing, an unbound layout throws IllegalAccessError here instead of being
     * ignored.
     */
    public void setRefreshEnabled(boolean enable) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enable);
        } else {
            throw new IllegalAccessError("The SwipeRefreshLayout has not been initialized.");
        }
    }

    /**
     * 设置下拉刷新显示区域。
     *
     * @param scale    {@code true} 放大动画
     * @param start    起始点
     * @param distance 转动距离
     */
    public void setProgressOffset(boolean scale, int start, int distance) {
        // Requires a bound layout, as does setColorSchemes.
        refreshLayout.setProgressViewOffset(scale, start, distance);
    }


    /**
     * Starting is immediate and drops a pending stop. Stopping is posted 1000 ms later, so the
     * spinner stays a second longer. Unbound: no-op.
     */
    public void setRefreshing(boolean refresh) {
        if (refreshLayout == null) {
            return;
        }
        if (!refresh) {
            refreshLayout.postDelayed(pendingStop = new Runnable() {
                @Override
                public void run() {
                    // Rechecked when the delayed task runs, since a later bind can replace the
                    // field, possibly with null.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(refresh);
                    }
                }
            }, 1000);
        } else {
            refreshLayout.removeCallbacks(pendingStop);
            refreshLayout.setRefreshing(refresh);
        }
    }

    /**
     * 设置进度条颜色。
     *
     * @param colors 颜色
     */
    public void setColorSchemes(@ColorInt int... colors) {
        refreshLayout.setColorSchemeColors(colors);
    }

}
