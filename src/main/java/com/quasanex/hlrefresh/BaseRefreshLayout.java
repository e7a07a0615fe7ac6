/*
 * Keeps the paging state shared by refresh, loadMore and resultLoadData. currentPage is the last
 * page merged, requestedPage the one asked for and pageCount the total, while loading blocks
 * loadMore until resultLoadData answers. Every listener call must be followed by exactly one
 * resultLoadData; without it, loading stays set and loadMore does nothing. A refresh asked while a
 * later page loads is held in refreshPending and sent when that page answers, and that page's data
 * is dropped.
 */
package com.quasanex.hlrefresh;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.comment.model.EmptyBean;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The paging of a list screen: refresh() asks the listener for page 1, loadMore() for the page after
 * the last one loaded (rows the adapter held when it was set count as page 1) while there are more;
 * the screen answers with resultLoadData(items, data, pageCount). How the busy state shows is left to
 * the subclass.
 */
public abstract class BaseRefreshLayout {
    private AdvRefreshListener listener;
    private RecyclerView.Adapter adapter;
    private final String emptyMsg;
    private int currentPage = 0;
    private int requestedPage = 0;
    /**
     * Total pages from the last answer; Integer.MAX_VALUE keeps loadMore going until an answer
     * gives a real count.
     */
    private int pageCount = 0;
    private boolean loading = false;
    private boolean refreshPending = false;

    protected BaseRefreshLayout(String emptyMsg) {
        this.emptyMsg = emptyMsg;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // rows the screen put in before any page was loaded are page 1, and more may follow
        if (currentPage == 0 && adapter != null && adapter.getItemCount() > 0) {
            // Example: an adapter holding 20 rows gives currentPage 1 and an open pageCount, so
            // the first loadMore asks for page 2.
            currentPage = 1;
            pageCount = Integer.MAX_VALUE;
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdvRefreshListener(AdvRefreshListener listener) {
        this.listener = listener;
    }

    /** Loads page 1 again; the list is replaced when it arrives. */
    public void refresh() {
        if (listener == null) {
            return;
        }
        // A refresh while page 1 itself is loading is not held; it falls through and asks for page
        // 1 again.
        if (loading && requestedPage > 1) {
            // a later page is still on its way: ask for page 1 once it has answered
            refreshPending = true;
            showRefreshing(true);
            return;
        }
        loading = true;
        requestedPage = 1;
        showRefreshing(true);
        listener.getPageData(1);
    }

    /** Loads the next page, unless a load is running or the last page is already in. */
    public void loadMore() {
        // currentPage 0 means nothing is loaded yet, so paging cannot begin before a refresh
        // answers or a filled adapter is set.
        if (listener == null || loading || currentPage == 0 || currentPage >= pageCount) {
            return;
        }
        loading = true;
        // requestedPage later tells resultLoadData whether to replace the list or append to it.
        requestedPage = currentPage + 1;
        listener.getPageData(requestedPage);
    }

    public boolean hasMore() {
        // Example: after page 2 of a pageCount of 3 this is true; after page 3, or before any
        // load, it is false.
        return currentPage > 0 && currentPage < pageCount;
    }

    /**
     * The answer to the last getPageData. data null with pageCount null means the load failed: the
     * list stays as it was. Otherwise page 1 replaces the items, later pages add to them, and
     * pageCount is the number of pages there are (Integer.MAX_VALUE when unknown). A first page
     * that leaves the list empty shows the empty row (EmptyBean) when this helper was given its
     * message and the adapter has a provider for that row.
     */
    @SuppressWarnings("unchecked")
    public void resultLoadData(List items, List data, Integer pageCount) {
        // Cleared first, so the refresh below or the next loadMore can start.
        loading = false;
        if (refreshPending) {
            refreshPending = false;
            // The later page's answer is dropped and page 1 is asked for in its place; refresh
            // turns the spinner on again.
            refresh();
            return;
        }
        showRefreshing(false);
        // On failure the paging state stays untouched, so the next loadMore asks for the same page
        // again.
        if (data == null && pageCount == null) {
            notifyChanged();
            return;
        }
        if (requestedPage <= 1) {
            items.clear();
        }
        if (data != null) {
            items.addAll(data);
        }
        // Math.max treats a result with no request made (requestedPage 0) like page 1.
        currentPage = Math.max(requestedPage, 1);
        // A null pageCount with data marks this page as the last; for example, page 2 with null
        // gives pageCount 2 and hasMore false.
        this.pageCount = pageCount == null ? currentPage : pageCount;
        // Only page 1 can add the empty row; an empty later page leaves the list as it was.
        if (currentPage == 1 && items.isEmpty() && emptyMsg != null && showsEmptyRow()) {
            items.add(new EmptyBean(emptyMsg));
        }
        notifyChanged();
    }

    /** The empty row is an EmptyBean, shown by a MultiTypeAdapter that has a provider for it. */
    private boolean showsEmptyRow() {
        // firstIndexOf returns -1 when no provider for EmptyBean is registered, so the row is
        // added only when the adapter can bind it.
        return adapter instanceof MultiTypeAdapter
                && ((MultiTypeAdapter) adapter).getTypePool().firstIndexOf(EmptyBean.class) >= 0;
    }

    private void notifyChanged() {
        // resultLoadData may run before setAdapter; the list then changes only in memory.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Shows or hides the busy state of a refresh. */
    protected abstract void showRefreshing(boolean refreshing);
}
