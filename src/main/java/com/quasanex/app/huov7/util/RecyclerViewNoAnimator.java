/*
 * Turns off every item animation of a RecyclerView, so adds, removes, moves and in-place changes
 * appear in one frame.
 */
package com.quasanex.app.huov7.util;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator that shows changes at once: no fade on notifyItemChanged (so a row updated in
 * place doesn't flicker) and zero add, remove and move times.
 */
public class RecyclerViewNoAnimator extends DefaultItemAnimator {

    public RecyclerViewNoAnimator() {
        // With change animations off, a changed item is rebound into the same holder rather than a
        // second holder that cross-fades in.
        setSupportsChangeAnimations(false);
        setAddDuration(0);
        setRemoveDuration(0);
        setMoveDuration(0);
        setChangeDuration(0);
    }
}
