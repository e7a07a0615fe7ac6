/*
 * Stand-in for DanmakuFlameMaster's BaseDanmakuParser: a subclass makes the items a DanmakuView
 * starts with in e() (the parse step); getDanmakus() runs it once and keeps the result.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {

    private Danmakus danmakus;

    /** Parses the source into items. */
    protected abstract Danmakus e();

    public synchronized Danmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = e();
            if (danmakus == null) {
                danmakus = new Danmakus();
            }
        }
        return danmakus;
    }
}
