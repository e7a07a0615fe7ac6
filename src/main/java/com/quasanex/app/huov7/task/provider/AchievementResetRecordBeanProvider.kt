/*
 * Binds one AchievementResetRecordBean row: the record's time, held in seconds, is split into a
 * date text and a clock text, and its code picks a fixed task label. The view holder keeps the
 * generated binding, so binding reads views without lookups.
 */
package com.quasanex.app.huov7.task.provider

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.databinding.ItemAchievementResetDetailRecordBinding
import com.quasanex.app.huov7.task.model.AchievementResetRecordBean
import com.quasanex.app.huov7.task.model.TaskEnum
import me.drakeet.multitype.ItemViewProvider
import java.text.SimpleDateFormat
import java.util.Date

class AchievementResetRecordBeanProvider(context: Context)
    : ItemViewProvider<AchievementResetRecordBean, AchievementResetRecordBeanProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemAchievementResetDetailRecordBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, bean: AchievementResetRecordBean) {
        // Seconds are scaled to milliseconds as a Long, so 90 becomes 90000 ms; both formatters
        // use the device's default time zone and locale, so one record can show a different day on
        // differently set devices.
        val dateString = SimpleDateFormat("yyyy-MM-dd").format(Date(bean.time * 1000L))
        val timeString = SimpleDateFormat("HH:mm").format(Date(bean.time * 1000L))

        holder.binding.date.text = dateString
        holder.binding.time.text = timeString

        // Each track that can be reset has its label, worded as on the achievement list.
        when (bean.code) {
            // There is no else branch: a code outside these four leaves taskName as the reused
            // view last held it.
            TaskEnum.TOTAL_CHARGE.code -> {
                holder.binding.taskName.text = "游戏内累计充值金额"
            }
            TaskEnum.TOTAL_SIGN.code -> {
                holder.binding.taskName.text = "累计签到次数"
            }
            TaskEnum.TOTAL_ANSWER.code -> {
                holder.binding.taskName.text = "累计回答次数"
            }
            TaskEnum.TOTAL_GOOD_COMMENT.code -> {
                holder.binding.taskName.text = "累计优评次数"
            }
        }
    }

    class ViewHolder(val binding: ItemAchievementResetDetailRecordBinding)
        : RecyclerView.ViewHolder(binding.root)
}
