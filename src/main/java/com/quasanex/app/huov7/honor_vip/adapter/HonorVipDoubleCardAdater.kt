/*
 * Binds each DoubleCardBean in cardList to a row and wires its price button. Binding fills the
 * labels, hides the remaining-count block when none remain, then picks a click path. Below the
 * required level, a tap only reports that the level is too low, after a login check. Otherwise
 * openStatus and the remaining count choose between a tip dialog, a limit message or, after login,
 * onBuyCardListener.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.databinding.ItemDoubleCardBinding
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBean
import com.quasanex.app.huov7.honor_vip.view.HonorVipDoubleCardAndRebateTipDialogUtil
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.game.sdk.SdkConstant
import com.game.sdk.log.T

/**
 * 荣誉VIP翻倍卡适配器
 */
class HonorVipDoubleCardAdater(private val cardList: ArrayList<DoubleCardBean>): RecyclerView.Adapter<HonorVipDoubleCardAdater.ViewHolder>() {

    /**
     * Receives the bean's type once a tap passes the level, open-status, limit and login checks.
     */
    interface OnBuyCardListener {
        fun onBuyCard(cardType: Int)
    }

    /**
     * Must be assigned before a purchase tap reaches a successful login, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onBuyCardListener: OnBuyCardListener

    class ViewHolder(val binding: ItemDoubleCardBinding): RecyclerView.ViewHolder(binding.root)


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = cardList[position]
        holder.binding.apply {
            /**
             * 倍卡所需荣誉等级
             */
            tvNeedLevel.text = "荣誉V" + bean.level + "专享"
            /**
             * 倍卡名称
             */
            tvDoubleCardName.text = "" + bean.multiple + "倍卡"
            /**
             * 额外收益
             */
            tvExtraCount.text = "" + bean.earn + "元"
            /**
             * 剩余次数
             */
            tvRemainCount.text = "" + bean.remainingTimes
            /**
             * 购买价格
             */
            tvPrice.text = "¥" + bean.price
            // Shows the bean's num in brackets with a plus sign, e.g. num 5 shows (+5次）.
            tvCount.text = "(+" + bean.num + "次）"

            // The cast needs the container's parent to be a LinearLayout. Both branches below
            // write the margin, so a recycled row keeps no value from its previous bean.
            val params: LinearLayout.LayoutParams = llContainer.layoutParams as LinearLayout.LayoutParams
            // With remainingTimes 0 the block is gone and the margin is 0; any positive count
            // shows the block with a 12dp top margin converted to pixels.
            if (bean.remainingTimes > 0) {
                llRemaincountContainer.visibility = View.VISIBLE
                params.topMargin = BaseAppUtil.dpToPx(holder.itemView.context, 12f)
            } else {
                llRemaincountContainer.visibility = View.GONE
                params.topMargin = 0
            }

            // The level check comes first, so a card above the user's level never reaches the
            // status dialogs or the buy flow.
            if (bean.curLevel < bean.level) { // 当前荣誉等级低于购买等级
                /**
                 * 设置按钮背景
                 */
                if (SdkConstant.isLogin) {
                    llPriceContainer.setBackgroundResource(R.mipmap.honor_vip_doublecard_default_bt_bg)
                } else {
                    llPriceContainer.setBackgroundResource(R.mipmap.honor_vip_rebate_and_doublecard_bt_bg)
                }
                // A new listener replaces the previous bean's listener on every bind; taps flagged
                // by CommonUtil.isFastClick500 are dropped.
                llPriceContainer.setOnClickListener {
                    if (!CommonUtil.isFastClick500()) {
                        /**
                         * 登录校验通过后提示荣誉等级不够
                         */
                        val authLoginUtil = AuthLoginUtil.getInstance()
                        // Success only shows the level-too-low message; failure calls startLogin,
                        // so a logged-out user is asked to log in before hearing about the level.
                        authLoginUtil.checkLogin(it.context, object : AuthLoginUtil.OnLoginListener{
                            override fun onLoginSuccess() {
                                T.show(it.context, "荣誉等级不够，无法购买")
                            }

                            override fun onLoginFailure(s: String?) {
                                AuthLoginUtil.getInstance().startLogin(it.context, false)
                            }
                        })
                    }
                }

            } else { // 当前荣誉等级不低于购买等级
                /**
                 * 设置按钮背景
                 */
                if (bean.remainingTimes + 7 >= 180) { // 剩余次数 + 7 达到 180 次上限
                    // Traced: remainingTimes 173 gives 180, which reaches the limit and takes the
                    // background a level-locked card gets when logged in; 172 gives 179 and takes
                    // the other one.
                    llPriceContainer.setBackgroundResource(R.mipmap.honor_vip_doublecard_default_bt_bg)
                } else {
                    llPriceContainer.setBackgroundResource(R.mipmap.honor_vip_rebate_and_doublecard_bt_bg)
                }
                llPriceContainer.setOnClickListener {
                    if (!CommonUtil.isFastClick500()) {
                        /**
                         * 根据开放状态处理点击
                         */
                        if (bean.openStatus == 0) {
                            // openStatus 0 shows tip dialog type 3; a value other than 0, 1 or 2
                            // makes the tap do nothing.
                            val tipDialigUtil = HonorVipDoubleCardAndRebateTipDialogUtil()
                            tipDialigUtil.showTipDialog(it.context, 3, 0f, null)
                        } else if (bean.openStatus == 1) { // 可购买
                            // The same test repeats at click time, so a row drawn at the limit
                            // shows the 180-limit message instead of buying.
                            if (bean.remainingTimes + 7 >= 180) {
                                T.show(it.context, "累计可用翻倍次数不能大于180次，您目前已到达购买上限")
                            } else {
                                val authLoginUtil = AuthLoginUtil.getInstance()
                                authLoginUtil.checkLogin(it.context, object : AuthLoginUtil.OnLoginListener{
                                    override fun onLoginSuccess() {
                                        // Only bean.type is passed on to the listener.
                                        onBuyCardListener.onBuyCard(bean.type)
                                    }

                                    override fun onLoginFailure(s: String?) {
                                        AuthLoginUtil.getInstance().startLogin(it.context, false)
                                    }
                                })
                            }
                        } else if (bean.openStatus == 2) {
                            val tipDialigUtil = HonorVipDoubleCardAndRebateTipDialogUtil()
                            tipDialigUtil.showTipDialog(it.context, 4, 0f, null)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return cardList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemDoubleCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
