/*
 * Renders one HonorVipDoubleCardRecordBean as a record row: the creation time split into a date
 * and a clock time, the card type turned into a display name, and the record's number.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.databinding.ItemHonorVipDetailRecordBinding
import com.quasanex.app.huov7.honor_vip.model.HonorVipDoubleCardRecordBean

import java.text.SimpleDateFormat
import java.util.Date

import me.drakeet.multitype.ItemViewProvider

/**
 * 荣誉翻倍卡记录提供器
 */
class HonorVipDoubleCardRecordBeanProvider(context: Context) : ItemViewProvider<HonorVipDoubleCardRecordBean, HonorVipDoubleCardRecordBeanProvider.ViewHolder>() {

    class ViewHolder(val binding: ItemHonorVipDetailRecordBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemHonorVipDetailRecordBinding.inflate(inflater, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, item: HonorVipDoubleCardRecordBean) {
        // createTime is in seconds and is multiplied by 1000L to get the milliseconds Date
        // expects, e.g. 90 becomes 90000. Both formatters use the device's default locale and time
        // zone, and both read the same instant.
        val dateSdf = SimpleDateFormat("yyyy-MM-dd")
        val date = dateSdf.format(Date(item.createTime * 1000L))
        val timeSdf = SimpleDateFormat("HH:mm")
        val time = timeSdf.format(Date(item.createTime * 1000L))
        holder.binding.tvDate.text = date
        holder.binding.tvTime.text = time
        /**
         * 倍卡名称（1-1.5倍卡，2-2.0倍卡，3-3.0倍卡）
         */
        holder.binding.tvRemark.text =
            when(item.type) {
                1 -> "1.5倍卡"
                2 -> "2.0倍卡"
                3 -> "3.0倍卡"
                else -> ""
            }

        /**
         * 数量
         */
        holder.binding.tvContent.text = item.number.toString()
    }
}
