/*
 * Draws one game card in a multitype RecyclerView list. onCreateViewHolder inflates the card, and
 * its ViewHolder caches the card's views and gives the nested tag list a horizontal layout manager
 * once. onBindViewHolder reads the NewGameModel through the holder's getters and pushes images,
 * name, tags, size, player count, badge and score into those views. It then sets a click handler
 * that opens the game detail screen for gameId. Each bind overwrites every field, so a recycled
 * card never shows data from the game it held before.
 */
package com.quasanex.app.huov7.provider

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.NewGameModel
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.welvivex.views.imageview.roundedimageview.RoundedImageView
import me.drakeet.multitype.ItemViewProvider

class NeteaseGameItemProvider : ItemViewProvider<NewGameModel, NeteaseGameItemProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_netease_game, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, gameBean: NewGameModel) {

        // White is used as the placeholder while the rounded background image loads.
        GlideUtils.loadRoundedWithPlaceholder(holder.getBackgroundImage(), gameBean.backgroundImage, R.color.white)
        // 精选标签处理
        if (!TextUtils.isEmpty(gameBean.fineTag)) {
            holder.getFineTagText().text = gameBean.fineTag
            holder.getFineTagText().visibility = View.VISIBLE
        } else {
            holder.getFineTagText().visibility = View.INVISIBLE
        }
        GlideUtils.loadRoundedOrGif(holder.getIconImage(), gameBean.icon, R.mipmap.default_icon_2)
        holder.getNameText().text = gameBean.name
        // 游戏标签分类
        var classifies: ArrayList<String>? = gameBean.gameClassifyList as ArrayList<String>?
        if (classifies != null && classifies.size > 0) {
            holder.bindClassifies(classifies)
        } else {
            holder.bindClassifies(ArrayList())
        }
        holder.getSizeText().text = gameBean.size
        // The count is formatted by CommonUtil.formatCountW, and the "playing" suffix is added
        // after it.
        holder.getPlayedCountText().text = CommonUtil.formatCountW(gameBean.playerCount) + "人在玩"
        val badge = gameBean.badge
        // A null or empty badge hides the view but keeps its space. Otherwise the text is the
        // badge plus ">", so a badge of "10:00" shows "10:00>".
        if (badge.isNullOrEmpty()) {
            holder.getOpenTimeText().visibility = View.INVISIBLE
        }else{
            holder.getOpenTimeText().visibility = View.VISIBLE
            holder.getOpenTimeText().text = badge+">"
        }

        // 游戏评分
        if ((gameBean.score.toFloatOrNull() ?: 0f) > 0) {
            holder.getRatingText().text = gameBean.score.toString() + "评分"
        } else {
            holder.getRatingText().text = "暂无评分"
        }

        // The handler is replaced on each bind, so a click always opens the game currently bound
        // to this card.
        holder.itemView.setOnClickListener {
            GameDetailActivity.start(it.context, gameBean.gameId)
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val iconImage: RoundedImageView = itemView.findViewById(R.id.riv_game_icon)
        private val backgroundImage: RoundedImageView = itemView.findViewById(R.id.riv_img)
        private val fineTagText: TextView = itemView.findViewById(R.id.tv_finetag)
        private val nameText: TextView = itemView.findViewById(R.id.tv_game_name)
        private val ratingText: TextView = itemView.findViewById(R.id.tv_game_rating)
        private val tagRecycler: RecyclerView = itemView.findViewById(R.id.rcy_tag)
        private val sizeText: TextView = itemView.findViewById(R.id.tv_game_size)
        private val openTimeText: TextView = itemView.findViewById(R.id.tv_open_time)
        private val playedCountText: TextView = itemView.findViewById(R.id.tv_played_count)

        /**
         * The layout manager is set only once per holder. Later binds just swap the adapter
         * through bindClassifies.
         */
        init {
            var itemlayoutManager = MyLinearLayoutManager(itemView.context)
            itemlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
            tagRecycler.layoutManager = itemlayoutManager

        }

        fun getIconImage(): RoundedImageView {
            return iconImage
        }

        fun getBackgroundImage(): RoundedImageView {
            return backgroundImage
        }

        fun getFineTagText(): TextView {
            return fineTagText
        }

        fun getNameText(): TextView {
            return nameText
        }

        fun getRatingText(): TextView {
            return ratingText
        }

        fun getSizeText(): TextView {
            return sizeText
        }

        fun getOpenTimeText(): TextView {
            return openTimeText
        }

        fun getPlayedCountText(): TextView {
            return playedCountText
        }

        /**
         * A new adapter is made for every bind and replaces the old one, so the tag row always
         * reflects the list passed in.
         */
        fun bindClassifies(classifies: ArrayList<String>) {
            var adapter = ClassifyItemAdapter(classifies)
            tagRecycler?.adapter = adapter
        }


    }

}
