package com.quasanex.app.huov7.view;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class MyLinearSmoothScroller extends LinearSmoothScroller {
    /**
     * Passing null as the context; only the snap preference is customised.
     */
    protected MyLinearSmoothScroller() {
        super(null);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

}
