/*
 * Shows one web page, given as a URL in the arguments, in a WebView that keeps navigation inside
 * itself.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;

/**
 * The service tab (MainActivity tab 3 when deals are hidden): the server's help page in a WebView.
 * MainActivity steps this WebView back on the back key.
 */
public class CustomerServiceWebFragment extends AutoLazyFragment {

    /**
     * The URL is stored in the arguments under "url". The fragment must be built here so that the
     * load at the end finds it.
     */
    public static CustomerServiceWebFragment newInstance(String url) {
        CustomerServiceWebFragment fragment = new CustomerServiceWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_customer_service_web);
        WebView webView = findViewById(com.wangle.dongyoudi.R.id.webView);
        WebSettings settings = webView.getSettings();
        // Scripts and DOM storage are switched on so pages that rely on them work.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a WebViewClient set, links followed on the page open in this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString("url"));
    }
}
