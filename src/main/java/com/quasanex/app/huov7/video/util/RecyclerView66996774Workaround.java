package com.quasanex.app.huov7.video.util;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stops the overscroll bounce of a RecyclerView once the first or last item is fully shown, using
 * a flag that a delayed message clears.
 */
public class RecyclerView66996774Workaround {

    private RecyclerView recyclerView;

    volatile boolean stopOnIdle;

    Handler handler;

    final void scheduleStopScroll() {
        // Set before the state check so the listener can still stop a fling that starts settling
        // within the next 200 ms.
        stopOnIdle = true;
        if(recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING){
            // Dropping the pending clear keeps stopOnIdle from being reset by an older message
            // while a stop is in progress.
            handler.removeMessages(1);
            recyclerView.stopScroll();
        }else{
            //待recyclerView的滚动状态回归SCROLL_STATE_SETTLING
            handler.removeMessages(1);
            //这里发送一个延时消息去清除停止标志，期间进入SCROLL_STATE_SETTLING时会停止滚动，防止recyclerView在lastCompletePosition处于橡皮反弹的回滚情况
            handler.sendEmptyMessageDelayed(1, 200);
        }
    }
}
