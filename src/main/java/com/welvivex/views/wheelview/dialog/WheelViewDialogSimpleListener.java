/*
 * The plain-string form of WheelViewDialogListener, with the same index, selection and tag
 * arguments for both buttons.
 */
package com.welvivex.views.wheelview.dialog;

/**
 * Hears the buttons of a wheel dialog whose wheels hold plain strings: the selected index and
 * string of each wheel, with the tag the dialog was opened with.
 */
public interface WheelViewDialogSimpleListener {

    void onPositiveClick(int[] indexs, String[] sels, String tag);

    void onNegativeClick(int[] indexs, String[] sels, String tag);
}
