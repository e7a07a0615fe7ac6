/*
 * Only smoothScrollToPosition changes: each call builds a LinearSmoothScroller whose speed comes
 * from MILLISECONDS_PER_INCH and starts it. Instant scrolls are the parent's.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smoothScrollToPosition glides slowly (MILLISECONDS_PER_INCH per inch
 * instead of RecyclerView's 25), so a programmatic scroll across a row of tiles can be followed
 * by eye.
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    static final float MILLISECONDS_PER_INCH = 200f;

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel. At 480 dpi this is 200/480, about 0.42, so 1000
                // px take roughly 420 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
