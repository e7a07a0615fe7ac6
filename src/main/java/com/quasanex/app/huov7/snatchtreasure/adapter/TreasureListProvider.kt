/*
 * Binds each TreasureBean into an item_treasure row of a multitype RecyclerView list.
 * onCreateViewHolder inflates the row, and ViewHolder looks up its views once. onBindViewHolder
 * then fills the icon, name, price and draw progress from the bean. Tapping the row or its snatch
 * button opens TreasureDetailActivity with the treasure's id.
 */
package com.quasanex.app.huov7.snatchtreasure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.snatchtreasure.model.TreasureBean
import com.quasanex.app.huov7.snatchtreasure.ui.TreasureDetailActivity
import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

import me.drakeet.multitype.ItemViewProvider

class TreasureListProvider : ItemViewProvider<TreasureBean,
        TreasureListProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_treasure, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, treasure: TreasureBean) {
        GlideUtils.loadRoundedWithPlaceholder(holder.icon, treasure.icon, R.mipmap.default_icon_1)
        holder.name.text = treasure.name
        // The price label is ticket_price followed by the points suffix 积分.
        holder.price.text = "${treasure.ticket_price}积分"
        // A zero totalTicket would divide by zero below, so such an item is shown as fully drawn.
        if (treasure.totalTicket == 0L) {
            holder.progressBar.progress = 100
            holder.process.text = "开奖进度100%"
        } else {
            // Sold share as a whole percent using Long integer division: totalTicket 200 and
            // remainTicket 50 give 150 * 100 / 200 = 75. The label next to the bar shows the
            // bean's buyProcess, not this computed value.
            holder.progressBar.progress = ((treasure.totalTicket - treasure.remainTicket) * 100 / treasure.totalTicket).toInt()
            holder.process.text = "开奖进度${treasure.buyProcess}"
        }
        // Listeners are set again on every bind, so a recycled holder opens the id of the item it
        // now shows.
        holder.snatchButton.setOnClickListener {
            TreasureDetailActivity.start(holder.itemView.context, treasure.id)
        }
        holder.itemView.setOnClickListener {
            TreasureDetailActivity.start(holder.itemView.context, treasure.id)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: RoundedImageView
        val name: TextView
        val price: TextView
        val progressBar: ProgressBar
        val process: TextView
        val snatchButton: TextView

        init {
            icon = itemView.findViewById(R.id.riv_treasure_icon)
            name = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_treasure_name)
            price = itemView.findViewById(R.id.tv_treasure_price)
            progressBar = itemView.findViewById(com.wangle.dongyoudi.R.id.pb_treasure_progress)
            process = itemView.findViewById(R.id.tv_treasure_process)
            snatchButton = itemView.findViewById(R.id.tv_goto_snatch_treasure)
        }
    }

}
