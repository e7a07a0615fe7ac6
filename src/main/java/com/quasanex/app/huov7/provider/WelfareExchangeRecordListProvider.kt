/*
 * Builds one row of a welfare exchange record list. Each row shows the CDK code, the reward count
 * and the exchange time, each after a fixed Chinese label. create_time is turned into a
 * java.lang.Long and passed to DateUtil.formatDateTimeSeconds before it is shown, and the holder
 * caches the three TextViews that binding fills.
 */
package com.quasanex.app.huov7.provider

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.WelfareExchangeRecordBean
import com.quasanex.app.huov7.util.DateUtil
import me.drakeet.multitype.ItemViewProvider

class WelfareExchangeRecordListProvider() : ItemViewProvider<WelfareExchangeRecordBean, WelfareExchangeRecordListProvider.ViewHolder>(){
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WelfareExchangeRecordListProvider.ViewHolder {
        val root = inflater.inflate(R.layout.item_welfareexchange_record_layout, parent, false)
        return WelfareExchangeRecordListProvider.ViewHolder(root)
    }

    /**
     * The labels are joined onto the values in code instead of coming from string resources, and
     * that is the pattern the suppressed SetTextI18n lint check warns about. For example, a code
     * of ABC gives "CDK兑换码：ABC".
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: WelfareExchangeRecordListProvider.ViewHolder, bean: WelfareExchangeRecordBean) {
        holder.cdkey.text = "CDK兑换码："+bean.code
        holder.exchangeContent.text = "兑换奖励："+bean.count
        val formatDateTimeSeconds = DateUtil.formatDateTimeSeconds(java.lang.Long.valueOf(bean.create_time))
        holder.exchangeTime.text = "兑换时间："+formatDateTimeSeconds
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cdkey: TextView = itemView.findViewById(R.id.tv_cdkey)
        val exchangeContent: TextView = itemView.findViewById(R.id.tv_exchange_content)
        val exchangeTime: TextView = itemView.findViewById(R.id.tv_exchange_time)
    }
}
