/*
 * Renders each DividerLine in a MultiType list as the fixed item_divider_line view. Binding reads
 * nothing from the item.
 */
package com.quasanex.app.huov7.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.DividerLine
import me.drakeet.multitype.ItemViewProvider

class DividerLineProvider : ItemViewProvider<DividerLine, DividerLineProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.item_divider_line,
                parent,
                false
            )
        )
    }

    /**
     * Left empty: the inflated layout is shown unchanged for every DividerLine, so a recycled
     * holder needs no reset.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: DividerLine) {

    }

    class ViewHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView)
}
