/*
 * Wraps OpenSettingDialogUtil.showTip with the Wi-Fi download text and a 继续下载 button.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;

/**
 * Asked before a game download starts off Wi-Fi: continue starts it, cancel drops it.
 */
public class DownloadTipDialogUtil {

    public void show(Context context, final ButtonClickListener listener) {
        // The listener must not be null: the bound method references throw NullPointerException
        // here, before any dialog is built.
        OpenSettingDialogUtil.showTip(context, "当前为非WiFi网络，下载游戏将消耗手机流量，是否继续下载？", "继续下载", listener::onContinue, listener::cancel);
    }

    public interface ButtonClickListener {
        void onContinue();

        void cancel();
    }
}
