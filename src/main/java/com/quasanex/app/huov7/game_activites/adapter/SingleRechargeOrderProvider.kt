/*
 * Binds one recharge order row: a selection icon, the game name, the amount in yuan, and a
 * creation date and time taken from a timestamp in seconds. Tapping a row flips isSelected and
 * passes the order to onItemClickListener, which must be assigned before the first tap.
 */
package com.quasanex.app.huov7.game_activites.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.game_activites.model.SingleRechargeOrderBean

import java.text.SimpleDateFormat
import java.util.Date

import me.drakeet.multitype.ItemViewProvider

class SingleRechargeOrderProvider : ItemViewProvider<SingleRechargeOrderBean, SingleRechargeOrderProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_single_recharge_order_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SingleRechargeOrderBean) {

        // The icon shows isSelected only as of bind time, so after a tap it changes once the row
        // is rebound.
        if (item.isSelected) {
            holder.ivSelect.setBackgroundResource(R.mipmap.single_recharge_order_checked)
        } else {
            holder.ivSelect.setBackgroundResource(R.mipmap.apply_reward_stage_unchecked)
        }
        holder.tvGameName.text = item.gameName.toString()
        holder.tvAmount.text = "${item.amount}元"
        // createTime is in seconds, so it is scaled to milliseconds for Date; e.g. 90 becomes
        // 90000 ms. Both formats use the device's default time zone and locale.
        val stampToDate = SimpleDateFormat("yyyy-MM-dd").format(Date(item.createTime * 1000))
        val stampToTime = SimpleDateFormat("HH:mm").format(Date(item.createTime * 1000))

        holder.tvDate.text = stampToDate
        holder.tvTime.text = stampToTime
        // isSelected is flipped before the listener runs, so the listener receives the new value.
        holder.itemView.setOnClickListener {
            item.isSelected = !item.isSelected
            onItemClickListener?.onItemClick(item)
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivSelect: ImageView = itemView.findViewById(R.id.iv_select)
        val tvGameName: TextView = itemView.findViewById(R.id.tv_game_name)
        val tvAmount: TextView = itemView.findViewById(R.id.tv_amount)
        val tvDate: TextView = itemView.findViewById(R.id.tv_date)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)

    }

    lateinit var onItemClickListener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClick(bean: SingleRechargeOrderBean)
    }
}
