/*
 * Binds one entry of a feedback conversation. Every holder carries both a user-side container and
 * a customer-service container, and each bind shows one and hides the other. Title entries and
 * entries with a positive memId use the user side, and all others use the service side. Text may
 * be prefixed with a category name taken from FeedbackType.types, and images go into a five-column
 * grid whose adapter is replaced on each bind. Long-pressing non-title text copies it to the
 * clipboard and shows a toast. Every entry gets an absolute timestamp.
 */
package com.quasanex.app.huov7.feedback.provider

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.feedback.model.FeedbackDetailItemBean
import com.quasanex.app.huov7.feedback.model.FeedbackType
import com.quasanex.app.huov7.util.DateUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.view.MyGridLayoutManager
import com.game.sdk.log.T
import me.drakeet.multitype.ItemViewProvider

/**
 * 用户 与 客服 聊天
 */
class FeedbackDetailItemProvider : ItemViewProvider<FeedbackDetailItemBean, FeedbackDetailItemProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val v = inflater.inflate(R.layout.feedback_detail_item_layout, parent, false)
        return ViewHolder(v)
    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, data: FeedbackDetailItemBean) {
        // type indexes FeedbackType.types starting from 1, so type 1 reads types[0]. A type of 0
        // or one beyond the list's size throws IndexOutOfBoundsException here.
        if (data.isTitle) {//刚进来的反馈内容布局，样式与用户聊天布局一样
            holder.containerView.visibility = View.VISIBLE
            holder.kefuContainerView.visibility = View.GONE
            holder.contentView.text = FeedbackType.types[data.type - 1] + "反馈：" + data.content
            val images: ArrayList<String>? = data.images
            // The grid is shown only for a non-null, non-empty list. Otherwise it is set to GONE,
            // so a recycled holder does not keep the previous entry's images.
            if (images != null && images.size > 0) {
                holder.imagesView.visibility = View.VISIBLE
                holder.showImages(images,holder.imagesView)
            } else {
                holder.imagesView.visibility = View.GONE
            }
        } else {
            // A memId above 0 marks a message sent by the user, while 0 or a negative value routes
            // the entry to the service-side layout.
            if (data.memId > 0) {//用户与客服的聊天消息
                holder.containerView.visibility = View.VISIBLE
                holder.kefuContainerView.visibility = View.GONE
                if (data.content.isNotEmpty())
                    holder.contentView.text = data.content
                else
                    holder.contentView.text = ""
                // Copies whatever the text view currently shows and returns true, so the long
                // press is consumed.
                holder.contentView.setOnLongClickListener {
                    if (!data.isTitle) {
                        BaseAppUtil.copyToClipboard(holder.itemView.context,holder.contentView.text.toString())
                        T.show(holder.itemView.context,"复制成功")
                    }
                    true
                }

                val images: ArrayList<String>? = data.images
                if (images != null && images.size > 0) {
                    holder.imagesView.visibility = View.VISIBLE
                    holder.showImages(images,holder.imagesView)
                } else {
                    holder.imagesView.visibility = View.GONE
                }
            } else {// 客服回复消息
                holder.containerView.visibility = View.GONE
                holder.kefuContainerView.visibility = View.VISIBLE
                if (data.content.isNotEmpty())
                    // Unlike the title branch, the prefix is added only when type is positive.
                    // Type 2 gives types[1] followed by "反馈：" and the content, and type 0 gives
                    // the content alone.
                    holder.kefuContentView.text = if (data.type > 0) FeedbackType.types[data.type - 1] + "反馈：" + data.content else data.content
                else
                    holder.kefuContentView.text = ""
                // Reads the service text view, so the copied text includes any category prefix
                // added above.
                holder.kefuContentView.setOnLongClickListener {
                    if (!data.isTitle) {
                        BaseAppUtil.copyToClipboard(holder.itemView.context,holder.kefuContentView.text.toString())
                        T.show(holder.itemView.context,"复制成功")
                    }
                    true
                }
                val images: ArrayList<String>? = data.images
                if (images != null && images.size > 0) {
                    holder.kefuImagesView.visibility = View.VISIBLE
                    holder.showImages(images,holder.kefuImagesView)
                } else {
                    holder.kefuImagesView.visibility = View.GONE
                }
            }
        }
        // createTime is taken as seconds and multiplied by 1000 before formatting. The pattern
        // gives a four-digit year, dot-separated month and day, and 24-hour time.
        holder.timeView.text = DateUtil.formatTimeMillis(data.createTime * 1000, "yyyy.MM.dd HH:mm")
    }


    /**
     * Holds views for both sides of the conversation so one holder type can render either sender;
     * the bind decides which container is visible.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val timeView: TextView
        val contentView: TextView//用户发送的内容
        val imagesView: RecyclerView//用户发送图片

        val containerView: RelativeLayout

        val kefuContentView: TextView//客服回复内容
        val kefuImagesView: RecyclerView//客服回复的图片

        val kefuContainerView: RelativeLayout
        init {
            timeView = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_time)!!
            contentView = itemView.findViewById(R.id.tv_content)!!
            imagesView = itemView.findViewById(com.wangle.dongyoudi.R.id.recyclerView)!!
            containerView = itemView.findViewById(com.wangle.dongyoudi.R.id.rl_container)!!


            kefuContentView = itemView.findViewById(R.id.tv_content_kefu)!!
            kefuImagesView = itemView.findViewById(R.id.recyclerView_kefu)!!
            kefuContainerView = itemView.findViewById(R.id.rl_container_kefu)!!


            // The user grid has five columns, a blue background, no item animations, and a 5dp
            // left inset on each image cell.
            imagesView.layoutManager = MyGridLayoutManager(itemView.context,5)
            imagesView.setBackgroundResource(R.color.color_blue_56a0f8)
            imagesView.itemAnimator = RecyclerViewNoAnimator()
            imagesView.addItemDecoration(object : RecyclerView.ItemDecoration(){
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.left = BaseAppUtil.dpToPx(view.context, 5f)
                }
            })


            // The service grid is set up the same way as the user grid but keeps its layout's own
            // background.
            kefuImagesView.layoutManager = MyGridLayoutManager(itemView.context,5)
            kefuImagesView.itemAnimator = RecyclerViewNoAnimator()
            kefuImagesView.addItemDecoration(object : RecyclerView.ItemDecoration(){
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.left = BaseAppUtil.dpToPx(view.context, 5f)
                }

            })
        }
        /**
         * A new adapter is built on every call and replaces the old one, so a recycled grid shows
         * only the list passed in.
         */
        fun showImages(images: ArrayList<String>, recyclerview: RecyclerView){
            recyclerview.adapter = FeedbackImgAdapter(images)
        }
    }
}
