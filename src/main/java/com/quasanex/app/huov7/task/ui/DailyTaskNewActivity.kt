/*
 * Shows the user's daily tasks and remaining score, each fetched from the server when the screen
 * opens, on pull-to-refresh and whenever a DailyTaskEvent arrives on the main thread. Task results
 * get a rank from a fixed order of task codes, lose the snatch-treasure task, and fill the shared
 * items list that the MultiTypeAdapter displays. The flags showTaskLoading and showScoreLoading
 * decide whether the next request shows a loading dialog, and the callbacks reset them. Leaving
 * through back press or the title arrow posts TaskHallUpdateEvent and RefreshWelfareCenterEvent
 * before the screen closes.
 */
package com.quasanex.app.huov7.task.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.task.model.DailyTaskBean
import com.quasanex.app.huov7.task.model.DailyTaskEvent
import com.quasanex.app.huov7.task.model.DailyTaskResultBean
import com.quasanex.app.huov7.task.model.MyScoreBean
import com.quasanex.app.huov7.task.model.NewTaskRequestBean
import com.quasanex.app.huov7.task.model.TaskEnum
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent
import com.quasanex.app.huov7.task.provider.DailyTaskBeanProvider
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.google.android.material.appbar.AppBarLayout
import com.kymjs.rxvolley.RxVolley

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DailyTaskNewActivity : ImmerseActivity(), SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {
    /**
     * Assigned in initView before either request starts, so the response callbacks can always use
     * it.
     */
    lateinit var multiTypeAdapter: MultiTypeAdapter
    /**
     * Backing list of the adapter; loadDailyTasks clears and refills it on each successful
     * response, then notifies the adapter.
     */
    private val items = Items()
    /**
     * Passed unchanged to setShowLoading in loadMyScore, so the score request shows a dialog only
     * after the refresh icon set this true; both score callbacks set it back to false.
     */
    private var showScoreLoading = false
    /**
     * Used negated in loadDailyTasks: false shows the dialog, and onRefresh sets it true because
     * the swipe spinner already shows progress.
     */
    private var showTaskLoading = false
    /**
     * Read from the "isComplete" extra; picks status 1 or 0 for the task request.
     */
    private var complete = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_task)
        // Registered here and unregistered in onDestroy, so onDailyTaskEvent is only delivered
        // while the activity exists.
        EventBus.getDefault().register(this)
        initView()
    }

    private fun initView() {
        // Defaults to false when the activity is started without the extra.
        complete = intent.getBooleanExtra("isComplete", false);
        findViewById<ImageView>(R.id.iv_share).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_downManager).visibility = View.GONE
        findViewById<TextView>(R.id.tv_titleName).text = "每日任务"
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(object : RecyclerView.ItemDecoration(){

            // Every item gets a 10dp gap below it, and only position 0 also gets one above. With
            // three items, that gives 10dp at the top, 10dp between each pair and 10dp at the end.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val margin = BaseAppUtil.dpToPx(mContext, 10f)
                outRect.bottom = margin
                if(parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = margin
                }
            }
        })
        multiTypeAdapter = MultiTypeAdapter(items)
        multiTypeAdapter.register(DailyTaskBean::class.java, DailyTaskBeanProvider(mContext))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = multiTypeAdapter

        findViewById<SwipeRefreshLayout>(R.id.swiperefresh).setOnRefreshListener(this)
        findViewById<SwipeRefreshLayout>(R.id.swiperefresh).setProgressViewOffset(true, -20, 100)
        findViewById<SwipeRefreshLayout>(R.id.swiperefresh).setColorSchemeResources(R.color.bg_blue,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light);

        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(object :AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                // Swipe refresh is enabled only while the offset is 0 or more, so a pull-down can
                // start a refresh only while the app bar is fully expanded.
                findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isEnabled = offset>=0
            }
        })
        // The two requests are independent, and their responses can arrive in either order.
        loadMyScore()
        loadDailyTasks()
        findViewById<ImageView>(R.id.iv_titleLeft).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_refresh).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_score_mall).setOnClickListener(this)
    }

    private fun loadDailyTasks() {
        val bean = NewTaskRequestBean()
        // Status is 1 when the screen was opened with complete true, otherwise 0.
        bean.status = if (this.complete) 1 else 0
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val callback = object :HttpCallbackDecode<DailyTaskResultBean>(mContext, build.authkey){
            override fun onDataSuccess(data: DailyTaskResultBean) {
                showTaskLoading = false
                findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing = false
                L.log(logTag, "data ==>  $data")
                items.clear()
                // Each listed code gets a fixed rank; codes outside these seven keep the sort
                // value they arrived with. For example, LOGIN, CHARGE, SHARE get ranks 1, 6, 2 and
                // are ordered LOGIN, SHARE, CHARGE.
                for (i in data.list){
                    when(TaskEnum.getEnumByCode(i.task_code)){
                        TaskEnum.DAY_LOGIN->{i.sort=1}
                        TaskEnum.DAY_SHARE->{i.sort=2}
                        TaskEnum.DAY_SNATCH_TREASURE->{i.sort=3}
                        TaskEnum.DAY_COMMENT->{i.sort=4}
                        TaskEnum.DAY_ANSWER->{i.sort=5}
                        TaskEnum.DAY_CHARGE->{i.sort=6}
                        TaskEnum.DAY_CHARGE_HUNDRED->{i.sort=7}
                        else->{}
                    }
                }
                // Lists of zero or one task are already in order, so sorting is skipped for them.
                if (data.list.size>1){
                    data.list.sortBy { it.sort }
                }
                // indexOfFirst returns -1 when no snatch-treasure task is present, and then
                // nothing is removed.
                val hidden = data.list.indexOfFirst { TaskEnum.getEnumByCode(it.task_code) == TaskEnum.DAY_SNATCH_TREASURE }
                if (hidden>=0){
                    // After sorting by the fixed task order, the task ranked third in that order
                    // is dropped, so at most one task is hidden and the list keeps its order
                    // otherwise.
                    data.list.removeAt(hidden)
                }
                items.addAll(data.list)
                multiTypeAdapter.notifyDataSetChanged()
            }

            override fun onFailure(code: String, msg: String) {
                L.log(logTag, "$code $msg")
                showTaskLoading = false
                findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing = false
            }

            // This overload also stops the swipe spinner once the base class has handled the
            // response.
            override fun onDataSuccess(data: DailyTaskResultBean, code: String, msg: String) {
                super.onDataSuccess(data, code, msg)
                findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing = false
            }
        }
        callback.isShowTs = true
        callback.setLoadingCancel(false)
        // Negated, unlike the score request, so the dialog appears unless a pull-to-refresh set
        // showTaskLoading.
        callback.setShowLoading(!showTaskLoading)
        RxVolley.a(AppApi.getUrlV8("task/dayTask/access"), build.httpParams, callback)
    }

    private fun loadMyScore() {
        val bean = BaseRequestBean()
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val callback = object : HttpCallbackDecode<MyScoreBean>(mContext, build.authkey){
            // A null bean is shown as a score of 0, the same text as on failure.
            override fun onDataSuccess(bean: MyScoreBean?) {
                showScoreLoading = false
                if (bean!=null){
                    findViewById<TextView>(R.id.tv_my_score).text = "我的积分：${bean.score_remain}"
                }else{
                    findViewById<TextView>(R.id.tv_my_score).text = "我的积分：0"
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.log(logTag, "$code $msg")
                showScoreLoading = false
                findViewById<TextView>(R.id.tv_my_score).text = "我的积分：0"
            }
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        // Not negated: the dialog appears only when showScoreLoading was set by the refresh icon.
        callback.setShowLoading(showScoreLoading)
        RxVolley.a(AppApi.getUrl("amount/userAmountInfo"), build.httpParams, callback)
    }

    /**
     * Posts the same two events as the title arrow in onClick, so both ways of leaving behave
     * alike.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(TaskHallUpdateEvent())
        EventBus.getDefault().post(RefreshWelfareCenterEvent())
        super.onBackPressed()
    }

    /**
     * Only the task request suppresses its dialog here. The score request uses whatever
     * showScoreLoading currently holds.
     */
    override fun onRefresh() {
        showTaskLoading = true
        loadMyScore()
        loadDailyTasks()
    }

    /**
     * Reloads both score and tasks with the current loading flags, on the main thread because it
     * touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDailyTaskEvent(event: DailyTaskEvent){
        loadMyScore()
        loadDailyTasks()
    }

    override fun onDestroy() {
        // Checked first, so unregister is only called for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_refresh -> {
                // Clicks rejected by CommonUtil.isFastClick1000 are ignored; accepted ones reload
                // only the score, with its dialog, and not the tasks.
                if(!CommonUtil.isFastClick1000()){
                    showScoreLoading = true
                    loadMyScore()
                }
            }
            R.id.iv_titleLeft -> {
                EventBus.getDefault().post(TaskHallUpdateEvent())
                EventBus.getDefault().post(RefreshWelfareCenterEvent())
                finish()
            }
            R.id.ll_score_mall -> {
                ScoreMallNewActivity.start(mContext)
            }
        }
    }

    companion object{
        @JvmStatic
        fun start(context: Context, complete: Boolean) {
            val intent = android.content.Intent(context, DailyTaskNewActivity::class.java)
            intent.putExtra("isComplete", complete)
            context.startActivity(intent)
        }
    }
}
