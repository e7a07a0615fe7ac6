/*
 * Smooth scroller that, on vertical scrolls, aligns the target item's top with the list's top
 * instead of the nearest edge.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class MyLinearSmoothScroller extends LinearSmoothScroller {
    /**
     * Only the snap preference is customised.
     */
    public MyLinearSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

}
