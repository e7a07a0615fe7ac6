/*
 * Shows welfare entries in a RecyclerView. Each row inflates its own item binding. On bind, the
 * entry's type code picks an icon and a unit suffix, and the row text is the count followed by
 * that suffix.
 */
package com.quasanex.app.huov7.olduser_recurrence.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.databinding.ItemOlduserWelfareLayoutBinding
import com.quasanex.app.huov7.olduser_recurrence.model.OldUserWelfareBean

/**
 * The list is held by reference, and the item count follows its current size.
 */
class OldUserWelfareAdapter(private val welfareList: ArrayList<OldUserWelfareBean>) : RecyclerView.Adapter<OldUserWelfareAdapter.ViewHolder>(){
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding = ItemOlduserWelfareLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemOlduserWelfareLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val welfare = welfareList[position]
        // Codes 1 to 4 set an icon and a suffix. Any other code gives an empty suffix and leaves a
        // recycled row showing whatever icon it had before.
        val type:String = when(welfare.type){
            1 ->{
                holder.binding.ivIcon.setImageResource(R.mipmap.olduser_welfare_score_icon)
                "积分"
            }
            2 ->{
                holder.binding.ivIcon.setImageResource(R.mipmap.olduser_welfare_vip_icon)
                "天VIP"
            }
            3 ->{
                holder.binding.ivIcon.setImageResource(R.mipmap.olduser_welfare_monthcard_icon)
                "天省钱卡"
            }
            4 ->{
                holder.binding.ivIcon.setImageResource(R.mipmap.olduser_welfare_coupon_icon)
                "元代金券"
            }
            else ->{
                ""
            }
        }
        val content: TextView = holder.binding.tvContent
        // The count comes before the suffix: type 2 with count 7 shows 7天VIP, and an unknown type
        // with count 7 shows just 7.
        content.setText(welfare.count.toString()+type)
    }

    override fun getItemCount(): Int {
        return welfareList.size
    }
}
