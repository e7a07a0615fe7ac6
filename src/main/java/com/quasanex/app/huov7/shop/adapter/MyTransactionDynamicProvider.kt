/*
 * Binds one GoodsModelNew item into an item_my_sell row of a multitype list. onCreateViewHolder
 * inflates the row, the ViewHolder looks up its child views once, and onBindViewHolder fills in
 * the date, game name, title, prices and cover image. Several optional views are hidden on every
 * bind, while the struck-through total stays shown. The cover's orientation is written into the
 * item's isVerticalImg by a Glide load during binding and again on click, and the click opens
 * GoodsDetailNewActivity with the item id and that flag.
 */
package com.quasanex.app.huov7.shop.adapter

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.shop.model.GoodsModelNew
import com.quasanex.app.huov7.shop.ui.GoodsDetailNewActivity
import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.views.imageview.roundedimageview.RoundedImageView
import me.drakeet.multitype.ItemViewProvider
import java.text.SimpleDateFormat
import java.util.Date

class MyTransactionDynamicProvider() :ItemViewProvider<GoodsModelNew,MyTransactionDynamicProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
       // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
       // so the layout params resolve against it.
       return ViewHolder(inflater.inflate(R.layout.item_my_sell, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, data: GoodsModelNew) {
        // A new formatter is built on each bind and uses the device's default locale and time
        // zone.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // time is treated as seconds since the epoch, so 90 becomes 90000 ms; the L suffix makes
        // the product a Long, so large values do not overflow Int.
        holder.tv_date.text = format.format(Date(data.time * 1000L))
        holder.tv_game_name.text = data.gameName.toString()
        // Visibilities are set on every bind, so the row shows only the date, game, image, title
        // and prices, whatever the layout's defaults are.
        holder.tv_status.visibility = View.GONE
        holder.tv_delete.visibility = View.GONE
        holder.tv_sold_out.visibility = View.GONE
        holder.tv_edit.visibility = View.GONE
        holder.tv_change_price.visibility = View.GONE
        // INVISIBLE keeps the divider's space in the layout, unlike GONE.
        holder.divider.visibility = View.INVISIBLE
        holder.tv_fail_msg.visibility = View.GONE
        holder.tv_total_recharge_count.visibility = View.VISIBLE

        // Only the first image in the list is used as the cover.
        if (!data.image.isNullOrEmpty() && data.image!!.size > 0) {
            // records whether the cover image is portrait
            Glide.with(holder.itemView.context).asBitmap()
                .load(data.image!!.get(0))
                .into(object : SimpleTarget<Bitmap>() {
                    public override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The flag is only ever set to true, so once an item is marked portrait it
                        // stays marked; a square image is not counted as portrait.
                        if (resource.height > resource.width) {
                            data.isVerticalImg = true
                        }
                    }
                })
            // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL constant.
            GlideUtils.loadSized(
                holder.image,
                data.image!!.get(0), R.mipmap.default_icon_3, Integer.MIN_VALUE,
                Integer.MIN_VALUE
            )
        } else {
            GlideUtils.loadWithPlaceholder(holder.image, "", R.mipmap.default_icon_3)
        }


        holder.tv_goods_title.text = data.title.toString()
        holder.tv_price.text = "\u00A5 " + data.price
        holder.tv_total_recharge_count.text = "\u00A5 " + data.paySum
        // Assigning flags replaces every existing paint flag, anti-aliasing included, which is why
        // the next line turns anti-aliasing back on.
        holder.tv_total_recharge_count.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
        holder.tv_total_recharge_count.paint.isAntiAlias = true

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (data.image.isNullOrEmpty()) {
                    // no cover to measure, open the detail page directly
                    GoodsDetailNewActivity.start(
                        v!!.context,
                        data.id,
                        data.isVerticalImg
                    )
                    return
                }
                // The cover is loaded again so the orientation is known before opening the page;
                // if this load fails, the page opens with whatever isVerticalImg already holds.
                Glide.with(holder.itemView.context).asBitmap()
                    .load(data.image!!.get(0))
                    .into(object : SimpleTarget<Bitmap>() {
                        public override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Checking again here covers a click that arrives before the bind-time
                            // load has finished.
                            if (resource.height > resource.width) {
                                data.isVerticalImg = true
                            }
                            // Because the page is started from the callback, it opens only after
                            // the load finishes or fails, so a slow load delays the response to
                            // the tap.
                            GoodsDetailNewActivity.start(
                                v!!.context,
                                data.id,
                                data.isVerticalImg
                            )
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            GoodsDetailNewActivity.start(
                                v!!.context,
                                data.id,
                                data.isVerticalImg
                            )
                        }
                    })
            }

        })

    }


    /**
     * Each child view is looked up once per inflated row, so later binds reuse these references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_date: TextView = itemView.findViewById(R.id.tv_date)
        val tv_game_name: TextView = itemView.findViewById(R.id.tv_game_name)
        val tv_status: TextView = itemView.findViewById(R.id.tv_status)
        val image: RoundedImageView = itemView.findViewById(R.id.riv_img)
        val tv_goods_title: TextView = itemView.findViewById(R.id.tv_goods_title)
        val tv_price: TextView = itemView.findViewById(R.id.tv_price)
        val tv_delete: TextView = itemView.findViewById(R.id.tv_delete)
        val tv_sold_out: TextView = itemView.findViewById(R.id.tv_sold_out)
        val tv_edit: TextView = itemView.findViewById(R.id.tv_edit)
        val tv_change_price: TextView = itemView.findViewById(R.id.tv_change_price)
        val divider: View = itemView.findViewById(R.id.divider)
        val tv_fail_msg: TextView = itemView.findViewById(R.id.tv_fail_msg)
        val tv_total_recharge_count: TextView =
            itemView.findViewById(R.id.tv_total_recharge_count)
    }
}
