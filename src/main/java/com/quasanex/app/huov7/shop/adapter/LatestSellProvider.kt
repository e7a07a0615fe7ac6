/*
 * Binds GoodsModelNew items into the item_latest_sell row. The ViewHolder caches the child views,
 * onBindViewHolder fills in text and images, and a tap loads the first image as a bitmap to decide
 * the vertical flag before opening GoodsDetailNewActivity. Unlike the bind step, the tap handler
 * reads data.image again, so it uses whatever list the model holds at tap time.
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

class LatestSellProvider : ItemViewProvider<GoodsModelNew, LatestSellProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_latest_sell, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: GoodsModelNew) {
        val image = data.image
        // With a null or empty list, this bind leaves the goods image view untouched.
        if (image != null && image.size > 0) {
            GlideUtils.loadSized(holder.goodsIcon, image[0], R.mipmap.default_icon_1, Int.MIN_VALUE, Int.MIN_VALUE)
        }
        holder.jifen.setText("送" + data.givenScore + "积分")
        // A score of zero hides the label. Any other value, including a negative one, shows it.
        if (data.givenScore == 0) {
            holder.jifen.setVisibility(View.GONE)
        } else {
            holder.jifen.setVisibility(View.VISIBLE)
        }
        // The time is scaled by 1000 before formatting, so 42 becomes 42000.
        holder.date.setText(DateUtil.formatRelativeTime(data.time * 1000))
        holder.goodsTitle.setText(data.title)
        holder.price.setText("¥ " + data.price)
        holder.totalRechargeCount.setText("¥ " + data.paySum)
        // setFlags replaces every paint flag with strike-through, so anti-aliasing has to be
        // re-enabled on the following line.
        holder.totalRechargeCount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        holder.totalRechargeCount.getPaint().setAntiAlias(true)
        GlideUtils.loadRoundedWithPlaceholder(holder.gameIcon, data.gameIcon, R.mipmap.default_icon_2)
        holder.gameName.setText(data.gameName.toString())
        // Loads the first image to learn its orientation before opening the detail page
        holder.itemView.setOnClickListener {
            // The tap navigates once the bitmap has loaded or failed to; with no image it
            // navigates straight away.
            val images = data.image
            // A null or empty list at tap time skips the bitmap load and opens the detail page
            // with the current flag.
            if (images == null || images.size == 0) {
                GoodsDetailNewActivity.start(holder.itemView.context, data.id, data.isVerticalImg)
                return@setOnClickListener
            }
            // Loading into a SimpleTarget only delivers the bitmap to the callbacks, and nothing
            // is shown in the row.
            Glide.with(holder.itemView.context)
                .asBitmap()
               .load(images[0])
                .into(
                    object : SimpleTarget<Bitmap>(){
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Only strictly taller images set the flag, so 720x1280 counts as
                            // vertical and a square image leaves the flag as it was.
                            if (resource.height > resource.width){
                                // The flag is stored on the model, so the result persists for
                                // later taps on the same item.
                                data.isVerticalImg = true
                            }
                            GoodsDetailNewActivity.start(holder.itemView.context, data.id, data.isVerticalImg)

                        }

                        // A failed load still opens the page, using the flag already on the model.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            GoodsDetailNewActivity.start(holder.itemView.context, data.id, data.isVerticalImg)
                        }
                    }
                )
        }

    }

    /**
     * Looks up each child view once per holder.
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
