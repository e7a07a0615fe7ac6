/*
 * Binds each GameVideoBean in a multitype list to a history row, showing its thumbnail, name,
 * category text, labels, player count, relative time and a sold-out overlay. Every bind resets
 * each view from the bean, so recycled rows never keep another item's data. Tapping an available
 * row opens HistoryVideoPlayActivity with the adapter's items minus the sold-out ones and the
 * tapped bean's index in that shorter list. Tapping a sold-out row only shows a toast.
 */
package com.quasanex.app.huov7.video.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.rebate.view.RebateGameTagView
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.DateUtil
import com.quasanex.app.huov7.video.model.GameVideoBean
import com.quasanex.app.huov7.video.ui.HistoryVideoPlayActivity
import com.game.sdk.SdkConstant
import com.game.sdk.log.T

import me.drakeet.multitype.ItemViewProvider

class HistoryVideoProvider(val context:Context) :ItemViewProvider<GameVideoBean,HistoryVideoProvider.ViewHolder>() {
    /**
     * Looks up each child view once when the holder is created, so binding does no lookups.
     */
    class ViewHolder(itemView :View) : RecyclerView.ViewHolder(itemView){
        val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        val nameView: TextView = itemView.findViewById(R.id.tv_game_name)
        val typeView: TextView = itemView.findViewById(R.id.tv_game_type)
        val gameTagView: RebateGameTagView = itemView.findViewById(R.id.gameTagView)
        val playedCountView: TextView = itemView.findViewById(R.id.tv_played_count)
        val dateView: TextView = itemView.findViewById(R.id.tv_date)
        val soldoutContainer: RelativeLayout = itemView.findViewById(R.id.rl_soldout_container)
        val labelView: TextView = itemView.findViewById(R.id.tv_label)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_history_video,parent,false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: GameVideoBean) {
        Glide.with(context).load(bean.videoThumbnailImage).into(holder.iconView)
        holder.nameView.setText(bean.gameName)
        //专区
        val classifyList = bean.gameClassifyList
        // With no entries the view becomes INVISIBLE and keeps its space. With two or more, only
        // the first two are joined, e.g. ["A","B","C"] gives "A·B".
        if (classifyList == null || classifyList.size == 0) {
            holder.typeView.setVisibility(View.INVISIBLE)
        } else {
            holder.typeView.setVisibility(View.VISIBLE)
            if (classifyList.size == 1) {
                holder.typeView.setText(classifyList.get(0))
            } else {
                holder.typeView.setText(classifyList.get(0) + "·" + classifyList.get(1))
            }
        }
        // Labels are still rebuilt below when this view is hidden.
        if (SdkConstant.isOnlyShowVideo){
            holder.gameTagView.visibility = View.GONE
        }else{
            holder.gameTagView.visibility = View.VISIBLE
        }

        // Clears the tags first so a recycled row does not add to old ones. Only gtype 1 labels
        // are added, with "#" prefixed to each color, e.g. "ff0000" becomes "#ff0000".
        holder.gameTagView.clearTags()
        bean.gameLabel?.forEach {
            if (it.gtype == 1) {
                holder.gameTagView.addTag(it.name, "#" + it.font_color, "#" + it.bg_color)
            }
        }
        holder.gameTagView.showTags()
        holder.playedCountView.setText("${bean.playerNum}人玩过")
        // The time is scaled by 1000 before formatting, e.g. 1700 becomes 1700000.
        holder.dateView.setText(DateUtil.formatRelativeTime(bean.operateTime*1000))

        when (bean.status) {
            GameVideoBean.GAME_SOLDOUT -> {
                holder.soldoutContainer.visibility = View.VISIBLE
            }
            GameVideoBean.GAME_AVAILABLE -> {
                holder.soldoutContainer.visibility = View.GONE
            }
        }
        holder.itemView.setOnClickListener {
            // Returns early, doing nothing, when the click check reports a fast repeat click.
            if (CommonUtil.isFastClick1000()){
                return@setOnClickListener
            }
            when (bean.status){
                GameVideoBean.GAME_SOLDOUT -> {
                    T.show(context,"该游戏已下线，视频无法观看")
                }
                GameVideoBean.GAME_AVAILABLE -> {
                    // only playable videos are handed to the player
                    val playable = ArrayList<Any?>(adapter.items)
                    val iterator = playable.iterator()
                    while (iterator.hasNext()){
                        // Every adapter item must be a GameVideoBean, or this cast throws.
                        val next = iterator.next() as GameVideoBean
                        if (next.status == GameVideoBean.GAME_SOLDOUT) {
                            iterator.remove()
                        }
                    }
                    // Because the tapped bean is available, it stays in the list and indexOf finds
                    // it. For example, with items [A, B sold out, C], tapping C passes [A, C] and
                    // index 1.
                    HistoryVideoPlayActivity.start(context, playable as ArrayList<GameVideoBean>,playable.indexOf(bean))

                }
            }
        }
    }
}
