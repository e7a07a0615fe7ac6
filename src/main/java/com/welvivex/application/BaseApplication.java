/*
 * Application subclass that makes itself reachable through getInstance and runs the SdkConstant
 * and SP setup once when the process starts.
 */
package com.welvivex.application;

import android.app.Application;

import com.game.sdk.SdkConstant;
import com.welvivex.log.SP;

/**
 * The base of the app's Application: keeps the instance for code that has no Context at hand, and
 * at start reads the settings (SdkConstant) and opens the preferences and login store (SP).
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls, so code they run can already use getInstance. It is null
        // until this line runs.
        instance = this;
        SdkConstant.init(this);
        SP.init(this);
    }
}
