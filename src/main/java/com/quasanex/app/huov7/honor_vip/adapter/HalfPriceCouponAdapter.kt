/*
 * Lists half-price coupons, showing for each bean its amount, half of that amount, and the full
 * price with a yuan sign struck through.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.databinding.ItemHalfPriceCouponBinding
import com.quasanex.app.huov7.honor_vip.model.HalfPriceCouponBean

class HalfPriceCouponAdapter(private val list: java.util.ArrayList<HalfPriceCouponBean>) :
    RecyclerView.Adapter<HalfPriceCouponAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemHalfPriceCouponBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        holder.binding.tvAmount.text = bean.amount.toString()
        // If amount is an integer type, the division truncates, so an amount of 15 shows 7.
        holder.binding.tvHalfPrice.text = (bean.amount/2).toString()
        holder.binding.tvFullPrice.text = "¥${bean.amount}"

        // setFlags replaces the whole paint flag set, which drops anti-aliasing, so the next line
        // turns it back on; without that step the struck price is drawn with jagged edges.
        holder.binding.tvFullPrice.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        holder.binding.tvFullPrice.paint.setAntiAlias(true)
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemHalfPriceCouponBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return ViewHolder(binding)
    }
}
