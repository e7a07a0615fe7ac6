/*
 * Renders one HonorVipHalfBuyCouponRecordBean into the same detail-record row layout the
 * double-card records use. The row gets the date, the time, a coupon label built from the amount,
 * and the bought quantity.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.databinding.ItemHonorVipDetailRecordBinding
import com.quasanex.app.huov7.honor_vip.model.HonorVipHalfBuyCouponRecordBean

import java.text.SimpleDateFormat
import java.util.Date

import me.drakeet.multitype.ItemViewProvider

/**
 * 荣誉折扣券提供器
 */
class HonorVipHalfBuyCouponRecordBeanProvider(context: Context) : ItemViewProvider<HonorVipHalfBuyCouponRecordBean, HonorVipHalfBuyCouponRecordBeanProvider.ViewHolder>() {

    class ViewHolder(val binding: ItemHonorVipDetailRecordBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemHonorVipDetailRecordBinding.inflate(inflater, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, item: HonorVipHalfBuyCouponRecordBean) {
        // createTime counts seconds, so it is scaled by 1000L before being formatted as yyyy-MM-dd
        // and HH:mm in the default time zone.
        val dateSdf = SimpleDateFormat("yyyy-MM-dd")
        val date = dateSdf.format(Date(item.createTime * 1000L))
        val timeSdf = SimpleDateFormat("HH:mm")
        val time = timeSdf.format(Date(item.createTime * 1000L))
        holder.binding.tvDate.text = date
        holder.binding.tvTime.text = time

        /**
         * 用途
         */
        holder.binding.tvRemark.text = "" + item.amount + "元无门槛"

        /**
         * 获得数量
         */
        holder.binding.tvContent.text = item.buyNum.toString()
    }
}
