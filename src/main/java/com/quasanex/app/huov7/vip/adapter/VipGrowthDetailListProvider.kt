/*
 * Binds each VipGrowthDetailBean to a row that shows when experience was gained, how much was
 * gained and the remark for it. onCreateViewHolder inflates the row, and onBindViewHolder splits
 * growTime into a date and an optional time before it fills the text views.
 */
package com.quasanex.app.huov7.vip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.vip.model.VipGrowthDetailBean

import me.drakeet.multitype.ItemViewProvider

class VipGrowthDetailListProvider: ItemViewProvider<VipGrowthDetailBean, VipGrowthDetailListProvider.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        var view = inflater.inflate(R.layout.item_vip_growth_detail_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, vipGrowthDetailBean: VipGrowthDetailBean) {
        // growTime is split on single spaces. A value "A B" gives the date "A" and the time "B",
        // while a value with no space yields one piece and hides the time view.
        var timeSplits = vipGrowthDetailBean.growTime.split(" ");
        when (timeSplits.size) {
            1 -> {
                holder.timeText.visibility = View.GONE
                holder.dateText.text = timeSplits.get(0).toString()
            }
            2 -> {
                // Visibility is reset here because a recycled holder may still have its time
                // hidden from an earlier one-piece row.
                holder.timeText.visibility = View.VISIBLE
                holder.dateText.text = timeSplits.get(0).toString()
                holder.timeText.text = timeSplits.get(1).toString()
            }
        }
        // Experience is shown with a leading plus, so 20 is displayed as "+20".
        holder.expText.text = "+".plus(vipGrowthDetailBean.experience)
        holder.remarkText.text = "${vipGrowthDetailBean.remark}"
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateText : TextView = itemView.findViewById(R.id.tv_date)
        val timeText : TextView = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_time)
        val expText : TextView = itemView.findViewById(R.id.tv_vip_exp)
        val remarkText : TextView = itemView.findViewById(R.id.tv_remark)
    }
}
