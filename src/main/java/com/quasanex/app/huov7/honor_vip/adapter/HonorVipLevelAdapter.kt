/*
 * Lists honor VIP levels, one row per HonorVipLevelBean, each showing the level description, the
 * experience threshold and the damping value. Rows are separated by a divider, except above the
 * first.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.honor_vip.model.HonorVipLevelBean

class HonorVipLevelAdapter(list: List<HonorVipLevelBean>) :
    RecyclerView.Adapter<HonorVipLevelAdapter.ViewHolder>() {
    /**
     * Looks up the four row views once per holder, so binding only sets their state.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //分割线
        val divider: View = itemView.findViewById(R.id.view_divider)

        //经验值
        val expView: TextView = itemView.findViewById<TextView>(R.id.tv_honor_vip_exp)

        //等级
        val levelView: TextView = itemView.findViewById(R.id.tv_honor_vip_level)

        //阻尼
        val dampingView: TextView = itemView.findViewById<TextView>(R.id.tv_honor_vip_damping_value)
    }

    private val levels: List<HonorVipLevelBean> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_honor_vip_level, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: HonorVipLevelBean = levels[position]
        //设置分割线
        if (position == 0) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }

        holder.levelView.text = item.levelDes

        // The threshold reads as a minimum, e.g. exp 500 shows ≥500.
        holder.expView.text = "≥" + item.exp

        // The damping value is shown through toString with no formatting or unit.
        holder.dampingView.text = item.dampingValue.toString()
    }

    override fun getItemCount(): Int {
        return levels.size
    }

}
