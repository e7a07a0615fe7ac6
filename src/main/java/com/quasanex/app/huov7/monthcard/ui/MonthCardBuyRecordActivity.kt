/*
 * Shows the user's month card purchase records as a pull-to-refresh, paged list fetched from the
 * "monthlyCard/orderlist" endpoint. initView connects a MultiTypeAdapter over the shared items
 * list to an MVCSwipeRefreshHelper, registers this activity as the helper's AdvRefreshListener and
 * calls refresh(). getPageData is the listener method that fetches a page: it sends lastId and
 * pageSize as JSON, then hands the returned rows to the helper with items, or falls back to
 * CommonUtil.showPageResult. items and lastId persist between calls and hold the paging state.
 */
package com.quasanex.app.huov7.monthcard.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.monthcard.adapter.MonthCardBuyRecordProvider
import com.quasanex.app.huov7.monthcard.model.MonthCardBuyRecordBean
import com.quasanex.app.huov7.monthcard.model.MonthCardBuyRecordRequestBean
import com.quasanex.app.huov7.monthcard.model.MonthCardBuyRecordResultBean
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

import kotlin.jvm.JvmStatic

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class MonthCardBuyRecordActivity: ImmerseActivity(), AdvRefreshListener {

    companion object{
        @JvmStatic
        fun start(context: Context){
            val intent = Intent(context,MonthCardBuyRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Nullable only because it is built in initView, where it is assigned before the adapter,
     * EmptyProvider and refresh() use it.
     */
    private var refreshHelper: MVCSwipeRefreshHelper? = null
    private var lastId:Long = 0//下一页尾部id
    /**
     * Being a val, this one list lives for the whole activity, so the adapter always sees the rows
     * that resultLoadData and showPageResult write into it.
     */
    private val items = Items()
    /**
     * This is the number of rows requested per page, and it is also the threshold that marks a
     * first page as short.
     */
    private val pageSize = 20


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_monthcard_buyreccord_layout)
        initView()
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this,true)
    }

    fun initView(){
        // This must run before the providers are registered, because EmptyProvider receives
        // refreshHelper and would otherwise get null.
        refreshHelper = MVCSwipeRefreshHelper(findViewById<SwipeRefreshLayout>(R.id.swiperefresh))
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = RecyclerViewNoAnimator()
        // Adds 10dp below every row and 10dp above the first row only, so the top edge, the gaps
        // between rows and the bottom edge are all equal.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(object: RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View,
                                        parent: RecyclerView, state: RecyclerView.State) {
                val distance =  BaseAppUtil.dpToPx(mContext,10f)
                outRect.bottom = distance
                if(parent.getChildLayoutPosition(view) == 0){
                    outRect.top = distance
                }
            }
        })
        val adapter = MultiTypeAdapter(items)
        // EmptyBean rows are the placeholder that CommonUtil.showPageResult adds when there are no
        // records; the provider gets the helper so the placeholder can act on the list.
        adapter.register(EmptyBean::class.java,EmptyProvider(refreshHelper))
        adapter.register(MonthCardBuyRecordBean::class.java, MonthCardBuyRecordProvider())

        // The adapter and listener are attached before refresh(), so the first load has both a
        // list to fill and a page source.
        refreshHelper?.setAdapter(adapter)
        refreshHelper?.setAdvRefreshListener(this)
        refreshHelper?.refresh()

        findViewById<ImageView>(R.id.iv_titleLeft).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun getPageData(mode: Int) {
        // Mode 1 starts over by clearing the cursor. Any other mode reuses the lastId from the
        // last non-empty response. An empty or failed response leaves lastId unchanged.
        if(mode == 1){
            lastId = 0
        }
        val bean = MonthCardBuyRecordRequestBean(lastId,pageSize)
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        // Here the three-argument onDataSuccess does the work and the one-argument overload is
        // overridden as a no-op. The authkey comes from the same paramsBuild whose params are sent
        // below.
        val callback = object :HttpCallbackDecode<MonthCardBuyRecordResultBean>(mContext,paramsBuild.authkey,true){
            override fun onDataSuccess(data: MonthCardBuyRecordResultBean?, code: String, msg: String) {
                super.onDataSuccess(data, code, msg)
                if(data?.list != null && data.list.size > 0){
                    lastId = data.lastId
                    // A first page shorter than pageSize, for example 12 of 20 rows, passes 1 as
                    // the last argument. A full first page of 20 rows, or any later page, passes
                    // Int.MAX_VALUE.
                    if(mode == 1&&data.list.size < pageSize){
                        refreshHelper?.resultLoadData(items,data.list,1)
                    }else{
                        refreshHelper?.resultLoadData(items,data.list, Int.MAX_VALUE)
                    }
                }else{
                    // An empty or missing list goes to showPageResult, which gets the mode along with
                    // the items and helper.
                    CommonUtil.showPageResult(mode,items,"亲，没有发现任何记录哦",refreshHelper)
                }
            }

            override fun onDataSuccess(data: MonthCardBuyRecordResultBean?) {}

            // A failure is logged and then shown the same way as an empty result, with the
            // no-records message.
            override fun onFailure(code: String, msg: String) {
                L.e(logTag,"$code $msg")
                CommonUtil.showPageResult(mode,items,"亲，没有发现任何记录哦",refreshHelper)
            }
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("monthlyCard/orderlist"),paramsBuild.httpParams,callback)
    }

}
