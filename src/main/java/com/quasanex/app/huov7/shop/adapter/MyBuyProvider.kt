/*
 * Binds each GoodsBean into a purchased-goods list row, showing pay time, game name, title, price
 * and the first cover image, and hiding every selling-side control. Glide bitmap callbacks write
 * the shared goods.isVerticalImage flag, and a row tap waits for one of them before opening
 * GoodsDetailNewActivity with that flag. The delete button leads to showDeleteDialog, whose
 * confirm button calls deleteGoods. A delete result of status 1 calls refresh() on the
 * refreshLayout given to the constructor.
 */
package com.quasanex.app.huov7.shop.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.shop.model.AccountOperationFavorRequestBean
import com.quasanex.app.huov7.shop.model.GoodsBean
import com.quasanex.app.huov7.shop.ui.GoodsDetailNewActivity
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.hlrefresh.BaseRefreshLayout
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.log.T
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

import java.text.SimpleDateFormat
import java.util.Date

import me.drakeet.multitype.ItemViewProvider

/**
 * refreshLayout is held for the whole life of the provider so that a successful delete can reload
 * the list through it.
 */
class MyBuyProvider(private var refreshLayout: BaseRefreshLayout) : ItemViewProvider<GoodsBean, MyBuyProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view to itself.
        return ViewHolder(inflater.inflate(R.layout.item_my_sell, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, goods: GoodsBean) {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // pay_time is in seconds, so it is multiplied by 1000 to get the milliseconds that Date
        // expects, and the Long literal keeps the product in Long arithmetic; for example,
        // 1,700,000,000 becomes 1,700,000,000,000.
        val date = Date(goods.pay_time * 1000L)
        holder.dateView.text = simpleDateFormat.format(date)
        holder.gameNameView.text = "${goods.gamename}"
        // Holders are recycled, so these views are set hidden on every bind rather than once, and
        // no state can carry over from an earlier row.
        holder.statusView.visibility = View.GONE
        holder.deleteView.visibility = View.GONE
        holder.soldOutView.visibility = View.GONE
        holder.editView.visibility = View.GONE
        holder.changePriceView.visibility = View.GONE
        holder.divider.visibility = View.INVISIBLE
        holder.failMsgView.visibility = View.GONE

        // Only the first image is used; a null or empty list falls through to the default icon
        // with an empty URL.
        if (goods.image != null && goods.image!!.isNotEmpty()) {
            // Remember whether the cover image is portrait
            Glide.with(holder.itemView.context).asBitmap().load(goods.image!![0]).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (resource.height > resource.width) {
                        // The flag is only ever set to true, never cleared, and it lives on the
                        // bean, so it lasts beyond this bind for later taps.
                        goods.isVerticalImage = true
                    }
                }
            })
            GlideUtils.loadImage(holder.image, goods.image!![0], R.mipmap.default_icon_3, Int.MIN_VALUE, Int.MIN_VALUE)
        } else {
            GlideUtils.loadImage(holder.image, "", R.mipmap.default_icon_3)
        }
        holder.goodsTitleView.text = "${goods.title}"
        holder.priceView.text = "¥ " + goods.total_price

        holder.deleteView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // account_deal_id is captured here, so the dialog and the delete request both
                // target this row's goods.
                showDeleteDialog(v.context, goods.account_deal_id)
            }
        })
        holder.itemView.setOnClickListener {
            // Taps for which isFastClick1000 returns true stop here.
            if (CommonUtil.isFastClick1000()) return@setOnClickListener

            val images = goods.image
            if (images == null || images.isEmpty()) {
                // With no image there is nothing to measure, so the page opens at once with
                // whatever the flag already holds.
                GoodsDetailNewActivity.start(holder.itemView.context, goods.account_deal_id, goods.isVerticalImage)
                return@setOnClickListener
            }
            // Open the detail page once the image orientation is known
            Glide.with(holder.itemView.context).asBitmap().load(images[0]).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (resource.height > resource.width) {
                        goods.isVerticalImage = true
                    }
                    GoodsDetailNewActivity.start(holder.itemView.context, goods.account_deal_id, goods.isVerticalImage)
                }
            })
        }

    }

    /**
     * Every child view is looked up once per holder, so binding never repeats findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateView: TextView
        val gameNameView: TextView
        val statusView: TextView
        val image: RoundedImageView
        val goodsTitleView: TextView
        val priceView: TextView
        val deleteView: TextView
        val soldOutView: TextView
        val editView: TextView
        val divider: View
        val changePriceView: TextView
        val failMsgView: TextView


        init {
            dateView = itemView.findViewById(R.id.tv_date)
            gameNameView = itemView.findViewById(R.id.tv_game_name)
            statusView = itemView.findViewById(R.id.tv_status)
            image = itemView.findViewById(R.id.riv_img)
            goodsTitleView = itemView.findViewById(R.id.tv_goods_title)
            priceView = itemView.findViewById(R.id.tv_price)
            deleteView = itemView.findViewById(R.id.tv_delete)
            soldOutView = itemView.findViewById(R.id.tv_sold_out)
            editView = itemView.findViewById(R.id.tv_edit)
            divider = itemView.findViewById(R.id.divider)
            changePriceView = itemView.findViewById(R.id.tv_change_price)
            failMsgView = itemView.findViewById(R.id.tv_fail_msg)

        }
    }

    /**
     * This field is shared between showDeleteDialog and its button listeners, and each call
     * replaces it with a new Dialog.
     */
    private var dialog: Dialog? = null

    private fun showDeleteDialog(context: Context, id: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.sold_out_tip_dialog, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)
        val titleView = view.findViewById<TextView>(R.id.tv_title)
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)

        titleView.text = "删除确认"
        tvDesc.text = "您确认删除此商品吗？"
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)

        // deleteGoods is called before the dialog is dismissed and uses the button's own context.
        tvConfirm.setOnClickListener {
            deleteGoods(it.context, id)
            dialog!!.dismiss()
        }
        tvCancel.setOnClickListener {
            dialog?.dismiss()
        }

        val win = dialog!!.window!!
        val params = win.attributes
        // The width is the screen width less 60dp converted by dpToPx; for example, with 1080 px
        // and a conversion of 180, the window is 900 px wide.
        params.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(
            context,
            60.0f
        )
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The modified attributes take effect only once they are assigned back to the window,
        // before show().
        win.attributes = params

        dialog!!.show()
    }

    private fun deleteGoods(context: Context, id: Int) {
        // The request body is this bean serialized to JSON, with the deal id converted to a
        // string.
        val oper = AccountOperationFavorRequestBean()
        oper.id = id.toString()
        val json = GsonUtil.getGson().toJson(oper)
        val httpParams = HttpParamsBuild(json)
        // The callback is given the auth key of the same HttpParamsBuild that carries the request,
        // so both share one key.
        val ajaxCallback = object : HttpCallbackDecode<OptStatusBean>(
            context,
            httpParams.getAuthkey()
        ) {
            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
                // Status 1 counts as success and triggers a list refresh; any other status gets
                // the same failure text as onFailure.
                if (data.status == 1) {
                    T.show(context, "删除成功")
                    refreshLayout?.refresh()
                } else {
                    T.show(context, "删除失败")
                }
            }

            // This overload is left empty, so only the three-argument version acts on results.
            override fun onDataSuccess(data: OptStatusBean) {}

            override fun onFailure(code: String, msg: String) {
                T.show(context, "删除失败")
            }
        }
        ajaxCallback.setShowTs(true)
        ajaxCallback.setLoadingCancel(false)
        ajaxCallback.setShowLoading(false)
        // The endpoint path goes through AppApi.getUrl, and the built params and the callback are
        // passed together.
        RxVolley.a(
            AppApi.getUrl("deal/account/delete"),
            httpParams.getHttpParams(), ajaxCallback
        )
    }
}
