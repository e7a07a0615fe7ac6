/*
 * Shows a list of games with their gift counts, one row per ExclusiveGiftBean, and opens the
 * game's detail screen when a row is tapped.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.databinding.ItemExclusiveGiftBinding
import com.quasanex.app.huov7.honor_vip.model.ExclusiveGiftBean
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.util.GlideUtils

class ExclusiveGiftAdapter(private val list: java.util.ArrayList<ExclusiveGiftBean>) :
    RecyclerView.Adapter<ExclusiveGiftAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemExclusiveGiftBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        holder.binding.tvGameName.text = bean.name
        holder.binding.tvGiftCount.text = bean.giftCount.toString()
        // Hands the icon URL, the default_icon_2 resource and a 10f radius to GlideUtils to draw a
        // rounded icon.
        GlideUtils.loadRoundedOrGifWithRadius(
            holder.binding.ivIcon,
            bean.icon,
            R.mipmap.default_icon_2,
            10f
        )

        // Each bind replaces the row listener, so a recycled row opens the game of its current
        // bean; the game id is passed as a string.
        holder.itemView.setOnClickListener {
            GameDetailActivity.start(holder.itemView.context,bean.gameId.toString())
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemExclusiveGiftBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return ViewHolder(binding)
    }
}
