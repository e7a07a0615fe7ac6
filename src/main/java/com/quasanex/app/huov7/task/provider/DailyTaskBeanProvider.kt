/*
 * Renders one daily-task row in a multitype RecyclerView list and makes its status button act as a
 * guide, a shortcut or a points claim, depending on the task's state. onBindViewHolder maps the
 * bean's task_code to a TaskEnum to choose the icon, the texts and the score layout to show. It
 * then passes the same bean to bindProgressAndStatus, which works out the progress text and button
 * state from is_completed, is_took and rule, and installs the click handler. A claim click goes to
 * postClaimRequest; when the reply has status 1, its callback posts DailyTaskEvent and
 * RefreshWelfareCenterEvent. The stored context is used for resource lookups, dialogs, activity
 * launches and the HTTP callback.
 */
package com.quasanex.app.huov7.task.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.comment.ui.MyAnswerAndQuestionActivity
import com.quasanex.app.huov7.http.AppApi

import com.quasanex.app.huov7.model.OptStatusBean

import com.quasanex.app.huov7.share.ui.MakeMoneyActivity
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureMainActivity
import com.quasanex.app.huov7.task.model.ClaimScoreRequestBean
import com.quasanex.app.huov7.task.model.DailyTaskBean
import com.quasanex.app.huov7.task.model.DailyTaskEvent
import com.quasanex.app.huov7.task.model.TaskEnum
import com.quasanex.app.huov7.task.ui.TaskTipDialogUtil
import com.quasanex.app.huov7.ui.MyFavoriteActivity
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

import me.drakeet.multitype.ItemViewProvider

import org.greenrobot.eventbus.EventBus

/**
 * The context given here is the one used for colours, drawables, tip dialogs, every activity
 * launch and the claim callback.
 */
class DailyTaskBeanProvider(val context: Context) : ItemViewProvider<DailyTaskBean, DailyTaskBeanProvider.ViewHolder>() {

    /**
     * Fully qualified class name, passed as the first argument to L.log in both claim callbacks.
     */
    val logTag = DailyTaskBeanProvider::class.java.name

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while parent
        // still supplies the layout params declared in item_daily_task.
        return ViewHolder(inflater.inflate(R.layout.item_daily_task, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, dailyTaskBean: DailyTaskBean) {
        // A code with no matching TaskEnum gives null and skips the whole when, and the else
        // branch does nothing. In either case the icon, name, desc and score views keep whatever
        // an earlier row left in this recycled holder, but progress and status are still bound
        // below.
        val taskEnum = TaskEnum.getEnumByCode(dailyTaskBean.task_code)
        val isCompleted = dailyTaskBean.is_completed
        val isTook = dailyTaskBean.is_took
        taskEnum?.let {
            when (it) {
                TaskEnum.DAY_LOGIN -> {
                    holder.icon.setImageResource(R.mipmap.daily_login_icon)
                    holder.name.text = "每日登录"
                    holder.desc.text = "每日登录游戏即可领积分哦～"
                    // Every branch sets the visibility of both containers explicitly, because a
                    // recycled holder may arrive with the other score layout showing.
                    holder.multyContainer.visibility = View.GONE
                    holder.singleContainer.visibility = View.VISIBLE
                    holder.availableScore.text = "+${dailyTaskBean.score}"
                }
                TaskEnum.DAY_SHARE -> {
                    holder.icon.setImageResource(R.mipmap.daily_share_icon)
                    holder.name.text = "每日分享"
                    holder.desc.text = "每天一次，邀请好友可赚积分！"
                    holder.multyContainer.visibility = View.GONE
                    holder.singleContainer.visibility = View.VISIBLE
                    holder.availableScore.text = "+${dailyTaskBean.score}"
                }
                TaskEnum.DAY_COMMENT -> {
                    holder.icon.setImageResource(R.mipmap.daily_comment_icon)
                    holder.name.text = "每日点评"
                    holder.desc.text = "对游戏点评看法，灌水无效，广告关小黑屋"
                    holder.multyContainer.visibility = View.VISIBLE
                    holder.singleContainer.visibility = View.GONE
                    holder.multyAvailableScore.text = "+${dailyTaskBean.score}"
                    // Repeatable tasks show the per-item score and the day's total as score times
                    // rule. For example, a score of 20 and a rule of 5 show "+20" and "100".
                    holder.multyScoreCount.text = "${dailyTaskBean.score * (dailyTaskBean.rule.toInt())}"
                }
                TaskEnum.DAY_ANSWER -> {
                    holder.icon.setImageResource(R.mipmap.daily_answer_icon)
                    holder.name.text = "每日回答"
                    holder.desc.text = "我和雷锋都爱做这事！"
                    holder.multyContainer.visibility = View.VISIBLE
                    holder.singleContainer.visibility = View.GONE
                    holder.multyAvailableScore.text = "+${dailyTaskBean.score}"
                    holder.multyScoreCount.text = "${dailyTaskBean.score * (dailyTaskBean.rule.toInt())}"
                }
                TaskEnum.DAY_CHARGE -> {
                    holder.icon.setImageResource(R.mipmap.daily_recharge_icon)
                    holder.name.text = "游戏内充值任意金额"
                    holder.desc.text = "每日充值即可领取，任意金额哦～"
                    holder.multyContainer.visibility = View.GONE
                    holder.singleContainer.visibility = View.VISIBLE
                    holder.availableScore.text = "+${dailyTaskBean.score}"
                }
                TaskEnum.DAY_CHARGE_HUNDRED -> {
                    holder.icon.setImageResource(R.mipmap.daily_recharge_hundred_icon)
                    holder.name.text = "游戏内充值满100元"
                    holder.desc.text = "一支穿云箭，千军万马来相见！"
                    holder.multyContainer.visibility = View.GONE
                    holder.singleContainer.visibility = View.VISIBLE
                    holder.availableScore.text = "+${dailyTaskBean.score}"
                }
                TaskEnum.DAY_SNATCH_TREASURE -> {
                    holder.icon.setImageResource(R.mipmap.daily_snatch_treasure_icon)
                    holder.name.text = "每日夺宝"
                    holder.desc.text = "参与积分夺宝，赢海量奖品！"
                    holder.multyContainer.visibility = View.GONE
                    holder.singleContainer.visibility = View.VISIBLE
                    holder.availableScore.text = "+${dailyTaskBean.score}"
                }
                else -> {
                }
            }
        }
        // The completion and claim flags are passed alongside the bean so that the click listener
        // built inside captures the values from this bind.
        bindProgressAndStatus(dailyTaskBean, holder.progress, holder.status, holder.completedIcon, isCompleted, isTook)
    }

    /**
     * An is_completed of 1 is treated as the unfinished state, and the button reads "进行中" (in
     * progress). Any other value counts as finished: then an is_took of 1 shows the "领取" (claim)
     * button, and any other value hides the button and shows completedIcon instead.
     */
    private fun bindProgressAndStatus(data: DailyTaskBean, progress: TextView, status: TextView,
                                      completedIcon: ImageView, isCompleted: Int, isTook: Int) {
        val rule = data.rule
        val completedProgress = data.completed_progress
        if (isCompleted == 1) {
            if (null != completedProgress) {
                // The count comes from completed_progress when it is present. For example,
                // completed 2 with rule 5 shows "(2/5)", and a missing completed_progress shows
                // "(0/5)".
                progress.text = "(${completedProgress.completed}/$rule)"
            } else {
                progress.text = "(0/$rule)"
            }
            status.text = "进行中"
            status.isEnabled = true
            status.isClickable = true
            status.visibility = View.VISIBLE
            completedIcon.visibility = View.GONE
            // The colour and background are reapplied on every bind because the claim branch below
            // gives the same recycled view white text and a different background.
            status.setTextColor(context.resources.getColor(R.color.color_purple_878ffd))
            status.background = context.resources.getDrawable(R.drawable.task_status_underway_bt_bg)
        } else {
            // A finished task always shows full progress, for example "(5/5)", whatever
            // completed_progress holds.
            progress.text = "($rule/$rule)"
            if (isTook == 1) {
                status.isEnabled = true
                status.isClickable = true
                status.text = "领取"
                status.visibility = View.VISIBLE
                completedIcon.visibility = View.GONE
                status.setTextColor(context.resources.getColor(R.color.white))
                status.background = context.resources.getDrawable(R.drawable.task_status_get_bt_bg)
            } else {
                // With the button gone the row cannot be clicked, and the listener below has no
                // branch for this state anyway.
                status.visibility = View.GONE
                completedIcon.visibility = View.VISIBLE
            }
        }
        // The enum is looked up again here so that the click handler can branch on the task type
        // without depending on onBindViewHolder.
        val taskEnum = TaskEnum.getEnumByCode(data.task_code)
        // Each bind replaces the previous listener. The new one captures this bind's isCompleted,
        // isTook and rule, so a click acts on the state that was shown when the row was last
        // bound.
        status.setOnClickListener {
            taskEnum?.let {
                when (it) {
                    TaskEnum.DAY_LOGIN -> {
                        if (isCompleted == 1) {
                            // The login and any-amount charge tips put a fixed 0 in the title
                            // rather than reading the progress view. These dialogs pass 1 and no
                            // listener.
                            TaskTipDialogUtil().showTipDialog(context, "任务名：每日登录(0/$rule)", "成功登陆游戏即完成任务", 1, null)
                        } else if (isTook == 1) {
                            //领取任务积分
                            postClaimRequest(data)
                        }
                    }
                    TaskEnum.DAY_SHARE -> {
                        if (isCompleted == 1) {
                            // Sharing opens MakeMoneyActivity directly, with no tip dialog in
                            // between.
                            MakeMoneyActivity.start(context)
                        } else if (isTook == 1) {
                            //领取任务积分
                            postClaimRequest(data)
                        }
                    }
                    TaskEnum.DAY_COMMENT -> {
                        if (isCompleted == 1) {
                            // The title reads progress.text at click time, trimmed of leading and
                            // trailing spaces and control characters, for example "任务名：每日点评(2/5)".
                            // Dialogs that pass 2 come with a listener whose onConfirm opens a
                            // follow-up screen, while cancel does nothing.
                            TaskTipDialogUtil().showTipDialog(context, "任务名：每日点评${progress.text.toString().trim { c -> c <= ' ' }}", "选择你玩过的游戏，发表你对该游戏的看法，即算完成任务！（发表优质内容官方会给予优质额外100-300随机的积分奖励）（抄袭无效，发布广告者，封号处理）", 2, object : TaskTipDialogUtil.Listener {
                                override fun onConfirm() {
                                    // Confirming opens MyFavoriteActivity with 0 as its second
                                    // argument.
                                    MyFavoriteActivity.launch(context, 0)
                                }

                                override fun cancel() {
                                }
                            })
                        } else if (isTook == 1) {
                            //领取任务积分
                            postClaimRequest(data)
                        }
                    }
                    TaskEnum.DAY_ANSWER -> {
                        if (isCompleted == 1) {
                            TaskTipDialogUtil().showTipDialog(context, "任务名：每日回答${progress.text.toString().trim { c -> c <= ' ' }}", "在我的回答中，查看他人求助你的问题，为TA解答，通过即可获得每条20积分奖励", 2, object : TaskTipDialogUtil.Listener {
                                override fun onConfirm() {
                                    // Confirming opens MyAnswerAndQuestionActivity with only the
                                    // context.
                                    MyAnswerAndQuestionActivity.launch(context)
                                }

                                override fun cancel() {
                                }
                            })
                        } else if (isTook == 1) {
                            //领取任务积分
                            postClaimRequest(data)
                        }
                    }
                    TaskEnum.DAY_CHARGE -> {
                        if (isCompleted == 1) {
                            TaskTipDialogUtil().showTipDialog(context, "任务名：每日充值任意金额(0/$rule)", "每日在游戏内支付任意金额，即算完成任务（优惠券不计算在内）", 1, null)
                        } else if (isTook == 1) {
                            //领取任务积分
                            postClaimRequest(data)
                        }
                    }
                    TaskEnum.DAY_CHARGE_HUNDRED -> {
                        if (isCompleted == 1) {
                            // Unlike the any-amount charge tip, this title reads the live progress
                            // text, so it shows the count that was bound for this row.
                            TaskTipDialogUtil().showTipDialog(context, "任务名：每日充值满100元${progress.text.toString().trim { c -> c <= ' ' }}", "每日在游戏内支付金额累积满100元，即算完成任务（优惠券不计算在内）", 1, null)
                        } else if (isTook == 1) {
                            //领取任务积分
                            postClaimRequest(data)
                        }
                    }
                    TaskEnum.DAY_SNATCH_TREASURE -> {
                        if (isCompleted == 1) {
                            TaskTipDialogUtil().showTipDialog(context, "任务名：每日夺宝${progress.text.toString().trim { c -> c <= ' ' }}", "在积分夺宝商城里，购买任意商品1个夺宝码，即可完成任务。", 2, object : TaskTipDialogUtil.Listener {
                                override fun onConfirm() {
                                    // Confirming opens SnatchTreasureMainActivity with only the
                                    // context.
                                    SnatchTreasureMainActivity.launch(context)
                                }

                                override fun cancel() {
                                }
                            })
                        } else if (isTook == 1) {
                            //领取任务积分
                            postClaimRequest(data)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The request body is the JSON form of a ClaimScoreRequestBean that carries the task's
     * task_code and task_pcode. The callback takes its authkey from this same HttpParamsBuild,
     * which pairs it with the params that go out.
     */
    private fun postClaimRequest(data: DailyTaskBean) {
        val scoreTaskRequestBean = ClaimScoreRequestBean()
        scoreTaskRequestBean.task_code = data.task_code
        scoreTaskRequestBean.task_pcode = data.task_pcode
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(scoreTaskRequestBean))
        val httpCallback = object : HttpCallbackDecode<OptStatusBean>(context, httpParamsBuild.authkey) {
            override fun onDataSuccess(data: OptStatusBean) {
                L.log(logTag, "data is ==> $data")
                // Only a status of 1 counts as success. The row itself is not changed here, so its
                // claim button stays until the list is bound again; the two posted events are the
                // only signal other code receives.
                if (data.status == 1) {
                    EventBus.getDefault().post(DailyTaskEvent())
                    EventBus.getDefault().post(RefreshWelfareCenterEvent())
                    T.show(this@DailyTaskBeanProvider.context, "领取成功" as CharSequence)
                } else {
                    // Any other status uses the same failure text as a transport error in
                    // onFailure, so the user cannot tell the two apart.
                    T.show(this@DailyTaskBeanProvider.context, "领取失败" as CharSequence)
                }
            }

            override fun onFailure(code: String, msg: String) {
                // The code and message are only logged; the user sees the generic failure text.
                L.log(logTag, "$code $msg")
                T.show(this@DailyTaskBeanProvider.context, "领取失败" as CharSequence)
            }
        }
        httpCallback.setShowTs(true)
        httpCallback.setLoadingCancel(false)
        httpCallback.setShowLoading(false)
        // AppApi.getUrl builds the endpoint from the relative path "task/score/claim". The params
        // and callback come from the same build as above.
        RxVolley.a(AppApi.getUrl("task/score/claim"), httpParamsBuild.httpParams, httpCallback)
    }

    /**
     * Resolves every child view once per holder. Both the single and multy score containers live
     * in one layout; onBindViewHolder switches which one is visible, and bindProgressAndStatus
     * switches between status and completedIcon.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_task_icon)
        val name: TextView = itemView.findViewById(R.id.tv_task_name)
        val progress: TextView = itemView.findViewById(R.id.tv_task_proccess)
        val desc: TextView = itemView.findViewById(R.id.tv_task_desc)
        val status: TextView = itemView.findViewById(R.id.tv_task_status)
        val singleContainer: LinearLayout = itemView.findViewById(R.id.ll_single_container)
        val availableScore: TextView = itemView.findViewById(R.id.tv_available_score)
        val completedIcon: ImageView = itemView.findViewById(R.id.iv_completed)
        val multyContainer: LinearLayout = itemView.findViewById(R.id.ll_multy_container)
        val multyAvailableScore: TextView = itemView.findViewById(R.id.tv_multy_available_score)
        val multyScoreCount: TextView = itemView.findViewById(R.id.tv_multy_score_count)
    }
}
