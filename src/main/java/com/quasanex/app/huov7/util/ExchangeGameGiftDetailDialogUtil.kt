/*
 * Shows one full-screen detail dialog for a single exchangeable game gift, filled from an
 * ExchangeGameGiftBean. Its exchange button passes through a login check, a score check and a
 * verification check before it hands off to the exchange tip dialog. The shared instance holds at
 * most one Dialog at a time in its dialog field: show first dismisses any earlier dialog and then
 * stores the new one, and dismissDialog clears it. The exchange result returns through a listener
 * that updates the caller's list row holder, so the row shows the new stock and state without a
 * reload.
 */
package com.quasanex.app.huov7.util

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.task.model.ExchangeGameGiftBean
import com.quasanex.app.huov7.task.provider.ExchangeGameGiftBeanProvider
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.game.sdk.log.L
import com.game.sdk.log.T

class ExchangeGameGiftDetailDialogUtil private constructor(){
    /**
     * Holds the dialog most recently built by show. It is null before the first show and after
     * dismissDialog, and getDialog, showDialog and the exchange listener all act on it.
     */
    private var dialog : Dialog? = null

    companion object{
        /**
         * Created once on first access, under a lock, so every caller shares the same dialog
         * field.
         */
        val instance : ExchangeGameGiftDetailDialogUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            ExchangeGameGiftDetailDialogUtil()
        }
    }

    @SuppressLint("SetTextI18n")
    fun show(context: Context, bean: ExchangeGameGiftBean, holder: ExchangeGameGiftBeanProvider.ViewHolder) {
        // Dismisses and forgets any dialog left from an earlier call, so opening a second gift
        // never stacks two detail dialogs.
        dismissDialog()

        val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_exchange_gamegift_detail_dialog , null)
        val dialog = Dialog(context,R.style.dialog_bg_style_status_bar)
        dialog.setContentView(dialogView)
        // Stored before show so that dismissDialog, getDialog and the listener below reach this
        // dialog.
        this.dialog = dialog

        //顶部空白
        val space_top = dialogView.findViewById<View>(R.id.space_top)
        //container
        val ll_container = dialogView.findViewById<LinearLayout>(R.id.ll_container)
        //图标
        val iv_icon = dialogView.findViewById<ImageView>(R.id.iv_icon)
        //标题(关键字)
        val tv_name = dialogView.findViewById<TextView>(R.id.tv_name)
        //游戏名称
        val tv_game_name = dialogView.findViewById<TextView>(com.wangle.dongyoudi.R.id.tv_game_name)
        //详情图片,点击进入游戏详情
        val iv_detail_img = dialogView.findViewById<ImageView>(com.wangle.dongyoudi.R.id.iv_detail_img)
        //库存和限制
        val tv_store_and_limit = dialogView.findViewById<TextView>(R.id.tv_store_and_limit)
        //描述
        val tv_des = dialogView.findViewById<TextView>(R.id.tv_des)
        //使用途径
        val tv_exchange_way = dialogView.findViewById<TextView>(R.id.tv_exchange_way)
        //去兑换
        val tv_goto_exchange = dialogView.findViewById<TextView>(R.id.tv_goto_exchange)

        //底部是否显示导航栏 flag
        val have_navibar = PhoneUtil.isNavigationBarShown(context)
        L.log("BuyTreasureDialogUtil", "底部导航栏是否显示--->  " + have_navibar)

        val dialogWindow = dialog.window
        val lp = dialogWindow!!.attributes
        //底部导航栏的高度
        val navi_height = PhoneUtil.getNavigationBarHeight(context)
        // Both window dimensions match the parent, so the dialog covers the whole screen and the
        // space_top area above the content works as the close target.
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp
        //若底部导航栏显示,给整体容器设置底部margin
        val params = ll_container.layoutParams as LinearLayout.LayoutParams
        // Example: if a 126 px navigation bar is shown, the container's bottom margin becomes 126
        // so its lower edge sits above the bar. With no bar, the margin keeps its value from the
        // layout.
        if (have_navibar) {
            params.bottomMargin = navi_height
        }
        // Touching outside also cancels the dialog, but that path skips dismissDialog, so the
        // field keeps the closed dialog until the next show or dismissDialog.
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

        //关闭
        space_top.setOnClickListener {
            dismissDialog()
        }

        iv_detail_img.setOnClickListener {
            GameDetailActivity.start(context,bean.gameId)
        }

        GlideUtils.loadRoundedOrGif(iv_icon,bean.icon,R.mipmap.default_icon_2)
        tv_name.text = bean.goodsName
        tv_game_name.text = "游戏：${bean.gameName}"
        tv_store_and_limit.text = "剩余${bean.remain}库存"
        tv_des.text = bean.content
        tv_exchange_way.text = bean.useDesc

        when{
            // Order matters: empty stock is checked before the took flag, so a gift at remain 0
            // shows as sold out even if the user already took it. If stock remains and isTook is
            // neither 0 nor 1, no branch runs and the button keeps its look from the layout.
            bean.remain == 0 -> {
                //抢光了
                tv_goto_exchange.setTextColor(context.resources.getColor(R.color.color_red_f74c6b))
                tv_goto_exchange.setBackgroundResource(R.drawable.exchange_gamegift_detail_zero_bg)
                tv_goto_exchange.isEnabled =  false
                tv_goto_exchange.text = "抢光了"
            }
            bean.isTook == 0 -> {
                //正常状态
                tv_goto_exchange.setTextColor(context.resources.getColor(R.color.white))
                tv_goto_exchange.setBackgroundResource(R.drawable.exchange_gamegift_bt_bg)
                tv_goto_exchange.isEnabled =  true
                // Example: a price of 30 gives the label 30积分兑换.
                tv_goto_exchange.text = "${bean.price}积分兑换"
            }
            bean.isTook == 1 -> {  // 已兑换
                tv_goto_exchange.setTextColor(context.resources.getColor(R.color.text_gray))
                tv_goto_exchange.setBackgroundResource(R.drawable.exchange_gamegift_default_bt_bg)
                tv_goto_exchange.isEnabled =  false
                tv_goto_exchange.text = "已兑换"
            }
        }

        tv_goto_exchange.setOnClickListener {      // 去兑换
            val exchangeListener = object : ExchangeGameGiftTipDialogUtil.OnExchangeGameGiftListener {
                override fun onExchangeResult(bean: ExchangeGameGiftBean, code: String) {
                    // Runs after the tip dialog reports a result. The row's stock text is
                    // refreshed from the bean passed back, whatever the code.
                    holder.storeCount.text = "库存：${bean.remain}"
                    // Closes this detail dialog but leaves the field set; the next show or
                    // dismissDialog clears it.
                    getDialog()?.dismiss()
                    // Only codes 200 and 400001 change the row's button; any other code leaves it
                    // as it was.
                    when (code) {
                        "200" -> {
                            holder.gotoExchange.setTextColor(context.resources.getColor(R.color.text_gray))
                            holder.gotoExchange.setBackgroundResource(R.drawable.exchange_gamegift_default_bg)
                            holder.gotoExchange.isEnabled = false
                            holder.gotoExchange.text = "已兑换"
                        }
                        "400001" -> {
                            //该礼包已经被抢光了
                            holder.gotoExchange.setTextColor(context.resources.getColor(R.color.color_f23851))
                            holder.gotoExchange.setBackgroundResource(R.drawable.exchange_gamegift_zero_bg)
                            holder.gotoExchange.isEnabled = false
                            holder.gotoExchange.text = "抢光了"
                        }
                    }
                }
            }

            // The checks run in order: login, then score, then account verification. A failed
            // login starts the login flow instead, and no exchange is attempted from this tap.
            AuthLoginUtil.getInstance().checkLogin(it.context,object : AuthLoginUtil.OnLoginListener{
                override fun onLoginSuccess() {
                    // Compares against the score held statically by ScoreMallNewActivity, not one
                    // fetched here. Example: a score of 50 against a price of 80 shows the toast
                    // and stops, while a score of 80 against a price of 80 goes on.
                    val myScore = ScoreMallNewActivity.score
                    if (myScore < bean.price) {
                        T.show(context, "您的积分不足")
                        return
                    }
                    AuthLoginUtil.getInstance().checkVerify(context,object : AuthLoginUtil.OnVerifyListener{
                        override fun onVerified() {
                            //去兑换
                            ExchangeGameGiftTipDialogUtil.instance.showDialog(context, bean, exchangeListener)
                        }

                        // A real name still under review or an unreadable state still goes on to
                        // the exchange tip dialog, the same as a passed one; only a missing bound
                        // phone or real name sends the user elsewhere.
                        override fun onVerifying() {
                            //同样去兑换
                            ExchangeGameGiftTipDialogUtil.instance.showDialog(context, bean, exchangeListener)
                        }

                        // onNeedBind and onNeedVerify open the same bind-or-verify dialog, told
                        // apart by the 1 or 2 passed to it.
                        override fun onNeedBind() {
                            //进行手机绑定
                            ExchangeVerifyOrBindDialogUtil.instance.showDialog(context, 1)
                        }

                        override fun onNeedVerify() {
                            //弹窗提示实名认证
                            ExchangeVerifyOrBindDialogUtil.instance.showDialog(context, 2)
                        }

                        override fun onVerifyError() {
                            //去兑换
                            ExchangeGameGiftTipDialogUtil.instance.showDialog(context, bean, exchangeListener)
                        }
                    })
                }

                override fun onLoginFailure(msg: String?) {
                    AuthLoginUtil.getInstance().startLogin(it.context,false)
                }
            })
        }
    }

    //获取Dialog
    fun getDialog(): Dialog? {
        // Gives the listener and other callers the current dialog, which may be null or already
        // dismissed.
        return dialog
    }

    //展示dialog
    fun showDialog(): Unit? =
            dialog?.run {
                // Shows the stored dialog again. It returns null and does nothing when no dialog
                // is held.
                show()
            }

    //隐藏dialog
    fun dismissDialog() {
        // Clearing the field after dismissing lets the old dialog and its context be released, and
        // makes a second call do nothing.
        dialog?.dismiss()
        dialog = null
    }
}
