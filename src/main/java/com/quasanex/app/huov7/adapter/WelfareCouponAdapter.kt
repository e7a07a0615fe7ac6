/*
 * Shows a mutable list of welfare coupons as RecyclerView rows, all inflated from one layout.
 * Every bind paints the row in the same red style, with the claim label, the amount, the condition
 * text, the validity in days, and a progress bar for the share of coupons already taken. A tap on
 * a row with stock left passes the coupon and this adapter to onTookListener. The adapter only
 * reads the list; onTook receives the adapter so the caller can refresh it.
 */
package com.quasanex.app.huov7.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.WelfareCouponBean

class WelfareCouponAdapter(private var coupons: MutableList<WelfareCouponBean>) : RecyclerView.Adapter<WelfareCouponAdapter.ViewHolder>() {

    /**
     * Must be assigned before the first tap on a row with remainNum above 0; otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onTookListener: OnTookListener

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        coupons[position].also { coupon ->
            holder.amount.text = "${coupon.amount}"
            holder.couponType.text = "${coupon.conditionDescription}"
            holder.lastDay.text = "有效期:${coupon.validDays}天"
            // Colors, background and label are set on every bind, so a recycled holder always gets
            // the red style back.
            holder.moneyChar.setTextColor(holder.itemView.context.resources.getColor(R.color.color_red_f74c6b))
            holder.amount.setTextColor(holder.itemView.context.resources.getColor(R.color.color_red_f74c6b))
            holder.container.setBackgroundResource(R.mipmap.welfare_coupon_bg)
            holder.status.text = "领\n取"
            holder.status.setTextColor(holder.itemView.context.resources.getColor(R.color.color_red_f74c6b))
            // The lambda keeps the bound coupon object and reads remainNum at tap time, so a bean
            // changed in place to 0 ignores taps before the row is rebound.
            holder.container.setOnClickListener {
                if (coupon.remainNum > 0) {
                    onTookListener.onTook(coupon, this)
                }
            }
            // A remainNum of exactly 0 counts as sold out; any other value takes the percent
            // branch.
            if (coupon.remainNum == 0) {
                //已抢完
                holder.progressBar.progressDrawable = holder.itemView.context.resources.getDrawable(R.drawable.pb_coupon_default_bg)
                holder.remainCount.text = "已抢光"
            } else {
                holder.progressBar.progressDrawable = holder.itemView.context.resources.getDrawable(R.drawable.pb_coupon_percent_bg)
                // Integer math gives the percent taken: totalNum 50 and remainNum 20 give
                // (30*100)/50 = 60, and 3 taken of 7 gives 300/7 = 42, truncated.
                holder.progressBar.progress = (coupon.totalNum - coupon.remainNum) * 100 / coupon.totalNum
                holder.remainCount.text = "剩余${coupon.remainNum}"
            }
        }
    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_welfare_coupon_layout, parent, false))
    }

    /**
     * Looks up each child view once per inflated row, so binds reuse these references instead of
     * searching the layout again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container = itemView.findViewById<View>(R.id.cl_container)
        val moneyChar: TextView = itemView.findViewById(R.id.tv_money_char)
        val amount: TextView = itemView.findViewById(R.id.tv_amount)
        val couponType: TextView = itemView.findViewById(R.id.tv_coupon_type)
        val progressBar: ProgressBar = itemView.findViewById(R.id.pb_progress)
        val status: TextView = itemView.findViewById(R.id.tv_status)
        val remainCount: TextView = itemView.findViewById(R.id.tv_remain_count)
        val lastDay: TextView = itemView.findViewById(R.id.tv_last_day)
    }


    interface OnTookListener {
        fun onTook(coupon: WelfareCouponBean, adapter: WelfareCouponAdapter)
    }

}
