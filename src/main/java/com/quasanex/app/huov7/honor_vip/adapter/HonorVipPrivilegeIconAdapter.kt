/*
 * Shows the honor VIP privilege icons and styles each one as locked or unlocked by comparing the
 * user's level with the privilege's minimum level. onBindViewHolder picks the icon, description
 * background and badge style per position, with separate rules for the locked rows at positions
 * 0–2, 3–10 and 11. Tapping a row opens the privilege detail screen with the user level and that
 * row's position, except for the last row.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.honor_vip.model.HonorVipPrivilegeIconBean
import com.quasanex.app.huov7.honor_vip.ui.HonorVipPrivilegeDetailActivity

/**
 * The list and the user level are fixed when the adapter is built, and item count and click
 * handling both read that same list.
 */
class HonorVipPrivilegeIconAdapter(
    val list: List<HonorVipPrivilegeIconBean>,
    val userLevel: Int
) :
    RecyclerView.Adapter<HonorVipPrivilegeIconAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_honor_vip_privilege, parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var bean = list[position]
        val description = bean.des
        holder.description.text = description
        val explain = bean.explain
        holder.explain.text = explain
        // A row is locked when the user's level is below needMinLevel. For example, level 3
        // against a minimum of 5 is locked, and level 5 is not.
        if (userLevel < bean.needMinLevel) {
            // This default icon stays for locked rows at positions 3 and above. Positions beyond
            // 11 match no branch and get only this icon.
            holder.icon.setBackgroundResource(bean.defaultIcon)
            when (position) {
                // The first three rows look unlocked even when locked: they get the full icon, the
                // open background and no badge.
                0, 1, 2 -> {
                    holder.icon.setBackgroundResource(bean.icon)
                    holder.badge.visibility = View.INVISIBLE
                    holder.description.setBackgroundResource(R.drawable.honor_vip_privilege_tip_open_bg)
                }
                3, 4, 5, 6, 7, 8, 9, 10 -> {
                    // A null or empty badgeDes hides the badge. Otherwise the badge gets the
                    // default background with color_553703 text.
                    if (bean.badgeDes.isNullOrEmpty()) {
                        holder.badge.visibility = View.INVISIBLE
                    } else {
                        holder.badge.setBackgroundResource(R.drawable.honor_vip_top_right_default_bg)
                        holder.badge.setTextColor(holder.itemView.context.resources.getColor(R.color.color_553703))
                        holder.badge.text = bean.badgeDes
                    }
                    holder.description.setBackgroundResource(R.drawable.honor_vip_privilege_tip_default_bg)
                }
                11 -> {
                    holder.badge.visibility = View.INVISIBLE
                    if (position == 11) {
                        holder.description.setBackgroundResource(R.drawable.honor_vip_privilege_tip_default_bg)
                    }
                }
            }
        } else {
            holder.icon.setBackgroundResource(bean.icon)
            holder.description.setBackgroundResource(R.drawable.honor_vip_privilege_tip_open_bg)
            // For unlocked rows, isShow alone decides the badge, which then uses the open
            // background and white text.
            if (bean.isShow) {
                holder.badge.visibility = View.VISIBLE
                holder.badge.setBackgroundResource(R.drawable.honor_vip_top_right_open_bg)
                holder.badge.setTextColor(holder.itemView.context.resources.getColor(R.color.white))
                holder.badge.text = bean.badgeDes
            } else {
                holder.badge.visibility = View.INVISIBLE
            }
        }
        holder.itemView.setOnClickListener {
            // position is captured at bind time. The last row does nothing when tapped, so with 12
            // items, position 11 is not clickable.
            if (position != list.size - 1) {
                HonorVipPrivilegeDetailActivity.startWithLevel(
                    it.context, userLevel, position
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The four views are looked up once, when the holder is created, and then reused on every
     * bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_honor_vip_privilege_icon)
        val description: TextView = itemView.findViewById(R.id.tv_des)
        val badge: TextView = itemView.findViewById(R.id.tv_badge_des)
        val explain: TextView = itemView.findViewById(R.id.tv_explain)
    }
}
