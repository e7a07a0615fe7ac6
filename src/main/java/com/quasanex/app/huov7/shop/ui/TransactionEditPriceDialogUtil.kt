/*
 * Shows a dialog to reprice a listing, previews the fee and the seller's income as the user types,
 * and sends the new price. The companion functions hold the arithmetic, and fee() feeds income().
 * The live preview and the confirm button call them with the same rate and least strings, so the
 * preview matches the income that is sent. checkPrice() gates the confirm button, and submit()
 * runs only after it returns null. A success dismisses the dialog and posts EditGoodsPriceEvent so
 * listing screens can refresh.
 */
package com.quasanex.app.huov7.shop.ui

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.shop.model.EditGoodsPriceEvent
import com.quasanex.app.huov7.shop.model.ModifyPriceRequestBean
import com.quasanex.app.huov7.shop.model.ModifyPriceResultBean
import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.log.T
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Change the price of a listing on sale. The fee is the sell rate (percent) of the new price, and never
 * less than the least fee; the seller gets the price less the fee. A price under the least sell amount
 * or equal to the present one is not sent.
 */
class TransactionEditPriceDialogUtil(private val context: Context) {
    /**
     * Holds the dialog that showDialog builds, so submit's callback and isShowing() can reach it;
     * each showDialog call replaces it.
     */
    private var dialog: Dialog? = null

    companion object {
        /** The fee on a price: rate percent of it (rounded to the cent), at least [least]. */
        @JvmStatic
        fun fee(price: Double, rate: String?, least: String?): Double {
            // A null or unparsable rate counts as 0, so the fee then falls back to the least fee
            // alone.
            val r = rate?.toDoubleOrNull() ?: 0.0
            val l = least?.toDoubleOrNull() ?: 0.0
            // Example: price 10 with rate "5" gives 10 * 5 / 100 = 0.5, which rounds half up to
            // two places as 0.50.
            val byRate = BigDecimal(price * r / 100).setScale(2, RoundingMode.HALF_UP).toDouble()
            // With least "2", that 0.50 is raised to 2.0; at price 100 the rate fee of 5.00 is
            // larger and wins.
            return Math.max(byRate, l)
        }

        /** What the seller gets for a price; never below zero. */
        @JvmStatic
        fun income(price: Double, rate: String?, least: String?): Double {
            // Example: price 100, rate "5" and least "2" leave 95.0; price 1 has fee 2.0, so 1 - 2
            // = -1.0 is clamped to 0.0.
            return Math.max(0.0, BigDecimal(price - fee(price, rate, least)).setScale(2, RoundingMode.HALF_UP).toDouble())
        }

        /** Why a new price can't be sent, or null when it can. */
        @JvmStatic
        fun checkPrice(input: String?, oldPrice: String?, amountLeast: String?): String? {
            // Surrounding spaces are trimmed first; null, blank or non-numeric input stops here
            // with the first message.
            val price = input?.trim()?.toDoubleOrNull() ?: return "请输入正确的价格"
            // An unparsable or null amountLeast sets no lower bound above 0.
            val least = amountLeast?.toDoubleOrNull() ?: 0.0
            if (price < least) {
                return "出售价格不能低于" + amountLeast + "元"
            }
            // The prices are compared as numbers, so "100.00" matches an old price of "100"; an
            // unparsable old price never matches.
            if (price == oldPrice?.toDoubleOrNull()) {
                return "价格未改变"
            }
            return null
        }
    }

    fun showDialog(id: Int, gameIcon: String?, gameName: String?, server: String?, title: String?, price: String,
                   rate: String?, least: String?, amountLeast: String?) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_transaction_edit_price, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)
        GlideUtils.loadRoundedWithPlaceholder(view.findViewById<ImageView>(R.id.iv_game_icon), gameIcon, R.mipmap.default_icon_2)
        view.findViewById<TextView>(R.id.tv_game_name).text = gameName
        view.findViewById<TextView>(R.id.tv_server).text = server
        view.findViewById<TextView>(R.id.tv_goods_title).text = title
        view.findViewById<TextView>(R.id.tv_old_price).text = "\u00A5 $price"
        view.findViewById<TextView>(R.id.tv_tip).text = "手续费" + rate + "%，最低" + least + "元；出售价格不低于" + amountLeast + "元"
        val priceEdit = view.findViewById<EditText>(R.id.et_price)
        val feeView = view.findViewById<TextView>(R.id.tv_fee)
        val incomeView = view.findViewById<TextView>(R.id.tv_income)
        // Recomputes on every edit; text that does not parse blanks both fields rather than
        // leaving a stale amount.
        priceEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val p = s?.toString()?.toDoubleOrNull()
                feeView.text = if (p == null) "" else "\u00A5 " + fee(p, rate, least)
                incomeView.text = if (p == null) "" else "\u00A5 " + income(p, rate, least)
            }
        })
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog?.dismiss() }
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val input = priceEdit.text.toString()
            val problem = checkPrice(input, price, amountLeast)
            if (problem != null) {
                T.show(context, problem)
                return@setOnClickListener
            }
            val newPrice = input.trim().toDouble()
            // The income sent is computed from the same rate and least as the preview the user
            // saw.
            submit(id, newPrice, income(newPrice, rate, least))
        }
        val lp = dialog!!.window!!.attributes
        // The dialog spans the screen width less 60dp (converted to pixels), and its height
        // follows the content.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = lp
        dialog!!.show()
    }

    private fun submit(id: Int, price: Double, realPrice: Double) {
        // The id, new price and income go as strings; the bean is serialized to JSON for
        // HttpParamsBuild, whose authkey the callback receives.
        val bean = ModifyPriceRequestBean(id.toString(), price.toString(), realPrice.toString())
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val callback = object : HttpCallbackDecode<ModifyPriceResultBean>(context, paramsBuild.authkey) {
            override fun onDataSuccess(data: ModifyPriceResultBean?) {
                // Only status 1 counts as success; a null body or any other status keeps the
                // dialog open and shows a failure toast.
                if (data != null && data.status == 1) {
                    T.show(context, "改价成功")
                    dialog?.dismiss()
                    EventBus.getDefault().post(EditGoodsPriceEvent())
                } else {
                    T.show(context, "改价失败")
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                // Falls back to the generic failure text when the server sends no message.
                T.show(context, msg ?: "改价失败")
            }
        }
        // The request runs without the callback's loading indicator.
        callback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("deal/account/modifyPrice"), paramsBuild.httpParams, callback)
    }

    fun isShowing(): Boolean {
        // False before the first showDialog, because dialog is still null then.
        return dialog?.isShowing == true
    }
}
