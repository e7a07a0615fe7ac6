/*
 * Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout.listener), with the
 * one-letter names its callers implement: b(int) is called when a tab is selected by a tap,
 * a(int) when the tab already selected is tapped again.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tab other than the current one was tapped; the pager now shows that page. */
    void b(int position);

    /** The current tab was tapped again. */
    void a(int position);
}
