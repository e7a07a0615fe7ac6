/*
 * Lets the user pick one game recharge card from a list. The selection is stored in each bean's
 * isChecked flag, not in the adapter. Binding takes each row's checkbox, cover and card-name
 * visibility from that flag. A tap rewrites the flags across the whole list and then rebinds every
 * row. The list is a public val, so callers can read the chosen card from it afterwards.
 */
package com.quasanex.app.huov7.newbiewelfare.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.databinding.ItemRechargeCardBinding
import com.quasanex.app.huov7.newbiewelfare.model.NewbieRechargeCardBean
import com.quasanex.app.huov7.util.GlideUtils

class NewbieRechargeCardAdapter(val list: ArrayList<NewbieRechargeCardBean>) :
    RecyclerView.Adapter<NewbieRechargeCardAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemRechargeCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        GlideUtils.loadRoundedOrGifWithRadius(
            holder.binding.ivGameIcon,
            bean.icon,
            R.mipmap.default_icon_2,
            5f
        )
        holder.binding.cbGameName.text = bean.gameName
        holder.binding.cbGameName.isChecked = bean.isChecked
        holder.binding.tvRechargeCardName.text = bean.cardName
        /**
         * Both branches set visibility because recycled views keep their old state; the cover and
         * card name appear only on a checked card.
         */
        if (bean.isChecked) {
            holder.binding.ivCover.visibility = View.VISIBLE
            holder.binding.tvRechargeCardName.visibility = View.VISIBLE
        } else {
            holder.binding.ivCover.visibility = View.GONE
            holder.binding.tvRechargeCardName.visibility = View.GONE
        }

        // Toggle this card and uncheck all others, so at most one card is checked
        holder.itemView.setOnClickListener {
            bean.isChecked = !bean.isChecked
            for (item in list) {
                // Matching is by cardId, so every item that shares the tapped card's id takes its
                // new state. Example: A is checked and B is tapped, so B becomes true and A false.
                // Tapping B again leaves no card checked.
                if (bean.cardId == item.cardId) {
                    item.isChecked = bean.isChecked
                } else {
                    item.isChecked = false
                }
            }
            // The whole list is rebound because a tap can change rows other than the one tapped.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRechargeCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
