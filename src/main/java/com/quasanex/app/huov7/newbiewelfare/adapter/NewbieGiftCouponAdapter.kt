/*
 * Lists new-user gift coupons, one row per bean in the list passed to the constructor, showing
 * only each coupon's amount. Rows have no click handling. The adapter never changes the list, so
 * callers must notify it after editing the list.
 */
package com.quasanex.app.huov7.newbiewelfare.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.databinding.ItemNewbieGiftCouponBinding
import com.quasanex.app.huov7.newbiewelfare.model.NewbieGiftBean

class NewbieGiftCouponAdapter(private val list: ArrayList<NewbieGiftBean>) : RecyclerView.Adapter<NewbieGiftCouponAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemNewbieGiftCouponBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        /**
         * The amount is shown as its raw toString() with no unit or formatting, e.g. 5 shows as 5.
         */
        holder.binding.tvAmount.text = bean.amount.toString()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemNewbieGiftCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(inflate)
    }
}
