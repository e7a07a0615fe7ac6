/*
 * Turns screen-off and unlock broadcasts into a VideoAndDanmakuPauseOrResumeEvent on the default
 * EventBus, and attaches the tab values read from GameVideoFragment and MainActivity at the moment
 * each broadcast arrives.
 */
package com.quasanex.app.huov7.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.quasanex.app.huov7.ui.MainActivity
import com.quasanex.app.huov7.video.model.VideoAndDanmakuPauseOrResumeEvent
import com.quasanex.app.huov7.video.ui.fragment.GameVideoFragment
import org.greenrobot.eventbus.EventBus

class ScreenBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {

        when (intent.action) {
            // Turning the screen on only logs. No event is posted until the user unlocks.
            Intent.ACTION_SCREEN_ON -> {
                Log.e("ScreenBroadcastReceiver", "解锁")
            }
            Intent.ACTION_USER_PRESENT -> {
                Log.e("ScreenBroadcastReceiver", "开屏")
                // The first argument is false here and true on screen off. Both tab values are
                // read from static fields when the event is posted.
                EventBus.getDefault().post(VideoAndDanmakuPauseOrResumeEvent(false, GameVideoFragment.selectedTab, MainActivity.currentTab))
            }
            Intent.ACTION_SCREEN_OFF -> {
                Log.e("ScreenBroadcastReceiver", "锁屏")
                EventBus.getDefault().post(VideoAndDanmakuPauseOrResumeEvent(true, GameVideoFragment.selectedTab, MainActivity.currentTab))
            }
        }
    }

}
