/*
 * Callback pair for HuosdkManager.initSdk: exactly one method runs per call, each with the last
 * account name ("" when none).
 */
package com.game.sdk.listener;

/**
 * Answer of HuosdkManager.initSdk: the startup request's message and the account that signed in
 * last on this device ("" when none).
 */
public interface OnInitSdkListener {
    void initSuccess(String successMsg, String lastlogin_user);

    void initError(String errorMsg, String lastlogin_user);
}
