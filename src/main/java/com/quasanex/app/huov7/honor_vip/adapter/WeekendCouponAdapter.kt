/*
 * Lists weekend coupons, each row showing the amount, a use condition derived from couponType and
 * withAmount, and the one VIP level given at construction as the tier every coupon requires.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.databinding.ItemWeekendCouponBinding
import com.quasanex.app.huov7.honor_vip.model.CouponInfoBean

class WeekendCouponAdapter(private val coupons: ArrayList<CouponInfoBean>, private val vipLevel: Int): RecyclerView.Adapter<WeekendCouponAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemWeekendCouponBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemWeekendCouponBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val couponInfoBean = coupons[position]
        holder.binding.tvAmount.text = couponInfoBean.amount.toString()
        val withAmount = couponInfoBean.withAmount
        /**
         * Type 1 is shown as having no minimum spend; any other type shows the threshold, e.g.
         * withAmount 100 gives 满100元可用.
         */
        if (couponInfoBean.couponType == 1) {
            holder.binding.tvUseCondition.text = "无门槛"
        } else {
            holder.binding.tvUseCondition.text = "满" + withAmount + "元可用"
        }
        /**
         * A vipLevel of 3 renders as V3专享 on every row.
         */
        holder.binding.tvNeedLevel.text = "V$vipLevel"+"专享"
    }

    override fun getItemCount(): Int {
        return coupons.size
    }
}
