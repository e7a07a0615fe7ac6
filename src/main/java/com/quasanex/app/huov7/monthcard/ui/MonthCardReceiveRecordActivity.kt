/*
 * Shows the user's month card receive records as a pull-to-refresh, paged list from the
 * "monthlyCard/receivelist" endpoint. initView links items, the adapter and an
 * MVCSwipeRefreshHelper, and getPageData pages through the results by the lastId cursor. Unlike
 * the purchase-record screen, it uses MyLinearLayoutManager with no row spacing, and it handles
 * results in the one-argument onDataSuccess. It also reports failures through
 * CommonUtil.showLoadError instead of the no-records message.
 */
package com.quasanex.app.huov7.monthcard.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.monthcard.adapter.MonthCardReceiveRecordProvider
import com.quasanex.app.huov7.monthcard.model.MonthCardReceiveRecordBean
import com.quasanex.app.huov7.monthcard.model.MonthCardReceiveRecordRequestBean
import com.quasanex.app.huov7.monthcard.model.MonthCardReceiveRecordResultBean
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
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

class MonthCardReceiveRecordActivity: ImmerseActivity(), AdvRefreshListener {

    private var refreshHelper: MVCSwipeRefreshHelper? = null
    /**
     * This cursor is sent with each request. It is reset to 0 for mode 1 and replaced only by a
     * non-empty response.
     */
    private var lastId:Long = 0//下一页尾部id
    private val items = Items()
    private val pageSize= 20

    companion object{
        @JvmStatic
        fun start(context:Context){
            val intent = Intent(context,MonthCardReceiveRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_monthcard_receiverecord_layout)
        initView()
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this,true)
    }

    fun initView(){
        // The helper is created first because EmptyProvider below takes it as an argument, and
        // this is also why the !! calls that follow cannot meet null.
        refreshHelper = MVCSwipeRefreshHelper(findViewById<SwipeRefreshLayout>(R.id.swrefresh))
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = MyLinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = RecyclerViewNoAnimator()
        val adapter = MultiTypeAdapter(items)
        adapter.register(MonthCardReceiveRecordBean::class.java,MonthCardReceiveRecordProvider())
        adapter.register(EmptyBean::class.java,EmptyProvider(refreshHelper))
        // The adapter and listener are attached before refresh(), so the first load has a list to
        // fill and a page source.
        refreshHelper!!.setAdapter(adapter)
        refreshHelper!!.setAdvRefreshListener(this)
        refreshHelper!!.refresh()
        findViewById<ImageView>(R.id.iv_titleLeft).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun getPageData(mode: Int) {
        if(mode == 1){
            lastId = 0
        }
        val bean = MonthCardReceiveRecordRequestBean(lastId,pageSize)
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        // The constructor gets only the context and the authkey of the same paramsBuild whose
        // params are sent at the end.
        val callback = object :HttpCallbackDecode<MonthCardReceiveRecordResultBean>(mContext,paramsBuild.authkey){
            override fun onDataSuccess(data: MonthCardReceiveRecordResultBean?) {
                if(data?.list != null && data.list.size > 0){
                    lastId = data.lastId
                    // A short first page, for example 7 of 20 rows, passes 1. A full first page,
                    // or any later page, passes Int.MAX_VALUE.
                    if(mode == 1&&data.list.size < pageSize){
                        refreshHelper?.resultLoadData(items,data.list,1)
                    }else{
                        refreshHelper?.resultLoadData(items,data.list, Int.MAX_VALUE)
                    }
                }else{
                    // An empty or missing list shows the no-records message through
                    // showPageResult, using the current mode.
                    CommonUtil.showPageResult(mode,items,"亲，没有发现任何记录哦",refreshHelper)
                }
            }

            // Failures go to showLoadError instead of the no-records message, and lastId stays as
            // it was.
            override fun onFailure(code: String, msg: String) {
                L.e(logTag,"$code $msg")
                CommonUtil.showLoadError(mode,items,refreshHelper)
            }
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("monthlyCard/receivelist"),paramsBuild.httpParams,callback)
    }

}
