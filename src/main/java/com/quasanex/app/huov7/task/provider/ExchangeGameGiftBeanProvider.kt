/*
 * Renders one exchangeable game-gift entry in a multitype RecyclerView list and starts the redeem
 * flow from it. onCreateViewHolder inflates the row and ViewHolder caches its child views;
 * onBindViewHolder fills them from an ExchangeGameGiftBean and sets the button's look from its
 * claimed flag and remaining stock. Tapping the button on an unclaimed gift runs login, then the
 * ScoreMallNewActivity.score check, then verification, in that order, before the detail dialog
 * opens. Tapping the row itself opens the detail dialog directly.
 */
package com.quasanex.app.huov7.task.provider

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.task.model.ExchangeGameGiftBean
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.ExchangeGameGiftDetailDialogUtil
import com.quasanex.app.huov7.util.ExchangeVerifyOrBindDialogUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.game.sdk.log.T

import me.drakeet.multitype.ItemViewProvider

class ExchangeGameGiftBeanProvider :
    ItemViewProvider<ExchangeGameGiftBean, ExchangeGameGiftBeanProvider.ViewHolder>() {

    /**
     * Looks up each child view once per holder, so every rebind of a recycled row reuses these
     * references instead of searching the layout again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameImage: ImageView = itemView.findViewById(R.id.iv_game_img)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val gameName: TextView = itemView.findViewById(R.id.tv_game_name)
        val storeCount: TextView = itemView.findViewById(R.id.tv_store_count)
        val price: TextView = itemView.findViewById(R.id.tv_price)
        val gotoExchange: TextView = itemView.findViewById(R.id.tv_goto_exchange_gamegift)
    }

    /**
     * Silences the lint warning raised by building display text through string concatenation of
     * fixed labels and bean values in the lines below.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, item: ExchangeGameGiftBean) {
        GlideUtils.loadRoundedOrGif(holder.gameImage, item.icon, R.mipmap.default_icon_2)
        holder.name.text = item.goodsName
        holder.gameName.text = "游戏：" + item.gameName
        holder.storeCount.text = "库存：" + item.remain
        // The price is shown as a whole label, for example a price of 100 becomes "100积分".
        holder.price.text = item.price.toString() + "积分"

        val context = holder.itemView.context

        // The flag is read once here, so the click listener below acts on the value seen at bind
        // time, not on any later change to the bean.
        val took = item.isTook
        // 0是未领取,1是已领取
        if (took == 0) {
            // Stock decides the unclaimed look: remain 3 gives the white, enabled "前往兑换" button,
            // while remain 0 or below gives the disabled "抢光了" state. For a flag other than 0 or
            // 1, neither branch runs and the button's color, background, text and enabled state
            // are not set here.
            if (item.remain > 0) {
                holder.gotoExchange.setTextColor(context.resources.getColor(R.color.white))
                holder.gotoExchange.setBackgroundResource(R.drawable.exchange_gamegift_bg)
                holder.gotoExchange.text = "前往兑换"
                holder.gotoExchange.isEnabled = true
            } else {
                holder.gotoExchange.setTextColor(context.resources.getColor(R.color.color_f23851))
                holder.gotoExchange.setBackgroundResource(R.drawable.exchange_gamegift_zero_bg)
                holder.gotoExchange.isEnabled = false
                holder.gotoExchange.text = "抢光了"
            }
        } else if (took == 1) {
            holder.gotoExchange.setTextColor(context.resources.getColor(R.color.text_gray))
            holder.gotoExchange.setBackgroundResource(R.drawable.exchange_gamegift_default_bg)
            holder.gotoExchange.isEnabled = false
            holder.gotoExchange.text = "已兑换"
        }

        // A new listener is set on every bind, so a recycled holder never keeps the previous
        // item's closure.
        holder.gotoExchange.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only unclaimed gifts start the flow; for a claimed gift the click does nothing
                // here.
                if (took == 0) {
                    AuthLoginUtil.getInstance()
                        .checkLogin(context, object : AuthLoginUtil.OnLoginListener {
                            override fun onLoginSuccess() {
                                // The shared score is checked only after login succeeds; for
                                // example, a score of 80 against a price of 100 shows the toast
                                // and stops before any verification call.
                                if (ScoreMallNewActivity.score < item.price) {
                                    T.show(context, "您的积分不足")
                                    return
                                }

                                AuthLoginUtil.getInstance()
                                    .checkVerify(context, object : AuthLoginUtil.OnVerifyListener {

                                        // Verified, under review and an unreadable state all
                                        // lead to the same detail dialog; only a missing bound
                                        // phone or real name divert to the bind/verify prompt.
                                        override fun onVerified() {
                                            ExchangeGameGiftDetailDialogUtil.instance
                                                .show(context, item, holder)
                                        }

                                        override fun onVerifying() {
                                            ExchangeGameGiftDetailDialogUtil.instance
                                                .show(context, item, holder)
                                        }

                                        // The two prompts differ only by the argument passed: 1
                                        // when a bind is missing, 2 when verification is missing.
                                        override fun onNeedBind() {
                                            ExchangeVerifyOrBindDialogUtil.instance
                                                .showDialog(context, 1)
                                        }

                                        override fun onNeedVerify() {
                                            ExchangeVerifyOrBindDialogUtil.instance
                                                .showDialog(context, 2)
                                        }

                                        override fun onVerifyError() {
                                            ExchangeGameGiftDetailDialogUtil.instance
                                                .show(context, item, holder)
                                        }
                                    })
                            }

                            override fun onLoginFailure(msg: String?) {
                                // Not signed in: the login screen opens (no auto login).
                                AuthLoginUtil.getInstance().startLogin(context, false)
                            }
                        })

                }
            }
        })

        // The whole row opens the same detail dialog whatever the claimed flag or stock, with no
        // login or score check first.
        holder.itemView.setOnClickListener {
            ExchangeGameGiftDetailDialogUtil.instance
                .show(context, item, holder)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView adds the view itself;
        // the parent only supplies layout parameters.
        val view = inflater.inflate(R.layout.item_exchange_gamegift_layout, parent, false)
        return ViewHolder(view)
    }
}
