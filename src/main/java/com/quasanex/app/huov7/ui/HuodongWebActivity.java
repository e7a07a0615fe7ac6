/*
 * Opens a web page screen built on WebViewActivity. start packs the login requirement, the
 * full-url flag, the url, the query params, the id and the title into the Intent, and loadPage
 * reads them back in a fixed order: login gate first, then the title, then the url.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.AuthLoginUtil;

/**
 * An activity (活动) page. A full url (an outside page) opens as it is; a page of the app's server
 * gets the signed request parameters of the activity (its id) as the query. A page that needs a
 * login sends a signed-out user to the login first. The title is the given one, else the page's.
 */
public class HuodongWebActivity extends WebViewActivity {
    private static final String EXTRA_LOGIN_REQUIRE = "loginRequire";
    private static final String EXTRA_FULL_URL = "isFullUrl";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_PARAMS = "params";
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_TITLE = "title";

    public static void start(Context context, boolean loginRequire, boolean isFullUrl, String url,
                             String params, String id) {
        // The short form passes an empty title.
        start(context, loginRequire, isFullUrl, url, params, id, "");
    }

    public static void start(Context context, boolean loginRequire, boolean isFullUrl, String url,
                             String params, String id, String title) {
        Intent intent = new Intent(context, HuodongWebActivity.class);
        intent.putExtra(EXTRA_LOGIN_REQUIRE, loginRequire);
        intent.putExtra(EXTRA_FULL_URL, isFullUrl);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_PARAMS, params);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TITLE, title);
        // A context that is not an Activity has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK here, and startActivity fails without it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huodong_web;
    }

    @Override
    protected void loadPage(Intent intent) {
        // The gate runs before any view is touched. A missing extra counts as false, so without it
        // the page opens for signed-out users too.
        if (intent.getBooleanExtra(EXTRA_LOGIN_REQUIRE, false) && !SdkConstant.isLogin) {
            AuthLoginUtil.getInstance().startLogin(this, false);
            // Finishing here means the page is not waiting behind the login, and it has to be
            // opened again once the user has logged in.
            finish();
            return;
        }
        tvTitle.setText(intent.getStringExtra(EXTRA_TITLE));
        String url = intent.getStringExtra(EXTRA_URL);
        // With a null or empty url the title is still set and the web view stays blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String params = intent.getStringExtra(EXTRA_PARAMS);
        // The params are joined by plain concatenation, with no separator added, so either the url
        // must end with one or params must begin with one. For example, url "…/page?" and params
        // "id=5&sign=x" give "…/page?id=5&sign=x".
        if (intent.getBooleanExtra(EXTRA_FULL_URL, false) || TextUtils.isEmpty(params)) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url + params);
        }
    }
}
