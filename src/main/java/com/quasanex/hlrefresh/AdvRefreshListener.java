/*
 * Callback through which a paging helper asks the screen to load a page number, counting from 1.
 */
package com.quasanex.hlrefresh;

/**
 * A paged list's source: asked for page 1 on refresh and for the next page on load-more; it answers
 * through BaseRefreshLayout.resultLoadData.
 */
public interface AdvRefreshListener {
    void getPageData(int page);
}
