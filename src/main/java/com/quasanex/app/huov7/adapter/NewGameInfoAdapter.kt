/*
 * Lists news and guide articles. Each row loads the article picture, labels the article by
 * post_type, and shows the game name, title, content and modified date. A click opens
 * WebViewActivity on the article's web detail URL, which is built from postid, and passes app_id
 * and post_type as strings.
 */
package com.quasanex.app.huov7.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.NewGameInfoDataBean
import com.quasanex.app.huov7.ui.WebViewActivity

import java.text.SimpleDateFormat
import java.util.Date

class NewGameInfoAdapter(private val infoList : List<NewGameInfoDataBean>) : RecyclerView.Adapter<NewGameInfoAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder , position: Int) {
        val bean = infoList[position]
        val itemView = holder.itemView
        Glide.with(itemView.context).load(bean.picture).into(holder.gameImage)

        // Only post_type 3 gets the red 攻略 tag and red icon, and every other value, including
        // unknown ones, falls back to the blue 资讯 style. Both branches set the tag and the icon so
        // that recycled rows do not keep the previous style.
        if (bean.post_type != 3) {
            holder.tagText.setBackgroundResource(R.mipmap.newgame_info_tag_blue)
            holder.tagText.text = "资讯"
            holder.fbIcon.setBackgroundResource(R.mipmap.fb_blue_icon)

        } else {
            holder.tagText.setBackgroundResource(R.mipmap.newgame_info_tag_red)
            holder.tagText.text = "攻略"
            holder.fbIcon.setBackgroundResource(R.mipmap.fb_red_icon)

        }
        holder.gameName.text = bean.name
        holder.infoTitle.text = bean.post_title
        holder.infoDesc.text = bean.post_content
        // post_modified is in seconds and is scaled to milliseconds for Date, then formatted in
        // the device's default time zone, so a post on 3 March gives 03月03日.
        holder.dateText.text = SimpleDateFormat("MM月dd日").format(Date(bean.post_modified * 1000))

        holder.itemView.setOnClickListener {
            // The page title is fixed, and postid is appended to the news/webdetail/ path that
            // AppApi.getUrl resolves.
            WebViewActivity.start(it.context , "资讯攻略",
                    AppApi.getUrl("news/webdetail/" + bean.postid)
                    , "${bean.app_id}", "${bean.post_type}")
        }

    }

    override fun getItemCount(): Int {
        return infoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup , i: Int): ViewHolder {
        val from = LayoutInflater.from(parent.context)
        return ViewHolder(from.inflate(R.layout.item_newgame_infomation , parent , false))
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val gameImage : ImageView = itemView.findViewById(R.id.iv_game_img)
        val tagText : TextView = itemView.findViewById(R.id.tv_tag)
        val gameName : TextView = itemView.findViewById(R.id.tv_game_name)
        val infoTitle : TextView = itemView.findViewById(R.id.tv_info_title)
        val infoDesc : TextView = itemView.findViewById(R.id.tv_info_des)
        val fbIcon : ImageView = itemView.findViewById(R.id.iv_fb_icon)
        val dateText : TextView = itemView.findViewById(R.id.tv_date)

    }
}
