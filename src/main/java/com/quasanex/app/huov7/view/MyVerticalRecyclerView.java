/*
 * Mirror of the horizontal touch arbitration for a vertical list nested in a horizontally
 * scrolling parent. It claims the gesture on ACTION_DOWN, keeps it while vertical steps dominate,
 * and releases it to the parent when horizontal steps dominate. Each event is then dispatched
 * normally.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.log.L;

public class MyVerticalRecyclerView extends RecyclerView{

    private static final String tag = MyVerticalRecyclerView.class.getSimpleName();

    public MyVerticalRecyclerView(Context context) {
        super(context);
    }

    public MyVerticalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVerticalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Last raw touch position, set on ACTION_DOWN and updated on ACTION_MOVE; the first move after a
     * down compares with the down point.
     */
    int lastX, lastY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        // Zeroed on every call, so only the step since the last event is compared, not the
        // distance since the down.
        int dealtX = 0;
        int dealtY = 0;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Blocks the parent's interception until a move shows which direction the finger
                // is going.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                dealtX += Math.abs(rawX - lastX);
                dealtY += Math.abs(rawY - lastY);
                L.c(tag, "dealtX:=" + dealtX);
                L.c(tag, "dealtY:=" + dealtY);

                if(dealtX > 10 || dealtY > 10) {
                    // Ties go to this list. For example, a step of 8 px across and 12 px down
                    // keeps the gesture, while 20 across and 5 down hands it to the parent.
                    if (dealtX <= dealtY) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                lastX = rawX;
                lastY = rawY;
                break;
            default:
                break;
        }
        // Scrolling itself is unchanged; only the parent's permission to intercept is adjusted
        // above.
        return super.dispatchTouchEvent(ev);
    }
}
