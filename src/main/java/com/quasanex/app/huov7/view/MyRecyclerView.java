/*
 * RecyclerView for horizontal content nested in a vertically scrolling parent, which decides touch
 * ownership on every event. It claims the gesture on ACTION_DOWN, then on each ACTION_MOVE keeps
 * it when horizontal movement dominates and releases it to the parent when vertical movement
 * dominates. The previous raw position is kept in fields between events, and the event is always
 * passed on to normal RecyclerView dispatch afterwards.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.log.L;

public class MyRecyclerView extends RecyclerView{

    private static final String tag = MyRecyclerView.class.getSimpleName();

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Last raw touch position, carried across events; set on ACTION_DOWN and updated on
     * ACTION_MOVE, so the first move after a down measures from the down position.
     */
    int lastX, lastY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        // Raw screen coordinates are used so the delta does not change when this view itself
        // scrolls under the finger.
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        // Reset on every call, so each move measures only the step since the previous event, not
        // the distance since the down.
        int dealtX = 0;
        int dealtY = 0;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture up front so the parent cannot intercept before the direction
                // is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                dealtX += Math.abs(rawX - lastX);
                dealtY += Math.abs(rawY - lastY);
                L.c(tag, "dealtX:=" + dealtX);
                L.c(tag, "dealtY:=" + dealtY);

                // Steps of 10 px or less change nothing and leave the previous decision in place.
                // For example, (100,200) to (115,205) gives 15 and 5: horizontal wins, so the
                // parent stays blocked. Ties also keep the gesture here.
                if(dealtX > 10 || dealtY > 10) {
                    if (dealtX >= dealtY) {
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
        // Only the parent's interception is affected; this view's own scrolling still goes through
        // the normal path.
        return super.dispatchTouchEvent(ev);
    }
}
