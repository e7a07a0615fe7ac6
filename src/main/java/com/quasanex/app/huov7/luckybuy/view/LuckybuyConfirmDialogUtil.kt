/*
 * Shows a confirm dialog for a goods id and, on confirm, turns the same dialog into an embedded
 * pay page. showDialog builds the dialog and wires its buttons. openPay creates the web view,
 * attaches the pay bridge when the context is an Activity, and POSTs the order form to
 * luckyBuy/buy. The dialog field is shared: the bridge's result listener dismisses whatever dialog
 * the field holds at that moment. The lucky-buy list is told to refresh twice, once right after
 * the POST and again when the pay result comes in.
 */
package com.quasanex.app.huov7.luckybuy.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyPreCheckRequestBean
import com.quasanex.app.huov7.luckybuy.model.UpdateLuckyBuyListEvent
import com.quasanex.app.huov7.model.PayBackTypeEnum
import com.quasanex.app.huov7.model.PayResultBean
import com.quasanex.app.huov7.pay.CommonJsForWeb
import com.quasanex.app.huov7.view.LollipopFixedWebView
import com.welvivex.log.T
import org.greenrobot.eventbus.EventBus

/**
 * Confirms the purchase of a lucky-buy account, then opens its pay page: the page request makes the
 * order (which holds the account while unpaid), the page settles it and tells the result through
 * CommonJsForWeb.
 */
class LuckybuyConfirmDialogUtil {
    private var dialog: Dialog? = null

    fun showDialog(context: Context, goodsId: Int, serverName: String?) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_lucky_buy_confirm, null)
        // A null or empty serverName leaves out the bracketed server part completely; a name such
        // as S1 is put inside it.
        view.findViewById<TextView>(R.id.tv_content).text =
                "购买后账号将转入您的小号列表" + (if (serverName.isNullOrEmpty()) "" else "（区服：$serverName）") + "，确认购买吗？"
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog?.dismiss() }
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Hiding the confirm row removes both buttons, so a second order can't be started from
            // this dialog while the pay page fills fl_pay.
            view.findViewById<View>(R.id.ll_confirm).visibility = View.GONE
            openPay(context, goodsId, view.findViewById(R.id.fl_pay))
        }
        dialog!!.show()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun openPay(context: Context, goodsId: Int, container: FrameLayout) {
        val bean = LuckyBuyPreCheckRequestBean(goodsId)
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val webView = LollipopFixedWebView(context)
        webView.settings.javaScriptEnabled = true
        // With a non-Activity context no bridge is added, so onPayResult never runs and the second
        // list refresh never happens.
        if (context is Activity) {
            // The bridge gets the authkey of params built from the goods id bean, which is a
            // different params object from the one posted below.
            webView.addJavascriptInterface(CommonJsForWeb(context, paramsBuild.authkey, object : CommonJsForWeb.OnPayResultListener {
                override fun onPayResult(type: PayBackTypeEnum?, isSuccess: Boolean, result: PayResultBean?) {
                    // Success and failure both close the dialog and refresh the list; only the
                    // message text differs.
                    dialog?.dismiss()
                    T.show(context, if (isSuccess) "购买成功" else "订单未支付")
                    EventBus.getDefault().post(UpdateLuckyBuyListEvent())
                }
            }), "huosdk")
        }
        container.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val params = AppApi.buildParams("luckyBuy/buy")
        params.put("goodsId", goodsId.toString())
        var form = params.e().toString()
        // postUrl takes a bare form body, so a leading "?" is cut off: "?goodsId=5&..." becomes
        // "goodsId=5&...".
        if (form.startsWith("?")) {
            form = form.substring(1)
        }
        // Kotlin's toByteArray encodes the form as UTF-8 by default.
        webView.postUrl(AppApi.getUrl("luckyBuy/buy"), form.toByteArray())
        // the order holds the account now: the list shows the unpaid bar
        EventBus.getDefault().post(UpdateLuckyBuyListEvent())
    }
}
