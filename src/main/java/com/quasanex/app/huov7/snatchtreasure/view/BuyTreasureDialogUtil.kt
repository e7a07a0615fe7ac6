/*
 * Runs the ticket purchase dialog for one treasure period. showDialog inflates and binds the
 * layout and fills the price, remaining and limit texts. Every count control, buttons and typed
 * text alike, goes through setCount, which clamps to maxCount and calls show to update the field
 * and the cost lines. The buy button checks the count and calls buy, which sends one request at a
 * time; on success it closes the dialog, posts a RefreshDetailEvent for the period and opens the
 * success screen with the points spent. count, buying and dialog are the state these calls share,
 * and TreasureDetailActivity makes a new instance per click.
 */
package com.quasanex.app.huov7.snatchtreasure.view

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.snatchtreasure.model.BuyTreasureRequestBean
import com.quasanex.app.huov7.snatchtreasure.model.RefreshDetailEvent
import com.quasanex.app.huov7.snatchtreasure.model.TreasureDetail
import com.quasanex.app.huov7.snatchtreasure.ui.BuyTreasureSuccessActivity
import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.log.T
import com.welvivex.views.imageview.roundedimageview.RoundedImageView
import org.greenrobot.eventbus.EventBus

/**
 * Buys tickets of a treasure's current period with points: − / + / 5 / 10 / 50 / 100 or typed, kept
 * within what may be bought (see [maxCount]); shows the points it costs and what stays.
 */
class BuyTreasureDialogUtil {
    @BindView(R.id.ll_container)
    lateinit var ll_container: LinearLayout
    @BindView(R.id.space_top)
    lateinit var space_top: View
    @BindView(R.id.iv_close)
    lateinit var iv_close: ImageView
    @BindView(R.id.riv_treasure_icon)
    lateinit var riv_treasure_icon: RoundedImageView
    @BindView(R.id.tv_treasure_price)
    lateinit var tv_treasure_price: TextView
    @BindView(R.id.tv_amount)
    lateinit var tv_amount: TextView
    @BindView(R.id.tv_limit)
    lateinit var tv_limit: TextView
    @BindView(R.id.tv_reduce)
    lateinit var tv_reduce: TextView
    @BindView(R.id.et_count)
    lateinit var et_count: EditText
    @BindView(R.id.tv_add)
    lateinit var tv_add: TextView
    @BindView(R.id.tv_count_five)
    lateinit var tv_count_five: TextView
    @BindView(R.id.tv_count_ten)
    lateinit var tv_count_ten: TextView
    @BindView(R.id.tv_count_fifty)
    lateinit var tv_count_fifty: TextView
    @BindView(R.id.tv_count_hundred)
    lateinit var tv_count_hundred: TextView
    @BindView(R.id.tv_total_price)
    lateinit var tv_total_price: TextView
    @BindView(R.id.tv_remaining_integral)
    lateinit var tv_remaining_integral: TextView
    @BindView(R.id.tv_buy)
    lateinit var tv_buy: TextView

    /**
     * Set in showDialog; null until then, which isShowing reports as not showing.
     */
    private var dialog: Dialog? = null
    /**
     * Tickets chosen; kept between 0 and maxCount, and at least 1 whenever anything may be bought.
     */
    private var count = 1
    /**
     * Stops a second buy while one request is outstanding; cleared on both success and failure.
     */
    private var buying = false

    companion object {
        /**
         * The most tickets one buy may take: no more than the period has left, than the user's cap for
         * the period less the tickets held already, nor than the points pay for.
         */
        @JvmStatic
        fun maxCount(detail: TreasureDetail): Int {
            // Example: remainTicket 30, limitNum 10 with 3 held, scoreRemain 250 at ticketPrice 40
            // give byCap 7 and byScore 6, so the result is 6. A limitNum or ticketPrice of 0 or
            // less lifts that bound, and a negative byCap from holding more than the cap ends at 0
            // through the outer max.
            val held = detail.ticketList?.size ?: 0
            val byCap = if (detail.limitNum > 0) detail.limitNum - held else Int.MAX_VALUE
            // Integer division rounds down, so leftover points that cannot pay for a whole ticket
            // are not counted.
            val byScore = if (detail.ticketPrice > 0) detail.scoreRemain / detail.ticketPrice else Int.MAX_VALUE
            return Math.max(0, Math.min(detail.remainTicket, Math.min(byCap, byScore)))
        }
    }

    fun showDialog(context: Context, detail: TreasureDetail) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_buy_snatch_treasure_code_dialog, null)
        ButterKnife.bind(this, view)
        dialog = Dialog(context, R.style.dialog_bg_style_status_bar)
        dialog!!.setContentView(view)
        GlideUtils.loadRoundedWithPlaceholder(riv_treasure_icon, detail.icon, R.mipmap.default_icon_1)
        tv_treasure_price.text = detail.ticketPrice.toString() + "积分/张"
        tv_amount.text = "剩余" + detail.remainTicket + "张"
        tv_limit.text = if (detail.limitNum > 0) "每期限购" + detail.limitNum + "张" else ""
        val max = maxCount(detail)
        // Starts at 1 when anything may be bought and 0 otherwise, matching setCount's floor.
        count = if (max > 0) 1 else 0
        // show writes the count into et_count before the TextWatcher is added, so this first write
        // does not go through setCount.
        show(detail)
        tv_reduce.setOnClickListener { setCount(detail, count - 1) }
        tv_add.setOnClickListener { setCount(detail, count + 1) }
        // The fixed amounts are clamped like the rest; with a max of 7, tapping 50 gives 7.
        tv_count_five.setOnClickListener { setCount(detail, 5) }
        tv_count_ten.setOnClickListener { setCount(detail, 10) }
        tv_count_fifty.setOnClickListener { setCount(detail, 50) }
        tv_count_hundred.setOnClickListener { setCount(detail, 100) }
        et_count.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, c: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, c: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text counts as 0, which setCount raises back to 1 when
                // buying is possible.
                val typed = s?.toString()?.toIntOrNull() ?: 0
                // show rewrites the field only when its text differs from count, and this check
                // skips setCount when they already match, so the rewrite does not loop; typing 8
                // with a max of 7 sets count to 7, rewrites the field to 7, and the second call
                // stops here.
                if (typed != count) {
                    setCount(detail, typed)
                }
            }
        })
        iv_close.setOnClickListener { dialog?.dismiss() }
        space_top.setOnClickListener { dialog?.dismiss() }
        tv_buy.setOnClickListener {
            if (count < 1) {
                // The message comes from a fresh maxCount: 0 means the points are short or the cap
                // is reached; otherwise the user is asked to pick a count.
                T.show(context, if (maxCount(detail) < 1) "积分不足或已达限购" else "请选择夺宝数量")
                return@setOnClickListener
            }
            buy(context, detail)
        }
        // Bottom gravity with MATCH_PARENT both ways makes the window fill the screen, so closing
        // by tap relies on space_top and iv_close.
        val window = dialog!!.window!!
        window.setGravity(Gravity.BOTTOM)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        dialog!!.show()
    }

    /** Keeps the count between 1 and the most allowed (0 when nothing may be bought). */
    private fun setCount(detail: TreasureDetail, wanted: Int) {
        val max = maxCount(detail)
        // Example with max 7: wanted 0 gives 1 and wanted 12 gives 7; with max 0 every wish gives
        // 0.
        count = Math.max(Math.min(wanted, max), if (max > 0) 1 else 0)
        show(detail)
    }

    private fun show(detail: TreasureDetail) {
        // The text is replaced only when it differs, and the cursor is moved to the end so typing
        // carries on after it; the TextWatcher call this triggers then finds no change.
        if (et_count.text.toString() != count.toString()) {
            et_count.setText(count.toString())
            et_count.setSelection(et_count.text.length)
        }
        // Int multiplication; e.g. 6 tickets at 40 points show 240, and with scoreRemain 250 the
        // remaining line shows 10.
        val total = count * detail.ticketPrice
        tv_total_price.text = total.toString()
        tv_remaining_integral.text = (detail.scoreRemain - total).toString()
    }

    private fun buy(context: Context, detail: TreasureDetail) {
        if (buying) return
        buying = true
        // The count is captured now, so the success screen gets the amount actually requested even
        // if the count changes while waiting.
        val bought = count
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(BuyTreasureRequestBean(detail.id, detail.periodId, bought)))
        val callback = object : HttpCallbackDecode<OptStatusBean>(context, paramsBuild.authkey) {
            override fun onDataSuccess(data: OptStatusBean?) {
                buying = false
                dialog?.dismiss()
                // The event carries the period, so only a TreasureDetailActivity showing that
                // period reloads.
                EventBus.getDefault().post(RefreshDetailEvent(detail.periodId))
                // Points spent are bought × ticketPrice, e.g. 3 tickets at 40 give 120.
                BuyTreasureSuccessActivity.start(context, detail.id, detail.periodId, bought * detail.ticketPrice)
            }

            override fun onFailure(code: String?, msg: String?) {
                buying = false
                // buying is cleared on failure too, so the user can try again; the dialog stays
                // open.
                T.show(context, msg ?: "夺宝失败")
            }
        }
        callback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("cloud/buy"), paramsBuild.httpParams, callback)
    }

    /**
     * False before showDialog as well as after dismissal.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true
}
