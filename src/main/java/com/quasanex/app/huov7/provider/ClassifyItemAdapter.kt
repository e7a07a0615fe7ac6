/*
 * Adapts a list of category strings to a RecyclerView, with one item_classify_layout row per
 * string. The item count is the list size, and each row shows the string at its position.
 */
package com.quasanex.app.huov7.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R

class ClassifyItemAdapter(private val gameClassifyList: List<String>) :
    RecyclerView.Adapter<ClassifyItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_classify_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // toString on a String returns the same text. Positions come from RecyclerView within 0
        // until getItemCount.
        holder.classifyText.text = gameClassifyList[position].toString()
    }

    override fun getItemCount(): Int {
        return gameClassifyList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val classifyText: TextView = itemView.findViewById(R.id.tv_classify)
    }
}
