/*
 * Builds one game row in a server-opening list. The row shows the icon, the name, up to two
 * categories, the server name and the start time, and tapping it opens GameDetailActivity with the
 * game id as a string. The constructor's mode decides the remind button: mode 2 shows it with add
 * or cancel text chosen by isRemind and sends clicks to onRemindListener, and mode 3 hides it.
 * onRemindListener is lateinit, so the owner has to assign it before any remind click reaches it.
 * The listener receives the game and the position that getPosition(holder) returns.
 */
package com.quasanex.app.huov7.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.StartServerGame
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.util.GlideUtils
import me.drakeet.multitype.ItemViewProvider
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 开服子游戏item模板
 */
class StartServerGamesProvider(private val mode: Int) : ItemViewProvider<StartServerGame, StartServerGamesProvider.ViewHolder>
() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StartServerGamesProvider.ViewHolder {
        val root = inflater.inflate(R.layout.item_startserver_child_layout, parent, false)
        return StartServerGamesProvider.ViewHolder(root)
    }

    override fun onBindViewHolder(holder: StartServerGamesProvider.ViewHolder, game: StartServerGame) {
        GlideUtils.loadRoundedOrGif(holder.icon, game.icon, R
                .mipmap.default_icon_2)
        holder.gameName.text = "${game.gameName}"
        val gameClassifyList = game.gameClassifyList
        // At most the first two categories are shown, joined by a middle dot, e.g. [A, B, C] gives
        // "A·B"; an empty list clears typeName.
        if(!gameClassifyList.isEmpty()) {
            if(gameClassifyList.size == 1) {
                holder.typeName.text = gameClassifyList[0]
            } else {
                holder.typeName.text = gameClassifyList[0] +"·"+gameClassifyList[1]
            }
        } else {
            holder.typeName.text = ""
        }
        holder.serverName.text = "${game.serName}"
        // startTime counts seconds and is multiplied by the Long 1000L, so the product is computed
        // as a long in milliseconds and cannot wrap the way an Int would; for example, 90 becomes
        // 90000.
        var time: String? = null
        // The pattern MM-dd HH:mm gives month, day and 24-hour time with no year, formatted in the
        // device's default time zone and locale.
        val sdf = SimpleDateFormat("MM-dd HH:mm")
        try {
            val startDate = Date(game.startTime * 1000L)
            time = sdf.format(startDate)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        if(time == null) {
            holder.startTime.text = ""
        } else {
            holder.startTime.text = time
        }
        // A mode other than 2 or 3 leaves remind's visibility alone, so it keeps whatever the
        // layout or the recycled holder last set.
        when(mode) {
            2 -> {
                holder.remind.visibility = View.VISIBLE
                if(game.isRemind) {
                    holder.remind.text = "取消提醒"
                    holder.remind.setBackgroundResource(R.drawable.shape_startserver_remind_default_bg)
                } else {
                    holder.remind.text = "添加提醒"
                    holder.remind.setBackgroundResource(R.drawable.shape_startserver_remind_bg)
                }
                // The click handler is set again on every bind so that it always reports the game
                // currently bound to this recycled holder, not an earlier one.
                holder.remind.setOnClickListener{
                    onRemindListener?.onRemind(game, getPosition(holder))
                }
            }
            3 ->{
                holder.remind.visibility = View.GONE
            }
        }
        holder.itemView.setOnClickListener{v ->
            GameDetailActivity.start(v.context, game.gameId.toString())
        }
    }


    lateinit var onRemindListener: OnRemindListener
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val icon : ImageView = itemView.findViewById(R.id.riv_game_icon)
        val gameName : TextView = itemView.findViewById(R.id.tv_game_name)
        val typeName : TextView = itemView.findViewById(R.id.tv_type_name)
        val serverName : TextView = itemView.findViewById(R.id.tv_server_name)
        val startTime : TextView = itemView.findViewById(R.id.tv_start_server_time)
        val remind : TextView = itemView.findViewById(R.id.tv_remind)
    }

    /**
     * Called when the remind button is clicked, with the bound game and its adapter position.
     */
    interface OnRemindListener{
        fun onRemind(game: StartServerGame, position: Int)
    }

}
