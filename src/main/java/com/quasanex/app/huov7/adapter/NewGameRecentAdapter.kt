/*
 * Shows a list of newly released games as rows, each with an icon, name, up to two category
 * labels, player count, size, release date, video cover and an optional play button. The
 * RecyclerView asks onCreateViewHolder for a row, which inflates the layout and caches its views
 * in ViewHolder, then onBindViewHolder fills those views from the list entry at that position. Two
 * listeners carry clicks out of the adapter: a tap on the row goes to onEnterDetailListener and a
 * tap on the play button goes to onVideoPlayListener. Both are lateinit and must be assigned
 * before the first click.
 */
package com.quasanex.app.huov7.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.NewGameFirstReleaseDataBean
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The adapter reads the list it was given directly in getItemCount and onBindViewHolder, so any
 * change to that list's contents needs a matching notify call.
 */
class NewGameRecentAdapter constructor(private var list: List<NewGameFirstReleaseDataBean>) :
        RecyclerView.Adapter<NewGameRecentAdapter.ViewHolder>() {

    /**
     * 控制是否显示所有分割线 true:显示 false:第一项隐藏顶部分割线
     */
    private var showAllDividers = true

    /**
     * 跳转到详情界面监听事件
     */
    lateinit var onEnterDetailListener: OnEnterDetailListener

    /**
     * 播放视频监听事件
     */
    lateinit var onVideoPlayListener: OnVideoPlayListener

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_newgame_recent, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val dataBean = list[position]

        /* 绑定数据 */
        holder.videoUrl = dataBean.video.videoUrl
        // When showAllDividers is true, every row shows its divider. When it is false, only the
        // row at position 0 hides it.
        if (showAllDividers) {
            holder.divider.visibility = View.VISIBLE
        } else {
            if (position == 0) {
                /* 隐藏第一项的顶部分割线 */
                holder.divider.visibility = View.GONE
            } else {
                holder.divider.visibility = View.VISIBLE
            }
        }
        GlideUtils.loadRoundedOrGif(holder.gameIcon, dataBean.icon, R.mipmap.default_icon_2)
        // Only isactivity == 1 shows the coupon badge. Every other value hides it, which also
        // clears a badge left visible by a recycled row.
        if (dataBean.isactivity == 1) {
            holder.couponIcon.visibility = View.VISIBLE
        } else {
            holder.couponIcon.visibility = View.GONE
        }
        holder.gameName.text = dataBean.name
        val gameClassifyList = dataBean.gameClassifyList
        // Null or empty hides the label. One entry is shown as is. Two or more show only the first
        // two joined by "·", so ["A","B","C"] becomes "A·B".
        if (gameClassifyList == null || gameClassifyList.isEmpty()) {
            holder.gameType.visibility = View.GONE
        } else {
            holder.gameType.visibility = View.VISIBLE
            if (gameClassifyList.size == 1) {
                holder.gameType.text = gameClassifyList[0]
            } else {
                holder.gameType.text = "${gameClassifyList[0]}·${gameClassifyList[1]}"
            }
        }
        holder.playedCount.text = "${CommonUtil.formatCountW(dataBean.playerCount.toLong())}人在玩"
        holder.gameSize.text = dataBean.size
        val sdf = SimpleDateFormat("MM-dd")
        // gameIssueTime is treated as seconds and multiplied by 1000L into milliseconds. The Long
        // literal keeps the product from being computed in Int. SimpleDateFormat then renders it
        // as month-day in the device's default time zone.
        val date = Date(dataBean.gameIssueTime * 1000L)
        val timeStr = sdf.format(date)
        // These two visibilities are set on every bind, so this adapter always shows the date and
        // never the hour/minute container.
        holder.timeContainer.visibility = View.GONE
        holder.dateText.visibility = View.VISIBLE
        holder.dateText.text = timeStr
        holder.apply {
            // Glide loads the cover into the holder's ImageView. A new load into the same view
            // replaces the earlier request, so a recycled row does not keep the previous game's
            // cover.
            Glide.with(itemView.context).load(dataBean.video.videoCoverImage).into(cover)
        }

        // The play button is shown only when is_video == 1, so its click listener below can only
        // fire on rows that have a video.
        if (dataBean.is_video == 1) {
            holder.centerStart.visibility = View.VISIBLE
        } else {
            holder.centerStart.visibility = View.GONE
        }

        /* 跳转到详情页 */
        holder.itemView.setOnClickListener {
            // Accessing onEnterDetailListener before it is assigned throws
            // UninitializedPropertyAccessException, because the property is lateinit.
            onEnterDetailListener.onEnterDetail(position, dataBean)
        }

        holder.centerStart.setOnClickListener {
            // The row view is passed along with the data. Its tag holds this ViewHolder, so the
            // listener can reach fields such as videoUrl and cover from it.
            onVideoPlayListener.onVideoPlay(position, dataBean, holder.itemView)
        }
    }

    /**
     * Each view is looked up once per inflated row, so onBindViewHolder only assigns values and
     * never searches the layout.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        val divider: View
        val gameIcon: ImageView
        val couponIcon: ImageView
        val gameName: TextView //游戏名称
        val gameType: TextView//游戏分类
        val playedCount: TextView//游戏在玩人数
        val gameSize: TextView//游戏大小
        val timeContainer: View //时间容器
        val dateText: TextView
        val cover: ImageView
        val centerStart: ImageView
        /**
         * Overwritten on every bind with the current item's video URL, so it always matches the
         * row currently shown.
         */
        var videoUrl: String = ""

        constructor(itemView: View) : super(itemView) {
            this.divider = itemView.findViewById(R.id.divider)
            this.gameIcon = itemView.findViewById(R.id.iv_game_icon)
            this.couponIcon = itemView.findViewById(R.id.iv_coupon_icon)
            this.gameName = itemView.findViewById(R.id.tv_game_name)
            this.gameType = itemView.findViewById(R.id.tv_game_type)
            this.playedCount = itemView.findViewById(R.id.tv_played_count)
            this.gameSize = itemView.findViewById(R.id.tv_game_size)
            this.timeContainer = itemView.findViewById(R.id.ll_time_container)
            val hourText = itemView.findViewById<TextView>(R.id.tv_hour)
            val minitueText = itemView.findViewById<TextView>(R.id.tv_minitue)
            this.dateText = itemView.findViewById(R.id.tv_date)
            val flVideoContainer = itemView.findViewById<FrameLayout>(R.id.fl_video_container)//视频容器
            this.cover = itemView.findViewById(R.id.iv_cover)
            this.centerStart = itemView.findViewById(R.id.center_start)
            // Stores the holder on its own view, so code that is given only the row view can get
            // the holder back.
            itemView.tag = this
        }
    }

    /**
     * 点击事件，跳转到游戏详情
     */
    interface OnEnterDetailListener {
        fun onEnterDetail(position: Int, gameBean: NewGameFirstReleaseDataBean)
    }

    /**
     * 播放视频事件
     */
    interface OnVideoPlayListener {
        fun onVideoPlay(position: Int, bean: NewGameFirstReleaseDataBean,itemView:View)
    }


}
