/*
 * Binds a GameVideoBean into a game card for a MultiType list: icon, video cover, name, optional
 * score, up to two category tags, size, player count and description. The video area is resized on
 * every bind to 16:9 of the screen width less 96dp. Taps are forwarded to two listener interfaces
 * together with the position recorded at bind time. Both listeners are lateinit and must be
 * assigned before the first matching tap.
 */
package com.quasanex.app.huov7.provider

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.util.AddMobClickUtill
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.video.model.GameVideoBean
import com.quasanex.app.huov7.vip.view.RoundAngleRelativeLayout
import com.game.sdk.SdkConstant
import me.drakeet.multitype.ItemViewProvider

class ChoicenessGameVideoItemProvider : ItemViewProvider<GameVideoBean, ChoicenessGameVideoItemProvider.ViewHolder>() {
    /**
     * Must be assigned before the play button is tapped, since reading an unset lateinit property
     * throws. The null check in the click handler does not prevent that.
     */
    lateinit var onPlayVideoListener: OnPlayVideoListener
    /**
     * Must be assigned before the description area or description text is tapped, for the same
     * reason.
     */
    lateinit var onEnterDetailListener: OnEnterDetailListener

    interface OnPlayVideoListener {
        fun onPlayVideo(position: Int)
    }

    interface OnEnterDetailListener {
        fun onEnterDetail(position: Int, data: GameVideoBean)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.item_choiceness_game_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GameVideoBean) {
        val context = holder.itemView.context
        GlideUtils.loadRoundedOrGif(holder.gameIcon, item.getIcon(), R.mipmap.default_icon_2)

        // Uses the explicit cover URL when one is present. Otherwise Glide decodes a frame from
        // the video URL: frame() takes microseconds, so 5000000L is the frame at 5 s,
        // centre-cropped.
        if (!TextUtils.isEmpty(item.getVideoCoverImage())) {
            Glide.with(context).load(item.getVideoCoverImage()).into(holder.coverImage)
        } else {
            val options = RequestOptions().frame(5000000L).centerCrop()
            val glideRequest = Glide.with(context)
            // The options are applied as defaults on the request manager and then used for the
            // video-URL load that follows.
            glideRequest.applyDefaultRequestOptions(options)
            glideRequest.load(item.videoUrl).into(holder.coverImage)
        }
        holder.gameName.text = item.getGameName()

        // The score is shown only when it parses to a number above 0. "abc" becomes null, then 0f,
        // and is hidden. "0" is hidden. "4.5" is shown unless isOnlyShowVideo is set.
        if (!TextUtils.isEmpty(item.getScore()) && (item.getScore().toFloatOrNull() ?: 0f) > 0) {
            if (SdkConstant.isOnlyShowVideo) {
                holder.ratingIcon.visibility = View.GONE
                holder.gameRating.visibility = View.GONE
            } else {
                holder.ratingIcon.visibility = View.VISIBLE
                holder.gameRating.visibility = View.VISIBLE
                holder.gameRating.text = item.getScore().toString()
            }
        } else {
            holder.ratingIcon.visibility = View.GONE
            holder.gameRating.visibility = View.GONE
        }

        val classifyList = item.getGameClassifyList()
        // Tags: a null or empty list hides the view, and one entry is shown alone. With more
        // entries, only the first two are shown, joined by "·". For example, ["RPG","Idle","Card"]
        // becomes "RPG·Idle".
        if (classifyList == null || classifyList.size == 0) {
            holder.gameType.visibility = View.GONE
        } else {
            holder.gameType.visibility = View.VISIBLE
            if (classifyList.size == 1) {
                holder.gameType.text = classifyList[0]
            } else {
                holder.gameType.text = classifyList[0] + "·" + classifyList[1]
            }
        }

        val layoutParams = holder.roundVideoContainer.getLayoutParams()
        // Integer arithmetic, multiplying before dividing. On a 1080px-wide screen at 3x density,
        // 96dp = 288px, so (1080 − 288) × 9 / 16 = 445px.
        layoutParams.height =
            (BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 96f)) * 9 / 16
        holder.roundVideoContainer.setLayoutParams(layoutParams)

        holder.gameSize.text = item.getGameSize()

        // The formatted player count is followed by a fixed suffix meaning "playing".
        holder.playedCount.text = CommonUtil.formatCountW(item.getPlayerNum()) + "人在玩"

        holder.gameDes.text = item.desc
        // The position is captured at bind time. If items move without a rebind, the click
        // handlers below report the old position.
        holder.itemPosition = getPosition(holder)
        holder.centerStart.setOnClickListener {
            if (onPlayVideoListener != null) {
                onPlayVideoListener.onPlayVideo(holder.itemPosition)
            }
        }

        // Only this container logs the AddMobClickUtill event before opening details. A tap on the
        // description text opens details without logging.
        holder.desContainer.setOnClickListener {
            AddMobClickUtill.onJingxuanGameClick()
            if (onEnterDetailListener != null) {
                onEnterDetailListener.onEnterDetail(holder.itemPosition, item)
            }
        }

        holder.gameDes.setOnClickListener {
            if (onEnterDetailListener != null) {
                onEnterDetailListener.onEnterDetail(holder.itemPosition, item)
            }
        }
    }

    class ViewHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        /**
         * Overwritten on every bind with the provider's getPosition result.
         */
        var itemPosition: Int = 0
        val desContainer: View = convertView.findViewById(R.id.ll_game_des_container)
        val gameIcon: ImageView = convertView.findViewById(R.id.iv_game_icon)
        val gameName: TextView = convertView.findViewById(R.id.tv_game_name)
        val gameRatingContainer: View = convertView.findViewById(R.id.ll_rating_container)
        val gameType: TextView = convertView.findViewById(R.id.tv_game_type)
        val gameSize: TextView = convertView.findViewById(R.id.tv_game_size)
        val ratingIcon: ImageView = convertView.findViewById(R.id.iv_rating)
        val gameRating: TextView = convertView.findViewById(R.id.tv_game_rating)
        val playedCount: TextView = convertView.findViewById(R.id.tv_played_count)
        val videoContainer: FrameLayout = convertView.findViewById(R.id.video_container)
        val coverImage: ImageView = convertView.findViewById(R.id.iv_cover)
        val centerStart: ImageView = convertView.findViewById(R.id.center_start)
        val gameDes: TextView = convertView.findViewById(R.id.tv_game_des)
        val roundVideoContainer: RoundAngleRelativeLayout = convertView.findViewById(R.id.rrl_video_container)

        /**
         * Stores the holder in the root view's tag, so code holding only the view can get its
         * holder back.
         */
        init {
            convertView.tag = this
        }
    }
}
