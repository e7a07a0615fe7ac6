/*
 * Binds one reward stage: its threshold text, tier check mark, tip, delivery method and a nested
 * list of reward entries drawn by ApplyRewardConfirmContentProvider. Tapping the row flips the
 * stage's isChecked and hands the stage to onItemClickListener. Tapping an entry goes to a nested
 * listener that edits ContentBean.isChecked and the content provider's selectedList, then
 * refreshes the nested adapter. Entry choices are accepted only while the stage is checked, so the
 * stage tap must come first, and onItemClickListener must be assigned before any row is tapped.
 */
package com.quasanex.app.huov7.game_activites.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.game_activites.model.ApplyRewardStageBean
import com.quasanex.app.huov7.game_activites.model.ContentBean
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.game.sdk.log.L
import com.game.sdk.log.T

import me.drakeet.multitype.ItemViewProvider
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class ApplyRewardConfirmProvider(flag: Boolean) : ItemViewProvider<ApplyRewardStageBean, ApplyRewardConfirmProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_apply_reward_confirm, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, item: ApplyRewardStageBean) {
        //名字
        when (item.type) {
            1 -> {
                holder.tvName.text = "单日累充满${item.amount}元，可申请奖励"
            }
            2 -> {
                holder.tvName.text = "多日累充满${item.amount}元，可申请奖励"

            }
            3 -> {
                holder.tvName.text = "单笔充值${item.amount}元，可申请奖励"

            }
        }
        //是否打钩的图标
        if (item.isReachStandard) {
            holder.ivChecked.visibility = View.VISIBLE
            if (item.isChecked) {
                holder.ivChecked.setBackgroundResource(R.mipmap.single_recharge_order_checked)
            } else {
                holder.ivChecked.setBackgroundResource(R.mipmap.apply_reward_stage_unchecked)

            }
        } else {
            holder.ivChecked.visibility = View.GONE
        }
        //提示文字
        if (item.prizeType == 1) {
            //当奖励区间只有一个奖励时
            holder.tvTip.visibility = View.GONE
        } else {
            // For other prize types the tip quotes prizeNum; e.g. prizeNum 2 says any two may be
            // chosen.
            holder.tvTip.visibility = View.VISIBLE
            holder.tvTip.text = "任选${item.prizeNum}项"
        }
        //奖励的发放方式
        when (item.givenType) {
            1 -> {
                holder.tvProvideWay.text = "发放方式：邮件发放，请留意游戏内系统邮件"
                holder.tvExchangeWay.visibility = View.GONE

            }
            2 -> {
                holder.tvProvideWay.text = "发放方式：直接到账，请留意游戏内实时信息"
                holder.tvExchangeWay.visibility = View.GONE

            }
            3 -> {
                holder.tvProvideWay.text = "发放方式：CDK发放，请留意APP系统消息查收CDK兑换码"
                holder.tvExchangeWay.visibility = View.VISIBLE
                holder.tvExchangeWay.text = "CDK兑换方式：${item.cdkDesc}"

            }
        }
        //每个奖励的ViewHolder内部的recyclerview
        val items = Items()
        // A new adapter and content provider are built on every bind, so selectedList is refilled
        // from the already checked rewards each time this row is rebound.
        val adapter = MultiTypeAdapter(items)
        val provider = ApplyRewardConfirmContentProvider(item.isReachStandard, item.prizeType)
        // Seeding selectedList with entries already checked makes the limit check below count
        // choices restored from the model.
        item.list.forEach { if (it.isChecked) provider.selectedList.add(it) }
        adapter.register(ContentBean::class.java, provider)

        holder.recyclerViewReward.adapter = adapter
        // Entries are added after the adapter is attached, so notifyDataSetChanged is needed for
        // the nested list to draw them.
        items.addAll(item.list)
        adapter.notifyDataSetChanged()

        provider.onItemClickListener =
                object : ApplyRewardConfirmContentProvider.OnItemClickListener{
                    override fun onItemClick(contentBean: ContentBean) {
                        // Entry clicks act only for reached multi-choice stages and only while the
                        // stage row is checked; otherwise a toast asks the user to select the
                        // stage first.
                        if (item.isReachStandard && item.prizeType == 2) {
                            if (item.isChecked) {
                                // With one allowed choice the clicked entry becomes the only
                                // checked one, since every entry is compared to it by identity
                                // hash code; selectedList is not touched in this branch.
                                if (item.prizeNum == 1) {
                                    L.d("898989 --->", System.identityHashCode(contentBean))
                                    item.list.forEach {
                                        L.d("898989 --->", System.identityHashCode(it))
                                        it.isChecked = System.identityHashCode(it) == System.identityHashCode(contentBean)
                                    }
                                    adapter.notifyDataSetChanged()

                                } else {
                                    // With several allowed choices, only the entry whose identity
                                    // hash matches the clicked bean is toggled.
                                    item.list.forEach {
                                        if (System.identityHashCode(it) == System.identityHashCode(contentBean)) {
                                            if (!contentBean.isChecked) {
                                                // An unchecked entry already in selectedList is
                                                // simply checked again and does not count against
                                                // the limit.
                                                if (provider.selectedList.contains(contentBean)) {
                                                    it.isChecked = true
                                                    adapter.notifyDataSetChanged()

                                                } else {
                                                    // A new pick is accepted while fewer than prizeNum
                                                    // are held; e.g. with prizeNum 2 and two picks held,
                                                    // a third tap only shows a toast asking the user to
                                                    // deselect one first.
                                                    if (provider.selectedList.size < item.prizeNum) {
                                                        provider.selectedList.add(it)
                                                        it.isChecked = true
                                                        adapter.notifyDataSetChanged()

                                                    } else {
                                                        T.show(holder.itemView.context,"请取消一个选项后再选择")
                                                    }
                                                }

                                            } else {//当前状态为选中
                                                // Unchecking removes the bean from selectedList, and
                                                // the nested list is refreshed either way.
                                                if (provider.selectedList.contains(contentBean)) {
                                                    provider.selectedList.remove(contentBean)
                                                    it.isChecked = false

                                                }
                                                adapter.notifyDataSetChanged()

                                            }
                                        }

                                    }

                                }

                            } else {
                                T.show(holder.itemView.context,"请先选中奖励档位")
                            }
                        }
                    }
                }
        // The flag is flipped before notifying, so the listener sees the new state; nothing here
        // rebinds the row, so redrawing the mark is left to the listener.
        holder.itemView.setOnClickListener {
            item.isChecked = !item.isChecked
            onItemClickListener?.onItemClick(item)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val ivChecked: ImageView = itemView.findViewById(R.id.iv_checked)
        val tvTip: TextView = itemView.findViewById(R.id.tv_tip)
        val recyclerViewReward: RecyclerView = itemView.findViewById(R.id.recyclerView_reward)
        val tvProvideWay: TextView = itemView.findViewById(R.id.tv_provide_way)
        val tvExchangeWay: TextView = itemView.findViewById(R.id.tv_exchange_way)

        /**
         * The layout manager, the RecyclerViewNoAnimator item animator and the spacing decoration
         * are set once per holder, so later binds only swap adapters.
         */
        init {
            recyclerViewReward.layoutManager = MyLinearLayoutManager(itemView.context)
            recyclerViewReward.itemAnimator = RecyclerViewNoAnimator()
            recyclerViewReward.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

                    // Every entry gets 5dp below it and the first also gets 5dp above, so three
                    // entries show 5dp before the first and after each one.
                    outRect.bottom = BaseAppUtil.dpToPx(view.context, 5f)
                    val padding = outRect.bottom
                    if (parent.getChildLayoutPosition(view) == 0) {//第一条设置偏移量
                        outRect.top = padding
                    }
                }

            })
        }
    }

    lateinit var onItemClickListener: OnItemClickListener

    interface OnItemClickListener{
        fun onItemClick(bean: ApplyRewardStageBean)
    }
}
