/*
 * Changes only the intercept decision for MOVE events. It remembers where the tracked pointer went
 * down. While not already dragging, it intercepts only when that pointer has passed the touch slop
 * along a scrollable axis and, if that is the only scrollable axis, has moved more along it than
 * across it. Down, pointer-down and all other events use RecyclerView's own logic.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for a row nested in a vertical list: it takes a drag only when it moves more along
 * the axis this list scrolls than across it, so a slanted swipe on a horizontal strip of images
 * scrolls the strip and a mostly vertical one is left to the parent.
 */
public class BetterRecyclerView extends RecyclerView {

    /**
     * Id of the pointer whose start point is stored; -1 until the first down.
     */
    private int scrollPointerId = -1;
    private int initialTouchX;
    private int initialTouchY;
    private final int touchSlop;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                scrollPointerId = e.getPointerId(0);
                // Coordinates are rounded after adding 0.5, the same way on down and on move, so
                // dx and dy compare like values.
                initialTouchX = Math.round(e.getX() + 0.5f);
                initialTouchY = Math.round(e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger becomes the tracked pointer, and its start point replaces the old
                // one.
                scrollPointerId = e.getPointerId(actionIndex);
                initialTouchX = Math.round(e.getX(actionIndex) + 0.5f);
                initialTouchY = Math.round(e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(scrollPointerId);
                // The tracked pointer is not in this event, so the move is not intercepted.
                if (index < 0) {
                    return false;
                }
                final int dx = Math.round(e.getX(index) + 0.5f) - initialTouchX;
                final int dy = Math.round(e.getY(index) + 0.5f) - initialTouchY;
                if (getScrollState() != SCROLL_STATE_DRAGGING && getLayoutManager() != null) {
                    final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    boolean startScroll = false;
                    // Horizontal-only example with a slop of 16: dx 30 and dy 10 intercept, while
                    // dx 30 and dy 40 do not, which leaves the mostly vertical move to the parent.
                    if (canScrollHorizontally && Math.abs(dx) > touchSlop
                            && (canScrollVertically || Math.abs(dx) > Math.abs(dy))) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > touchSlop
                            && (canScrollHorizontally || Math.abs(dy) > Math.abs(dx))) {
                        startScroll = true;
                    }
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                // Once dragging, RecyclerView's own intercept decides.
                return super.onInterceptTouchEvent(e);
            }
            default:
                return super.onInterceptTouchEvent(e);
        }
    }
}
