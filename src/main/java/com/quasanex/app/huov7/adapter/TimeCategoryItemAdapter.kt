/*
 * Shows time slots as selectable text tabs. Each slot's selected flag chooses between the focused
 * style (red text) and the default style (gray text). A tap only forwards the position to
 * onItemClickListener. The adapter keeps the caller's list and never changes selected itself, so
 * the selection is driven from outside.
 */
package com.quasanex.app.huov7.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.TimeCategoryBean

class TimeCategoryItemAdapter constructor(timeCategoryBeans: MutableList<TimeCategoryBean>) :
        RecyclerView.Adapter<TimeCategoryItemAdapter.ViewHolder>() {

    /**
     * This holds the same list object the caller passed in, so marking a different item's selected
     * flag and notifying the adapter is enough to restyle the tabs.
     */
    private var timeCategories: List<TimeCategoryBean> = timeCategoryBeans

    lateinit var onItemClickListener: OnItemClickListener

    /**
     * item点击事件
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun getItemCount(): Int {
        return timeCategories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_time_category, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val timeCategoryBean = timeCategories[position]
        holder.timeText.text = timeCategoryBean.time
        // Each branch sets both the background and the text color so that a recycled tab never
        // mixes the two styles.
        if (timeCategoryBean.selected) {
            holder.timeText.setBackgroundResource(R.drawable.time_category_focused_bg)
            holder.timeText.setTextColor(holder.itemView.context.resources.getColor(R.color.color_red_f74c6b))
        } else {
            holder.timeText.setBackgroundResource(R.drawable.time_category_defalut_bg)
            holder.timeText.setTextColor(holder.itemView.context.resources.getColor(R.color.gray_text))
        }
        holder.timeText.setOnClickListener {
           // onItemClickListener is lateinit, so a tap before it is assigned throws
           // UninitializedPropertyAccessException.
           onItemClickListener.onItemClick(position)
        }
    }

    /**
     * 时间分类
     */
    class ViewHolder : RecyclerView.ViewHolder {
        val timeText: TextView

        constructor(itemView: View) : super(itemView) {
            this.timeText = itemView.findViewById(R.id.tv_time_category)
        }
    }


}
