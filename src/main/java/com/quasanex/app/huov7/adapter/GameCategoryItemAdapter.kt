/*
 * Shows the game categories as rows, giving the selected row a visible marker and dark bold text
 * and every other row gray normal text. The adapter reads isSelected from each GameClassify but
 * never changes it. A click only reports the row position to onItemClickListener, so the caller
 * must update the flags and refresh the adapter for the highlight to move.
 */
package com.quasanex.app.huov7.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.GameClassifyListModel

import java.util.ArrayList

class GameCategoryItemAdapter(private val gameCategoryList:ArrayList<GameClassifyListModel.GameClassify>) : RecyclerView.Adapter<GameCategoryItemAdapter.ViewHolder>() {

    /**
     * Must be assigned before any row is clicked, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemClickListener: GameCategoryItemAdapter.OnItemClickListener

    override fun getItemCount(): Int {
        return gameCategoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = gameCategoryList[position]
        // Each bind sets the background, marker visibility, text color and typeface in both
        // branches, because a recycled holder keeps whatever the previous row set.
        holder.itemView.setBackgroundColor(holder.itemView.context.resources.getColor(R.color.white))
        if (category.isSelected) {
            holder.selectView.visibility = View.VISIBLE
            holder.categoryText.setTextColor(holder.itemView.context.resources.getColor(R.color.text_main_black))
            holder.categoryText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.selectView.visibility = View.GONE
            holder.categoryText.setTextColor(holder.itemView.context.resources.getColor(R.color.gray))
            holder.categoryText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        holder.categoryText.text = """${category.typename}"""
        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_game_category, parent, false)
        return ViewHolder(view)
    }




    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val selectView: View = itemView.findViewById(R.id.v_select)
        val categoryText: TextView = itemView.findViewById(R.id.tv_category)
    }

    interface OnItemClickListener {

        fun onItemClick(position: Int)
    }
}
