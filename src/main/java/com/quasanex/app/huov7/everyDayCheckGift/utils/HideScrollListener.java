/*
 * Callback pair that FabScrollListener calls to hide or show an element.
 */
package com.quasanex.app.huov7.everyDayCheckGift.utils;

public interface HideScrollListener {
    /**
     * 影藏
     */
    void hide();

    /**
     * 显示
     */
    void show();
}
