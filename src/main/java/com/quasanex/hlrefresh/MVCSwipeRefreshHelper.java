/*
 * Binds BaseRefreshLayout to a SwipeRefreshLayout. The constructor routes the pull gesture to
 * refresh, and showRefreshing drives the layout's spinner. setAdapter finds the RecyclerView
 * inside the layout and puts the adapter on it. Once per RecyclerView, it also adds a scroll
 * listener that calls loadMore when the last row becomes visible while scrolling down. setAdapter
 * must run after the RecyclerView is in the layout's hierarchy, or no list gets the adapter and
 * scrolling never pages.
 */
package com.quasanex.hlrefresh;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Paging over a SwipeRefreshLayout that holds the list's RecyclerView: pull-down refreshes, its
 * spinner shows a refresh, and scrolling to the last row loads the next page. The adapter given to
 * setAdapter is put on that RecyclerView.
 */
public class MVCSwipeRefreshHelper extends BaseRefreshLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        // No empty-row text, so an empty first page just shows an empty list.
        this(swipeRefreshLayout, null);
    }

    /** emptyMsg: the text of the row shown when page 1 comes back empty. */
    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout, String emptyMsg) {
        super(emptyMsg);
        this.swipeRefreshLayout = swipeRefreshLayout;
        // Replaces any refresh listener set on the layout before.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        RecyclerView list = findRecyclerView(swipeRefreshLayout);
        // With no RecyclerView in the layout, only the paging state is updated and the adapter is
        // put on no view.
        if (list == null) {
            return;
        }
        // Comparing with the last list found keeps repeated setAdapter calls from stacking scroll
        // listeners that would each call loadMore.
        if (list != recyclerView) {
            recyclerView = list;
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    // dy > 0 limits this to scrolling down; loadMore itself ignores calls while a
                    // page is loading.
                    if (dy > 0 && isAtEnd(rv)) {
                        loadMore();
                    }
                }
            });
        }
        list.setAdapter(adapter);
    }

    @Override
    protected void showRefreshing(final boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    private static boolean isAtEnd(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (!(lm instanceof LinearLayoutManager) || adapter == null) {
            return false;
        }
        // Example: with 20 rows, the end is reached when row 19 is visible. Only
        // LinearLayoutManager and its subclasses, such as GridLayoutManager, are handled; any
        // other layout manager never pages.
        return ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
    }

    /**
     * Depth-first search starting at the given view itself; the first RecyclerView found in child
     * order wins.
     */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
