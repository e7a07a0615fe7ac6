/*
 * Sorts a view's touches into a single click, a double click or a long press and reports them
 * through MyClickCallBack. Each down raises a shared press count; each up posts a check to run 400
 * ms later. The first check to run picks the callback from the count and the press length, resets
 * the count and clears every other pending post, so a burst of taps yields one report.
 */
package com.quasanex.app.huov7.view.douyinlove;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.game.sdk.log.L;

public class MyClickListener implements View.OnTouchListener {

    private int clickCount = 0;// 连击次数

    /**
     * Static, so every instance shares this 400 ms wait.
     */
    private static int clickDelay = 400;// 多次点击间隔

    private Handler handler;

    private MyClickCallBack callback;

    private long pressTime;

    public MyClickListener(MyClickCallBack callback) {
        this.callback = callback;
        // The no-argument Handler binds to the Looper of the thread that builds this listener, so
        // checks run on that thread.
        this.handler = new Handler();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
            pressTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Measured from the most recent down; a press held 900 ms alone gives a long press,
            // and one of 300 ms gives a single click.
            final long pressDuration = System.currentTimeMillis() - pressTime;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 单次按下：长按或单击
                    if (clickCount == 1) {
                        // 长按操作
                        if (pressDuration >= 800) {
                            L.log("", "触发了长按事件");
                            callback.onLongPress();
                        }
                        // 单击操作
                        else {
                            L.log("", "触发了单击事件");
                            callback.onSingleClick();
                        }
                    }
                    // 触发双击事件
                    else if (clickCount >= 2) {
                        L.log("", "触发了双击事件");
                        callback.onDoubleClick();
                    }

                    // Removes the checks queued by later ups in the same burst; without this, a
                    // double tap would also report again once the second check ran with the count
                    // reset.
                    handler.removeCallbacksAndMessages(null);
                    clickCount = 0;
                }
            }, clickDelay);
        }
        // Consumes every event, so the view's own click handling does not run.
        return true;
    }


    public interface MyClickCallBack {

        void onSingleClick();

        void onDoubleClick();

        void onLongPress();
    }
}
