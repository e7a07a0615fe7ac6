/*
 * Stand-in for DanmakuFlameMaster's DrawHandler; only its Callback, through which a DanmakuView
 * reports: d() prepared, a(danmaku) an item shown for the first time, b() drawing finished (no
 * item left on screen), a(timer) the timeline's time on every frame.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    public interface Callback {

        /** The view is prepared and may be started. */
        void d();

        /** An item was shown for the first time. */
        void a(BaseDanmaku danmaku);

        /** No item is left on screen. */
        void b();

        /** The timeline moved on. */
        void a(DanmakuTimer timer);
    }
}
