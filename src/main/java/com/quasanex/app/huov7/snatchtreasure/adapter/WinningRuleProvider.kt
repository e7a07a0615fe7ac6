/*
 * Supplies the item_winner_rule row for each WinningRule in a multitype list. Its ViewHolder keeps
 * no view references and binding sets nothing, so every row shows the layout exactly as inflated.
 */
package com.quasanex.app.huov7.snatchtreasure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.snatchtreasure.model.WinningRule

import me.drakeet.multitype.ItemViewProvider

class WinningRuleProvider : ItemViewProvider<WinningRule,
        WinningRuleProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_winner_rule, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, t: WinningRule) {
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
