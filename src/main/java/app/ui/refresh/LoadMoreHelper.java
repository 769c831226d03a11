/*
 * Asks for more list data when scrolling brings a RecyclerView's last item on screen. attach adds
 * a scroll listener. On any scroll that is not upward, the listener skips while the callback
 * reports loading. Otherwise it calls onLoadMore once the last laid-out child is the adapter's
 * last item and the list holds at least MIN_ITEM_COUNT items.
 */
package app.ui.refresh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可用来加载更多列表数据。
 */
public class LoadMoreHelper {

    public final LoadMoreCallback listener;

    public LoadMoreHelper(LoadMoreCallback loadMorelistener) {
        listener = loadMorelistener;
    }

    public <RV extends RecyclerView> void attach(RV recyclerView) {
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(listener));
    }

    public interface LoadMoreCallback {
        /**
         * 加载中
         *
         * @return {@code true} 加载中
         * {@code false} 没有加在中
         */
        boolean isLoading();

        /**
         * 加载更多数据
         */
        void onLoadMore();
    }


    public static class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        public static final int MIN_ITEM_COUNT = 10;

        public LoadMoreCallback listener;

        public LoadMoreScrollListener(LoadMoreCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // A dy of 0 passes too. onLoadMore can fire on every further scroll at the bottom
            // until isLoading returns true, so the callback should report loading as soon as it
            // starts.
            if (dy < 0) {
                return;
            }
            if (listener.isLoading()) {
                return;
            }

            // The RecyclerView must already have a layout manager.
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            final boolean isLoadMore = layoutManager.getChildCount() > 0 && isAtBottom(recyclerView);
            if (isLoadMore) {
                listener.onLoadMore();
            }
        }

        public boolean isAtBottom(RecyclerView recyclerView) {
            final int positionInList =
                    recyclerView.getChildCount() - 1;
            final View itemView =
                    recyclerView.getChildAt(positionInList);
            final int itemPosition =
                    recyclerView.getChildLayoutPosition(itemView);
            final int count = recyclerView.getLayoutManager().getItemCount();

            // With 25 items and the last child at position 24, this returns true; with 8 items it
            // returns false wherever the list stands.
            if (count < MIN_ITEM_COUNT) {
                return false;
            }

            return count - 1 == itemPosition;
        }

    }


}
