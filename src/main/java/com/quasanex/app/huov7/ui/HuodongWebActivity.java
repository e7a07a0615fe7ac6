package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.util.AuthLoginUtil;

/**
 * An activity (huodong) page: a full URL is loaded as it is; an API path gets the signed request
 * params posted to it. A page that needs login sends a guest to the login screen instead.
 */
public class HuodongWebActivity extends WebViewActivity {
    private static final String EXTRA_NEED_LOGIN = "need_login";
    private static final String EXTRA_FULL_URL = "full_url";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_PARAMS = "params";
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_TITLE = "title";

    public static void start(Context context, boolean needLogin, boolean isFullUrl, String url, String params, String id) {
        start(context, needLogin, isFullUrl, url, params, id, "");
    }

    public static void start(Context context, boolean needLogin, boolean isFullUrl, String url, String params, String id, String title) {
        Intent intent = new Intent(context, HuodongWebActivity.class);
        intent.putExtra(EXTRA_NEED_LOGIN, needLogin);
        intent.putExtra(EXTRA_FULL_URL, isFullUrl);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_PARAMS, params);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void loadPage(Intent intent) {
        if (intent.getBooleanExtra(EXTRA_NEED_LOGIN, false) && !SdkConstant.isLogin) {
            AuthLoginUtil.getInstance().startLogin(this, false);
            finish();
            return;
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        tvTitle.setText(TextUtils.isEmpty(title) ? "活动" : title);
        String url = intent.getStringExtra(EXTRA_URL);
        if (intent.getBooleanExtra(EXTRA_FULL_URL, false)) {
            webView.loadUrl(url);
        } else {
            String params = intent.getStringExtra(EXTRA_PARAMS);
            webView.postUrl(url, params == null ? new byte[0] : params.getBytes());
        }
    }
}
