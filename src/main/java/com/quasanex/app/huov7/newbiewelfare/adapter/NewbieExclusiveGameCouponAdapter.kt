/*
 * Shows games that come with an exclusive coupon, one row per bean in the list passed to the
 * constructor. Each row loads the game icon with 5f rounded corners and a default mipmap
 * placeholder, then shows the game name and the coupon amount. Tapping a row opens that game's
 * detail screen. The adapter only reads the list by position, so whoever changes the list must
 * notify the adapter.
 */
package com.quasanex.app.huov7.newbiewelfare.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.databinding.ItemExclusiveGameCouponBinding
import com.quasanex.app.huov7.newbiewelfare.model.NewbieExclusiveGameCouponBean
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.util.GlideUtils

class NewbieExclusiveGameCouponAdapter(private val list: ArrayList<NewbieExclusiveGameCouponBean>) :
    RecyclerView.Adapter<NewbieExclusiveGameCouponAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemExclusiveGameCouponBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        GlideUtils.loadRoundedOrGifWithRadius(
            holder.binding.ivGameIcon,
            bean.icon,
            R.mipmap.default_icon_2,
            5f
        )
        holder.binding.tvGameName.text = bean.gameName
        /**
         * The amount is placed inside a fixed Chinese label, e.g. amount 10 shows as 送10元; the
         * lint suppression above covers this concatenation.
         */
        holder.binding.tvAmount.text = "送${bean.amount}元"
        holder.itemView.setOnClickListener {
            // The listener captures this row's bean, and the game id is passed to the detail
            // screen as a string.
            GameDetailActivity.start(it.context, bean.gameId.toString())
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemExclusiveGameCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(inflate)
    }
}
