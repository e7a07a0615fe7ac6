/*
 * Event-bus message carrying a stop flag and a position; GameVideoFragment posts (false, 0) when
 * the first page settles and (true) otherwise.
 */
package com.quasanex.app.huov7.video.model;

public class VideoStopPlayEvent {
    private boolean isStop;
    /**
     * Stays 1 when the one-argument constructor is used, as with every (true) event posted in
     * GameVideoFragment.
     */
    private int curPosition = 1;

    public VideoStopPlayEvent(boolean isStop) {
        this.isStop = isStop;
    }

    public VideoStopPlayEvent(boolean isStop, int curPosition) {
        this.isStop = isStop;
        this.curPosition = curPosition;
    }

    public int getCurPosition() {
        return curPosition;
    }

    public boolean isStop() {
        return isStop;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }
}
