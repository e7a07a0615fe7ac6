/*
 * Fills one row of the rebate claim history from a HonorVipNewGameRebateRecordBean. The row shows
 * the claim time as a separate date and clock time, plus the charge amount, game name and rebate
 * amount. Tapping the middle area shows the game name in a toast. Binding reads only the bean, so
 * rows carry no state between binds.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.databinding.ItemHonorVipNewgameRebateRecordBinding
import com.quasanex.app.huov7.honor_vip.model.HonorVipNewGameRebateRecordBean
import com.game.sdk.log.T
import me.drakeet.multitype.ItemViewProvider
import java.text.SimpleDateFormat
import java.util.Date

class HonorVipNewGameRebateRecordProvider(context: Context) : ItemViewProvider<HonorVipNewGameRebateRecordBean, HonorVipNewGameRebateRecordProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemHonorVipNewgameRebateRecordBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: ViewHolder, bean: HonorVipNewGameRebateRecordBean) {
        // A new formatter is made on every bind, and it uses the device's default time zone and
        // locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // receiveTime is in seconds, and the 1000L factor makes the product a Long in
        // milliseconds, so a value of 90 becomes 90000 ms. Both labels format that same instant.
        val currentTime = sdf.format(Date(bean.receiveTime * 1000L))
        val sdf2 = SimpleDateFormat("HH:mm")
        val currentTime2 = sdf2.format(Date(bean.receiveTime * 1000L))
        holder.binding.tvDate.text = currentTime
        holder.binding.tvTime.text = currentTime2
        holder.binding.tvRechargeAmount.text = "¥${bean.chargeAmount}"
        holder.binding.tvGameName.text = bean.gameName
        holder.binding.tvContent.text = "${bean.rebateAmount}"
        holder.binding.middleContainer.setOnClickListener {
            T.show(it.context, bean.gameName)
        }
    }

    /**
     * The ViewHolder only keeps the generated binding for onBindViewHolder.
     */
    class ViewHolder(val binding: ItemHonorVipNewgameRebateRecordBinding) :
        RecyclerView.ViewHolder(binding.root)
}
