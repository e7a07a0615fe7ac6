/*
 * Stops a RecyclerView's fling once it reaches either end of its list, so the list does not keep
 * settling and bouncing past the edge. EdgeScrollListener checks every scroll: moving down the
 * list while the last item is fully visible, or up while the first is, calls scheduleStopScroll,
 * and any other scroll clears the shared stopOnIdle flag. scheduleStopScroll either stops a settle
 * already in progress, or arms the flag and posts message 1 to the handler 200 ms later, which
 * StopFlagHandler turns into clearing the flag. While the flag is set, any switch to
 * SCROLL_STATE_SETTLING is stopped and the pending clear is dropped.
 */
package com.quasanex.app.huov7.video.util;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;

public class RecyclerView66996774Workaround {

    private RecyclerView recyclerView;

    /**
     * Written from scroll callbacks and read by the handler; true means the next settle should be
     * cut off.
     */
    volatile boolean stopOnIdle;

    Handler handler;

    final void scheduleStopScroll() {
        stopOnIdle = true;
        if(recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING){
            // Drops any pending clear so it cannot reset stopOnIdle after this stop.
            handler.removeMessages(1);
            recyclerView.stopScroll();
        }else{
            //待recyclerView的滚动状态回归SCROLL_STATE_SETTLING
            handler.removeMessages(1);
            //这里发送一个延时消息去清除停止标志，期间进入SCROLL_STATE_SETTLING时会停止滚动，防止recyclerView在lastCompletePosition处于橡皮反弹的回滚情况
            handler.sendEmptyMessageDelayed(1, 200);
        }
    }

    static class StopFlagHandler extends Handler {
        RecyclerView66996774Workaround workaround;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the delayed flag clear posted by scheduleStopScroll; other codes are
            // ignored.
            if (msg.what == 1) {
                workaround.stopOnIdle = false;
            }
        }
    }

    static class EdgeScrollListener extends RecyclerView.OnScrollListener {
        RecyclerView66996774Workaround owner;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_SETTLING && owner.stopOnIdle) {
                recyclerView.stopScroll();
                // The settle has been caught, so the timed clear is no longer needed.
                owner.handler.removeMessages(1);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null || !(layoutManager instanceof LinearLayoutManager)) {
                return;
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int lastCompletePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            int firstCompletePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Example: with 10 items, a scroll with dy > 0 whose last fully visible position is 9
            // counts as reaching the bottom.
            if (dy > 0 && lastCompletePosition == adapter.getItemCount() - 1) {
                //手指向上滑动，最后一个item完整显示在屏幕，说明滚动到底部了
                owner.scheduleStopScroll();
            } else if (dy < 0 && firstCompletePosition == 0) {
                //手指向下滑动，第一个item完整显示在屏幕，说明滚动到顶部了
                owner.scheduleStopScroll();
            } else {
                // Away from both edges, a later fling in the middle of the list settles normally.
                owner.stopOnIdle = false;
            }
        }
    }
}
