/*
 * A ViewPager that sizes its own height to whichever registered page view matches the current
 * position, with an option to switch off swiping. Callers register page views with
 * setObjectForPosition and call setCurrentPosition when the page changes. onMeasure then measures
 * that view with unbounded height and forces the pager to exactly that height.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 描述：活动禮包内部item高度不一致时自适应
 */

public class ActivitesViewpager extends ViewPager {
    private int pageHeight = 0;
    /**
     * Keyed by page position; registering the same position again replaces the earlier view.
     */
    private HashMap<Integer, View> viewsByPosition  = new LinkedHashMap<>();
    private int currentPosition;
    private boolean canScroll = true;

    public ActivitesViewpager(Context context) {
        super(context);
    }


    /**
     * Applies the last measured pageHeight through LinearLayout params, so the pager must sit in a
     * LinearLayout or the cast throws. Setting params requests a new layout, and that pass
     * measures the newly current page.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        if (getChildCount() > position) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, pageHeight);
            } else {
                layoutParams.height = pageHeight;
            }
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When canScroll is false the pager neither intercepts nor handles touches, so swipes
        // cannot change pages while children still receive events.
        return canScroll && super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Counts entries rather than checking the key, so it relies on positions 0 to size-1 all
        // being registered for get to find a view.
        if (viewsByPosition.size() > currentPosition) {
            // 获取当前页面的view
            View view = viewsByPosition.get(currentPosition);
            // UNSPECIFIED height lets the page report its full content height instead of being
            // limited by the pager.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pageHeight = view.getMeasuredHeight();
        }
        // Forces the pager to exactly the page height; until some page has been measured
        // pageHeight is 0, so the pager measures zero tall.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setObjectForPosition(View view, int position) {
        viewsByPosition.put(position,view);
    }

    public ActivitesViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
