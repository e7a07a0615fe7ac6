/*
 * Shows one reward application, read from the server by its id. onCreate builds the request from
 * the applyId extra and posts it to game/activityApplyDetail. onDataSuccess then fills the fixed
 * text views from the answer's data; nothing is kept between calls.
 */
package com.quasanex.app.huov7.game_activites.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.game_activites.model.Game_apply_Order_get_model
import com.quasanex.app.huov7.game_activites.model.Game_apply_Order_model
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.util.StatusBarUtils

/** One reward application: the activity, account, server, role, date, order and the stages applied for. */
class Apply_Order_detial_Activity : ImmerseActivity() {

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_order_detial)
        findViewById<ImageView>(R.id.iv_titleLeft).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_titleName).text = "申请详情"
        // A missing applyId extra is sent as an empty string and does not stop the screen. The
        // callback is given the authkey of this same build.
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(Game_apply_Order_get_model(intent.getStringExtra("applyId") ?: "")))
        val callback = object : HttpCallbackDecode<Game_apply_Order_model>(this, build.authkey) {
            override fun onDataSuccess(model: Game_apply_Order_model?) {
                // A null answer or null data leaves the views as the layout has them.
                val d = model?.data ?: return
                findViewById<TextView>(R.id.tv_activity_name).text = d.activityName
                findViewById<TextView>(R.id.tv_activity_time).text = "${d.startDate} 至 ${d.endData}"
                findViewById<TextView>(R.id.tv_nickname).text = "小号：${d.nickname}"
                findViewById<TextView>(R.id.tv_server_role).text = "区服：${d.serverName}  角色：${d.roleName}"
                // The amount part is dropped when payAmount is empty. A payAmount of "30" appends
                // "  金额：30元" after the date, while an empty one shows the date alone.
                findViewById<TextView>(R.id.tv_pay).text = "充值日期：${d.payDate}" + if (d.payAmount.isEmpty()) "" else "  金额：${d.payAmount}元"
                findViewById<TextView>(R.id.tv_remark).text = d.remark
                // Each stage becomes one line: amount 100 with prizes A and B reads "满100元：A、B".
                findViewById<TextView>(R.id.tv_stages).text = d.applyStageList.joinToString("\n") {
                    "满${it.amount}元：" + it.prizeContent.joinToString("、")
                }
            }
        }
        callback.setShowTs(true)
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("game/activityApplyDetail"), build.httpParams, callback)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, applyId: String) {
            val intent = Intent(context, Apply_Order_detial_Activity::class.java)
            intent.putExtra("applyId", applyId)
            context.startActivity(intent)
        }
    }
}
