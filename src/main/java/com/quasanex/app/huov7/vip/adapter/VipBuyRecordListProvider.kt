/*
 * Binds a VIP purchase record to one list row for the multitype adapter. onCreateViewHolder
 * inflates the row layout, and the ViewHolder looks up its six text views once. onBindViewHolder
 * then fills them from the record each time the row is shown. Holders are recycled, so the price
 * view's visibility is set in both branches of every bind.
 */
package com.quasanex.app.huov7.vip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.vip.model.VipBuyRecordBean

import me.drakeet.multitype.ItemViewProvider

class VipBuyRecordListProvider : ItemViewProvider<VipBuyRecordBean, VipBuyRecordListProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_vip_buy_record_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, vipBuyRecordBean: VipBuyRecordBean) {
        // The price shows only for the payway values "alipay" and "wxpay"; any other value hides
        // it. For example, payway "alipay" with realPrice 30 gives "¥30".
        if (vipBuyRecordBean.payway == "alipay" || vipBuyRecordBean.payway == "wxpay") {
            holder.priceView.visibility = View.VISIBLE
            holder.priceView.text = "¥"+vipBuyRecordBean.realPrice
        } else {
            // GONE collapses the space, and a recycled holder may still show an earlier record's
            // price.
            holder.priceView.visibility = View.GONE
        }

        holder.exchangeDaysView.visibility = View.VISIBLE
        // Days 30 gives "+30天".
        holder.exchangeDaysView.text = "+"+vipBuyRecordBean.days+"天"
        holder.rechargeTypeView.text = "充值类型："+vipBuyRecordBean.paywayText
        holder.vipTypeView.text = "会员套餐："+vipBuyRecordBean.vipCardTypeText
        holder.buyDateView.text = "购买时间：" + vipBuyRecordBean.buyTime
        holder.validityDateView.text = "有效期至：" + vipBuyRecordBean.expireTime
    }

    /**
     * Views are looked up once per inflated row and reused on later binds.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vipTypeView: TextView = itemView.findViewById(R.id.tv_vip_type)
        val priceView: TextView = itemView.findViewById(R.id.tv_vip_price)
        val rechargeTypeView: TextView = itemView.findViewById(R.id.tv_vip_recharge_type)
        val buyDateView: TextView = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_vip_buy_date)
        val validityDateView: TextView = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_vip_validity_date)
        val exchangeDaysView: TextView = itemView.findViewById(R.id.tv_vip_exchange_days)
    }
}
