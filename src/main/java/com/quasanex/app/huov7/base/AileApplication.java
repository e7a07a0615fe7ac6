/*
 * Application subclass that wires the app's shared services once per process in onCreate. It also
 * holds a map of install records keyed by package name.
 */
package com.quasanex.app.huov7.base;

import com.quasanex.app.huov7.ui.ActivityLifecycleCallbacksImp;
import com.game.sdk.db.impl.AgentDbDao;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.http.RequestQueue;
import com.liulishuo.filedownloader.FileDownloader;
import com.quasanex.app.huov7.model.InstallApkRecord;
import com.quasanex.app.huov7.util.VerifyPhoneNumberUtil;
import com.welvivex.application.BaseApplication;
import com.welvivex.rxvolley.OkHttpStack;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The app's Application. Before any screen it reads the settings and opens the login store
 * (BaseApplication), then sets up the downloader, the request queue over OkHttp, the channel
 * agent and the one-tap phone verification (VerifyPhoneNumberUtil). It also keeps, per package name, the APKs handed to the installer.
 */
public class AileApplication extends BaseApplication {
    /**
     * One map for the whole process, returned live; callers add and remove records themselves.
     */
    private final Map<String, InstallApkRecord> installApkRecords = new HashMap<>();

    @Override
    public void onCreate() {
        // Kept first so the base class setup is finished before any of the services below start.
        super.onCreate();
        FileDownloader.setup(this);
        // All RxVolley requests share one queue backed by a single OkHttpClient.
        RxVolley.setRequestQueue(new RequestQueue(new OkHttpStack(new OkHttpClient())));
        AgentDbDao.getInstance(this).initAgent(this);
        VerifyPhoneNumberUtil.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImp());
    }

    public Map<String, InstallApkRecord> getInstallApkRecords() {
        return installApkRecords;
    }
}
