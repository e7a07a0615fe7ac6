/*
 * Shows the user's lucky-buy purchase records in one request. The swipe helper calls getPageData,
 * which always sends the same base request and reports the result as page 1. Records render
 * through LuckyBuyRecordProvider; an empty reply renders an EmptyBean row instead.
 */
package com.quasanex.app.huov7.luckybuy.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.luckybuy.adapter.LuckyBuyRecordProvider
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyRecordBean
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyRecordResultBean
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Lucky-buy purchase records: the small accounts the user picked up and paid for, newest first.
 */
class LuckyBuyRecordActivity : ImmerseActivity(), AdvRefreshListener {
    private var refreshHelper: MVCSwipeRefreshHelper? = null
    private val items = Items()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LuckyBuyRecordActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lucky_buy_record)
        findViewById<TextView>(R.id.tv_titleName).text = "捡漏记录"
        findViewById<View>(R.id.iv_titleLeft).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = MyLinearLayoutManager(this)
        // The helper drives both pull-to-refresh and the empty row's provider, so it must exist
        // before the adapter registrations.
        refreshHelper = MVCSwipeRefreshHelper(findViewById<SwipeRefreshLayout>(R.id.swrefresh))
        val adapter = MultiTypeAdapter(items)
        adapter.register(EmptyBean::class.java, EmptyProvider(refreshHelper))
        adapter.register(LuckyBuyRecordBean::class.java, LuckyBuyRecordProvider())
        refreshHelper!!.setAdapter(adapter)
        refreshHelper!!.setAdvRefreshListener(this)
        // Starts the first load; getPageData runs from the helper rather than being called here.
        refreshHelper!!.refresh()
    }

    /**
     * The page number is not sent, so every refresh or load-more asks for the same full list and
     * reports page 1.
     */
    override fun getPageData(page: Int) {
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(CommPageRequstBean()))
        val callback = object : HttpCallbackDecode<LuckyBuyRecordResultBean>(this, paramsBuild.authkey) {
            override fun onDataSuccess(data: LuckyBuyRecordResultBean?) {
                val list = data?.list
                if (list != null && list.isNotEmpty()) {
                    refreshHelper!!.resultLoadData(items, list, 1)
                } else {
                    val empty = Items()
                    empty.add(EmptyBean("暂无捡漏记录"))
                    refreshHelper!!.resultLoadData(items, empty, 1)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                // A failure hands nulls to the helper and does not build an empty row as the
                // success branch does.
                refreshHelper!!.resultLoadData(items, null, null)
            }
        }
        callback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("luckyBuy/record"), paramsBuild.httpParams, callback)
    }
}
