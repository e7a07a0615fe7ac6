/*
 * Lists the user's reward applications, with refresh and load-more handled by
 * MVCSwipeRefreshHelper, which calls getPageData with a page number. Each request carries lastId,
 * the cursor returned by the previous answer, together with LIMIT; page 1 resets the cursor. An
 * ApplyListUpdateEvent, posted after a submission in Apply_game_Activity, restarts the list.
 */
package com.quasanex.app.huov7.game_activites.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.game_activites.adapter.Game_apply_record_list_Provider
import com.quasanex.app.huov7.game_activites.model.ApplyActivitiesRecordRequestBean
import com.quasanex.app.huov7.game_activites.model.ApplyActivitiesRecordResultBean
import com.quasanex.app.huov7.game_activites.model.ApplyListUpdateEvent
import com.quasanex.app.huov7.game_activites.model.Game_Apply_record_list_bean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.BaseRefreshLayout
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** My reward applications, newest first, paged by the last record id; reloads after a new application. */
class Game_apply_record_Activity : ImmerseActivity(), AdvRefreshListener {

    /**
     * One list shared by the adapter, the row provider and every resultLoadData call.
     */
    private val items = Items()
    private lateinit var refreshHelper: BaseRefreshLayout
    /**
     * Cursor for the next request; 0 asks for the start of the list.
     */
    private var lastId = 0L

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_apply_record)
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.iv_titleLeft).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_titleName).text = "申领记录"
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = MyLinearLayoutManager(this)
        refreshHelper = MVCSwipeRefreshHelper(findViewById<SwipeRefreshLayout>(R.id.swrefresh), "还没有申请记录哦")
        val adapter = MultiTypeAdapter(items)
        @Suppress("UNCHECKED_CAST")
        adapter.register(Game_Apply_record_list_bean::class.java, Game_apply_record_list_Provider(this, items as List<Game_Apply_record_list_bean>))
        refreshHelper.setAdapter(adapter)
        refreshHelper.setAdvRefreshListener(this)
        // Starts the first load through the helper.
        refreshHelper.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplyListUpdateEvent(event: ApplyListUpdateEvent) {
        refreshHelper.refresh()
    }

    override fun getPageData(page: Int) {
        // A refresh starts again from the beginning, so the cursor is dropped.
        if (page == 1) lastId = 0
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(ApplyActivitiesRecordRequestBean(lastId, LIMIT)))
        val callback = object : HttpCallbackDecode<ApplyActivitiesRecordResultBean>(this, build.authkey) {
            override fun onDataSuccess(data: ApplyActivitiesRecordResultBean?) {
                if (data == null) {
                    // A null answer reports no rows and hands back page - 1, the same as a
                    // failure.
                    refreshHelper.resultLoadData(items, ArrayList<Any>(), page - 1)
                    return
                }
                lastId = data.lastId
                // A short page marks the end. With LIMIT 20, a page of 12 rows hands back page,
                // while a full page of 20 hands back page + 1.
                refreshHelper.resultLoadData(items, data.list, if (data.list.size < LIMIT) page else page + 1)
            }

            override fun onFailure(code: String?, msg: String?) {
                // super runs the decode callback's own failure handling before the helper is told.
                super.onFailure(code, msg)
                refreshHelper.resultLoadData(items, ArrayList<Any>(), page - 1)
            }
        }
        callback.setShowTs(true)
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("game/activityApplyRecord"), build.httpParams, callback)
    }

    companion object {
        /**
         * Rows asked for per request; it is also the size that decides whether another page may
         * follow.
         */
        const val LIMIT = 20

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, Game_apply_record_Activity::class.java))
        }
    }
}
