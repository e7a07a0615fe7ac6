/*
 * Hides a floating element while the user drags a RecyclerView and shows it again once scrolling
 * has fully stopped. The listener passes these two events to a HideScrollListener. It keeps a flag
 * so that each hide or show is sent only once per change.
 */
package com.quasanex.app.huov7.everyDayCheckGift.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FabScrollListener extends RecyclerView.OnScrollListener {
    private HideScrollListener hideListener;

    /**
     * Starts as true, so the first drag sends a hide call.
     */
    private boolean fabVisible = true;

    public FabScrollListener(HideScrollListener hideListener) {
        this.hideListener = hideListener;
    }

    @Override
    public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 拖动时隐藏悬浮按钮，停止滚动后再显示
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Repeated DRAGGING states send no further hide calls while the element is already
            // hidden.
            if (fabVisible) {
                hideListener.hide();//影藏悬浮按钮
                fabVisible = false;
            }
        } else {
            // SETTLING (a fling after the finger lifts) changes nothing, so the element stays
            // hidden until the state reaches IDLE.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {//不滚动了
                if (!fabVisible) {
                    hideListener.show();//显示悬浮按钮
                    fabVisible = true;
                }
            }
        }
    }
}
