/*
 * Shows a bottom dialog, two thirds of the screen tall, holding a WebView that POSTs signed
 * parameters to the coupon purchase page. showHalfBuyDialog builds the dialog and configures the
 * WebView, then postPurchaseUrl registers a CommonJsForWeb bridge named huosdk and posts form
 * data. The WebViewClient keeps that bridge only on pages whose scheme and host match the purchase
 * URL, and hands other schemes to outside apps. Once the page navigates, a back arrow appears;
 * going back reposts the purchase page instead of stepping through history.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.LayoutHalfpriceBuyCouponDialogBinding;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.quasanex.app.huov7.view.LollipopFixedWebView;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;

/**
 * 荣誉VIP半价购券弹窗
 *
 * */
public class HonorVipHalfBuyCouponDialogUtil {
    private Dialog dialog;
    private LayoutHalfpriceBuyCouponDialogBinding binding;
    /**
     * Set to the purchase endpoint by each postPurchaseUrl call.
     */
    private String url = "";
    private Activity activity;
    private LollipopFixedWebView webView;
    private ImageView backButton;
    /**
     * Bridge from the latest postPurchaseUrl call; shouldOverrideUrlLoading re-adds it when
     * navigation returns to the purchase origin.
     */
    private CommonJsForWeb commonJsForWeb;

    private void postPurchaseUrl() {
        url = AppApi.getUrl("gloryVipCoupon/buy");
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // A new BaseRequestBean is serialized to JSON, and HttpParamsBuild turns it into both the
        // auth key and the posted parameters.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));

        // Each call builds a new bridge carrying that call's auth key and registers it under the
        // name huosdk.
        commonJsForWeb = new CommonJsForWeb(activity, httpParamsBuild.getAuthkey(), null);
        webView.addJavascriptInterface(commonJsForWeb, "huosdk");

        // If the params string starts with a question mark it is dropped, leaving plain form data,
        // e.g. ?a=1&b=2 becomes a=1&b=2.
        String data = httpParamsBuild.getHttpParams().e().toString();
        if (data.startsWith("?")){
            data = data.substring(1);
        }

        // getBytes uses the platform default charset, which on Android is UTF-8.
        webView.postUrl(url, data.getBytes());
    }

    /**
    * 显示半价购卷页面
     * */
    public void showHalfBuyDialog(Activity activity){
        // Closes any earlier dialog so one instance never shows two.
        dismissDialog();
        this.activity = activity;
        binding = LayoutHalfpriceBuyCouponDialogBinding.inflate(LayoutInflater.from(activity));
        dialog = new Dialog(activity, R.style.BottomDialogStyle);
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();//得到对话框的窗口．
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Integer math gives two thirds of the screen height, e.g. 2400 px becomes 1600.
        wl.height = BaseAppUtil.getScreenHeight(activity) * 2 / 3;
        window.setAttributes(wl);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        binding.ivClose.setOnClickListener(v -> dismissDialog());

        webView = binding.webview;

        backButton = binding.ivTitleLeft;

        // The arrow starts hidden; shouldOverrideUrlLoading reveals it on the first navigation the
        // page triggers.
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(v -> {
            // With history, the arrow reposts the purchase page and hides itself again rather than
            // calling goBack; without history it closes the dialog.
            if (webView.canGoBack()) {
                postPurchaseUrl();
                binding.ivTitleLeft.setVisibility(View.GONE);
            } else {
                dismissDialog();
            }
        });

        // 设置 dialog 的返回事件
        dialog.setOnKeyListener((dialog,keyCode,event) -> {
            // With history, the back key reposts the purchase page, closes the dialog at once and
            // consumes the key. Otherwise it returns false, so the dialog's default back handling
            // runs.
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                if (webView.canGoBack()){
                    // 重新加载购买页后关闭弹窗
                    postPurchaseUrl();
                    dismissDialog();
                    return true;
                }
                return false;
            } else {
                return false;
            }
        });

        // Settings, client and cookies must be in place before the first post, so configuration
        // comes first.
        configureWebView();
        postPurchaseUrl();
    }

    private void configureWebView(){
        // Returning true consumes every long press on the page.
        webView.setOnLongClickListener(v -> true);//禁止长按

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // 禁用放大缩小按钮
        webSettings.setDisplayZoomControls(false);

        webSettings.setLoadWithOverviewMode(true);
        // 响应js的window.open事件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        // MIXED_CONTENT_COMPATIBILITY_MODE exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // After each page finishes, the cache mode is chosen again from the current
                    // network state; exceptions are printed and ignored.
                    applyCacheMode(webView);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String message = "打开 " + url;
                // Any navigation started by the page reveals the back arrow, before the scheme is
                // checked.
                binding.ivTitleLeft.setVisibility(View.VISIBLE);

                // Web URLs return false, so the WebView loads them itself. The huosdk bridge stays
                // only while isPurchaseOrigin matches, so a page on another host loses it.
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                    if (isPurchaseOrigin(url)) {
                        if (commonJsForWeb != null) {
                            view.addJavascriptInterface(commonJsForWeb, "huosdk");
                        }
                    } else {
                        view.removeJavascriptInterface("huosdk");
                    }
                    return false;
                } else {
                    //处理非http、非https、非ftp协议
                    try {
                        // Other schemes go to whatever app handles ACTION_VIEW. If none can,
                        // startActivity throws and a toast is shown; either way the WebView does
                        // not load the URL.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        Toast.makeText(view.getContext(), "手机还没有安装支持打开此网页的应用！", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient());

        applyCacheMode(webView);

        // Cookies are accepted, and session cookies are asked to be removed before the first post.
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
    }

    /**
     * Clears only dialog and binding; webView, activity and the bridge fields stay set.
     */
    public void dismissDialog(){
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
            binding = null;
        }
    }


    /**
     * Compares scheme and host case-insensitively with the purchase URL, ignoring port and path. A
     * page on the same host under another path matches, while the same host over another scheme
     * does not, and a target with no host fails.
     */
    private boolean isPurchaseOrigin(String target) {
        Uri base = Uri.parse(AppApi.getUrl("gloryVipCoupon/buy"));
        Uri uri = Uri.parse(target);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(uri.getScheme());
    }

    /**
     * 设置缓存模式
     */
    private void applyCacheMode(WebView webView) {
        // 根据cache-control获取数据。
        if (BaseAppUtil.isNetworkConnected(webView.getContext())) {
            // Online, LOAD_DEFAULT follows normal HTTP caching. Offline, cached copies are used
            // even when stale, and the network only when nothing is cached.
            webView.getSettings()
                    .setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 没网，则从本地获取，即离线加载
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
    }
}
