/*
 * Carries one flag, fixed at construction, that subscribers read through isRun.
 */
package com.quasanex.app.huov7.rebate.model;

/**
 * Asks the main screen to recolour the status bar while the home page shows.
 */
public class SwitchStatusBarColorEvent {

    private boolean run;

    public SwitchStatusBarColorEvent(boolean run) {
        this.run = run;
    }

    public boolean isRun() {
        return run;
    }
}
