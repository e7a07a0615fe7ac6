/*
 * start passes a title and a url. onCreate shows the page with JavaScript and DOM storage on and
 * exposes a CommonJsForWeb as huosdk, with this activity as its pay result listener. onPayResult
 * keeps only membership results. When such a result reports success with an order id, queryOrder
 * asks the server before choosing the next screen. Every outcome ends in finish(), so back never
 * returns to the pay page.
 */
package com.quasanex.app.huov7.vip.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.PayBackTypeEnum
import com.quasanex.app.huov7.model.PayResultBean
import com.quasanex.app.huov7.pay.CommonJsForWeb
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.vip.model.VipCenterUpdateEvent
import com.quasanex.app.huov7.vip.model.VipOrderInfoRequestBean
import com.quasanex.app.huov7.vip.model.VipOrderInfoResultBean
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent
import org.greenrobot.eventbus.EventBus

/**
 * The membership pay page. When the page hands its result back through the "huosdk" bridge, the
 * order is looked up on the server (user/vip/orderInfo): only an order the server reports paid
 * opens the success screen; anything else opens the failure screen.
 */
class VipBuyWebActivity : ImmerseActivity(), CommonJsForWeb.OnPayResultListener {

    companion object {
        /** Order status of user/vip/orderInfo for a paid order. */
        const val ORDER_PAID = 1

        @JvmStatic
        fun start(context: Context, title: String, url: String) {
            val starter = Intent(context, VipBuyWebActivity::class.java)
            starter.putExtra("title", title)
            starter.putExtra("url", url)
            context.startActivity(starter)
        }
    }

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_buy_web)
        findViewById<TextView>(R.id.tv_titleName)!!.text = intent.getStringExtra("title")
        findViewById<ImageView>(R.id.iv_titleLeft)!!.setOnClickListener { finish() }
        webView = findViewById(R.id.wv_vip_buy)!!
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // http and https links stay inside the WebView.
                if (url.startsWith("http")) {
                    return false
                }
                // Pay apps (alipays://, weixin://) are opened by the system.
                try {
                    // If no app handles the scheme, the error is only logged and the page stays as
                    // it is. Returning true stops the WebView from trying to load the link itself.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        }
        // The same HttpParamsBuild supplies the bridge's authkey and the parameters appended to
        // the page url.
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(BaseRequestBean()))
        webView.addJavascriptInterface(CommonJsForWeb(this, httpParamsBuild.authkey, this), "huosdk")
        // The url extra wins; without it the page is user/vip/buy from AppApi.
        val url = intent.getStringExtra("url") ?: AppApi.getUrl("user/vip/buy")
        // The text of httpParams.e() is appended directly to the url.
        webView.loadUrl(url + httpParamsBuild.httpParams.e().toString())
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
    }

    override fun onPayResult(type: PayBackTypeEnum?, isSuccess: Boolean, result: PayResultBean) {
        // Results of other pay types, or a null type, are ignored here.
        if (type != PayBackTypeEnum.VIP_BUY) {
            return
        }
        val orderId = result.order_id
        // A reported failure or a missing order id goes straight to the failure screen without
        // asking the server.
        if (!isSuccess || orderId.isNullOrEmpty()) {
            VipBuyFailActivity.start(mContext)
            finish()
            return
        }
        queryOrder(orderId)
    }

    /** The server's word on the order decides which screen follows. */
    private fun queryOrder(orderId: String) {
        // The request body carries only the order id, and the callback gets the authkey of the
        // same build.
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(VipOrderInfoRequestBean(orderId)))
        val callback = object : HttpCallbackDecode<VipOrderInfoResultBean>(mContext, httpParamsBuild.authkey) {
            override fun onDataSuccess(data: VipOrderInfoResultBean?) {
                // A null body, or any status other than ORDER_PAID, counts as a failed purchase.
                if (data != null && data.status == ORDER_PAID) {
                    // Both events are posted before the success screen opens, so the membership
                    // and welfare pages refresh their data.
                    EventBus.getDefault().post(VipCenterUpdateEvent())
                    EventBus.getDefault().post(RefreshWelfareCenterEvent())
                    VipBuySuccessActivity.start(mContext, data)
                } else {
                    VipBuyFailActivity.start(mContext)
                }
                finish()
            }

            override fun onFailure(errorNo: String?, strMsg: String?) {
                // A network or server error is also shown as a failed purchase.
                VipBuyFailActivity.start(mContext)
                finish()
            }
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("user/vip/orderInfo"), httpParamsBuild.httpParams, callback)
    }
}
