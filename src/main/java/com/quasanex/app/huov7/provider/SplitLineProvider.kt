/*
 * Supplies the row for SplitLine items in a MultiType list. It inflates item_splitline_layout
 * without attaching it to the parent. Binding does nothing, so every SplitLine looks the same and
 * shows only what the layout itself draws.
 */
package com.quasanex.app.huov7.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.SplitLine
import me.drakeet.multitype.ItemViewProvider

class SplitLineProvider() : ItemViewProvider<SplitLine,SplitLineProvider.ViewHolder>(){
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_splitline_layout, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, t: SplitLine) {
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
