/*
 * Renders one HonorVipExpRecordBean as a row with the record's date, clock time, signed experience
 * change and remark.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.databinding.ItemHonorVipExpRecordBinding
import com.quasanex.app.huov7.honor_vip.model.HonorVipExpRecordBean

import java.text.SimpleDateFormat
import java.util.Date

import me.drakeet.multitype.ItemViewProvider

/**
 * 荣誉经验值信息提供器
 */
class HonorVipExpRecordBeanProvider(context: Context) : ItemViewProvider<HonorVipExpRecordBean, HonorVipExpRecordBeanProvider.ViewHolder>() {

    class ViewHolder(val binding: ItemHonorVipExpRecordBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemHonorVipExpRecordBinding.inflate(inflater, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, item: HonorVipExpRecordBean) {
        // Seconds are scaled to milliseconds by the Long factor 1000L, which makes the product a
        // Long. Two formatters then give the yyyy-MM-dd date and the HH:mm time from the same
        // instant in the default time zone.
        val dateSdf = SimpleDateFormat("yyyy-MM-dd")
        val date = dateSdf.format(Date(item.createTime * 1000L))
        val timeSdf = SimpleDateFormat("HH:mm")
        val time = timeSdf.format(Date(item.createTime * 1000L))
        holder.binding.tvDate.text = date
        holder.binding.tvTime.text = time
        /**
         * 经验值 如果大于等于0，显示需要添加+号
         */
        val number = item.experienceValue
        // Zero and gains get an explicit plus, e.g. 0 shows +0 and 15 shows +15; a loss such as -3
        // already carries its minus sign from toString.
        if (number >= 0) {
            holder.binding.tvExp.text = "+"+number
        } else {
            holder.binding.tvExp.text = number.toString()
        }
        /**
         * 备注
         */
        holder.binding.tvRemark.text = item.remark
    }
}
