/*
 * Stops a pull-to-refresh layout from taking over clearly horizontal drags, so children that
 * scroll sideways still receive them. It remembers where each gesture went down. On every move it
 * compares horizontal travel with vertical travel before handing the event to the normal
 * SwipeRefreshLayout check.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private float downX,downY;
    private int touchSlop;

    public VerticalSwipeRefreshLayout(@NonNull Context context) {
        this(context,null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        // The platform distance in pixels that a finger may move before the movement counts as a
        // drag.
        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float nowX = ev.getX();
                float nowY = ev.getY();

                float detalX = Math.abs(nowX - downX);
                float detalY = Math.abs(nowY - downY);
                Log.d("refresh", "move----" + nowX + "   " + downX + "   " + touchSlop);
                Log.d("refresh", "move----" + nowY + "   " + downY + "   " + touchSlop);
                // Declines to intercept only when the drag is mostly sideways and longer than the
                // slop plus 60 px. With a slop of 8 px, a move of 70 px right and 20 px down is
                // left to the child.
                if (detalX>detalY && detalX > touchSlop + 60) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
