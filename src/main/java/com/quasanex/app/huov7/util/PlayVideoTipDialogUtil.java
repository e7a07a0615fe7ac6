/*
 * Wraps OpenSettingDialogUtil.showTip with the Wi-Fi video text and a 继续播放 button; confirm and
 * cancel map to the listener's methods of the same names.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;

/**
 * Asked before a video plays off Wi-Fi: confirm plays it, cancel leaves it stopped.
 */
public class PlayVideoTipDialogUtil {

    public void showDialog(Context context, final ButtonClickListener listener) {
        OpenSettingDialogUtil.showTip(context, "当前为非WiFi网络，播放视频将消耗手机流量，是否继续播放？", "继续播放", listener::confirm, listener::cancel);
    }

    public interface ButtonClickListener {
        void confirm();

        void cancel();
    }
}
