/*
 * Renders one reward entry inside a stage row's nested list. The reachStandard flag and prizeType
 * passed in at construction decide whether the check mark shows, whether the text is numbered and
 * whether clicks count. ApplyRewardConfirmProvider builds one instance per stage bind, seeds
 * selectedList and assigns onItemClickListener.
 */
package com.quasanex.app.huov7.game_activites.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.game_activites.model.ContentBean

import me.drakeet.multitype.ItemViewProvider

class ApplyRewardConfirmContentProvider(val reachStandard: Boolean, val prizeType: Int) : ItemViewProvider<ContentBean, ApplyRewardConfirmContentProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ApplyRewardConfirmContentProvider.ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_apply_reward_confirm_content, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, item: ContentBean) {

        // The mark is shown only for a reached stage whose prizeType is not 1, and its drawable
        // then follows item.isChecked on every bind.
        when {
            prizeType == 1 || !reachStandard -> {
                holder.ivChecked.visibility = View.GONE
            }
            else -> {
                holder.ivChecked.visibility = View.VISIBLE
                //是否打钩
                if (item.isChecked) {
                    holder.ivChecked.background = holder.itemView.context.resources.getDrawable(R.mipmap.apply_reward_content_checked)
                } else {
                    holder.ivChecked.background = holder.itemView.context.resources.getDrawable(R.mipmap.apply_reward_content_uncheck)
                }
            }
        }
        when {
            reachStandard -> {
                holder.tvContent.text = item.content
            }
            // A numbered prefix appears only for unreached stages with prizeType 2; e.g. the entry
            // at position 2 shows "3." before its content.
            prizeType == 2 -> {
                holder.tvContent.text = "${getPosition(holder)+1}.${item.content}"
            }
            else -> {
                holder.tvContent.text = item.content
            }
        }
        // Clicks are forwarded only for reached stages with prizeType 2, and onItemClickListener
        // must be assigned before the first such click.
        holder.itemView.setOnClickListener {
            if (prizeType == 2 && reachStandard) {
                onItemClickListener?.onItemClick(item)
            }

        }
    }



    lateinit var onItemClickListener: OnItemClickListener

    interface OnItemClickListener{
        //当任选多个奖励时，所有选项布局的点击事件
        fun onItemClick(contentBean: ContentBean)
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivChecked: ImageView = itemView.findViewById(R.id.iv_checked)
        val tvContent: TextView = itemView.findViewById(R.id.tv_content)
    }
    /**
     * Holds the entries counted as chosen; the owning stage provider fills and edits it, while
     * nothing in this class reads it.
     */
    val selectedList = ArrayList<ContentBean>()
}
