/*
 * A callback that WheelView calls directly from setCurrentItem, once for each real change.
 */
package com.welvivex.views.wheelview;

/**
 * Told when a wheel's current item changes from oldValue to newValue (item indexes).
 */
public interface OnWheelChangedListener {

    void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
