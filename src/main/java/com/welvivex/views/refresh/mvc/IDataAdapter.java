/*
 * Declares only the contract; how a page is merged into DATA when isRefresh is false is left to
 * each implementation.
 */
package com.welvivex.views.refresh.mvc;

/**
 * A list adapter the refresh helpers fill page by page: notifyDataChanged replaces the data
 * (isRefresh) or appends a page, getData hands back what is shown, isEmpty tells whether to show
 * the empty state.
 */
public interface IDataAdapter<DATA> {

    void notifyDataChanged(DATA data, boolean isRefresh);

    DATA getData();

    boolean isEmpty();
}
