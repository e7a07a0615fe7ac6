/*
 * Shows a bottom dialog two thirds of the screen high that hosts a WebView loading the double-card
 * purchase page by POST, with signed params for the chosen card type. show() builds the dialog,
 * wires the close and back controls, configures the WebView and then calls submitRequest. Links on
 * the same host as the purchase URL stay in the WebView and reveal the back button, while other
 * links are handed to the system. Going back while the WebView has history re-posts the first
 * request instead of stepping back through history.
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
import com.quasanex.app.huov7.honor_vip.model.HonorVipBuyDoubleCardRequestBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.quasanex.app.huov7.view.LollipopFixedWebView;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;

public class HonorVipBuyDoubleCardDialogUtil {

    private Dialog dialog;

    private LayoutHalfpriceBuyCouponDialogBinding binding;

    private LollipopFixedWebView webView;

    /**
     * Set by submitRequest and read in shouldOverrideUrlLoading to compare hosts, so it is empty
     * until the first request.
     */
    private String url = "";

    private Activity activity;

    private ImageView backButton;

    /**
     * Card type sent in the purchase request, set on every show().
     */
    private int cardType = 0;

    public HonorVipBuyDoubleCardDialogUtil() {
    }

    // 以 POST 方式加载购买加倍卡页面
    private void submitRequest() {
        url = AppApi.getUrl("redoubleCard/buy");

        HonorVipBuyDoubleCardRequestBean bean = new HonorVipBuyDoubleCardRequestBean();
        bean.setCardType(cardType);
        String data = GsonUtil.getGson().toJson(bean);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(data);
        // Page scripts reach CommonJsForWeb as "huosdk", built with this request's auth key.
        CommonJsForWeb jsForWeb = new CommonJsForWeb(activity, httpParamsBuild.getAuthkey(), null);
        webView.addJavascriptInterface(jsForWeb, "huosdk");

        String params = httpParamsBuild.getHttpParams().e().toString();
        String params2;
        // A leading '?' is stripped so the POST body is a plain form string, e.g. "?a=1&b=2"
        // becomes "a=1&b=2".
        if (params.startsWith("?")) {
            params2 = params.substring(1);
        } else {
            params2 = params;
        }
        webView.postUrl(url, params2.getBytes());
    }

    public void show(Activity mContext, int cardType) {
        // Closing any earlier dialog first means only one purchase dialog is open at a time.
        dismiss();

        this.activity = mContext;
        this.cardType = cardType;

        binding = LayoutHalfpriceBuyCouponDialogBinding.inflate(LayoutInflater.from(mContext));
        dialog = new Dialog(mContext, R.style.BottomDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // E.g. a 2400 px tall screen gives a 1600 px dialog pinned to the bottom.
        layoutParams.height =  BaseAppUtil.getScreenHeight(mContext)  * 2 / 3;
        window.setAttributes(layoutParams);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        binding.tvTitle.setText("\u7701\u94b1\u52a0\u500d\u5361");
        binding.ivClose.setOnClickListener(view->{
            dismiss();
        });

        webView = binding.webview;

        backButton = binding.ivTitleLeft;
        // Hidden until a link is followed; with history it re-posts the first page and hides
        // again, without history it closes the dialog.
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(view -> {
            if (webView.canGoBack() == true) {
                submitRequest();
                binding.ivTitleLeft.setVisibility(View.GONE);
            } else {
                dismiss();
            }
        });

        // The back key is consumed only when the WebView has history, re-posting and then closing;
        // otherwise it returns false and the dialog handles back itself.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            boolean used = false;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack() == true) {
                    submitRequest();
                    dismiss();
                    used = true;
                }
            }
            return used;
        });

        // Settings, clients and cookies must be in place before submitRequest starts the first
        // load.
        setupWebView();
        submitRequest();
    }

    private void setupWebView(){
        // 设置长按无效
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes long presses, so no context menu or text selection
                // appears.
                return true;
            }
        });

        // 启用支持javascript
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);

        // 缩放
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        // 允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);

        /**
         * 缓存内容
         */
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setDefaultTextEncodingName("UTF-8");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, mixed content loads in compatibility mode.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                try{
                    // Cache mode is checked again after every page finishes, following
                    // connectivity changes; errors are only printed.
                    applyCacheMode(webView);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel(); // 证书无效时不继续加载
                super.onReceivedSslError(view, handler, error);
            }

            /**
             * 非 http/https/ftp 链接交给系统中能处理的应用打开
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String mUrl) {
                String tag = "\u6253\u5f00 " + mUrl;
                // Any link the page follows reveals the back button, so the user can return to the
                // purchase page.
                binding.ivTitleLeft.setVisibility(View.VISIBLE);

                if (mUrl.startsWith("http") || mUrl.startsWith("https")
                        || mUrl.startsWith("ftp")) {
                    String host = Uri.parse(mUrl).getHost();
                    // Web links whose host matches the purchase URL's host load in the WebView;
                    // other hosts and other schemes fall through to the system.
                    if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                        return false;
                    }
                }
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(mUrl);
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A new-task ACTION_VIEW intent opens the link in another app, e.g. a link to
                    // another site opens in the browser.
                    view.getContext().startActivity(intent);
                    return true;
                } catch (Exception e) {
                    Toast.makeText(view.getContext(), "\u624b\u673a\u8fd8\u6ca1\u6709\u5b89\u88c5\u652f\u6301\u6253\u5f00\u6b64\u7f51\u9875\u7684\u5e94\u7528\uff01",
                            Toast.LENGTH_SHORT).show();
                    // When no app can open the link, a toast is shown and true is still returned,
                    // so the WebView does not load it.
                    return true;
                }
            }

        });

        webView.setWebChromeClient(new WebChromeClient());

        // 根据当前的网络情况，决定webview需要下载新数据，还是有缓存直接显示
        applyCacheMode(webView);

        // Cookies are accepted, and session cookies are removed before the first request.
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            binding = null;
        }
    }

    /**
     * 根据当前的网络情况，决定webview需要下载新数据，还是有缓存直接显示
     */
    private void applyCacheMode(WebView webView){
        // Online, the normal cache rules apply; offline, cached content is used when present and
        // the network is tried otherwise.
        if (BaseAppUtil.isNetworkConnected(webView.getContext())) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
    }
}
