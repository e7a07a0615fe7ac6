/*
 * Shows one reward activity from game/activityDetail, with links to applying and to the
 * application records. onCreate wires the title, the tier list and the apply button, then
 * loadDetail posts the id from the intent. The answer fills the header and the tiers. Because the
 * adapter was built around bonusList, the answer is copied into that same list and the adapter is
 * then notified.
 */
package com.quasanex.app.huov7.game_activites.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.game_activites.adapter.Game_detial_bonus_Adapter
import com.quasanex.app.huov7.game_activites.model.Bonus_list_bean
import com.quasanex.app.huov7.game_activites.model.Bonus_web_content_bean
import com.quasanex.app.huov7.game_activites.model.Game_apply_model
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.util.StatusBarUtils

/**
 * A game's reward activity: name, period, rules and reward tiers; "apply" (when the server allows
 * it) opens Apply_game_Activity.
 */
class Game_apply_detial_Activity : ImmerseActivity() {

    /**
     * The adapter holds this same list, so it is refilled in place and never replaced.
     */
    private val bonusList = ArrayList<Bonus_list_bean>()
    private lateinit var adapter: Game_detial_bonus_Adapter
    /**
     * Kept as text from the id extra; it is empty when the extra is missing.
     */
    private var activityId = ""

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_apply_detial)
        activityId = intent.getStringExtra("id") ?: ""
        findViewById<ImageView>(R.id.iv_titleLeft).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_titleName).text = "活动详情"
        findViewById<TextView>(R.id.tv_titleRight).apply {
            text = "申领记录"
            setOnClickListener { Game_apply_record_Activity.start(this@Game_apply_detial_Activity) }
        }
        val list = findViewById<RecyclerView>(R.id.rv_bonus_list)
        list.layoutManager = LinearLayoutManager(this)
        adapter = Game_detial_bonus_Adapter(this, bonusList)
        list.adapter = adapter
        findViewById<TextView>(R.id.tv_apply).setOnClickListener {
            // The apply screen takes a Long, so an id that is not a number is passed as 0.
            Apply_game_Activity.start(this, activityId.toLongOrNull() ?: 0L)
        }
        loadDetail()
    }

    private fun loadDetail() {
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(Bonus_web_content_bean(activityId)))
        val callback = object : HttpCallbackDecode<Game_apply_model>(this, build.authkey) {
            override fun onDataSuccess(model: Game_apply_model?) {
                // A null answer or null data leaves the screen unfilled.
                val data = model?.data ?: return
                findViewById<TextView>(R.id.tv_activity_name).text = data.name
                findViewById<TextView>(R.id.tv_activity_time).text = "活动时间：${data.startDate} 至 ${data.endDate}"
                findViewById<TextView>(R.id.tv_activity_desc).text = data.desc
                // The list is cleared before adding, so a later answer replaces the tiers instead
                // of doubling them.
                bonusList.clear()
                bonusList.addAll(data.activityStageList)
                adapter.notifyDataSetChanged()
                // The apply button is shown only when isShowApplyButton is true; before any answer
                // arrives, the layout decides.
                findViewById<TextView>(R.id.tv_apply).visibility = if (data.isShowApplyButton) View.VISIBLE else View.GONE
            }
        }
        callback.setShowTs(true)
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("game/activityDetail"), build.httpParams, callback)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            // The id travels as text under the key "id", which onCreate reads back.
            val intent = Intent(context, Game_apply_detial_Activity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
