/*
 * Builds the list lazily in onCreateViewLazy, and from then on every page request goes through
 * getPageData, which posts lastId and LIMIT to the subclass's path. A reply moves the lastId
 * cursor forward, broadcasts both coupon counts and passes the rows to the refresh helper with the
 * next page number, or the same one on a short page. Subclasses only choose the path.
 */
package com.quasanex.app.huov7.coupon.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.AutoLazyFragment
import com.quasanex.app.huov7.coupon.adapter.CouponProvider
import com.quasanex.app.huov7.coupon.model.CouponBean
import com.quasanex.app.huov7.coupon.model.CouponCountEvent
import com.quasanex.app.huov7.coupon.model.CouponRequestBean
import com.quasanex.app.huov7.coupon.model.CouponResultBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.BaseRefreshLayout
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus

/**
 * One tab of my coupons, paged by the last coupon id. Each page's answer carries both counts,
 * which go to the tab titles as a CouponCountEvent.
 */
abstract class CouponListFragment : AutoLazyFragment(), AdvRefreshListener {

    private val items = Items()
    private lateinit var refreshHelper: BaseRefreshLayout
    /**
     * Cursor for the next request: 0 asks from the start, and after that it holds the lastId of
     * the previous reply.
     */
    private var lastId = 0L

    /** The server path of this tab's list. */
    protected abstract val path: String

    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        super.onCreateViewLazy(savedInstanceState)
        setContentView(R.layout.fragment_coupon_list)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = MyLinearLayoutManager(context)
        refreshHelper = MVCSwipeRefreshHelper(findViewById<SwipeRefreshLayout>(R.id.swrefresh), "暂无优惠券")
        val adapter = MultiTypeAdapter(items)
        adapter.register(CouponBean::class.java, CouponProvider())
        refreshHelper.setAdapter(adapter)
        refreshHelper.setAdvRefreshListener(this)
        refreshHelper.refresh()
    }

    override fun getPageData(page: Int) {
        // Page 1 means a fresh start, so the cursor is reset before the request is built.
        if (page == 1) lastId = 0
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(CouponRequestBean(lastId, LIMIT)))
        val callback = object : HttpCallbackDecode<CouponResultBean>(context, build.authkey) {
            override fun onDataSuccess(data: CouponResultBean?) {
                if (data == null) {
                    // A null body reports page - 1, the same as a failure, and posts no counts.
                    refreshHelper.resultLoadData(items, ArrayList<Any>(), page - 1)
                    return
                }
                // The cursor moves before the rows are handed over, so the next page asks from
                // here.
                lastId = data.lastId
                EventBus.getDefault().post(CouponCountEvent(data.availableCount, data.unavailableCount))
                // A short page is the last: 20 rows on page 1 pass 2, while 7 rows pass 1.
                refreshHelper.resultLoadData(items, data.list, if (data.list.size < LIMIT) page else page + 1)
            }

            override fun onFailure(code: String?, msg: String?) {
                // Base failure handling runs first; then empty rows are reported with page - 1.
                super.onFailure(code, msg)
                refreshHelper.resultLoadData(items, ArrayList<Any>(), page - 1)
            }
        }
        callback.setShowTs(true)
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl(path), build.httpParams, callback)
    }

    companion object {
        const val LIMIT = 20
    }
}
