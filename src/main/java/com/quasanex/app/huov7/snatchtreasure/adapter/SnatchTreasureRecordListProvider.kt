/*
 * Renders a user's treasure-draw records and handles taps on them. onBindViewHolder fills the
 * shared fields, then switches on status 0, 1 or 2 to show either a progress bar or the draw time
 * with a detail link, and to pick the status badge background and text colour. A throttled tap on
 * the detail link calls getWinningInfo, which posts the product and period ids to
 * "cloud/prizeInfo". On success, getWinningInfo opens the not-win dialog for status 1 or the win
 * dialog for status 2. A tap anywhere on the row opens TreasureDetailActivity for the same three
 * statuses.
 */
package com.quasanex.app.huov7.snatchtreasure.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.snatchtreasure.model.BuySuccessRequestBean
import com.quasanex.app.huov7.snatchtreasure.model.SnatchTreasureRecord
import com.quasanex.app.huov7.snatchtreasure.model.WinningInfo
import com.quasanex.app.huov7.snatchtreasure.ui.TreasureDetailActivity
import com.quasanex.app.huov7.snatchtreasure.view.TreasureNotWinDialogUtil
import com.quasanex.app.huov7.snatchtreasure.view.TreasureWinDialogUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.DateUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

import me.drakeet.multitype.ItemViewProvider

class SnatchTreasureRecordListProvider : ItemViewProvider<SnatchTreasureRecord, SnatchTreasureRecordListProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_snatch_treasure_record, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: SnatchTreasureRecord) {
        GlideUtils.loadRoundedWithPlaceholder(holder.icon, bean.icon, R.mipmap.default_icon_1)
        holder.name.text = bean.name
        holder.periods.text = "参与期号：${bean.period}"
        // lotteryTime is in seconds and is scaled by 1000 to milliseconds before formatting.
        holder.lotteryTime.text = "开奖时间：" + DateUtil.formatTimeMillis(bean.lotteryTime * 1000, "yyyy-MM-dd HH:mm")
        holder.buyCount.text = "购买数量：${bean.ticketCount}"
        holder.statusText.text = "${bean.statusText}"

        // Any other status value matches no branch, so visibility, badge and colour stay as the
        // recycled holder last had them.
        when(bean.status){
            0->{
                holder.progressBar.visibility = View.VISIBLE
                holder.lotteryProgress.visibility = View.VISIBLE
                holder.lotteryTime.visibility = View.GONE
                holder.checkDetail.visibility = View.GONE

                // The sold share is computed in integer percent, multiplying before dividing so
                // precision is kept; for example, a totalTicket of 200 and a remainTicket of 50
                // give 150*100/200 = 75. totalTicket must be non-zero, because integer division by
                // zero throws.
                holder.progressBar.progress = (bean.totalTicket - bean.remainTicket)*100/bean.totalTicket
                holder.lotteryProgress.text = "开奖进度" + bean.buyProcess

                // The badge is drawn as the status text's background, and the text colour is set
                // to match each state.
                holder.statusText.background = holder.itemView.context.resources.getDrawable(R.mipmap.snatch_treasure_underway_icon)
                holder.statusText.setTextColor(holder.itemView.context.resources.getColor(R.color.color_29962e))
            }
            1->{
                holder.progressBar.visibility = View.GONE
                holder.lotteryProgress.visibility = View.GONE
                holder.lotteryTime.visibility = View.VISIBLE
                holder.checkDetail.visibility = View.VISIBLE

                holder.statusText.background = holder.itemView.context.resources.getDrawable(R.mipmap.snatch_treasure_no_winned_icon)
                holder.statusText.setTextColor(holder.itemView.context.resources.getColor(R.color.text_gray))
            }
            2->{
                holder.progressBar.visibility = View.GONE
                holder.lotteryProgress.visibility = View.GONE
                holder.lotteryTime.visibility = View.VISIBLE
                holder.checkDetail.visibility = View.VISIBLE

                holder.statusText.background = holder.itemView.context.resources.getDrawable(R.mipmap.snatch_treasure_winned_icon)
                holder.statusText.setTextColor(holder.itemView.context.resources.getColor(R.color.color_red_fc4750))
            }
        }
        // The listener is reassigned on every bind so that it captures this row's bean rather than
        // one from an earlier binding. It calls getWinningInfo only when
        // CommonUtil.isFastClick1000 returns false.
        holder.checkDetail.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(!CommonUtil.isFastClick1000()){
                    getWinningInfo(bean,holder.itemView.context)
                }
            }
        })

        // The row tap is also rebound each time, using this bean's productId and periodId to open
        // the detail screen.
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                when(bean.status){
                    0,1,2 -> TreasureDetailActivity.start(holder.itemView.context,bean.productId,bean.periodId)
                }
            }
        })
    }

    /**
     * Builds a BuySuccessRequestBean from the record's ids, serialises it to JSON for
     * HttpParamsBuild, and attaches a decoding callback that chooses a dialog from item.status.
     */
    private fun getWinningInfo(item: SnatchTreasureRecord,context:Context) {
        val buySuccessRequestBean = BuySuccessRequestBean(item.productId,item.periodId)
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(buySuccessRequestBean))
        // The callback is given the auth key from the same HttpParamsBuild, so response decoding
        // is paired with this request's parameters.
        val httpCallbackDecode = object : HttpCallbackDecode<WinningInfo>(context, httpParamsBuild.getAuthkey()) {
            override fun onDataSuccess(data: WinningInfo?, code: String, msg: String) {
                // A null payload shows nothing. Otherwise status 1 shows the not-win dialog, which
                // also receives the productId, and status 2 shows the win dialog; status 0 shows
                // no dialog.
                data?.let {
                    when(item.status){
                        1->{
                            TreasureNotWinDialogUtil().showNotWin(it,item.productId,context)
                        }
                        2->{
                            TreasureWinDialogUtil().showWinDialog(it,context)
                        }
                    }
                }
            }

            override fun onDataSuccess(data: WinningInfo) {
            }

            // Failures are only logged; since toasts and loading are switched off below, the user
            // sees no feedback.
            override fun onFailure(code: String, msg: String) {
                L.e("", "$code $msg")
            }
        }
        // Turns off the callback's built-in UI (the setShowTs flag, loading cancellation and the
        // loading indicator), so the request runs silently in the background.
        httpCallbackDecode.setShowTs(false)
        httpCallbackDecode.setLoadingCancel(false)
        httpCallbackDecode.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("cloud/prizeInfo"), httpParamsBuild.getHttpParams(), httpCallbackDecode)
    }


    /**
     * Caches the nine views of the record row, including the progress bar and the progress text
     * that only status 0 shows.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var icon: RoundedImageView
        var name: TextView
        var periods: TextView
        var lotteryTime: TextView
        var buyCount: TextView
        var checkDetail: TextView
        var progressBar: ProgressBar
        var lotteryProgress: TextView
        var statusText:TextView

        constructor(itemView: View) : super(itemView) {
            icon = itemView.findViewById(R.id.riv_treasure_icon)
            name = itemView.findViewById(R.id.tv_treasure_name)
            periods = itemView.findViewById(R.id.tv_treasure_periods)
            lotteryTime = itemView.findViewById(R.id.tv_lottery_time)
            buyCount = itemView.findViewById(R.id.tv_buy_count)
            checkDetail = itemView.findViewById(R.id.tv_check_detail)
            progressBar = itemView.findViewById(R.id.pb_lottery_progress)
            lotteryProgress = itemView.findViewById(R.id.tv_lottery_progress)
            statusText = itemView.findViewById(R.id.tv_status)
        }
    }
}
