/*
 * Shows one listing from deal/account/detail and runs its purchase in a WebView dialog. onCreate
 * reads the goods id and image orientation from the Intent, wires the buy button and loads the
 * detail, which is kept in goods; the button acts only once goods is set. showPay posts the buy
 * request into the WebView, and the page's result closes the dialog and calls loadDetail again so
 * the button follows the new status.
 */
package com.quasanex.app.huov7.shop.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.BaseModel
import com.quasanex.app.huov7.model.PayBackTypeEnum
import com.quasanex.app.huov7.model.PayResultBean
import com.quasanex.app.huov7.pay.CommonJsForWeb
import com.quasanex.app.huov7.shop.model.AccountOperationFavorRequestBean
import com.quasanex.app.huov7.shop.model.GoodsModelNew
import com.quasanex.app.huov7.shop.model.UpdateMyTransactionDataEvent
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.view.LollipopFixedWebView
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.welvivex.log.T
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Goods detail: pictures (a vertical or a horizontal frame, as the list measured the first image),
 * game, server, title, description, price. "Buy" needs a signed-in user and opens the order's pay page;
 * the page's result (CommonJsForWeb) says when to look again.
 */
class GoodsDetailNewActivity : ImmerseActivity() {
    /**
     * From the Intent; 0 when missing, and sent as is.
     */
    private var goodsId = 0
    /**
     * Chooses which of the two image views is shown and loaded; it is set in onCreate and read
     * again in loadDetail.
     */
    private var isVerticalImg = false
    /**
     * Null until a detail response with data arrives; buy clicks before that do nothing.
     */
    private var goods: GoodsDetail? = null
    /**
     * Kept so the pay result and onDestroy can dismiss the open dialog.
     */
    private var payDialog: Dialog? = null

    companion object {
        @JvmStatic
        fun start(context: Context, id: Int, isVerticalImg: Boolean) {
            val intent = Intent(context, GoodsDetailNewActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isVerticalImg", isVerticalImg)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_detail_new)
        goodsId = intent.getIntExtra("id", 0)
        isVerticalImg = intent.getBooleanExtra("isVerticalImg", false)
        findViewById<TextView>(R.id.tv_titleName).text = "商品详情"
        findViewById<View>(R.id.iv_titleLeft).setOnClickListener { finish() }
        // Exactly one of the two frames is visible, and loadDetail loads the first image into that
        // same one.
        findViewById<View>(R.id.iv_goods_icon_vertical).visibility = if (isVerticalImg) View.VISIBLE else View.GONE
        findViewById<View>(R.id.iv_goods_icon_horizontal).visibility = if (isVerticalImg) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_buy).setOnClickListener {
            val g = goods ?: return@setOnClickListener
            if ("1" == g.is_self) {
                T.show(this, "不能购买自己的商品")
                return@setOnClickListener
            }
            // A signed-in user goes straight to showPay; otherwise startLogin opens the login
            // screen and this click ends there.
            AuthLoginUtil.getInstance().checkLogin(this, object : AuthLoginUtil.OnLoginListener {
                override fun onLoginSuccess() {
                    showPay()
                }

                override fun onLoginFailure(msg: String?) {
                    AuthLoginUtil.getInstance().startLogin(this@GoodsDetailNewActivity, false)
                }
            })
        }
        loadDetail()
    }

    private fun loadDetail() {
        val params = AppApi.buildParams("deal/account/detail")
        params.put("id", goodsId.toString())
        val request = NetRequest.create(this)
        request.setParams(params)
        request.execute(AppApi.getUrl("deal/account/detail"), object : HttpJsonCallBackDialog<GoodsDetailResultBean>() {
            override fun onDataSuccess(bean: GoodsDetailResultBean?) {
                // A response without data returns early, leaving goods and every view as they
                // were.
                val g = bean?.data ?: return
                goods = g
                findViewById<TextView>(R.id.tv_goods_title).text = g.title
                findViewById<TextView>(R.id.tv_game_name).text = g.gameName
                findViewById<TextView>(R.id.tv_server).text = g.server
                findViewById<TextView>(R.id.tv_desc).text = g.description
                findViewById<TextView>(R.id.tv_price).text = "\u00A5 " + g.price
                // time holds seconds; multiplying by 1000L gives Long milliseconds for Date, so
                // the product cannot wrap in Int range.
                findViewById<TextView>(R.id.tv_date).text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(g.time * 1000L))
                findViewById<TextView>(R.id.tv_jifen).text = "送" + g.givenScore + "积分"
                // more listings of the same game
                val more = findViewById<TextView>(R.id.tv_more_related)
                more.text = "更多" + g.gameName + "商品"
                // The related list gets the game id as a string and an empty name when gameName is
                // null.
                more.setOnClickListener { RelatedGoodsActivity.start(this@GoodsDetailNewActivity, g.gameId.toString(), g.gameName ?: "") }
                val image = if (isVerticalImg) R.id.iv_goods_icon_vertical else R.id.iv_goods_icon_horizontal
                // Only the first picture is loaded; a null or empty image list leaves the frame as
                // laid out.
                if (g.image != null && g.image.isNotEmpty()) {
                    GlideUtils.loadSized(findViewById<ImageView>(image), g.image[0], R.mipmap.default_icon_3, Int.MIN_VALUE, Int.MIN_VALUE)
                }
                // only a listing on sale can be bought
                val buy = findViewById<TextView>(R.id.tv_buy)
                // Enabled only for status "2"; other statuses leave the text saying why it cannot
                // be bought.
                buy.isEnabled = "2" == g.status
                // Any status other than "2" and "4", null included, reads as taken off the shelf.
                buy.text = when (g.status) {
                    "2" -> "立即购买"
                    "4" -> "已出售"
                    else -> "已下架"
                }
            }

            // A request failure only shows a message, while a data failure below also disables
            // buying.
            override fun onFailure(code: Int, msg: String?, data: String?) {
                T.show(this@GoodsDetailNewActivity, msg ?: "加载失败")
            }

            override fun onDataFailure(code: Int, msg: String?, data: String?) {
                T.show(this@GoodsDetailNewActivity, msg ?: "商品不存在")
                findViewById<TextView>(R.id.tv_buy).isEnabled = false
            }
        })
    }

    /** Opens the order's pay page: the order is made by the page request, the page settles it. */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun showPay() {
        // The goods id is serialized into an HttpParamsBuild whose authkey goes to CommonJsForWeb
        // for the page's callbacks.
        val bean = AccountOperationFavorRequestBean()
        bean.id = goodsId.toString()
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val webView = LollipopFixedWebView(this)
        webView.settings.javaScriptEnabled = true
        // The page script reaches CommonJsForWeb under the name huosdk; its result closes the
        // dialog, tells other screens on success through UpdateMyTransactionDataEvent, and reloads
        // the detail whether or not the order was paid.
        webView.addJavascriptInterface(CommonJsForWeb(this, paramsBuild.authkey, object : CommonJsForWeb.OnPayResultListener {
            override fun onPayResult(type: PayBackTypeEnum?, isSuccess: Boolean, result: PayResultBean?) {
                payDialog?.dismiss()
                if (isSuccess) {
                    T.show(this@GoodsDetailNewActivity, "购买成功")
                    EventBus.getDefault().post(UpdateMyTransactionDataEvent())
                } else {
                    T.show(this@GoodsDetailNewActivity, "订单未支付")
                }
                loadDetail()
            }
        }), "huosdk")
        val params = AppApi.buildParams("deal/account/buy")
        params.put("id", goodsId.toString())
        // The text of params.e() minus a leading '?' becomes the form body of a POST, e.g.
        // "?id=12" is sent as "id=12".
        var form = params.e().toString()
        if (form.startsWith("?")) {
            form = form.substring(1)
        }
        webView.postUrl(AppApi.getUrl("deal/account/buy"), form.toByteArray())
        payDialog = Dialog(this)
        payDialog!!.setContentView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        payDialog!!.show()
    }

    override fun onDestroy() {
        // Dismissing here keeps an open pay dialog from outliving the activity's window.
        payDialog?.dismiss()
        super.onDestroy()
    }

    /** A goods row of deal/account/detail: is_self is "1" for the seller's own listing. */
    class GoodsDetail : GoodsModelNew() {
        var is_self: String? = null
    }

    /**
     * Gson target of deal/account/detail, shared with SellSmallAccountNewActivity.loadGoods; data
     * is null when the body has none.
     */
    class GoodsDetailResultBean(val data: GoodsDetail? = null) : BaseModel()
}
