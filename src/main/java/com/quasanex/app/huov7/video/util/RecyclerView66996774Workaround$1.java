package com.quasanex.app.huov7.video.util;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 is the only one handled; it ends the 200 ms window opened by scheduleStopScroll.
 */
class RecyclerView66996774Workaround$1 extends Handler {
    RecyclerView66996774Workaround workaround;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // After this, settling scrolls at the edges are no longer stopped until the next
            // scheduleStopScroll.
            workaround.stopOnIdle = false;
        }
    }
}
