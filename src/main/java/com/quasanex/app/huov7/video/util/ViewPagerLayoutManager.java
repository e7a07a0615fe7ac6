/*
 * Reports paging events of one RecyclerView to a single OnViewPagerListener. Attaching to a window
 * installs the snap helper and a child-attach listener on that view, and detaching removes both.
 * The scroll overrides record the last scroll delta in drift, which the detach listener reads to
 * report the direction a page left in. onScrollStateChanged reports the snapped page once
 * scrolling stops, and onInit fires when a child attaches while only one child is laid out.
 */
package com.quasanex.app.huov7.video.util;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager that turns its list into a pager: one item per screen, snapping with a
 * PagerSnapHelper. When a scroll settles it reports the page that snapped (isNext/isBottom: the
 * list moved forward, or the last page was reached), and a page that leaves the screen is
 * reported as released.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    /**
     * Created in both constructors, but attached to a view only while the manager is on a window.
     */
    private final PagerSnapHelper snapHelper;
    private OnViewPagerListener onViewPagerListener;
    private RecyclerView recyclerView;
    /** Direction of the last scroll: > 0 forward. */
    private int drift;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        snapHelper = new PagerSnapHelper();
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        snapHelper = new PagerSnapHelper();
    }

    public PagerSnapHelper getSnapHelper() {
        return snapHelper;
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.onViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The check against the stored view keeps a repeated attach to the same RecyclerView from
        // adding the snap helper and listener twice.
        if (recyclerView != view) {
            recyclerView = view;
            snapHelper.attachToRecyclerView(view);
            view.addOnChildAttachStateChangeListener(childAttachStateChangeListener);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childAttachStateChangeListener);
        // Attaching null releases the snap helper from the old view, so a later attach can install
        // it again.
        snapHelper.attachToRecyclerView(null);
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state means the snap has finished, so a page is reported once per settled
        // scroll and not during a drag or fling.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View snapView = snapHelper.findSnapView(this);
            if (snapView == null || onViewPagerListener == null) {
                return;
            }
            int position = getPosition(snapView);
            // With 5 items, settling on position 4 reports isBottom as true.
            boolean isBottom = position == getItemCount() - 1;
            onViewPagerListener.onPageSelected(position, isBottom);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the sign is used later: a positive delta moves toward later items, so drift >= 0
        // counts as forward.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    private final RecyclerView.OnChildAttachStateChangeListener childAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // A child count of 1 means only this child is laid out, as on the first fill
                    // of the list.
                    if (onViewPagerListener != null && getChildCount() == 1) {
                        onViewPagerListener.onInit();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (onViewPagerListener == null) {
                        return;
                    }
                    // The released page left going forward when the last scroll delta was zero or
                    // positive.
                    onViewPagerListener.onPageReleased(drift >= 0, getPosition(view));
                }
            };
}
