/*
 * Lists the user's snatch records of one type, paged through MVCSwipeRefreshHelper.
 * onCreateViewLazy reads the type argument, builds an adapter for record rows and an empty-state
 * row, hands it to the helper with this fragment as AdvRefreshListener and starts the first
 * refresh. getPageData sends the type, the lastId cursor and a page size of 20 to cloud/myRecord
 * and reports the rows back through resultLoadData. lastId is state shared between pages: it is
 * reset for page 1 and advanced by each non-empty answer.
 */
package com.quasanex.app.huov7.snatchtreasure.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.AutoLazyFragment
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.snatchtreasure.adapter.SnatchTreasureRecordListProvider
import com.quasanex.app.huov7.snatchtreasure.model.STRDataBean
import com.quasanex.app.huov7.snatchtreasure.model.SnatchTreasureRecord
import com.quasanex.app.huov7.snatchtreasure.model.SnatchTreasureRecordRequestBean
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * My snatch records of one kind: 0 all, 1 in progress, 2 won, 3 not won; newest first, paged by lastId.
 */
class SnatchTreasureRecordFragment : AutoLazyFragment(), AdvRefreshListener {
    private var refreshHelper: MVCSwipeRefreshHelper? = null
    private val items = Items()
    /**
     * The record type from the arguments; see newInstance.
     */
    private var type = 0
    /**
     * Cursor for the next page; 0 asks for the first page.
     */
    private var lastId = 0L
    /**
     * Also the threshold for a last page: an answer with fewer rows than this is passed on with
     * its own page number.
     */
    private val pageSize = 20

    companion object {
        @JvmStatic
        fun newInstance(type: Int): SnatchTreasureRecordFragment {
            val fragment = SnatchTreasureRecordFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        super.onCreateViewLazy(savedInstanceState)
        setContentView(R.layout.fragment_snatch_treasure_record)
        // With no arguments, or no "type" key, this gives 0.
        type = arguments?.getInt("type") ?: 0
        val root = view!!
        root.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = MyLinearLayoutManager(mContext)
        refreshHelper = MVCSwipeRefreshHelper(root.findViewById<SwipeRefreshLayout>(R.id.swrefresh))
        val adapter = MultiTypeAdapter(items)
        // The empty row type is registered alongside records, so an empty first page can show an
        // EmptyBean in the same list.
        adapter.register(EmptyBean::class.java, EmptyProvider(refreshHelper))
        adapter.register(SnatchTreasureRecord::class.java, SnatchTreasureRecordListProvider())
        refreshHelper!!.setAdapter(adapter)
        refreshHelper!!.setAdvRefreshListener(this)
        // Loading starts only once the adapter and listener are set.
        refreshHelper!!.refresh()
    }

    override fun getPageData(page: Int) {
        // Page 1 is a refresh, so the cursor restarts from 0 and the previous lastId is dropped.
        if (page == 1) {
            lastId = 0
        }
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(SnatchTreasureRecordRequestBean(type, lastId, pageSize)))
        val callback = object : HttpCallbackDecode<STRDataBean>(mContext, paramsBuild.authkey) {
            override fun onDataSuccess(data: STRDataBean?) {
                if (data?.list != null && data.list.isNotEmpty()) {
                    // The cursor moves only on a non-empty answer, so an empty later page leaves
                    // it in place.
                    lastId = data.lastId
                    // The third argument is page when fewer than 20 rows came back and
                    // Int.MAX_VALUE otherwise; e.g. 20 rows on page 2 pass Int.MAX_VALUE, while 7
                    // rows pass 2.
                    refreshHelper!!.resultLoadData(items, data.list, if (data.list.size < pageSize) page else Int.MAX_VALUE)
                } else if (page == 1) {
                    val empty = Items()
                    empty.add(EmptyBean("暂无夺宝记录"))
                    refreshHelper!!.resultLoadData(items, empty, 1)
                } else {
                    // An empty later page adds nothing and passes page - 1, e.g. an empty page 3
                    // passes 2.
                    refreshHelper!!.resultLoadData(items, ArrayList<SnatchTreasureRecord>(), page - 1)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                // A failure passes null for both the data and the page number.
                refreshHelper!!.resultLoadData(items, null, null)
            }
        }
        callback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("cloud/myRecord"), paramsBuild.httpParams, callback)
    }
}
