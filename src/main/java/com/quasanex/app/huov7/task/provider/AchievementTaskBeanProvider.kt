/*
 * Renders one achievement task row: the task_pcode enum picks icon and name, the bean supplies
 * description, reward and progress, and bindStatus turns the completion flags into a status
 * button. Clicking that button either explains an open task (or opens the sign-in screen) or, for
 * a claimable one, calls claimScore, whose success posts AchievementTaskEvent on the default
 * EventBus for other code to react to. The reset area opens ResetMisstion_dialog only after its
 * local checks pass. The provider's Context is shared by the dialogs, resources and the network
 * callback.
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
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.task.model.AchievementTaskBean
import com.quasanex.app.huov7.task.model.AchievementTaskEvent
import com.quasanex.app.huov7.task.model.ClaimScoreRequestBean
import com.quasanex.app.huov7.task.model.TaskEnum
import com.quasanex.app.huov7.task.ui.ResetMisstion_dialog
import com.quasanex.app.huov7.task.ui.TaskTipDialogUtil
import com.quasanex.app.huov7.ui.SigninNewActivity
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.vip.view.RoundAngleRelativeLayout
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import me.drakeet.multitype.ItemViewProvider
import org.greenrobot.eventbus.EventBus

class AchievementTaskBeanProvider(val context: Context)
    : ItemViewProvider<AchievementTaskBean, AchievementTaskBeanProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_achievement_task, parent, false)
        return ViewHolder(view)
    }

    /**
     * Icon and name come from the enum found by task_pcode, the rest from the bean; a null lookup
     * or an unhandled enum value leaves icon and name as the recycled view held them.
     */
    override fun onBindViewHolder(holder: ViewHolder, achievementTaskBean: AchievementTaskBean) {
        // Bind data to views based on the specific item type
        val taskType = TaskEnum.getEnumByCode(achievementTaskBean.task_pcode)
        if (taskType != null) {
            when (taskType) {
                TaskEnum.TOTAL_CHARGE -> {
                    holder.iconView.setImageResource(R.mipmap.archievement_recharge_icon)
                    holder.nameView.text = "游戏内累计充值金额"
                }
                TaskEnum.TOTAL_SIGN -> {
                    holder.iconView.setImageResource(R.mipmap.archievement_signin_icon)
                    holder.nameView.text = "累计签到次数"
                }
                TaskEnum.TOTAL_ANSWER -> {
                    holder.iconView.setImageResource(R.mipmap.archievement_answer_icon)
                    holder.nameView.text = "累计回答次数"
                }
                TaskEnum.TOTAL_GOOD_COMMENT -> {
                    holder.iconView.setImageResource(R.mipmap.archievement_comment_icon)
                    holder.nameView.text = "累计优评次数"
                }
                else -> {}
            }
        }

        // Only the single-reward layout is used: each bind hides the multi container, so a
        // recycled row never shows it.
        holder.multiContainer.visibility = View.GONE
        holder.singleContainer.visibility = View.VISIBLE
        holder.descView.text = achievementTaskBean.description
        holder.availableScoreView.text = "+${achievementTaskBean.score}"
        // is_all_completed is passed on its own and decides whether the status button or the
        // completed image is shown.
        bindStatus(achievementTaskBean, holder.processView, holder.statusView, holder.completedView, achievementTaskBean.is_all_completed)

        // Each bind replaces the listener, so the click always acts on the bean bound last,
        // reading its fields when clicked.
        holder.resetMissionLayout.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View) {
                if (!CommonUtil.isFastClick500()) {
                    // Checks run in order: progress 0 ends after the T.show call; then an
                    // all-completed row that is not in progress and has is_took 1 ends the same
                    // way; a dialog opens only if both pass.
                    if (achievementTaskBean.completed_progress.completed == 0) {
                        T.show(holder.resetMissionLayout.context, "您当前成就等级0，无须重置")
                        return
                    }
                    if (achievementTaskBean.is_all_completed == 1 && achievementTaskBean.completed_progress.is_completed != 1 && achievementTaskBean.completed_progress.is_took == 1) {
                        T.show(holder.resetMissionLayout.context, "重置失败，请先领取奖励")
                        return
                    }
                    // The dialog gets task_pcode and a title per enum value; a code matching none
                    // of the four opens nothing.
                    when (TaskEnum.getEnumByCode(achievementTaskBean.task_pcode)) {
                        TaskEnum.TOTAL_CHARGE -> {
                            ResetMisstion_dialog().showDialog(context, achievementTaskBean.task_pcode, "重置累充成就任务")
                        }
                        TaskEnum.TOTAL_SIGN -> {
                            ResetMisstion_dialog().showDialog(context, achievementTaskBean.task_pcode, "重置签到成就任务")
                        }
                        TaskEnum.TOTAL_ANSWER -> {
                            ResetMisstion_dialog().showDialog(context, achievementTaskBean.task_pcode, "重置回答次数成就任务")
                        }
                        TaskEnum.TOTAL_GOOD_COMMENT -> {
                            ResetMisstion_dialog().showDialog(context, achievementTaskBean.task_pcode, "重置优评成就任务")
                        }
                        else -> {}
                    }
                }
            }
        })
    }

    /**
     * Fills progress and status from completed_progress and wires the status click. Example:
     * completed 3 and completedNeeded 10 give "(3/10)". With isAllCompleted 1 the button shows,
     * styled as in progress when is_completed is 1, else as claim when is_took is 1; any other
     * isAllCompleted hides the button and shows completedView.
     */
    private fun bindStatus(
        item: AchievementTaskBean,
        processView: TextView,
        statusView: TextView,
        completedView: ImageView,
        isAllCompleted: Int
    ) {
        val taskEnum = TaskEnum.getEnumByCode(item.task_pcode)

        val completedProgress = item.completed_progress
        processView.text = "(${completedProgress.completed}/${completedProgress.completedNeeded})"

        val isCompleted = completedProgress.is_completed
        val isTook = completedProgress.is_took


        if (isAllCompleted == 1) {
            statusView.isEnabled = true
            statusView.isClickable = true
            statusView.visibility = View.VISIBLE
            completedView.visibility = View.GONE

            // If neither flag is 1, text and background are not set here, so the button keeps what
            // the reused view had.
            if (isCompleted == 1) {
                statusView.text = "进行中"
                statusView.setTextColor(context.resources.getColor(R.color.color_purple_878ffd))
                statusView.background = context.resources.getDrawable(R.drawable.task_status_underway_bt_bg)
            } else if (isTook == 1) {
                statusView.text = "领取"
                statusView.setTextColor(context.resources.getColor(R.color.white))
                statusView.background = context.resources.getDrawable(R.drawable.task_status_get_bt_bg)
            }
        } else {
            statusView.visibility = View.GONE
            completedView.visibility = View.VISIBLE
        }

        // isCompleted and isTook are captured at bind time. A value of 1 means the task is open:
        // the click explains the goal, or for sign-in opens SigninNewActivity; 2 with isTook 1
        // claims the score. The claim style appears for isTook 1 alone, but a click claims only
        // when isCompleted is also 2.
        statusView.setOnClickListener {
            when (taskEnum) {
                TaskEnum.TOTAL_CHARGE -> {
                    if (isCompleted == 1) {
                        // The goal text appends completedNeeded, so 500 gives 任意游戏累计充值金额500元.
                        TaskTipDialogUtil().showTipDialog(context, "任务名：累计充值金额", "任意游戏累计充值金额" + completedProgress.completedNeeded + "元", 1, null)
                    } else if (isCompleted == 2 && isTook == 1) {
                        // 领取
                        claimScore(item)
                    }
                }
                TaskEnum.TOTAL_SIGN -> {
                    if (isCompleted == 1) {
                        SigninNewActivity.start(context)
                    } else if (isCompleted == 2 && isTook == 1) {
                        // 领取
                        claimScore(item)
                    }
                }
                TaskEnum.TOTAL_ANSWER -> {
                    if (isCompleted == 1) {
                        TaskTipDialogUtil().showTipDialog(context, "任务名：累计回答次数", "累计为其他玩家解答问题" + completedProgress.completedNeeded + "次", 1, null)
                    } else if (isCompleted == 2 && isTook == 1) {
                        // 领取
                        claimScore(item)
                    }
                }
                TaskEnum.TOTAL_GOOD_COMMENT -> {
                    if (isCompleted == 1) {
                        TaskTipDialogUtil().showTipDialog(context, "任务名：累计优评次数", "累计参与任意游戏，获得优评" + completedProgress.completedNeeded + "次", 1, null)
                    } else if (isCompleted == 2 && isTook == 1) {
                        // 领取
                        claimScore(item)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Sends task_code and task_pcode as Gson JSON wrapped by HttpParamsBuild; the callback is
     * built with that same build's authkey, so request and decoding share one HttpParamsBuild.
     * Nothing in the row changes here; on status 1 an AchievementTaskEvent is posted so
     * subscribers can refresh.
     */
    private fun claimScore(bean: AchievementTaskBean) {
        val requestBean = ClaimScoreRequestBean()
        requestBean.task_code = (bean.task_code)
        requestBean.task_pcode = (bean.task_pcode)
        val json = GsonUtil.getGson().toJson(requestBean)
        val build = HttpParamsBuild(json)
        val httpCallbackDecode = object : HttpCallbackDecode<OptStatusBean>(context, build.authkey) {
            override fun onDataSuccess(data: OptStatusBean) {
                L.log("onDataSuccess", "data is ==> $data")
                // Any status other than 1, like any onFailure, ends in the same failure text; the
                // event is posted before the success text.
                if (data.status == 1){
                   EventBus.getDefault().post(AchievementTaskEvent())
                    T.show(context, "领取成功")
                } else {
                    T.show(context, "领取失败")
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.log("onFailure", "$code $msg")
                T.show(context, "领取失败")
            }
        }
        httpCallbackDecode.setShowTs(true)
        httpCallbackDecode.setLoadingCancel(false)
        httpCallbackDecode.setShowLoading(false)
        val getUrl = AppApi.getUrl("task/score/claim")
        RxVolley.a(getUrl, build.httpParams, httpCallbackDecode)
    }

    /**
     * Looks up every view once when the holder is created; onBindViewHolder and bindStatus only
     * read these fields.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.iv_task_icon)
        val nameView: TextView = itemView.findViewById(R.id.tv_task_name)
        val processView: TextView = itemView.findViewById(R.id.tv_task_proccess)
        val descView: TextView = itemView.findViewById(R.id.tv_task_desc)
        val statusView: TextView = itemView.findViewById(R.id.tv_task_status)

        val singleContainer: LinearLayout = itemView.findViewById(R.id.ll_single_container)
        val availableScoreView: TextView = itemView.findViewById(R.id.tv_available_score)
        val completedView: ImageView = itemView.findViewById(R.id.iv_completed)

        /**
         * Hidden on every bind, so this provider never shows the multi-reward section.
         */
        val multiContainer: LinearLayout = itemView.findViewById(R.id.ll_multy_container)

        init {
            val multiAvailableScoreView: TextView = itemView.findViewById(R.id.tv_multy_available_score)
            val multiScoreCountView: TextView = itemView.findViewById(R.id.tv_multy_score_count)
        }

        //重置成就
        val resetMissionLayout: RoundAngleRelativeLayout = itemView.findViewById(R.id.ll_reset_misstion)
    }
}
