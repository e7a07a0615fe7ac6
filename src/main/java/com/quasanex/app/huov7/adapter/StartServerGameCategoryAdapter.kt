/*
 * Shows game categories as selectable text tabs. The selected tab gets the focused background and
 * red text, and the others get the default background and gray text. A tap only reports the
 * position to onItemClickListener. The adapter never changes isSelected itself, so any code that
 * changes the selection must update the models and refresh the adapter.
 */
package com.quasanex.app.huov7.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.GameClassifyListModel

class StartServerGameCategoryAdapter constructor(gameClassifyList: List<GameClassifyListModel.GameClassify>) :
        RecyclerView.Adapter<StartServerGameCategoryAdapter.ViewHolder>() {

    /**
     * The given list is kept by reference, not copied, so isSelected changes made on those objects
     * show after the adapter is notified.
     */
    private var categories: List<GameClassifyListModel.GameClassify> = gameClassifyList

    /**
     * This listener is lateinit, so it must be assigned before any tab is tapped.
     */
    lateinit var onItemClickListener: OnItemClickListener

    /**
     * item点击事件
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_startserver_game_category, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.categoryText.text = category.typename
        // Both background and text color are set in each branch so that a recycled view never
        // keeps the other state's styling.
        if (category.isSelected) {
            holder.categoryText.setBackgroundResource(R.drawable.time_category_focused_bg)
            holder.categoryText.setTextColor(holder.itemView.context.resources.getColor(R.color.color_red_f74c6b))
        } else {
            holder.categoryText.setBackgroundResource(R.drawable.time_category_defalut_bg)
            holder.categoryText.setTextColor(holder.itemView.context.resources.getColor(R.color.gray_text))
        }
        holder.categoryText.setOnClickListener {
            // The position passed is the one this holder was bound with.
            this@StartServerGameCategoryAdapter.onItemClickListener.onItemClick(position)
        }
    }

    /**
     * 游戏分类
     */
    class ViewHolder : RecyclerView.ViewHolder {
        val categoryText: TextView

        constructor(itemView: View) : super(itemView) {
            this.categoryText = itemView.findViewById(R.id.tv_time_category)
        }
    }

}
