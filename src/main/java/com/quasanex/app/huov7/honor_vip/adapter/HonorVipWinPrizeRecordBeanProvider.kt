/*
 * Renders one prize-win record row in a multitype list, splitting createTime into a date line and
 * a time line, showing the description as the remark, and always hiding the right-hand container.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.databinding.ItemHonorVipDetailRecordBinding
import com.quasanex.app.huov7.honor_vip.model.HonorVipWinPrizeRecordBean

import java.text.SimpleDateFormat
import java.util.Date

import me.drakeet.multitype.ItemViewProvider

class HonorVipWinPrizeRecordBeanProvider(context: Context) :
    ItemViewProvider<HonorVipWinPrizeRecordBean, HonorVipWinPrizeRecordBeanProvider.ViewHolder>() {

    class ViewHolder(val binding: ItemHonorVipDetailRecordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(ItemHonorVipDetailRecordBinding.inflate(inflater, parent, false))

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, item: HonorVipWinPrizeRecordBean) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        /**
         * createTime is treated as seconds since the epoch and multiplied by 1000L to get the
         * milliseconds Date expects; both formats use the device's default time zone.
         */
        val date = dateFormat.format(Date(item.createTime * 1000L))
        val timeFormat = SimpleDateFormat("HH:mm")
        val time = timeFormat.format(Date(item.createTime * 1000L))
        holder.binding.tvDate.text = date
        holder.binding.tvTime.text = time
        holder.binding.llRightContainer.visibility = View.GONE
        /**
         * toString() turns a null desc into the text "null" rather than an empty remark.
         */
        holder.binding.tvRemark.text = item.desc.toString()
    }

}
