/*
 * Stand-in for DanmakuFlameMaster's IDanmakuView; only its click listener: a(danmakus) items were
 * tapped, b(danmakus) items were long-pressed, a(view) the view was tapped where no item is.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.IDanmakus;

public interface IDanmakuView {

    interface OnDanmakuClickListener {

        boolean a(IDanmakus danmakus);

        boolean b(IDanmakus danmakus);

        boolean a(IDanmakuView view);
    }
}
