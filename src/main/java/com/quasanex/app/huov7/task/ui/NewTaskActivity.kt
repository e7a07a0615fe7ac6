/*
 * Loads the new-user task list and keeps it current. onCreate wires the list, pull-to-refresh and
 * the event subscription, then calls loadNewTasks. That one request path also serves a pull and
 * every NewTaskEvent, and its success callback replaces the whole item list. The EventBus
 * registration in onCreate is paired with unregistration in onDestroy, so events reach only a
 * screen that is still alive.
 */
package com.quasanex.app.huov7.task.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.databinding.ActivityNewTaskBinding
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.task.model.NewTaskBean
import com.quasanex.app.huov7.task.model.NewTaskEvent
import com.quasanex.app.huov7.task.model.NewTaskResultBean
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent
import com.quasanex.app.huov7.task.provider.NewTaskBeanProvider
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * New-user tasks (the task hall's 新手任务): each row opens where its task is done or claims its
 * score (NewTaskBeanProvider). Pull to reload; leaving posts TaskHallUpdateEvent and
 * RefreshWelfareCenterEvent so the hall and welfare centre show the new score.
 */
class NewTaskActivity : ImmerseActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Its root is the SwipeRefreshLayout: onCreate sets the refresh listener on it, and both
     * request callbacks stop its spinner through it.
     */
    private lateinit var binding: ActivityNewTaskBinding
    private lateinit var multiTypeAdapter: MultiTypeAdapter
    /**
     * The adapter is built on this one instance, and loadNewTasks clears and refills it in place,
     * so the adapter never needs a new list.
     */
    private val items = Items()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.tv_titleName).text = "新手任务"
        findViewById<ImageView>(R.id.iv_titleLeft).setOnClickListener { onBackPressed() }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        multiTypeAdapter = MultiTypeAdapter(items)
        // NewTaskBean is the only registered item type, so the list holds task rows and nothing
        // else, each bound by NewTaskBeanProvider.
        multiTypeAdapter.register(NewTaskBean::class.java, NewTaskBeanProvider(mContext))
        recyclerView.adapter = multiTypeAdapter
        binding.root.setOnRefreshListener(this)
        // The first load uses the same path as a pull and as NewTaskEvent.
        loadNewTasks()
    }

    private fun loadNewTasks() {
        // The body is an empty BaseRequestBean as JSON. The callback gets this build's authkey, so
        // the build and its callback belong to one request.
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(BaseRequestBean()))
        val callback = object : HttpCallbackDecode<NewTaskResultBean>(mContext, build.authkey) {
            override fun onDataSuccess(data: NewTaskResultBean?) {
                binding.root.isRefreshing = false
                // Clearing before adding means a second load, from a pull or an event, replaces
                // the rows instead of adding them twice.
                items.clear()
                // A null result or a null list leaves the screen empty rather than keeping the old
                // rows.
                data?.list?.let { items.addAll(it) }
                multiTypeAdapter.notifyDataSetChanged()
            }

            override fun onFailure(code: String, msg: String) {
                L.log(logTag, "$code $msg")
                // A failure only stops the spinner, so the rows from the last success stay on
                // screen.
                binding.root.isRefreshing = false
            }
        }
        callback.isShowTs = true
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrlV8("task/newTask/access"), build.httpParams, callback)
    }

    override fun onRefresh() {
        loadNewTasks()
    }

    /** A task done elsewhere (e.g. a score exchange) reloads the rows while this screen is alive. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTaskEvent(event: NewTaskEvent) {
        loadNewTasks()
    }

    /**
     * Both the title arrow and the system back come through here, so on either one the hall and
     * the welfare centre are told to reload before super closes the screen.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(TaskHallUpdateEvent())
        EventBus.getDefault().post(RefreshWelfareCenterEvent())
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Unregistering before super ends event delivery before the activity is torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NewTaskActivity::class.java))
        }
    }
}
