/*
 * Stand-in for DanmakuFlameMaster's cache stuffer: the piece a DanmakuContext is given to draw
 * each danmaku's background. DanmakuView calls drawBackground before it draws an item's text, with
 * the item's top-left corner; the item's paintWidth/paintHeight give its size.
 */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {

    public abstract void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top);

    /** Told when an item is about to be drawn for the first time. */
    public abstract static class Proxy {

        /**
         * The library's Proxy also declares releaseResource; this one has no such hook.
         */
        public abstract void prepareDrawing(BaseDanmaku danmaku);
    }
}
