package com.quasanex.app.huov7.video.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class RecyclerView66996774Workaround$2 extends RecyclerView.OnScrollListener {
    RecyclerView66996774Workaround owner;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only settling is stopped, so a finger drag at the edge is never cut off; the pending
        // clear is dropped because the stop already happened.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING && owner.stopOnIdle) {
            recyclerView.stopScroll();
            owner.handler.removeMessages(1);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The completely-visible position lookups below exist only on LinearLayoutManager, so
        // other managers are skipped.
        if (layoutManager == null || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int lastCompletePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        int firstCompletePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Assumes an adapter is set once scrolling happens; getAdapter() is dereferenced without a
        // check. With 3 items, reaching position 2 while dy > 0 counts as the bottom.
        if (dy > 0 && lastCompletePosition == adapter.getItemCount() - 1) {
            //手指向上滑动，最后一个item完整显示在屏幕，说明滚动到底部了
            owner.scheduleStopScroll();
        } else if (dy < 0 && firstCompletePosition == 0) {
            //手指向下滑动，第一个item完整显示在屏幕，说明滚动到顶部了
            owner.scheduleStopScroll();
        } else {
            // Any scroll away from either edge cancels the pending stop, so normal flings in the
            // middle run to their end.
            owner.stopOnIdle = false;
        }
    }
}
