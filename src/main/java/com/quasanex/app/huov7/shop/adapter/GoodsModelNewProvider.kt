/*
 * Binds GoodsModelNew items into the item_latest_sell row for a MultiType list. onCreateViewHolder
 * inflates the row, the ViewHolder looks up its child views once, and onBindViewHolder fills them
 * from the model. A tap fetches the first image as a bitmap and marks the model as vertical when
 * the image is taller than wide. It then opens GoodsDetailNewActivity with the item id and that
 * flag.
 */
package com.quasanex.app.huov7.shop.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.shop.model.GoodsModelNew
import com.quasanex.app.huov7.shop.ui.GoodsDetailNewActivity
import com.quasanex.app.huov7.util.DateUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.views.imageview.roundedimageview.RoundedImageView
import me.drakeet.multitype.ItemViewProvider

class GoodsModelNewProvider : ItemViewProvider<GoodsModelNew, GoodsModelNewProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GoodsModelNewProvider.ViewHolder {
        val view = inflater.inflate(R.layout.item_latest_sell, parent, false)
        return GoodsModelNewProvider.ViewHolder(view)
    }

    /**
     * Every view, including the score label's visibility, is set on each bind because holders are
     * reused between rows.
     */
    override fun onBindViewHolder(holder: GoodsModelNewProvider.ViewHolder, data: GoodsModelNew) {
        val image = data.image
        val context = holder.itemView.context
        // An empty or null image list clears the view back to the default icon.
        if (image != null && image.size > 0) {
            GlideUtils.loadSized(holder.goodsIcon, image[0], R.mipmap.default_icon_1, Int.MIN_VALUE, Int.MIN_VALUE)
        } else {
            // Clearing cancels any pending load, so a recycled holder cannot later receive the
            // previous row's picture.
            Glide.with(context).clear(holder.goodsIcon)
            holder.goodsIcon.setImageResource(R.mipmap.default_icon_1)
        }
        // The text is set even when givenScore is 0, and the check below then hides it. For
        // example, 0 gives GONE and 5 shows the label.
        holder.jifen.setText("送" + data.givenScore + "积分")
        if (data.givenScore == 0) {
            holder.jifen.setVisibility(View.GONE)
        } else {
            holder.jifen.setVisibility(View.VISIBLE)
        }
        // The timestamp is multiplied by 1000 before formatting, so a time of 1500 is passed as
        // 1500000.
        holder.date.setText(DateUtil.formatRelativeTime(data.time * 1000))
        holder.goodsTitle.setText(data.title)
        holder.price.setText("¥ " + data.price)
        holder.totalRechargeCount.setText("¥ " + data.paySum)
        // setFlags replaces the paint's whole flag set with strike-through alone, which is why
        // anti-aliasing is switched back on in the next line.
        holder.totalRechargeCount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        holder.totalRechargeCount.getPaint().setAntiAlias(true)
        GlideUtils.loadRoundedWithPlaceholder(holder.gameIcon, data.gameIcon, R.mipmap.default_icon_2)
        holder.gameName.setText(data.gameName.toString())
        // Loads the first image to learn its orientation before opening the detail page
        holder.itemView.setOnClickListener {
            // The detail page opens once the bitmap arrives, or with the flag as it stands if the
            // load fails. With no image, the detail page opens directly.
            if (image == null || image.size == 0) {
                GoodsDetailNewActivity.start(holder.itemView.context, data.id, data.isVerticalImg)
                return@setOnClickListener
            }
            // The request targets a SimpleTarget rather than the view, so nothing is displayed.
            // The callbacks only decide the flag and navigate.
            Glide.with(holder.itemView.context)
                .asBitmap()
               .load(image[0])
                .into(
                    object : SimpleTarget<Bitmap>(){
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Only a strictly taller bitmap sets the flag: 600x800 becomes
                            // vertical, while 800x800 or 800x600 leaves it unchanged. It is never
                            // set back to false.
                            if (resource.height > resource.width){
                                // The flag is written into the bound model, so later taps on the
                                // same model object see it.
                                data.isVerticalImg = true
                            }
                            GoodsDetailNewActivity.start(holder.itemView.context, data.id, data.isVerticalImg)

                        }

                        // On failure, navigation still happens with whatever flag the model
                        // already holds.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            GoodsDetailNewActivity.start(holder.itemView.context, data.id, data.isVerticalImg)
                        }
                    }
                )
        }

    }

    /**
     * Holds the row's child views so that binding does no view lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val goodsIcon: ImageView
        internal val date: TextView
        internal val goodsTitle: TextView
        internal val price: TextView
        internal val totalRechargeCount: TextView
        internal val gameIcon: RoundedImageView
        internal val gameName: TextView
        internal val jifen: TextView

        init {
            goodsIcon = itemView.findViewById(R.id.iv_goods_icon)
            itemView.findViewById<ImageView>(R.id.iv_goods_icon_horizontal)
            itemView.findViewById<ImageView>(R.id.iv_goods_icon_vertical)
            date = itemView.findViewById(R.id.tv_date)
            goodsTitle = itemView.findViewById(R.id.tv_goods_title)
            price = itemView.findViewById(R.id.tv_price)
            totalRechargeCount = itemView.findViewById(R.id.tv_total_recharge_count)
            gameIcon = itemView.findViewById(R.id.riv_game_icon)
            gameName = itemView.findViewById(R.id.tv_game_name)
            jifen = itemView.findViewById(R.id.tv_jifen)
        }
    }
}
