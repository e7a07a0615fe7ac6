/*
 * RecyclerView that decides, during a touch gesture, whether its parent may intercept. It claims
 * the gesture on down and keeps it while movement is mostly horizontal. It lets the parent
 * intercept when movement is mostly vertical. On every event it then asks the nearest ViewPager
 * ancestor not to intercept, and passes the event on to normal RecyclerView dispatch. lastX and
 * lastY carry the previous raw screen position from one event to the next.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.game.sdk.log.L;

public class Home_MyRecyclerView extends RecyclerView {

    /**
     * Raw screen coordinates of the previous down or move event.
     */
    int lastX, lastY;
    private static final String TAG = MyRecyclerView.class.getSimpleName();
    public Home_MyRecyclerView(Context context) {
        super(context);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 父View不拦截事件，以确保本View能获取后面事件
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the previous event, not from the down point, so the
                // 10 pixel threshold applies to each move step. Example: 15 across and 4 down
                // keeps the parent blocked, 3 across and 12 down lets it intercept, and 5 and 5
                // changes nothing.
                int distance2X = 0;
                int distance2Y = 0;
                distance2X += Math.abs(x - lastX);
                distance2Y += Math.abs(y - lastY);
                L.log(TAG, "dealtX:=" + distance2X);
                L.log(TAG, "dealtY:=" + distance2Y);
                if (distance2X > 10 || distance2Y > 10) {
                    // 移动超过阈值时才判断方向
                    if (distance2X >= distance2Y) {
                        // 横向,父容器不拦截
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // 纵向,允许父容器拦截
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Updated on every move so the next step is measured from here.
                lastX = x;
                lastY = y;
                break;
        }
        //查找父元素中的ViewPager，让其不拦截滑动
        ViewParent parent = this;
        while ((parent = parent.getParent()) != null) {
            if (parent instanceof ViewPager) {
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            }
        }

        // The parent handling above only adjusts interception, and normal dispatch still happens
        // here.
        return super.dispatchTouchEvent(ev);
    }

    public Home_MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Home_MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
