/*
 * Fills the new game release list. Each row shows a game's icon, coupon mark, name, up to two
 * category labels, player count, size, release hour and minute, and a video cover with an optional
 * play button. A row click goes to onEnterDetailListener and a play-button click goes to
 * onVideoPlayListener, and both must be set before the user taps. Each bind sets every visibility
 * it touches in both directions, because RecyclerView reuses holders across rows.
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
 * 新游首发 适配器（视频游戏）
 */
class NewGameFirstReleaseAdapter(private val releaseList : List<NewGameFirstReleaseDataBean>) : RecyclerView.Adapter<NewGameFirstReleaseAdapter.ViewHolder>() {


    /**
     * Both listeners are lateinit, so a tap before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onVideoPlayListener: OnVideoPlayListener;
    lateinit var onEnterDetailListener : OnEnterDetailListener;

    override fun onBindViewHolder(holder: ViewHolder , position: Int) {
        val release = releaseList[position]
        holder.setVideoUrl(release.video.videoUrl)
        if (position == 0) {  //最上面一行不要显示分割线
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        GlideUtils.loadRoundedOrGif(holder.gameIcon , release.icon , R.mipmap.default_icon_2)
        // Only the value 1 shows the coupon mark, and any other value hides it.
        if (release.isactivity == 1) {   //是否有卡券
            holder.couponIcon.visibility = View.VISIBLE
        } else {
            holder.couponIcon.visibility = View.GONE
        }
        holder.gameName.text = release.name
        val gameClassifyList = release.gameClassifyList
        // A null or empty list hides the label and a single entry is shown as it is. With two or
        // more entries only the first two are joined by a middle dot, so [RPG, Card, Idle] becomes
        // RPG·Card.
        if (gameClassifyList == null || gameClassifyList.isEmpty()) {
            holder.gameType.visibility = View.GONE
        } else {
            holder.gameType.visibility = View.VISIBLE
            if (gameClassifyList.size == 1) {
                holder.gameType.text = gameClassifyList[0]
            } else {
                holder.gameType.text = """${gameClassifyList[0] + "\u00B7" + gameClassifyList[1]}"""  //  ·
            }
        }
        holder.playedCount.text = CommonUtil.formatCountW(release.playerCount) + "人在玩"
        holder.gameSize.text = release.size

        //游戏上线时间
        val hoursMinutes = SimpleDateFormat("HH:mm").format(Date(release.gameIssueTime * 1000))  //当前设备的时区
        // The issue time is in seconds and is scaled to milliseconds for Date. A result such as
        // 09:05 splits into hour 09 and minute 05.
        val split = hoursMinutes.split(":")
        if (split.isNotEmpty()) {
            holder.hour.text = split[0]
            holder.minute.text = split[1]
        }

        //视频相关
        Glide.with(holder.itemView.context).load(release.video.videoCoverImage).into(holder.coverImage)

        // The play button shows only when is_video is 1, but the cover image above is loaded for
        // every row either way.
        if (release.is_video == 1) {
            holder.centerStart.visibility = View.VISIBLE
        } else {
            holder.centerStart.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            onEnterDetailListener.onEnterDetail(position , release)
        }

        holder.centerStart.setOnClickListener {
            onVideoPlayListener.onVideoPlay(position , release , holder.itemView)
        }

    }

    override fun getItemCount(): Int {
        return releaseList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup , i: Int): ViewHolder {
        val from = LayoutInflater.from(parent.context)
        return ViewHolder(from.inflate(R.layout.item_newgame_first_release , parent , false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val divider : View = itemView.findViewById(R.id.divider)
        val gameIcon : ImageView = itemView.findViewById(R.id.iv_game_icon)
        val couponIcon : ImageView = itemView.findViewById(R.id.iv_coupon_icon)
        val gameName : TextView = itemView.findViewById(R.id.tv_game_name)
        val gameType : TextView = itemView.findViewById(R.id.tv_game_type)
        val playedCount : TextView = itemView.findViewById(R.id.tv_played_count)
        val gameSize : TextView = itemView.findViewById(R.id.tv_game_size)
        val hour : TextView = itemView.findViewById(R.id.tv_hour)
        val minute : TextView = itemView.findViewById(R.id.tv_minitue)

        val container : FrameLayout = itemView.findViewById(R.id.fl_video_container)
        val coverImage : ImageView = itemView.findViewById(R.id.iv_cover)
        val centerStart : ImageView = itemView.findViewById(R.id.center_start)

        init {
            // Storing the holder in the row's tag lets code that only has the row view, such as
            // the third argument of onVideoPlay, reach these child views.
            itemView.tag = this
        }

        fun setVideoUrl(videoUrl : String){

        }

    }

    interface OnVideoPlayListener{
        fun onVideoPlay(position: Int, model: NewGameFirstReleaseDataBean,viewHolder : View)
    }

    interface OnEnterDetailListener{
        fun onEnterDetail(position: Int, model: NewGameFirstReleaseDataBean)
    }

}
