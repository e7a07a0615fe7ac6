/*
 * Fills one row of a multitype RecyclerView list with a past activity. onCreateViewHolder inflates
 * the row, and its ViewHolder looks up the three TextViews once. onBindViewHolder then writes the
 * type label, the name and a fixed "ended" status into them, and sets a click listener that opens
 * the apply-detail screen for the bean's id.
 */
package com.quasanex.app.huov7.provider

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.game_activites.ui.Game_apply_detial_Activity
import com.quasanex.app.huov7.model.GameHistroyActivityBean
import java.text.SimpleDateFormat
import java.util.Date
import me.drakeet.multitype.ItemViewProvider

class GameHistroyActivityProvider(expanded: Boolean)
    : ItemViewProvider<GameHistroyActivityBean, GameHistroyActivityProvider.ViewHolder>() {

    private val logTag: String = "GameHistroyActivityProv"

    private var expanded = true

    init {
        this.expanded = expanded
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_game_activity_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: GameHistroyActivityBean) {
        Log.e(logTag, "历史适配器: ${bean.toString()}")
        // A validType of exactly 1 picks the limited-time label. Every other value, including 0 or
        // any unknown code, falls back to the permanent label.
        if (bean.validType == 1) {
            holder.typeText.text = "限时活动"
        } else {
            holder.typeText.text = "永久活动"
        }
        holder.titleText.text = bean.name.toString()

        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date =
            simpleDateFormat.format(Date())
        holder.statusText.text = "已结束"

        // 点击事件
        holder.itemView.setOnClickListener {
            // The listener is set again on every bind, so a recycled row always opens the bean it
            // is showing now. The id is passed on as a string.
            Game_apply_detial_Activity.start(it.context, bean.id.toString())
        }

    }

    /**
     * Resolves the views once when the holder is created, so binding does not repeat findViewById
     * for each row.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val typeText: TextView = itemView.findViewById(R.id.tv_type)
        val titleText: TextView = itemView.findViewById(R.id.tv_title)
        val statusText: TextView = itemView.findViewById(R.id.tv_status)

    }
}
