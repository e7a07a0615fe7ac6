/*
 * Event carrying a pause-or-play flag with a page position and a category position. The
 * two-argument constructor leaves categoryPosition at its initial value of 0, while the
 * three-argument one sets all three fields.
 */
package com.quasanex.app.huov7.model;

public class ChoiceVideoPauseOrPlayEvent {
    private boolean isPause;
    private int pagePosition;
    /**
     * Defaults to 0, so an event built without a category reads as category 0.
     */
    private int categoryPosition = 0;

    public int getCategoryPosition() {
        return categoryPosition;
    }

    public void setCategoryPosition(int categoryPosition) {
        this.categoryPosition = categoryPosition;
    }

    public int getPagePosition() {
        return pagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public ChoiceVideoPauseOrPlayEvent(boolean isPause,int pagePosition) {
        this.isPause = isPause;
        this.pagePosition = pagePosition;
    }

    public ChoiceVideoPauseOrPlayEvent(boolean isPause, int pagePosition, int categoryPosition) {
        this.isPause = isPause;
        this.pagePosition = pagePosition;
        this.categoryPosition = categoryPosition;
    }
}
