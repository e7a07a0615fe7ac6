/*
 * Shows a forum web page in a WebView inside a lazily created fragment. newInstance stores the
 * page URL in the arguments. onCreateViewLazy sets the layout, keeps the hosting activity as
 * context and calls initArgs, which reads the URL, shows the top spacer and calls initWebView.
 * initWebView configures the WebView's settings, its two clients, a download listener and a
 * JavaScript bridge named "bbsCall", then loads the URL. A progress dialog and a progress bar stay
 * up until loading reaches 90 percent. Pause and resume are forwarded to the WebView, and
 * destroying the view detaches and destroys it.
 */
package com.quasanex.app.huov7.ui.fragment;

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

import com.quanevan.BbsWebJsCallJava;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.view.LollipopFixedWebView;

/**
 * 论坛
 */

public class BbsFragment extends AutoLazyFragment {
    /**
     * Set to the hosting activity in onCreateViewLazy before initArgs runs; the dialog and the
     * JavaScript bridge both depend on it.
     */
    private Context context;
    /**
     * Stays null when the fragment has no arguments.
     */
    private String url;
    @BindView(com.wangle.dongyoudi.R.id.webView)
    LollipopFixedWebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Shown at the start of initWebView and dismissed by the chrome client once progress reaches
     * 90.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.view_top_space)
    View view_top_space;
    private WebSettings webSettings;

    public static BbsFragment newInstance(String url) {
        BbsFragment fragment = new BbsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.activity_bbs_web);
        // The context must be set before initArgs, because initWebView builds the dialog and the
        // bridge from it.
        this.context = getActivity();

        initArgs();
    }

    private void initWebView() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在加载中");
        progressDialog.show();

        webSettings = webView.getSettings();
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        // JavaScript must be on for the page to call the "bbsCall" interface added at the end of
        // this method.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webView.requestFocusFromTouch();   //支持获取手势焦点
        // The guard is needed because setMixedContentMode exists only from API level 21.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); //证书错误时停止加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                String url = view.getUrl();
                return super.shouldOverrideKeyEvent(view, event);
            }

            // Defers to the default, which returns false, so link clicks load inside this same
            // WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url1 = view.getUrl();
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 45 the bar shows 45 and stays visible; at 95 the bar is hidden and the dialog
                // is dismissed, even though loading may not yet be at 100.
                if (newProgress >= 90) {
                    progressBar.setVisibility(View.GONE);
                    //加载完毕，取消对话框
                    if (null != progressDialog) {
                        progressDialog.dismiss();
                    }
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                String url1 = view.getUrl();
                super.onReceivedTitle(view, title);
            }
        });

        // Page scripts reach this object as window.bbsCall, so its name is part of the contract
        // with the web page.
        BbsWebJsCallJava bbsWebJsCallJava = new BbsWebJsCallJava(context, webView);
        webView.addJavascriptInterface(bbsWebJsCallJava, "bbsCall");
        // A fresh timestamp query makes each load a distinct URL: for example, url "…/bbs" is
        // requested as "…/bbs?time=" followed by the current milliseconds.
        webView.loadUrl(url + "?time=" + System.currentTimeMillis());
        String urls = "url=" + url;
    }

    /**
     * Hands a download link to whatever activity handles ACTION_VIEW for its URI, instead of
     * downloading inside the WebView.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Runs after the views are bound and the context is set, since it touches view_top_space and
     * then builds the WebView.
     */
    private void initArgs() {
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        view_top_space.setVisibility(View.VISIBLE);
        initWebView();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // The WebView is removed from its parent before destroy() and then set to null, so the
        // pause and resume handlers below skip it afterwards.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            ViewParent viewParent = webView.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onPauseLazy() {
        // Forwarding the pause stops the WebView's extra processing while the fragment is not
        // visible; the null check covers the view having been destroyed.
        super.onPauseLazy();
        if (null != webView) {
            webView.onPause();
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        if (null != webView) {
            webView.onResume();
        }
    }

}
