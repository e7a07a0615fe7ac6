/*
 * Shows a paged list of recent trade records from deal/account/dynamic. The activity is the
 * AdvRefreshListener of an MVCSwipeRefreshHelper, and getPageData answers each page number with
 * rows handed back through resultLoadData. Paging itself uses a lastId cursor taken from the
 * previous response; the page number only resets that cursor and picks the third resultLoadData
 * argument.
 */
package com.quasanex.app.huov7.shop.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.GoodsSearchResultBean
import com.quasanex.app.huov7.shop.adapter.MyTransactionDynamicProvider
import com.quasanex.app.huov7.shop.model.GoodsModelNew
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 交易动态: accounts sold lately, newest first (the new-user task "browse trade information" opens it).
 */
class DealInfomationActivity : ImmerseActivity(), AdvRefreshListener {
    private var refreshHelper: MVCSwipeRefreshHelper? = null
    private val items = Items()
    /**
     * Cursor of the last non-empty page; null or empty means the request carries no lastId.
     */
    private var lastId: String? = null
    /**
     * Rows asked for per request, and the count a page must reach to count as full.
     */
    private val pageSize = 20

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DealInfomationActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deal_infomation)
        findViewById<TextView>(R.id.tv_titleName).text = "交易动态"
        findViewById<View>(R.id.iv_titleLeft).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = MyLinearLayoutManager(this)
        refreshHelper = MVCSwipeRefreshHelper(findViewById<SwipeRefreshLayout>(R.id.swrefresh))
        val adapter = MultiTypeAdapter(items)
        adapter.register(EmptyBean::class.java, EmptyProvider(refreshHelper))
        adapter.register(GoodsModelNew::class.java, MyTransactionDynamicProvider())
        refreshHelper!!.setAdapter(adapter)
        refreshHelper!!.setAdvRefreshListener(this)
        refreshHelper!!.refresh()
    }

    override fun getPageData(page: Int) {
        val params = AppApi.buildParams("deal/account/dynamic")
        // Page 1 drops the cursor, so it always starts without one even after later pages were
        // loaded.
        if (page == 1) {
            lastId = ""
        }
        if (!TextUtils.isEmpty(lastId)) {
            params.put("lastId", lastId)
        }
        params.put("limit", pageSize.toString())
        val request = NetRequest.create(this)
        request.setParams(params)
        request.execute(AppApi.getUrlV8("deal/account/dynamic"), object : HttpJsonCallBackDialog<GoodsSearchResultBean>() {
            override fun onDataSuccess(bean: GoodsSearchResultBean?) {
                if (bean?.data?.list != null && bean.data.list.isNotEmpty()) {
                    // The cursor moves only on a non-empty page: e.g. a page whose lastId is 500
                    // makes the next request send lastId=500.
                    lastId = bean.data.lastId.toString()
                    // A full page of 20 passes Int.MAX_VALUE as the third argument; a shorter one
                    // passes page, e.g. 7 rows on page 3 passes 3.
                    refreshHelper!!.resultLoadData(items, bean.data.list, if (bean.data.list.size < pageSize) page else Int.MAX_VALUE)
                } else if (page == 1) {
                    val empty = Items()
                    empty.add(EmptyBean("暂无交易动态", R.color.white))
                    refreshHelper!!.resultLoadData(items, empty, 1)
                } else {
                    // Nothing on a later page adds no rows and passes page - 1, e.g. an empty page
                    // 4 passes 3; lastId stays as it was.
                    refreshHelper!!.resultLoadData(items, ArrayList<GoodsModelNew>(), page - 1)
                }
            }

            override fun onFailure(code: Int, msg: String?, data: String?) {
                val empty = Items()
                empty.add(EmptyBean("加载数据失败，请点击重试", R.color.white))
                // Failure on page 1 shows a retry message row; on a later page it adds nothing and
                // passes page - 1, and lastId does not change either way.
                refreshHelper!!.resultLoadData(items, if (page == 1) empty else ArrayList<GoodsModelNew>(), if (page == 1) 1 else page - 1)
            }
        })
    }
}
