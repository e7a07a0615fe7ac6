/*
 * Binds new-player task rows in a multitype RecyclerView list and lets each row's status button
 * either open the screen where the task is done or claim the task's score. onBindViewHolder maps
 * the task code to a TaskEnum for the icon and texts. setTextStyle then picks the progress label,
 * the button's look and its click action from is_completed and is_took. A claim goes through
 * claimScore, which sends the task codes to the task/score/claim URL. On success it swaps the
 * button for the completed icon, sets is_took to 2 on the bean, posts two refresh events and
 * passes the bean to claimScoreListener, which gets null on any failure.
 */
package com.quasanex.app.huov7.task.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.rebate.ui.RebateActivity
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity
import com.quasanex.app.huov7.shop.ui.DealInfomationActivity
import com.quasanex.app.huov7.task.model.ClaimScoreRequestBean
import com.quasanex.app.huov7.task.model.NewTaskBean
import com.quasanex.app.huov7.task.model.NewTaskGetScoreEvent
import com.quasanex.app.huov7.task.model.OpenWechatEvent
import com.quasanex.app.huov7.task.model.TaskEnum
import com.quasanex.app.huov7.task.ui.TaskTipDialogUtil
import com.quasanex.app.huov7.ui.AccountManageActivity
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

import me.drakeet.multitype.ItemViewProvider

import org.greenrobot.eventbus.EventBus

/**
 * Item provider for the new-player task list: binds each task and claims its score reward.
 */
class NewTaskBeanProvider(private val context: Context) :
    ItemViewProvider<NewTaskBean, NewTaskBeanProvider.ViewHolder>() {

    /**
     * Optional observer told the outcome of each claim that gets an answer: the updated bean when
     * the server status is 1, null when the status is anything else or the request fails.
     */
    var claimScoreListener: OnClaimScoreListener? = null

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_new_task, parent, false)
        return ViewHolder(root)
    }

    /**
     * A task code that TaskEnum does not resolve, or an enum value outside the nine cases, leaves
     * the icon, name and description as they already were; setTextStyle still runs for every bean.
     * Both flags are read once here, so the click listener acts on the state as of this bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, newTaskBean: NewTaskBean) {
        val taskEnum = TaskEnum.getEnumByCode(newTaskBean.task_code)
        val is_completed = newTaskBean.is_completed
        val is_took = newTaskBean.is_took
        if (taskEnum != null) {
            when (taskEnum) {
                TaskEnum.NEW_SET_AVATAR -> {
                    holder.icon.setImageResource(R.mipmap.new_edit_portrait_icon)
                    holder.name.setText("修改头像")
                    holder.desc.setText("第一印象很重要哦！")
                }
                TaskEnum.NEW_SET_NICKNAME -> {
                    holder.icon.setImageResource(R.mipmap.new_set_nickname_icon)
                    holder.name.setText("设置昵称")
                    holder.desc.setText("取个高大上的名字，让人崇拜去吧～")
                }
                TaskEnum.NEW_BIND_MOBILE -> {
                    holder.icon.setImageResource(R.mipmap.new_bind_mobile_icon)
                    holder.name.setText("绑定手机")
                    holder.desc.setText("绑定开启各种特权和保障！")
                }
                TaskEnum.NEW_CERTIFICATION -> {
                    holder.icon.setImageResource(R.mipmap.new_verify_realname_icon)
                    holder.name.setText("实名认证")
                    holder.desc.setText("个人信息绝对保密哦！")
                }
                TaskEnum.NEW_FOLLOW_OFFICIAL_ACCOUNT -> {
                    holder.icon.setImageResource(R.mipmap.new_wx_icon)
                    holder.name.setText("关注微信公众号")
                    holder.desc.setText("关注官方公众号领取福利！")
                }
                TaskEnum.NEW_SCAN_REBATE_GUIDE -> {
                    holder.icon.setImageResource(R.mipmap.new_browse_app_icon)
                    holder.name.setText("浏览APP【返利指南】")
                    holder.desc.setText("充值还能返利？快去围观～")
                }
                TaskEnum.NEW_SCAN_EARN_GOLD -> {
                    holder.icon.setImageResource(R.mipmap.new_money_icon)
                    holder.name.setText("浏览APP【赚平台币】")
                    holder.desc.setText("分享还能赚取平台币，戳这儿！")
                }
                TaskEnum.NEW_SCAN_TRADE_INFORMATION -> {
                    holder.icon.setImageResource(R.mipmap.new_deal_icon)
                    holder.name.setText("浏览APP【交易须知】功能")
                    holder.desc.setText("如何快速买卖一看便知～")
                }
                TaskEnum.NEW_BUY_VIP -> {
                    holder.icon.setImageResource(R.mipmap.new_buy_vip_icon)
                    holder.name.setText("成为乐玩星会员")
                    holder.desc.setText("会员可享6大特权，每日额外获得海量积分")
                }
                else -> {}
            }
        }
        setTextStyle(
            newTaskBean,
            holder.progress,
            holder.status,
            holder.availableScore,
            holder.completedIcon,
            is_completed,
            is_took
        )
    }


    /**
     * Chooses one of three row states. With isCompleted = 1 the row shows "(0/1)" and a purple
     * button that opens the task's screen. With isCompleted = 0 and isTook = 1 it shows "(1/1)"
     * and a white button that claims the score. With isCompleted = 0 and isTook = 2 the button is
     * hidden and the completed icon is shown.
     */
    private fun setTextStyle(
        bean: NewTaskBean,
        progress: TextView,
        status: TextView,
        availableScore: TextView,
        completedIcon: ImageView,
        isCompleted: Int,
        isTook: Int
    ) {
        // The reward is shown with a leading plus, so a score of 50 becomes "+50".
        availableScore.text = "+${bean.score}"
        if (isCompleted == 1) {
            progress.text = "(0/1)"
            status.setText("进行中")
            // Each visible branch sets enabled, clickable and both visibilities again because
            // holders are reused for other rows.
            status.isEnabled = true
            status.isClickable = true
            status.visibility = View.VISIBLE
            completedIcon.visibility = View.GONE
            status.setTextColor(context.resources.getColor(R.color.color_purple_878ffd))
            status.background =
                context.resources.getDrawable(R.drawable.task_status_underway_bt_bg)

        } else {
            progress.text = "(1/1)"
            if (isTook == 1) {
                status.isEnabled = true
                status.isClickable = true
                status.text = "领取"
                status.visibility = View.VISIBLE
                completedIcon.visibility = View.GONE
                status.setTextColor(context.resources.getColor(R.color.white))
                status.background =
                    context.resources.getDrawable(R.drawable.task_status_get_bt_bg)
            } else {
                // Only visibility changes here; the hidden button keeps whatever text, color and
                // background it last had.
                status.visibility = View.GONE
                completedIcon.visibility = View.VISIBLE
            }
        }

        // A new listener replaces the old one on every bind. It captures this bind's isCompleted
        // and isTook, so after a claim those captured values stay the same until the row is bound
        // again.
        val taskEnum = TaskEnum.getEnumByCode(bean.task_code)
        status.setOnClickListener {
            if (taskEnum != null) {
                when (taskEnum) {
                    // The four profile tasks all send an unfinished user to the account management
                    // screen.
                    TaskEnum.NEW_SET_AVATAR, TaskEnum.NEW_SET_NICKNAME, TaskEnum.NEW_BIND_MOBILE, TaskEnum.NEW_CERTIFICATION -> {
                        if (isCompleted == 1) {
                            AccountManageActivity.start(viewContext)
                        } else if (isTook == 1) {
                            // it is the clicked status view itself, so the cast to TextView holds.
                            claimScore(bean, it as TextView, completedIcon)
                        }
                    }
                    TaskEnum.NEW_SCAN_REBATE_GUIDE -> {
                        if (isCompleted == 1) {
                            RebateActivity.start(viewContext, 1)
                        } else if (isTook == 1) {
                            claimScore(bean, it as TextView, completedIcon)
                        }
                    }
                    TaskEnum.NEW_SCAN_EARN_GOLD -> {
                        if (isCompleted == 1) {
                            MakeMoneyActivity.start(viewContext)
                        } else if (isTook == 1) {
                            claimScore(bean, it as TextView, completedIcon)
                        }
                    }
                    TaskEnum.NEW_SCAN_TRADE_INFORMATION -> {
                        if (isCompleted == 1) {
                            DealInfomationActivity.start(viewContext)
                        } else if (isTook == 1) {
                            claimScore(bean, it as TextView, completedIcon)
                        }
                    }
                    TaskEnum.NEW_FOLLOW_OFFICIAL_ACCOUNT -> {
                        if (isCompleted == 1) {
                            // This task has no screen of its own, so an unfinished user gets an
                            // instruction dialog instead. Confirming only posts OpenWechatEvent,
                            // and cancelling does nothing.
                            TaskTipDialogUtil().showTipDialog(
                                viewContext,
                                "任务名：关注微信公众号(0/1)",
                                "1.打开微信点击右上角+号，选择添加朋友\n2.选择公众号搜索：乐玩星平台\n3.关注公众号，点击领取福利，复制兑换码\n4.返回盒子输入兑换码，任务完成",
                                "前往微信",
                                2,
                                object : TaskTipDialogUtil.Listener {
                                    override fun onConfirm() {
                                        EventBus.getDefault().post(OpenWechatEvent())
                                    }

                                    override fun cancel() {
                                    }
                                })
                        } else if (isTook == 1) {
                            claimScore(bean, it as TextView, completedIcon)
                        }
                    }
                    TaskEnum.NEW_BUY_VIP -> {
                        if (isCompleted == 1) {
                            VipCenterNewActivity.Companion.start(viewContext)
                        } else if (isTook == 1) {
                            claimScore(bean, it as TextView, completedIcon)
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Builds the request from task_code and task_pcode and serializes it to JSON with Gson. One
     * HttpParamsBuild supplies both the authkey handed to the decoding callback and the params
     * passed with the URL, so the two stay paired.
     */
    private fun claimScore(bean: NewTaskBean, status: TextView, completedIcon: ImageView) {
        val requesBean = ClaimScoreRequestBean()
        requesBean.task_code = bean.task_code
        requesBean.task_pcode = bean.task_pcode
        val httpParams = HttpParamsBuild(GsonUtil.getGson().toJson(requesBean))
        val callback =
            object : HttpCallbackDecode<OptStatusBean>(context, httpParams.authkey) {
                override fun onDataSuccess(data: OptStatusBean) {
                    L.log("", "data is ==> ${data}")
                    // Only a status of 1 counts as success; any other value goes down the failure
                    // path even though the HTTP call itself succeeded.
                    if (data.status == 1) {
                        // Updates the clicked row at once, without waiting for the list to rebind.
                        status.visibility = View.GONE
                        completedIcon.visibility = View.VISIBLE
                        EventBus.getDefault().post(NewTaskGetScoreEvent())
                        EventBus.getDefault().post(RefreshWelfareCenterEvent())
                        // Changing the list item means a later rebind takes the hidden-button
                        // branch, because is_took is no longer 1 and is_completed was not 1 when
                        // the claim was made.
                        bean.is_took = 2
                        claimScoreListener?.onScoreClaimed(bean)
                        com.game.sdk.log.T.show(viewContext, "领取成功")
                    } else {
                        com.game.sdk.log.T.show(viewContext, "领取失败")
                        claimScoreListener?.onScoreClaimed(null)
                    }
                }

                // Called for transport or decode errors. It reports the same message and null
                // listener result as a non-1 status.
                override fun onFailure(code: String, msg: String) {
                    L.log("", "${code} ${msg}")
                    com.game.sdk.log.T.show(viewContext, "领取失败")
                    claimScoreListener?.onScoreClaimed(null)
                }
            }
        // The callback's own loading UI is turned off, so the row shows no busy state while the
        // request runs. The outcome shows only through the views, events and listener set in the
        // callbacks above.
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)

        RxVolley.a(AppApi.getUrl("task/score/claim"), httpParams.httpParams, callback)

    }

    /**
     * Returns the constructor's context; it is used to start activities and the tip dialog and is
     * passed to the calls in the callbacks.
     */
    val viewContext: Context
        get() = context

    /**
     * Looks up the seven views of item_new_task once per holder, so binding does no repeated
     * findViewById calls.
     */
    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_task_icon)
        val name: TextView = itemView.findViewById(R.id.tv_task_name)
        val progress: TextView = itemView.findViewById(R.id.tv_task_proccess)
        val desc: TextView = itemView.findViewById(R.id.tv_task_desc)
        val status: TextView = itemView.findViewById(R.id.tv_task_status)
        val availableScore: TextView = itemView.findViewById(R.id.tv_available_score)
        val completedIcon: ImageView = itemView.findViewById(R.id.iv_completed)
    }

    /**
     * Implemented outside this provider; bean is the claimed task with is_took already set to 2,
     * or null when the claim failed.
     */
    interface OnClaimScoreListener {
        fun onScoreClaimed(bean: NewTaskBean?)
    }
}
