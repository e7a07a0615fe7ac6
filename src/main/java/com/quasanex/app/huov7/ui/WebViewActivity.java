package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/**
 * A plain web page with a title bar: adverts, guide pages and news articles. A news article of a
 * game (appId) also offers to open that game.
 */
public class WebViewActivity extends ImmerseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_APP_ID = "appId";
    private static final String EXTRA_POST_TYPE = "postType";

    public static void start(Context context, String title, String url) {
        start(context, title, url, "", "");
    }

    public static void start(Context context, String title, String url, String appId, String postType) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_APP_ID, appId);
        intent.putExtra(EXTRA_POST_TYPE, postType);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        TextView tvTitle = findViewById(R.id.tv_web_title);
        TextView tvEnterGame = findViewById(R.id.tv_web_enter_game);
        WebView webView = findViewById(R.id.wv_web_content);
        findViewById(R.id.iv_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        final String appId = getIntent().getStringExtra(EXTRA_APP_ID);
        if (TextUtils.isEmpty(appId) || "0".equals(appId)) {
            tvEnterGame.setVisibility(View.GONE);
        } else {
            tvEnterGame.setVisibility(View.VISIBLE);
            tvEnterGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.start(v.getContext(), appId);
                }
            });
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
