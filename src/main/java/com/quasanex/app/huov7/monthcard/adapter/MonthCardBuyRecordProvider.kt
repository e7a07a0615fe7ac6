/*
 * Renders one month-card purchase record for a MultiType list, showing the card kind, price,
 * payment method, days added, purchase date and expiry date. The ViewHolder looks up its views
 * once, and each bind formats the bean's fields into them.
 */
package com.quasanex.app.huov7.monthcard.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.monthcard.model.MonthCardBuyRecordBean
import me.drakeet.multitype.ItemViewProvider
import java.text.SimpleDateFormat
import java.util.Date

class MonthCardBuyRecordProvider(
) : ItemViewProvider<MonthCardBuyRecordBean, MonthCardBuyRecordProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.item_monthcard_buy_record, parent, false))

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, bean: MonthCardBuyRecordBean) {
        holder.rechargeTypeText.text = "充值类型：${bean.payway}"
        holder.priceText.text = "¥${bean.price}"
        // Cardtype 1 is labelled 周卡, and any other value is labelled 月卡.
        if (bean.cardtype == 1) {
            holder.typeText.text = "周卡"
        } else {
            holder.typeText.text = "月卡"
        }
        // A positive days value is shown as it is. Otherwise cardtype 1 falls back to 7 days and
        // cardtype 2 to 30. For any other cardtype this text is not set, so a recycled view keeps
        // its old text.
        if (bean.days > 0){
            holder.exchangeDaysText.text = "+${bean.days}天"
        }else{
            if (bean.cardtype == 1){
                holder.exchangeDaysText.text = "+7天"
            }else if (bean.cardtype == 2){
                holder.exchangeDaysText.text = "+30天"
            }
        }
        // Paytime and effectivetime are read as seconds and turned into milliseconds. They are
        // formatted in the device's default time zone, so 86400 shows as 1970-01-02 in UTC.
        holder.buyDateText.text = "购买时间：${SimpleDateFormat("yyyy-MM-dd").format(Date(bean.paytime * 1000L))}"
        holder.validityDateText.text =
            "有效期至：${SimpleDateFormat("yyyy-MM-dd").format(Date(bean.effectivetime * 1000L))}"
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val typeText: TextView = itemView.findViewById(R.id.tv_monthcard_type)
        /**
         * This id comes from a different R class than the other views in this holder.
         */
        val priceText: TextView = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_monthcard_price)
        val rechargeTypeText: TextView = itemView.findViewById(R.id.tv_monthcard_recharge_type)
        val buyDateText: TextView = itemView.findViewById(R.id.tv_monthcard_buy_date)
        val validityDateText: TextView = itemView.findViewById(R.id.tv_monthcard_validity_date)
        val exchangeDaysText: TextView = itemView.findViewById(R.id.tv_monthcard_exchange_days)
    }
}
