/*
 * Binds a horizontal row of privilege indicators, each cell a quarter of the screen wide, showing
 * either the selected or the default icon of its bean plus the bean's explanation text. The list
 * is fixed at construction, so the caller changes which cell looks selected by flipping isSelected
 * on the beans and refreshing the adapter. Taps reach onItemClickListener only for positions
 * outside the first two and the last two.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.honor_vip.model.HonorVipPrivilegeIndicatorIconBean

class HonorVipTopIndicatorAdapter(val items: List<HonorVipPrivilegeIndicatorIconBean>) :
    RecyclerView.Adapter<HonorVipTopIndicatorAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectIcon: ImageView = itemView.findViewById(R.id.iv_select_icon)
        val defaultIcon: ImageView = itemView.findViewById(R.id.iv_default_icon)
        val explain: TextView = itemView.findViewById(R.id.tv_explain)
    }

    /**
     * Receives the position of accepted taps; being lateinit, it must be assigned before the first
     * accepted tap, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var onItemClickListener: OnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_honor_vip_top_indicator, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.run {
            // four indicators share the screen width
            val layoutParams = layoutParams
            val width = BaseAppUtil.getScreenWidth(context)
            // For example, a 1080-pixel-wide screen gives each cell 270 pixels, so any cells
            // beyond four need scrolling.
            layoutParams.width = width / 4
            setLayoutParams(layoutParams)
        }

        val indicatorIconBean = items[position]
        val selectIcon = indicatorIconBean.icon
        val defaultIcon = indicatorIconBean.defaultIcon
        if (indicatorIconBean!!.isSelected) {
            holder.selectIcon.visibility = View.VISIBLE
            // An icon value of -1 means there is no drawable resource, so the view gets a
            // transparent background instead.
            if (selectIcon != -1) {
                holder.selectIcon.setBackgroundResource(selectIcon)
            } else {
                holder.selectIcon.setBackgroundColor(holder.itemView.context.resources.getColor(
                    R.color.tranparent)
                )
            }
            holder.defaultIcon.visibility = View.GONE
        } else {
            // INVISIBLE keeps the selected icon's space in the layout, whereas the selected branch
            // removes the default icon entirely with GONE.
            holder.selectIcon.visibility = View.INVISIBLE
            holder.defaultIcon.visibility = View.VISIBLE
            if (defaultIcon != -1) {
                holder.defaultIcon.setBackgroundResource(defaultIcon)
            } else {
                holder.defaultIcon.setBackgroundColor(holder.itemView.context.resources.getColor(
                    R.color.tranparent)
                )
            }
        }
        holder.explain.text = indicatorIconBean.explain

        holder.itemView.setOnClickListener {
            // Taps on the two leading and two trailing cells are ignored; with 8 items, only
            // positions 2 to 5 reach the listener.
            if (position != 0 && position != 1 && position != items.size - 1 && position != items.size - 2) {
                onItemClickListener?.onItemClick(position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
