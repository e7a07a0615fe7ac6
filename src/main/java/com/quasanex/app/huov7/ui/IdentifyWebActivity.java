/*
 * Shows the real-name page by POSTing the params string from the Intent, as the request body, to
 * the given url, with a fixed title. On destroy it posts PersonalCenterUpdateEvent on the
 * EventBus.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The real-name page: posts the signed request (params made by HttpParamsBuild, with their authkey)
 * to the page's url. Leaving it asks the mine tab to reload, since the real-name state may have
 * changed.
 */
public class IdentifyWebActivity extends WebViewActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_PARAMS = "params";
    private static final String EXTRA_AUTHKEY = "authkey";

    public static void start(Context context, String url, String params, String authkey) {
        Intent intent = new Intent(context, IdentifyWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_PARAMS, params);
        intent.putExtra(EXTRA_AUTHKEY, authkey);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identify_web;
    }

    @Override
    protected void loadPage(Intent intent) {
        tvTitle.setText("实名认证");
        String url = intent.getStringExtra(EXTRA_URL);
        String params = intent.getStringExtra(EXTRA_PARAMS);
        // Null params become an empty body rather than a failed call. getBytes uses the platform
        // default charset, which is UTF-8 on Android.
        webView.postUrl(url, params == null ? new byte[0] : params.getBytes());
    }

    @Override
    protected void onDestroy() {
        // This runs on every destroy, including a recreation such as rotation, so the event can be
        // posted more than once per visit.
        EventBus.getDefault().post(new PersonalCenterUpdateEvent());
        super.onDestroy();
    }
}
