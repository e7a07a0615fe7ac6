/*
 * Shows each game category as a filter chip in a MultiType list. A selected item gets the filled
 * background and white text, and any other item gets the default background and a dimmer text
 * color. A tap on a row only passes the item to onItemClickListener. The provider never changes
 * isSelected itself, so the listener's owner must update the items and rebind them for the
 * highlight to move.
 */
package com.quasanex.app.huov7.luckybuy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.databinding.ItemGameTypeLayoutBinding
import com.quasanex.app.huov7.model.GameClassifyListModel
import me.drakeet.multitype.ItemViewProvider

class GameTypeFilterProvider(context: Context) : ItemViewProvider<GameClassifyListModel.GameClassify, GameTypeFilterProvider.ViewHolder>() {

    class ViewHolder(val binding: ItemGameTypeLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This is lateinit and the click handler reads it without a check, so it must be assigned
     * before the first row is clicked, or the tap throws UninitializedPropertyAccessException.
     */
    lateinit var onItemClickListener: OnItemClickListener

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = ItemGameTypeLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GameClassifyListModel.GameClassify) {

        val gameClassify = holder.binding.gameClassify
        gameClassify.text = item.typename

        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClick(item)
        }

        // Both branches set the background and the text color, because a recycled holder still
        // carries the styling of the item it showed before.
        if (item.isSelected) {
            gameClassify.setBackgroundDrawable(holder.itemView.context.resources.getDrawable(R.drawable.shape_game_type_filter_selected_bg))
            gameClassify.setTextColor(holder.itemView.context.resources.getColor(R.color.white))
        } else {
            gameClassify.setBackgroundDrawable(holder.itemView.context.resources.getDrawable(R.drawable.shape_game_type_filter_default_bg))
            gameClassify.setTextColor(holder.itemView.context.resources.getColor(R.color.color_black_25))
        }

    }

    interface OnItemClickListener {
        fun onItemClick(item: GameClassifyListModel.GameClassify)
    }

}
