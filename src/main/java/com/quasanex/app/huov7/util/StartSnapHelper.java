/*
 * Snap logic for a horizontal LinearLayoutManager. findSnapView picks the item that should rest at
 * the left edge, and calculateDistanceToFinalSnap returns how far to scroll so that item's
 * decorated start meets the padded start. Both methods measure through one cached
 * OrientationHelper, which is rebuilt when a different layout manager is passed in. In
 * findSnapView, vertical or non-linear managers fall back to LinearSnapHelper's centre rule. The
 * distance method leaves both values at 0 for a manager that can't scroll horizontally.
 */
package com.quasanex.app.huov7.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list so that an item's start lines up with the list's start (instead of the
 * centre, as LinearSnapHelper does). At the end of the list the last item stays fully shown.
 */
public class StartSnapHelper extends LinearSnapHelper {

    private OrientationHelper horizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(layoutManager);
            // Positive when the item sits right of the padded start. For example, a start of 30
            // with padding 8 gives a scroll of 22 px; out[1] stays 0.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        // An empty or not yet laid out list has no first visible position, so there is nothing to
        // snap.
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // At the end the last item is the snapped one (the indicator rows read its position); the
        // list can't scroll it further to the start, so it isn't pulled back out of view.
        if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            return manager.findViewByPosition(manager.getItemCount() - 1);
        }
        View firstView = manager.findViewByPosition(first);
        OrientationHelper helper = getHorizontalHelper(layoutManager);
        // The first item is kept while at least half its width is on screen. For a 300 px item, an
        // end at 150 or more keeps it and an end at 149 picks the next one. The end > 0 test
        // rejects an item whose end has reached the start edge.
        if (helper.getDecoratedEnd(firstView) >= helper.getDecoratedMeasurement(firstView) / 2
                && helper.getDecoratedEnd(firstView) > 0) {
            return firstView;
        }
        // Returns null if that position has no laid-out view, and a null snap view means no snap
        // scroll is made.
        return manager.findViewByPosition(first + 1);
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // A helper made for another manager would measure against that manager's padding and size,
        // so it is replaced.
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
