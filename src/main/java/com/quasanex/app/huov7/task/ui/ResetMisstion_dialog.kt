/*
 * Runs two requests in a row. showDialog asks task/checkReset about the track code, and only a
 * non-null answer opens the dialog. The dialog's confirm then sends task/growTaskReset with the
 * same CheckResetBean body. A reset answered with status 1 posts AchievementTaskEvent.
 */
package com.quasanex.app.huov7.task.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.task.model.AchievementTaskEvent
import com.quasanex.app.huov7.task.model.CheckResetBean
import com.quasanex.app.huov7.task.model.CheckResetResultBean
import org.greenrobot.eventbus.EventBus

/**
 * Resets one achievement track back to its first level. The server first says whether the track
 * may be reset now (and else how long until it may); the reset itself needs a confirm.
 */
class ResetMisstion_dialog {

    /**
     * Set only after a check returns data. It stays null when the check fails or returns null, and
     * each new show overwrites it.
     */
    var dialog: Dialog? = null

    fun showDialog(context: Context, taskPcode: String, title: String) {
        val hpb = HttpParamsBuild(GsonUtil.getGson().toJson(CheckResetBean(taskPcode)))
        val callback = object : HttpCallbackDecode<CheckResetResultBean>(context, hpb.authkey) {
            override fun onDataSuccess(data: CheckResetResultBean?) {
                // A null answer opens nothing.
                if (data == null) return
                show(context, taskPcode, title, data)
            }

            override fun onFailure(code: String?, msg: String?) {
                T.show(context, msg)
            }
        }
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("task/checkReset"), hpb.httpParams, callback)
    }

    private fun show(context: Context, taskPcode: String, title: String, check: CheckResetResultBean) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_task_tip, null)
        val d = Dialog(context)
        d.setContentView(view)
        view.findViewById<TextView>(R.id.tv_task_tip_title).text = title
        val content = view.findViewById<TextView>(R.id.tv_task_tip_content)
        val confirm = view.findViewById<TextView>(R.id.tv_task_tip_confirm)
        val cancel = view.findViewById<TextView>(R.id.tv_task_tip_cancel)
        // Cancel is shown in both branches. The layout is shared with TaskTipDialogUtil, which
        // hides cancel for its one-button type.
        cancel.visibility = View.VISIBLE
        cancel.setOnClickListener { d.dismiss() }
        if (check.isCanReset) {
            content.text = "重置后该成就任务将从第一级重新开始，确定重置吗？"
            confirm.text = "确定重置"
            confirm.setOnClickListener {
                // The dialog is dismissed before the request, so the reset's result arrives with
                // the dialog already gone.
                d.dismiss()
                reset(context, taskPcode)
            }
        } else {
            // remainTime is rounded up to whole hours. For example 3601 gives (3601 + 3599) / 3600
            // = 2, 3600 gives 1 and 1 gives 1, so any positive wait shows at least one hour, while
            // 0 shows 0.
            val hours = (check.remainTime + 3599) / 3600
            content.text = "暂不能重置，" + hours + "小时后可重置"
            confirm.text = "知道了"
            confirm.setOnClickListener { d.dismiss() }
        }
        dialog = d
        d.show()
    }

    private fun reset(context: Context, taskPcode: String) {
        // The body is the same as the check's, the track code only.
        val hpb = HttpParamsBuild(GsonUtil.getGson().toJson(CheckResetBean(taskPcode)))
        val callback = object : HttpCallbackDecode<OptStatusBean>(context, hpb.authkey) {
            override fun onDataSuccess(data: OptStatusBean?) {
                // A null body or any status other than 1 shows no message and posts no event.
                if (data != null && data.status == 1) {
                    T.show(context, "重置成功")
                    EventBus.getDefault().post(AchievementTaskEvent())
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                T.show(context, msg)
            }
        }
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("task/growTaskReset"), hpb.httpParams, callback)
    }
}
