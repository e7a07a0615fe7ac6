/*
 * A callback for wheel dialogs that carry WheelData. The index array and the selection array are
 * given for both the positive and the negative button.
 */
package com.welvivex.views.wheelview.dialog;

import com.welvivex.views.wheelview.model.WheelData;

/**
 * Hears the buttons of a wheel dialog whose wheels hold WheelData: the selected index and item of
 * each wheel, with the tag the dialog was opened with.
 */
public interface WheelViewDialogListener {

    void onPositiveClick(int[] indexs, WheelData[] sels, String tag);

    void onNegativeClick(int[] indexs, WheelData[] sels, String tag);
}
