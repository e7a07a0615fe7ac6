/*
 * Behaves as a plain RecyclerView: all three constructors pass their arguments straight up, and
 * touch events go to RecyclerView's own handling.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ZoomRecyclerView extends RecyclerView {
    public ZoomRecyclerView(Context context) {
        super(context);
    }

    public ZoomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        e.getX();
        e.getY();
        e.getAction();
        // The event is passed on unchanged, so scrolling and flinging work exactly as in
        // RecyclerView.
        return super.onTouchEvent(e);
    }


}
