/*
 * Renders one past-winner row per PastWinnerBean in a multitype RecyclerView list. The ViewHolder
 * caches six views, and onBindViewHolder fills them with the avatar, the period and labelled lines
 * for the winner, the winning number, the purchase count and the draw time. Each labelled line is
 * a fixed Chinese prefix concatenated with the bean value.
 */
package com.quasanex.app.huov7.snatchtreasure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.snatchtreasure.model.PastWinnerBean
import com.quasanex.app.huov7.util.DateUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

import me.drakeet.multitype.ItemViewProvider

class PastWinnerListProvider : ItemViewProvider<PastWinnerBean, PastWinnerListProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_past_winner,parent,false))
    }
    override fun onBindViewHolder(holder: ViewHolder, bean: PastWinnerBean) {
        GlideUtils.loadRoundedWithPlaceholder(holder.headImg,bean.avatar,R.mipmap.default_portrait_icon)
        // The period number is followed by a fixed suffix character, so a period of 12 is rendered
        // as "12" plus that suffix.
        holder.period.text = "${bean.period}期"
        holder.awardUser.text = "获奖用户："+bean.nickname
        holder.winningNumber.text = "获奖号码："+bean.lotteryTicket
        holder.buyCount.text = "购买数量："+bean.ticketCount
        // lotteryTime is treated as seconds and multiplied by 1000 to get the milliseconds
        // DateUtil expects; for example, 60 becomes 60000 before being formatted as "yyyy-MM-dd
        // HH:mm".
        holder.lotteryTime.text = "开奖时间："+DateUtil.formatTimeMillis(bean.lotteryTime*1000,"yyyy-MM-dd HH:mm")
    }

    /**
     * Caches the avatar and the five text views of the past-winner row layout.
     */
    class  ViewHolder:RecyclerView.ViewHolder{
        var headImg: RoundedImageView
        var period: TextView
        var awardUser: TextView
        var winningNumber: TextView
        var lotteryTime: TextView
        var buyCount: TextView
        constructor(itemView: View) : super(itemView){
            headImg = itemView.findViewById(R.id.riv_head_img)
            period = itemView.findViewById(R.id.tv_period)
            awardUser = itemView.findViewById(R.id.tv_award_winning_user)
            winningNumber = itemView.findViewById(R.id.tv_winning_number)
            lotteryTime = itemView.findViewById(R.id.tv_lottery_time)
            buyCount = itemView.findViewById(R.id.tv_buy_count)
        }
    }
}
