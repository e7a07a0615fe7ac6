/*
 * Stand-in for DanmakuFlameMaster's DanmakuTimer: the time (ms) of a DanmakuView's timeline,
 * handed to DrawHandler.Callback on every frame.
 */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    private long currMillisecond;

    public void update(long currMillisecond) {
        this.currMillisecond = currMillisecond;
    }

    public long getCurrMillisecond() {
        return currMillisecond;
    }
}
