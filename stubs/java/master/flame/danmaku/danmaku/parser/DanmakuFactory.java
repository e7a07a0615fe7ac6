/*
 * Stand-in for DanmakuFlameMaster's DanmakuFactory (DanmakuContext.o): a(type) makes an empty
 * item of that type (1 scrolling right to left, 4 fixed at the bottom, 5 fixed at the top), or
 * null for any other type.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    public BaseDanmaku a(int type) {
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_FIX_BOTTOM:
            case BaseDanmaku.TYPE_FIX_TOP:
                return new BaseDanmaku(type);
            // Left-to-right and special items, which the library's factory makes, give null here.
            default:
                return null;
        }
    }
}
