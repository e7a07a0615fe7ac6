/*
 * Shows the page given in the "url" intent extra inside a WebView, with a progress bar and a
 * loading dialog until loading is mostly done. onCreate binds the views, and initWebView then sets
 * up the settings, the clients, a download handler and the bbsCall JavaScript bridge before
 * loading the page. The back key steps back through the WebView history before closing the screen.
 * Pause and resume are passed on to the WebView, and onDestroy detaches the view and destroys it.
 */
package com.quanevan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LollipopFixedWebView;

public class BbsWebActivity extends Activity {
    @BindView(com.wangle.dongyoudi.R.id.webView)
    LollipopFixedWebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private String url;
    /**
     * Created and shown in initWebView, and dismissed from onProgressChanged once progress reaches
     * 90.
     */
    ProgressDialog loadingDialog;
    private Context context;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_web);
        ButterKnife.bind(this);
        context = this;

        loadUrlFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is hidden, emptied of children and removed from its parent before destroy()
        // runs, and the field is nulled afterwards.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            // remove from parent
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            // destroy
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always consumes the event by returning true. Any other key returns false without
        // calling super, so this method does not handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return false;
    }

    //页面暂停重启
    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    // 加载地址
    private void loadUrlFromIntent() {
        // A missing extra leaves url null, and string concatenation in initWebView then turns it
        // into the text "null".
        url = getIntent().getStringExtra("url");
        initWebView();
    }

    private void initWebView(){
        loadingDialog =new ProgressDialog(context);
        loadingDialog.setMessage("正在加载中");
        loadingDialog.show();
        webSettings = webView.getSettings();
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webView.requestFocusFromTouch();
        if (Build.VERSION.SDK_INT >= 21) {
            // 安卓5.0设置不允许WebView混合加载http/https的资源
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
                super.onReceivedSslError(view, handler, error);
            }
            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                String curUrl=view.getUrl();
                return super.shouldOverrideKeyEvent(view, event);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String curUrl=view.getUrl();
                return super.shouldOverrideUrlLoading(view, request);

            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // At 90 or more the bar hides and the dialog closes; below 90 the bar shows the
                // value. For example, 40 shows the bar at 40, and 95 hides it. The dialog is never
                // shown again, even if progress later drops.
                if (newProgress >= 90) {
                    progressBar.setVisibility(View.GONE);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
               String curUrl= view.getUrl();
                super.onReceivedTitle(view, title);
            }

        });
        // The bridge gets this same WebView so its request callbacks can call loginCallback and
        // registerCallback in the loaded page.
        BbsWebJsCallJava jsCall = new BbsWebJsCallJava(context, webView);
        webView.addJavascriptInterface(jsCall, "bbsCall");
        // Appends "?time=" and the current milliseconds, so each load uses a different URL; the
        // '?' is added whatever url already contains.
        webView.loadUrl(url + "?time=" + System.currentTimeMillis());
        String jsParam = "url=" + url;
    }

    /**
     * Downloads are not saved by the WebView; the download URL is passed to an ACTION_VIEW intent
     * for another app to open.
     */
    private  class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * The address is stored as the "url" extra, which loadUrlFromIntent reads.
     */
    public static void start(Context context, String url) {
        Intent i = new Intent(context, BbsWebActivity.class);
        i.putExtra("url", url);
        context.startActivity(i);
    }
}
