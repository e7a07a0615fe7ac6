/*
 * Binds one listed goods item into a row that shows its update time, game, status badge, first
 * image, title and price, and shows only the action buttons its status string allows. Delete and
 * take-off both open a confirm dialog, send the goods id to a server endpoint, and refresh the
 * injected refresh layout after a successful reply. Editing first asks the server whether the item
 * may still be edited, then fetches the sell config, and only then opens the sell screen. Changing
 * the price uses the config stored through setSellConfig, so that call must come first. Tapping
 * the row measures the first image to set isVerticalImg before opening the detail page.
 */
package com.quasanex.app.huov7.shop.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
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
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.shop.model.EditCheckResultBean
import com.quasanex.app.huov7.shop.model.GoodsModelNew
import com.quasanex.app.huov7.shop.model.SellConfBean
import com.quasanex.app.huov7.shop.ui.GoodsDetailNewActivity
import com.quasanex.app.huov7.shop.ui.SellSmallAccountNewActivity
import com.quasanex.app.huov7.shop.ui.TransactionEditPriceDialogUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.hlrefresh.BaseRefreshLayout
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.log.T
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

import java.text.SimpleDateFormat
import java.util.Date

import me.drakeet.multitype.ItemViewProvider

/**
 * The refresh layout passed in here is refreshed after a successful delete or take-off, so the
 * list reloads with the changed item.
 */
class MySellProvider(baseRefreshLayout: BaseRefreshLayout) : ItemViewProvider<GoodsModelNew, MySellProvider.ViewHolder>() {
    private var refreshLayout: BaseRefreshLayout? = baseRefreshLayout
    /**
     * Stays null until setSellConfig is called; while it is null, tapping the change-price button
     * does nothing.
     */
    private var sellConfig: SellConfBean.DataBean? = null
    /**
     * Holds the most recently built confirm dialog; each showConfirmDialog call replaces it, and
     * both dialog buttons dismiss whatever it holds when they are tapped.
     */
    private var dialog: Dialog? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val v = inflater.inflate(R.layout.item_my_sell, parent, false)
        return ViewHolder(v);
    }

    /**
     * Sends the goods id as a JSON body to the offline endpoint. A reply with status 1 shows a
     * success toast and refreshes the list; any other status, or a request failure, shows a
     * failure toast.
     */
    private fun takeOffShelf(context: Context, goodsId: Int) {
        var gameListRequestBean = AccountOperationFavorRequestBean()
        // The id is sent as a string, so goods 42 becomes "42".
        gameListRequestBean.id = "" + goodsId
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(gameListRequestBean))
        val params = paramsBuild.httpParams
        val httpCallback = object : HttpCallbackDecode<OptStatusBean>(context, paramsBuild.authkey) {
            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
                if (data.status == 1) {
                    T.show(context, "下架成功")
                    refreshLayout?.refresh()
                } else {
                    T.show(context, "下架失败")
                }
            }

            override fun onFailure(code: String, msg: String) {
                T.show(context, "下架失败")
            }

            // The result is handled in the three-argument onDataSuccess above; this overload is
            // left empty.
            override fun onDataSuccess(data: OptStatusBean) {
            }
        }
        httpCallback.isShowTs = true
        httpCallback.isLoadingCancel = false
        httpCallback.isShowLoading = false
        // Posts the encoded params to the offline endpoint, and the reply goes to the callback
        // above.
        RxVolley.a(AppApi.getUrl("deal/account/offline"), params, httpCallback)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GoodsModelNew) {
        // Uses the device's default locale and time zone. A new formatter is built on each bind.
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // updateTime holds seconds as a string; it is scaled to milliseconds for Date, so
        // "1600000000" becomes 1600000000000. A non-numeric value makes toLong throw.
        var timestamp: Long = item.updateTime.toLong()
        timestamp *= 1000
        var date = simpleDateFormat.format(Date(timestamp))
        holder.dateView.text = "$date"
        holder.gameNameView.text = "${item.gameName}"
        // Holders are recycled, so each branch sets the visibility of all six action and message
        // views. A status outside "1" to "6" matches no branch and keeps whatever the previous
        // item left on this holder.
        when (item.status) {
            "1" -> {//待审核  可删除可编辑
                holder.deleteView.visibility = View.VISIBLE
                holder.soldOutView.visibility = View.GONE
                holder.editView.visibility = View.VISIBLE
                holder.changePriceView.visibility = View.GONE
                // INVISIBLE keeps the divider's space in the layout, while GONE would remove it.
                holder.divider.visibility = View.INVISIBLE
                holder.failMsgView.visibility = View.GONE
                holder.statusView.text = "待审核"
                holder.statusView.setBackgroundResource(R.drawable.my_sell_goods_status_toaudit_bg)
            }
            "2" -> {//出售中  可下架可改价
                holder.deleteView.visibility = View.GONE
                holder.soldOutView.visibility = View.VISIBLE
                holder.editView.visibility = View.GONE
                holder.changePriceView.visibility = View.VISIBLE
                holder.divider.visibility = View.INVISIBLE
                holder.failMsgView.visibility = View.GONE
                holder.statusView.text = "出售中"
                holder.statusView.setBackgroundResource(R.drawable.my_sell_goods_status_selling_bg)
            }
            "3" -> {//已下架  可删除，可编辑
                holder.deleteView.visibility = View.VISIBLE
                holder.soldOutView.visibility = View.GONE
                holder.editView.visibility = View.VISIBLE
                holder.changePriceView.visibility = View.GONE
                holder.divider.visibility = View.INVISIBLE
                holder.failMsgView.visibility = View.GONE
                holder.statusView.text = "已下架"
                holder.statusView.setBackgroundResource(R.drawable.my_sell_goods_status_sold_bg)
            }
            "4" -> {//已出售  无按钮
                holder.deleteView.visibility = View.GONE
                holder.soldOutView.visibility = View.GONE
                holder.editView.visibility = View.GONE
                holder.changePriceView.visibility = View.GONE
                holder.divider.visibility = View.INVISIBLE
                holder.failMsgView.visibility = View.GONE
                holder.statusView.text = "已出售"
                holder.statusView.setBackgroundResource(R.drawable.my_sell_goods_status_sold_bg)
            }
            "5" -> {//审核失败   可删除，可编辑
                holder.deleteView.visibility = View.VISIBLE
                holder.soldOutView.visibility = View.GONE
                holder.editView.visibility = View.VISIBLE
                holder.changePriceView.visibility = View.GONE
                // The rejection reason and its divider appear only when the server sent a
                // non-empty reason; otherwise both are hidden.
                if (!TextUtils.isEmpty(item.reason)) {
                    holder.divider.visibility = View.VISIBLE
                    holder.failMsgView.visibility = View.VISIBLE
                    var msg = "驳回原因：${item.reason}"
                    var span = SpannableStringBuilder(msg)
                    val color = holder.itemView.context.resources.getColor(R.color.red_f6c)
                    // Colors the first five characters, which is exactly the "驳回原因：" prefix, so
                    // only the label turns red and the reason itself keeps the default text color.
                    span.setSpan(ForegroundColorSpan(color), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                    holder.failMsgView.isLongClickable = false
                    holder.failMsgView.text = span
                } else {
                    holder.divider.visibility = View.INVISIBLE
                    holder.failMsgView.visibility = View.GONE
                }
                holder.statusView.text = "审核失败"
                holder.statusView.setBackgroundResource(R.drawable.my_sell_goods_status_fail_bg)
            }
            "6" -> {//审核中  无按钮
                holder.deleteView.visibility = View.GONE
                holder.soldOutView.visibility = View.GONE
                holder.editView.visibility = View.GONE
                holder.changePriceView.visibility = View.GONE
                holder.divider.visibility = View.INVISIBLE
                holder.failMsgView.visibility = View.GONE
                holder.statusView.text = "审核中"
                holder.statusView.setBackgroundResource(R.drawable.my_sell_goods_status_toaudit_bg)
            }
        }
        // Only the first image is shown. A null or empty list falls back to the placeholder.
        var images = item.image
        if (images != null && images.size > 0) {
            // A second, bitmap-only load, used just to measure the image. A portrait bitmap sets
            // isVerticalImg to true, and nothing here ever sets it back to false.
            Glide.with(holder.itemView.context)
                    .asBitmap()
                    .load(images[0])
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            if (resource.height > resource.width) {
                                item.isVerticalImg = true
                            }
                        }

                    })
            GlideUtils.loadSized(holder.imageView, images[0], R.mipmap.default_icon_3, Integer.MIN_VALUE, Integer.MIN_VALUE);
        } else {
            // Passing an empty URL makes the view show the placeholder icon.
            GlideUtils.loadRoundedWithPlaceholder(holder.imageView, "", R.mipmap.default_icon_3);
        }
        holder.titleView.text = "${item.title}"
        holder.priceView.text = "¥ ${item.price}"
        // Listeners are set again on every bind, so each one captures the item currently bound to
        // this holder.
        holder.deleteView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Action type 1 makes showConfirmDialog ask for a delete and send the delete
                // request.
                showConfirmDialog(v.context, item.id, 1)
            }

        })
        holder.editView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Editing does not open the edit screen directly; it first goes through the
                // editcheck request.
                checkEditable(v.context, item.id)
            }

        })
        holder.changePriceView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Any exception while building the price dialog is logged, and the click is
                // otherwise ignored.
                try {
                    if (sellConfig == null) {
                        return
                    }
                    // The price goes in as a string, together with the three limits read from the
                    // stored sell config.
                    var changeDialog = TransactionEditPriceDialogUtil(v.context)
                    changeDialog.showDialog(item.id,
                            item.gameIcon, item.gameName,
                            item.server, item.title,
                            item.price.toString(),
                            sellConfig!!.current_sell_cost_rate,
                            sellConfig!!.current_sell_cost_least,
                            sellConfig!!.sell_amount_least)
                } catch (e: Exception) {
                    // The exception is logged only, and the user sees no message.
                    L.error(e.toString())
                }
            }

        })
        holder.soldOutView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Action type 2 makes showConfirmDialog ask for a take-off and send the offline
                // request.
                showConfirmDialog(v.context, item.id, 2)
            }

        })
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Repeated taps reported by CommonUtil.isFastClick1000 are dropped, so the detail
                // page is not opened more than once.
                if (CommonUtil.isFastClick1000()) {
                    return
                }
                // Without an image to measure, open the details directly
                if (item.image == null || item.image.isEmpty()) {
                    GoodsDetailNewActivity.start(holder.itemView.context, item.id, item.isVerticalImg)
                    return
                }
                // The detail page is opened only after the bitmap arrives, so isVerticalImg is
                // known by then. If the load fails, the page opens with the flag as it stands.
                Glide.with(holder.itemView.context)
                        .asBitmap()
                        .load(item.image[0] as String)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                                if (resource.height > resource.width) {
                                    item.isVerticalImg = true
                                }
                                GoodsDetailNewActivity.start(holder.itemView.context, item.id, item.isVerticalImg)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                GoodsDetailNewActivity.start(holder.itemView.context, item.id, item.isVerticalImg)
                            }

                        })
            }
        })
    }

    /**
     * Posts the goods id to the editcheck endpoint. Only a reply with code 200 and data status 1
     * moves on to loadSellConfig. A status change shows a "cannot modify" toast, and a non-200
     * code or a failed request shows the same "submit failed" toast.
     */
    private fun checkEditable(context: Context, goodsId: Int) {
        val httpParams = AppApi.buildParams("deal/account/editcheck")
        httpParams.a("id", goodsId)
        // The request is created with this provider as its argument.
        val request = NetRequest.create(this)
        request.setParams(httpParams)
        request.execute(AppApi.getUrl("deal/account/editcheck"),
                object : HttpJsonCallBackDialog<EditCheckResultBean>() {
                    override fun onDataSuccess(data: EditCheckResultBean) {
                        if (data.code == 200) {
                            if ((data.data != null) && data.data.status == 1) {
                                loadSellConfig(context, goodsId)
                            } else {
                                T.show(context, "状态已改变，无法修改")
                            }
                        } else {
                            T.show(context, "提交失败")
                        }
                    }

                    override fun onFailure(errorNo: Int, strMsg: String?, completionInfo: String?) {
                        T.show(context, "提交失败")
                    }
                })
    }

    /**
     * Requests the sell config with an empty page request body. When sell_account_limit is present
     * and allows selling, it opens the sell screen for this goods id with the fetched config. The
     * config is not stored in sellConfig, so it does not enable the change-price button.
     */
    private fun loadSellConfig(context: Context, goodsId: Int) {
        var accountOperationFavorRequestBean = CommPageRequstBean()
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(accountOperationFavorRequestBean))
        val params = paramsBuild.httpParams
        val httpCallback = object : HttpCallbackDecode<SellConfBean.DataBean>(context, paramsBuild.authkey) {
            override fun onDataSuccess(data: SellConfBean.DataBean) {
                // A reply without sell_account_limit ends here silently, with no screen opened and
                // no toast shown.
                if (data.sell_account_limit != null) {
                    val sellAccountLimit = data.sell_account_limit
                    if (!sellAccountLimit.isCan_sell) {
                        // When the account may not sell, the user gets a limit toast and the sell
                        // screen is not opened.
                        T.show(context, "您提交售卖账号超过限制")
                        return
                    }
                    SellSmallAccountNewActivity.start(context, 1, goodsId, data)
                }
            }

            override fun onFailure(code: String, msg: String) {
                // Failures are only logged. Any toast comes from the callback's own isShowTs
                // setting, not from this code.
                L.error("TAG", "$code $msg")
            }
        }

        httpCallback.isShowTs = true
        httpCallback.isLoadingCancel = false
        httpCallback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("deal/account/sellconf"), params, httpCallback)
    }

    /**
     * Must be called before price changes can work, since the change-price click returns early
     * while sellConfig is null.
     */
    fun setSellConfig(config: SellConfBean.DataBean) {
        this.sellConfig = config
    }

    /**
     * Builds a confirm dialog for a delete (actionType 1) or a take-off (actionType 2). With any
     * other value, the title and text keep the layout's defaults, and confirm only dismisses the
     * dialog.
     */
    private fun showConfirmDialog(context: Context, goodsId: Int, actionType: Int) {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.sold_out_tip_dialog, null)
        // Assigning the field before wiring the buttons lets both click handlers dismiss this
        // dialog through it.
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)
        var titleView = view.findViewById<View>(R.id.tv_title) as TextView
        var descView = view.findViewById<View>(R.id.tv_desc) as TextView
        if (actionType == 1) {
            titleView.text = "删除确认"
            descView.text = "您确认删除此商品吗？"
        } else if (actionType == 2) {
            titleView.text = "下架确认"
            descView.text = "您确认下架此商品吗？"
        }
        val confirmButton = view.findViewById<View>(R.id.tv_confirm) as TextView
        val cancelButton = view.findViewById<View>(R.id.tv_cancel) as TextView
        confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (actionType == 1) {
                    // The request uses the button's context and runs even after the dialog closes,
                    // because its callback holds only the context and the goods id.
                    deleteGoods(v.context, goodsId)
                } else if (actionType == 2) {
                    takeOffShelf(v.context, goodsId)
                }
                // The dialog closes right after the request is sent, without waiting for the
                // server's reply.
                dialog!!.dismiss()
            }

        })
        cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }

        })
        val dialogWindow = dialog!!.window
        val lp = dialogWindow!!.attributes
        // The dialog is the screen width minus 60dp. For example, if dpToPx gives 180 on a
        // 1080-pixel-wide screen, the dialog is 900 px wide, and its height wraps its content.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The changed attributes take effect only after being set back on the window, and this
        // must happen before show.
        dialogWindow.attributes = lp
        dialog!!.show()
    }

    /**
     * Works like takeOffShelf but posts to the delete endpoint. Status 1 refreshes the list; any
     * other status or a failure shows a delete-failed toast.
     */
    private fun deleteGoods(context: Context, goodsId: Int) {
        var accountOperationFavorRequestBean = AccountOperationFavorRequestBean()
        // As with take-off, the id is sent as a string, so 42 becomes "42".
        accountOperationFavorRequestBean.id = "" + goodsId
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(accountOperationFavorRequestBean))
        val params = paramsBuild.httpParams
        val httpCallback = object : HttpCallbackDecode<OptStatusBean>(context, paramsBuild.authkey) {
            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
                if (data.status == 1) {
                    T.show(context, "删除成功")
                    refreshLayout?.refresh()
                } else {
                    T.show(context, "删除失败")
                }
            }

            override fun onFailure(code: String, msg: String) {
                T.show(context, "删除失败")
            }

            // The result is handled in the three-argument onDataSuccess above; this overload is
            // left empty.
            override fun onDataSuccess(data: OptStatusBean) {
            }
        }

        httpCallback.isShowTs = true
        httpCallback.isLoadingCancel = false
        httpCallback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("deal/account/delete"), params, httpCallback)
    }

    /**
     * Looks up every row view once when the holder is created, so binding a recycled row only sets
     * values and does not search the layout again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateView = itemView.findViewById<TextView>(R.id.tv_date)
        val gameNameView = itemView.findViewById<TextView>(R.id.tv_game_name)
        val statusView = itemView.findViewById<TextView>(R.id.tv_status)
        val imageView = itemView.findViewById<RoundedImageView>(R.id.riv_img)
        val titleView = itemView.findViewById<TextView>(R.id.tv_goods_title)
        val priceView = itemView.findViewById<TextView>(R.id.tv_price)
        val deleteView = itemView.findViewById<TextView>(R.id.tv_delete)
        val soldOutView = itemView.findViewById<TextView>(R.id.tv_sold_out)
        val editView = itemView.findViewById<TextView>(R.id.tv_edit)
        val changePriceView = itemView.findViewById<TextView>(R.id.tv_change_price)
        /**
         * The divider is a plain View, not a TextView. Bind shows it only for a failed review that
         * has a reason.
         */
        val divider = itemView.findViewById<View>(R.id.divider)
        val failMsgView = itemView.findViewById<TextView>(R.id.tv_fail_msg)
    }
}
