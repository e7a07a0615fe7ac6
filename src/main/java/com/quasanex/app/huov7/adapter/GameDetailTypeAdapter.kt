/*
 * Binds a plain list of strings into item_game_detail_type rows with one text per row. It sets no
 * click handling, and its OnItemClickListener interface declares no methods.
 */
package com.quasanex.app.huov7.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R

class GameDetailTypeAdapter(private val gameTypeList: List<String>) :RecyclerView.Adapter<GameDetailTypeAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder , i: Int) {
        val type = gameTypeList[i]
        // Only the text is set, so the number and order of rows follow the list exactly as it was
        // passed in.
        holder.timeCategoryText.text = type
    }

    override fun getItemCount(): Int {
        return gameTypeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup , p1: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.item_game_detail_type, parent, false)
        return ViewHolder(inflater)
    }


    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

        val timeCategoryText : TextView = itemView.findViewById(R.id.tv_time_category)
    }

    interface OnItemClickListener {

    }
}
