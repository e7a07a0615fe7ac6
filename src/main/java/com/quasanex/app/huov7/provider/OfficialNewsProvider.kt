/*
 * Binds an official news row of a game and opens the full article in the app's web view on tap.
 * The post type picks the label, and the post date in seconds becomes a month-day string. The
 * click builds the article URL from the post id and forwards the game id and post type as strings.
 */
package com.quasanex.app.huov7.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OfficialNewsBean
import com.quasanex.app.huov7.ui.WebViewActivity
import me.drakeet.multitype.ItemViewProvider
import java.text.SimpleDateFormat
import java.util.Date

/**
 * One official news item of a game: its kind (1 news, 2 notice, 3 guide), title and day; a tap
 * opens the article.
 */
class OfficialNewsProvider : ItemViewProvider<OfficialNewsBean, OfficialNewsProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_official_news_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: OfficialNewsBean) {
        // Type 1 and any unknown value both fall to 资讯.
        holder.tvType.text = when (bean.postType) {
            2 -> "公告"
            3 -> "攻略"
            else -> "资讯"
        }
        holder.tvTitle.text = bean.postTitle
        // postDate is in seconds; multiplying by 1000 gives the milliseconds Date expects.
        holder.tvDate.text = SimpleDateFormat("MM-dd").format(Date(bean.postDate * 1000))
        holder.itemView.setOnClickListener {
            // The string templates turn the game id and post type into text for the two extra
            // arguments.
            WebViewActivity.start(it.context, "官方资讯", AppApi.getUrl("news/webdetail/" + bean.id),
                    "${bean.gameId}", "${bean.postType}")
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvType: TextView = itemView.findViewById(R.id.tv_official_news_type)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_official_news_title)
        val tvDate: TextView = itemView.findViewById(R.id.tv_official_news_date)
    }
}
