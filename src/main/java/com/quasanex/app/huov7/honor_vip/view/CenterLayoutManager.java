/*
 * A LinearLayoutManager whose smooth scrolls bring the target item to the middle of the visible
 * area instead of only into view, at a fixed pace set per screen density.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each smooth scroll gets a new CenterSmoothScroller, so the centring offset and speed
        // below apply to every smoothScrollToPosition call.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            int a = (boxEnd - boxStart) / 2;
            int b = (viewEnd - viewStart) / 2;
            return boxStart + a - (viewStart + b);
        }

        /**
         * 指定滚动速度
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: at 480 dpi this is about 0.208 ms, so a 1000 px scroll takes
            // roughly 208 ms, slower on lower-density screens.
            return 100f / displayMetrics.densityDpi;
        }
    }
}
