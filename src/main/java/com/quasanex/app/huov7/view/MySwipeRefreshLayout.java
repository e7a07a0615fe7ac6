/*
 * Pull-to-refresh layout that does not start a refresh while the finger is moving sideways. On
 * ACTION_DOWN it records the start point and clears a flag. Each later event compares the total
 * horizontal and vertical distance from that point. Once one horizontal-dominant event has gone
 * 100 px or more, the flag blocks interception for the rest of the gesture.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.log.L;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Start point of the current gesture in this view's coordinates. Later events measure their
     * total distance from here.
     */
    float downX = 0f;
    float downY = 0f;
    /**
     * Latches for the rest of the gesture and is reset only by the next ACTION_DOWN.
     */
    boolean intercepted = false;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            intercepted = false;
            return super.onInterceptTouchEvent(event);
        }
        MotionEventCompat.getActionMasked(event);
        L.b(event.getX() + "---" + event.getY());
        // 求水平、垂直滑动的距离：水平滑动时不拦截，垂直滑动时交给父类判断
        int newX = (int) Math.abs(event.getX() - downX);
        int newY = (int) Math.abs(event.getY() - downY);
        L.b("滑动差距 - >" + newX + "--" + newY);

        // For example, with dx 120 and dy 30 the flag is latched and false is returned. With dx 50
        // and dy 20, false is returned but the flag stays clear, so a later vertical-dominant
        // event can still start a refresh. Equal distances take the vertical branch.
        if (newX > newY) {
            // 水平滑动
            if (newX >= 100) {
                intercepted = true;
            }
            return false;
        } else {
            // 垂直滑动中
            if (intercepted) {
                // 水平滑动超过阈值后，本次手势的后续事件都不拦截
                L.b("滑动差距 - >" + newX + "--" + newY);
                return false;
            } else {
                boolean isok = super.onInterceptTouchEvent(event);
                L.b("isok ->" + isok);
                return isok;
            }
        }

    }
}
