/*
 * Renders one row of the honor-VIP award record for the multitype list: the date and time of the
 * award, a label chosen by privilegeType, and the first award line. When a record holds more than
 * one award line, tapping the text or the more icon opens HonorVipAwardRecordMorePopUtil with the
 * whole list, anchored on the text.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.databinding.ItemHonorVipDetailRecordBinding
import com.quasanex.app.huov7.honor_vip.model.HonorVipAwardRecordBean
import com.quasanex.app.huov7.honor_vip.view.HonorVipAwardRecordMorePopUtil

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import me.drakeet.multitype.ItemViewProvider

class HonorVipAwardRecordBeanProvider(context: Context) :
    ItemViewProvider<HonorVipAwardRecordBean, HonorVipAwardRecordBeanProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemHonorVipDetailRecordBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, bean: HonorVipAwardRecordBean) {
        var sdf = SimpleDateFormat("yyyy-MM-dd")
        // createTime is in seconds, so it is multiplied by 1000 to get the milliseconds that Date
        // expects, and the Long literal keeps the product in Long. Both formatters use the
        // device's default time zone and locale.
        val date = sdf.format(Date(bean.createTime * 1000L))

        var sdf2 = SimpleDateFormat("HH:mm")
        val time = sdf2.format(Date(bean.createTime * 1000L))

        holder.binding.tvDate.text = date
        holder.binding.tvTime.text = time

        val awardType = bean.privilegeType
        // Types 1, 2 and 3 each get a fixed label, and type 1 puts the level after a V, so level 5
        // gives V5 followed by the label. Any other type sets no text here.
        when (awardType) {
            1 -> {
                holder.binding.tvRemark.text = "V${bean.level}升级奖励"
            }
            2 -> {
                holder.binding.tvRemark.text = "周末红包"
            }
            3 -> {
                holder.binding.tvRemark.text = "生日福利"
            }
        }

        val awardDetail: ArrayList<String> = bean.awardDetail

        // An empty list leaves tvContent untouched.
        if(awardDetail.size > 0) {
            holder.binding.tvContent.text = awardDetail[0]
        }


        // More than one award: let the user open a popup with the full list
        if (awardDetail.size > 1) {
            holder.binding.ivMore.visibility = View.VISIBLE
            holder.binding.ivMore.isClickable = true
            holder.binding.tvContent.isClickable = true
            holder.binding.ivMore.isEnabled = true
            holder.binding.tvContent.isEnabled = true

            holder.binding.tvContent.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val awardRecordMorePopUtil = HonorVipAwardRecordMorePopUtil()
                    awardRecordMorePopUtil.show(holder.binding.tvContent, awardDetail)
                }
            })

            holder.binding.ivMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val awardRecordMorePopUtil = HonorVipAwardRecordMorePopUtil()
                    awardRecordMorePopUtil.show(holder.binding.tvContent, awardDetail)
                }

            })
        } else {
            // With zero or one award line the icon is hidden and both views are disabled, so
            // listeners attached on an earlier bind of this recycled row do not fire.
            holder.binding.ivMore.visibility = View.GONE
            holder.binding.ivMore.isClickable = false
            holder.binding.tvContent.isClickable = false
            holder.binding.ivMore.isEnabled = false
            holder.binding.tvContent.isEnabled = false
        }
    }

    class ViewHolder(val binding: ItemHonorVipDetailRecordBinding) :
        RecyclerView.ViewHolder(binding.root)
}
