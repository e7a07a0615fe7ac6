/*
 * The varargs constructor stores the array as given. With no positions passed it is empty, not
 * null, so reading positions[0] needs a length check.
 */
package com.quasanex.app.huov7.model;

/**
 * Asks the activity named by activityClassName to show a page: positions[0] is its own tab, further
 * entries are for the pages inside it (the event then goes on to them).
 */
public class SwitchFragmentEvent {

    public String activityClassName;
    public int[] positions;

    public SwitchFragmentEvent(String activityClassName, int... positions) {
        this.activityClassName = activityClassName;
        this.positions = positions;
    }
}
