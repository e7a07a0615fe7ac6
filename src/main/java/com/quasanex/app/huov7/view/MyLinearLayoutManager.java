/*
 * Only onLayoutChildren differs from LinearLayoutManager; scrolling and measuring are the
 * parent's.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager for lists whose data is replaced while a layout pass runs: the
 * "Inconsistency detected" IndexOutOfBoundsException RecyclerView throws then is logged instead of
 * crashing the screen, and the next layout pass shows the new data.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Needed for a layout manager named in XML, which RecyclerView creates with this signature.
     */
    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("MyLinearLayoutManager", "onLayoutChildren: " + e.getMessage());
        }
    }
}
