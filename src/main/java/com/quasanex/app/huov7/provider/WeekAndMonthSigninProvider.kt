/*
 * Draws one tile of the weekly or monthly sign-in reward strip and lets the user claim it. A flag
 * of 0 selects the week layout (weekScore), and any other flag selects the month layout
 * (monthScoreContainer). Status 1, 2 or 3 then picks between the not-reached icon, the claimable
 * icon and the received marks, while topLine and underline are switched on or off around them. A
 * click on a claimable tile posts the reward id as JSON to sign/getSignAward. A reply with status
 * 1 shows a success toast and posts WeekAndMonthSignEvent on the default EventBus; any other reply
 * or a failure shows a failure toast.
 */
package com.quasanex.app.huov7.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.model.SignAwardBean
import com.quasanex.app.huov7.task.model.WeekAndMonthSignEvent
import com.quasanex.app.huov7.task.model.WeekAndMonthSignRequestBean
import com.quasanex.app.huov7.util.CommonUtil
import com.game.sdk.SdkConstant
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import org.greenrobot.eventbus.EventBus
import me.drakeet.multitype.ItemViewProvider

class WeekAndMonthSigninProvider() : ItemViewProvider<SignAwardBean, WeekAndMonthSigninProvider.ViewHolder>(){
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_weekandmonth_sign, parent, false)
        return ViewHolder(root)
    }

    /**
     * Each status branch sets all five status views, so a recycled holder carries nothing over
     * from its previous tile; a status outside 1 to 3 leaves them as they were. The score text is
     * a plus sign, the score and then 积分, so a score of 20 gives "+20积分".
     */
    override fun onBindViewHolder(holder: ViewHolder, signAwardBean: SignAwardBean) {
        if(signAwardBean.flag == 0) { //周
            holder.weekScore.visibility = View.VISIBLE
            holder.monthScoreContainer.visibility = View.GONE
            holder.weekScore.text = "+"+signAwardBean.score+"积分"
            when(signAwardBean.status) {
                1-> {
                    holder.receivedUnderline.visibility = View.GONE
                    holder.received.visibility = View.GONE
                    holder.signinIcon.visibility = View.VISIBLE
                    holder.underline.visibility = View.VISIBLE
                    holder.topLine.visibility = View.GONE
                    // Only statuses 1 and 2 set signinIcon's background, because status 3 hides
                    // the icon. The month branch below repeats this with the month drawables.
                    holder.signinIcon.setBackgroundResource(R.mipmap.signin_not_reach_week_icon)
                }
                2-> { //可领取
                    holder.receivedUnderline.visibility = View.GONE
                    holder.received.visibility = View.GONE
                    holder.signinIcon.visibility = View.VISIBLE
                    holder.underline.visibility = View.VISIBLE
                    holder.topLine.visibility = View.GONE
                    holder.signinIcon.setBackgroundResource(R.mipmap.signin_not_receive_week_icon)
                }
                3-> { //已经领取
                    holder.receivedUnderline.visibility = View.VISIBLE
                    holder.received.visibility = View.VISIBLE
                    holder.signinIcon.visibility = View.GONE
                    holder.underline.visibility = View.VISIBLE
                    if(signAwardBean.isNextIsReceive) {
                        holder.topLine.visibility = View.VISIBLE
                    } else {
                        holder.topLine.visibility = View.GONE
                    }
                }
            }
            // The last tile overrides its status branch. In the week layout both lines become
            // INVISIBLE, which hides them but keeps their space. The month branch uses GONE
            // instead, which also gives up that space.
            if(signAwardBean.isLast) {
                holder.underline.visibility = View.INVISIBLE
                holder.topLine.visibility = View.INVISIBLE
            }
        } else { //月
            holder.weekScore.visibility = View.GONE
            holder.monthScoreContainer.visibility = View.VISIBLE
            holder.monthScore.text = "+"+signAwardBean.score+"积分"
            when(signAwardBean.status) {
                1-> {
                    holder.receivedUnderline.visibility = View.GONE
                    holder.received.visibility = View.GONE
                    holder.signinIcon.visibility = View.VISIBLE
                    holder.underline.visibility = View.VISIBLE
                    holder.topLine.visibility = View.GONE
                    holder.signinIcon.setBackgroundResource(R.mipmap.signin_not_reach_month_icon)
                }
                2-> { //可领取
                    holder.receivedUnderline.visibility = View.GONE
                    holder.received.visibility = View.GONE
                    holder.signinIcon.visibility = View.VISIBLE
                    holder.underline.visibility = View.VISIBLE
                    holder.topLine.visibility = View.GONE
                    holder.signinIcon.setBackgroundResource(R.mipmap.signin_not_receive_month_icon)
                }
                3-> { //已经领取
                    holder.receivedUnderline.visibility = View.VISIBLE
                    holder.received.visibility = View.VISIBLE
                    holder.signinIcon.visibility = View.GONE
                    holder.underline.visibility = View.VISIBLE
                    if(signAwardBean.isNextIsReceive) {
                        holder.topLine.visibility = View.VISIBLE
                    } else {
                        holder.topLine.visibility = View.GONE
                    }
                }
            }
            if(signAwardBean.isLast) {
                holder.underline.visibility = View.GONE
                holder.topLine.visibility = View.GONE
            }
        }
        // The day count is followed by 天, so 7 gives "7天".
        holder.days.text = "${signAwardBean.days}天"
        // The listener is rebound on every bind so that it captures the current signAwardBean.
        // Taps for which CommonUtil.isFastClick1000() returns true are ignored.
        holder.itemView.setOnClickListener {
            if (!CommonUtil.isFastClick1000()) {
                val vipInfo = SdkConstant.vipInfo
                // A tap is refused with a toast only when vipInfo is present and vipStatus is not
                // 2. When vipInfo is null, this check is skipped and a claimable tile still sends
                // its request.
                if(vipInfo != null && vipInfo.vipStatus != 2) {
                    T.show(holder.itemView.context, "您当前不是VIP")
                } else if(signAwardBean.status == 2) { //可领取
                    // The body is the reward id wrapped in WeekAndMonthSignRequestBean and
                    // serialized with the shared Gson. HttpParamsBuild takes that JSON, and its
                    // authkey is handed to the callback.
                    val pushSignBean = WeekAndMonthSignRequestBean(signAwardBean.signAwardId)
                    val data = GsonUtil.getGson().toJson(pushSignBean)
                    val httpParamsBuild = HttpParamsBuild(data)
                    val callback = object : HttpCallbackDecode<OptStatusBean>(holder.itemView.context, httpParamsBuild.authkey) {
                        override fun onDataSuccess(bean: OptStatusBean?) {
                            // If the decoded bean is null, no toast appears at all. A non-null
                            // bean counts as success only when its status is 1.
                            if (bean != null) {
                                if(bean.status == 1) {
                                    T.show(holder.itemView.context, "领取成功")
                                    // This provider never changes signAwardBean itself, so the
                                    // tile keeps showing status 2 until it is bound again with new
                                    // data.
                                    EventBus.getDefault().post(WeekAndMonthSignEvent())
                                } else {
                                    T.show(holder.itemView.context, "领取失败")
                                }
                            }
                        }

                        override fun onFailure(code: String, msg: String) {
                            L.e("SignAward", code + " " + msg)
                            T.show(holder.itemView.context, "领取失败")
                        }
                    }
                    callback.setLoadingCancel(false)
                    callback.setShowLoading(false)
                    RxVolley.a(AppApi.getUrl("sign/getSignAward"), httpParamsBuild.httpParams, callback)
                }
            }
        }
    }

    /**
     * Holds the nine views that the binder toggles. Each id must exist in item_weekandmonth_sign,
     * because a null result assigned to these non-null properties fails when the holder is
     * created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val weekScore: TextView = itemView.findViewById(R.id.tv_week_score)
        val monthScoreContainer: LinearLayout = itemView.findViewById(R.id.ll_month_score_container)
        val monthScore: TextView = itemView.findViewById(R.id.tv_month_score)
        val receivedUnderline: ImageView = itemView.findViewById(R.id.iv_signin_already_receive_under)
        val received: ImageView = itemView.findViewById(R.id.iv_signin_already_receive)
        val signinIcon: ImageView = itemView.findViewById(R.id.iv_signin_icon)
        val days: TextView = itemView.findViewById(R.id.tv_days)
        val underline: ImageView = itemView.findViewById(R.id.iv_underline)
        val topLine: ImageView = itemView.findViewById(R.id.iv_topline)
    }


}
