/*
 * Binds one purchase record into the row layout item_luckybuy_record. Each ViewHolder looks up its
 * six views once, and onBindViewHolder fills them from a LuckyBuyRecordBean, prefixing labels and
 * formatting the time and price.
 */
package com.quasanex.app.huov7.luckybuy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyRecordBean
import com.quasanex.app.huov7.util.GlideUtils
import java.text.SimpleDateFormat
import java.util.Date
import me.drakeet.multitype.ItemViewProvider

/**
 * One lucky-buy purchase: the game, its server, the small account picked up, what it cost and when.
 */
class LuckyBuyRecordProvider : ItemViewProvider<LuckyBuyRecordBean, LuckyBuyRecordProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_luckybuy_record, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: LuckyBuyRecordBean) {
        GlideUtils.loadImage(holder.icon, bean.icon, R.mipmap.default_icon_2)
        holder.gameName.text = bean.gameName
        holder.serverName.text = "区服：" + bean.serverName
        holder.account.text = "小号ID：" + bean.mg_mem_id
        // createTime is in seconds and Date takes milliseconds, so it is scaled by 1000L; a value
        // of 60 becomes 60000 ms. The Long literal keeps the product from overflowing if
        // createTime is an Int. The pattern uses the device's default time zone.
        holder.time.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(bean.createTime * 1000L))
        // The escape is the yuan/yen sign, placed directly before the price with no space.
        holder.price.text = "\u00A5" + bean.price
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_game_icon)
        val gameName: TextView = itemView.findViewById(R.id.tv_game_name)
        val serverName: TextView = itemView.findViewById(R.id.tv_server_name)
        val account: TextView = itemView.findViewById(R.id.tv_account)
        val time: TextView = itemView.findViewById(R.id.tv_time)
        val price: TextView = itemView.findViewById(R.id.tv_price)
    }
}
