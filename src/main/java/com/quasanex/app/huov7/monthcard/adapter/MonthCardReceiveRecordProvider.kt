/*
 * Renders one month-card receive record, splitting receive_time into a date and a clock time. It
 * shows the amount with a leading plus sign and always labels the type 月卡.
 */
package com.quasanex.app.huov7.monthcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.monthcard.model.MonthCardReceiveRecordBean
import me.drakeet.multitype.ItemViewProvider
import java.text.SimpleDateFormat
import java.util.Date

class MonthCardReceiveRecordProvider : ItemViewProvider<MonthCardReceiveRecordBean, 
        MonthCardReceiveRecordProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.item_monthcard_receive_record, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, bean: MonthCardReceiveRecordBean) {
        // New formatters are built on each bind, and both use the device's default locale and time
        // zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val timeFormat = SimpleDateFormat("HH:mm")

        // Receive_time is read as seconds, so in UTC a value of 3600 shows as 1970-01-01 and
        // 01:00.
        val date = dateFormat.format(Date(bean.receive_time * 1000))
        val time = timeFormat.format(Date(bean.receive_time * 1000))

        holder.dateText.text = date
        holder.timeText.text = time
        holder.amountText.text = "+${bean.amount}"
        holder.typeText.text = "月卡"
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateText: TextView = itemView.findViewById(R.id.tv_date)
        /**
         * This id comes from a different R class than the other views in this holder.
         */
        val timeText: TextView = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_time)
        val amountText: TextView = itemView.findViewById(R.id.tv_amount)
        val typeText: TextView = itemView.findViewById(R.id.tv_type)
    }
}
