/*
 * Hosts one WebView page. onCreate sets up the views, settings and clients, then hands the intent
 * to loadPage, which a subclass such as PrivacyPolicyActivity can override to choose its own title
 * and address. The fields are protected and set before loadPage runs, so an override can use them.
 * If the title bar is empty, the page's own title fills it. Back steps through the page history
 * before the screen closes.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/**
 * A web page in the app with a title bar (news, notices, agreements). A news page gets its app id
 * and post type as query parameters.
 */
public class WebViewActivity extends ImmerseActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_APP_ID = "app_id";
    private static final String EXTRA_POST_TYPE = "post_type";

    protected WebView webView;
    protected TextView tvTitle;
    protected ProgressBar progressBar;

    public static void start(Context context, String title, String url) {
        start(context, title, url, null, null);
    }

    /**
     * appId and postType may be null; loadPage appends only the ones that are set.
     */
    public static void start(Context context, String title, String url, String appId, String postType) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_APP_ID, appId);
        intent.putExtra(EXTRA_POST_TYPE, postType);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId lets a subclass change the layout, but the new layout must keep the same
        // view ids.
        setContentView(getLayoutId());
        webView = findViewById(R.id.web_view);
        tvTitle = findViewById(R.id.tv_web_title);
        progressBar = findViewById(R.id.pb_web);
        findViewById(R.id.iv_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so that page is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links starting with http, which includes https, load here (return false). Other
                // schemes, for example tel:, go to the system as ACTION_VIEW, and this WebView
                // does not load them.
                if (url.startsWith("http")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    // no app takes the link
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again on any lower value, so it reappears for
                // each new navigation.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title is used only when the bar is empty, so a title passed in the
                // intent is kept.
                if (TextUtils.isEmpty(tvTitle.getText())) {
                    tvTitle.setText(title);
                }
            }
        });
        loadPage(getIntent());
    }

    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    protected void loadPage(Intent intent) {
        tvTitle.setText(intent.getStringExtra(EXTRA_TITLE));
        String url = intent.getStringExtra(EXTRA_URL);
        // With no url nothing is loaded, although the title is already set.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Example: a url ending in ?id=5, with appId 7 and postType 2, becomes
        // ?id=5&app_id=7&post_type=2. The extra key names double as the query names.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        String appId = intent.getStringExtra(EXTRA_APP_ID);
        String postType = intent.getStringExtra(EXTRA_POST_TYPE);
        if (appId != null) {
            builder.appendQueryParameter(EXTRA_APP_ID, appId);
        }
        if (postType != null) {
            builder.appendQueryParameter(EXTRA_POST_TYPE, postType);
        }
        webView.loadUrl(builder.build().toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves through the page history. Only when no history is left does the
        // activity handle the key and close.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Frees the page and its WebView when the screen goes away.
        webView.destroy();
        super.onDestroy();
    }
}
