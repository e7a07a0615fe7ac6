/*
 * Binds one SnatchCouponDataBean into a game row in a multitype list. The row shows the game's
 * icon and name, at most two category tags, the player count, the number of coupons and their
 * summed amount. A tap opens the game detail page for bean.gameId, provided
 * CommonUtil.isFastClick500() returns false. The holder caches its child views once per inflated
 * row.
 */
package com.quasanex.app.huov7.coupon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.coupon.model.SnatchCouponDataBean
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils
import me.drakeet.multitype.ItemViewProvider

class SnatchConponProVider : ItemViewProvider<SnatchCouponDataBean, SnatchConponProVider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_snatch_coupon_layout_provider, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: SnatchCouponDataBean) {
        GlideUtils.loadRoundedOrGif(holder.gameIcon, bean.icon, R.mipmap.default_icon_2)
        holder.gameName.text = bean.gameName
        //如果游戏没有分类信息，则gameType控件隐藏
        bean.gameClassifyList.let { gameClassify ->
            if (gameClassify == null || gameClassify.size == 0) {
                holder.gameType.visibility = View.GONE
            } else {
                // The tag view is made visible again here because a recycled holder may have been
                // hidden by an earlier bind.
                holder.gameType.visibility = View.VISIBLE
                if (gameClassify.size == 1) {
                    holder.gameType.text = gameClassify[0]
                } else {
                    holder.gameType.text = gameClassify[0] + "·" + gameClassify[1]
                }
            }
        }

        holder.playerCount.text = "${bean.playerCount}人在玩"
        holder.totalTicket.text = "游戏代金券*${bean.couponCounts}"
        holder.price.text = "${bean.sumAmount}"


        holder.itemView.setOnClickListener {
            // Navigation happens only when isFastClick500 returns false; when it returns true, the
            // tap is ignored.
            if (!CommonUtil.isFastClick500()) {
                GameDetailActivity.start(holder.itemView.context, "${bean.gameId}")
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameIcon: ImageView = itemView.findViewById(R.id.iv_game_icon)
        val gameName: TextView = itemView.findViewById(R.id.tv_game_name)
        val gameType: TextView = itemView.findViewById(R.id.tv_game_type)
        val playerCount: TextView = itemView.findViewById(R.id.tv_num)
        val totalTicket: TextView = itemView.findViewById(R.id.tv_total_ticky)
        val price: TextView = itemView.findViewById(R.id.tv_price)

        init {
            val buyButton: TextView = itemView.findViewById(R.id.tv_buy)
        }
    }

}
