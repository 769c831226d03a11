/*
 * Cuts off flinging in a RecyclerView with a LinearLayoutManager once the list has reached an
 * edge. onScrolled calls scheduleHide when the list moves down with the last item fully shown, or
 * up with the first item fully shown, and clears pending otherwise. scheduleHide stops a fling
 * already underway, or else re-arms a 200 ms message that clears pending. A fling that begins
 * within 200 ms of the last edge scroll is therefore stopped in onScrollStateChanged.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// 列表滑到顶部或底部时停止惯性滚动
public class ScrollHideHelper {

    public static final int MSG_HIDE = 1;

    public static final long DELAY_MILLIS = 200L;
    public RecyclerView recyclerView;
    /**
     * True from reaching an edge until MSG_HIDE arrives or a scroll away from the edges resets it.
     */
    public volatile boolean pending = false;

    /**
     * Created without a Looper, so it uses the looper of the thread that builds the helper, which
     * must have one.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE:
                    pending = false;
                    break;
            }
        }
    };

    public ScrollHideHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A fling that starts at an edge inside the window is cut off and the pending
                // timer is cancelled; pending itself stays true until the next non-edge scroll.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING && pending) {
                    recyclerView.stopScroll();
                    handler.removeMessages(MSG_HIDE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    int firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();

                    if (dy > 0 && lastItemPosition == adapter.getItemCount() - 1) { //已经滑动到最低底部
                        scheduleHide();
                    } else if (dy < 0 && firstVisibleItem == 0) { //已经滑动到最顶部
                        scheduleHide();
                    } else {
                        pending = false;
                    }
                }
            }

        });

    }

    public static void attach(RecyclerView recyclerView) {
        new ScrollHideHelper(recyclerView);
    }

    private void scheduleHide() {
        pending = true;
        int state = recyclerView.getScrollState();
        if (state == RecyclerView.SCROLL_STATE_SETTLING) { // 手指滑动惯性效果的阶段
            handler.removeMessages(MSG_HIDE); // 移除废弃的动作
            recyclerView.stopScroll(); // 停止滚动就好
        } else {
            handler.removeMessages(MSG_HIDE); // 移除废弃的动作
            // 重新调度动作
            handler.sendEmptyMessageDelayed(MSG_HIDE, DELAY_MILLIS);
        }
    }

}
