/*
 * Callbacks a paging list raises on setup, on selecting a page and on releasing one.
 */
package com.quasanex.app.huov7.video.util;

public interface OnViewPagerListener{
    void onInit();

    void onPageSelected(int position, boolean isNext);

    void onPageReleased(boolean isNext,int position);
}
