/*
 * Shows a paged list of honor-growth experience records fetched from the "gloryVip/experienceList"
 * endpoint. initViews wires the adapter to the refresh helper, registers this activity as its
 * listener and starts a first refresh. The helper then calls getPageData, which hands off to
 * loadPage. Paging uses a cursor: the lastId from each response is stored and sent with the next
 * request, and it is reset to 0 on page 1. Results go into the shared items list through
 * refreshHelper.resultLoadData, or an empty placeholder replaces them when the first page has no
 * records.
 */
package com.quasanex.app.huov7.honor_vip.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.databinding.ActivityHonorVipExpRecordBinding
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipExpRecordBeanProvider
import com.quasanex.app.huov7.honor_vip.model.HonorVipExpRecordBean
import com.quasanex.app.huov7.honor_vip.model.HonorVipExpRecordResultBean
import com.quasanex.app.huov7.honor_vip.model.LastIdRequestBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.BaseRefreshLayout
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class HonorVipExpRecordActivity : ImmerseActivity(), AdvRefreshListener {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, HonorVipExpRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    // 布局View
    private lateinit var binding: ActivityHonorVipExpRecordBinding

    /**
     * 刷新UI
     */
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshHelper: BaseRefreshLayout
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Cursor for the next request. 0 asks for the list from its start. It is overwritten only by a
     * non-empty response, so a failed request is retried with the same value.
     */
    private var lastId: Long = 0
    /**
     * Backing list shared with the adapter and passed to every resultLoadData and showEmptyView
     * call. It holds HonorVipExpRecordBean rows or an EmptyBean placeholder.
     */
    private val items = Items()
    /**
     * 请求列表的每页加载数量
     */
    private var limit = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHonorVipExpRecordBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        initViews()
    }


    fun loadPage(page: Int) {
        val bean = LastIdRequestBean()
        // Page 1 is a fresh load, so the cursor from any earlier scroll is discarded.
        if (page == 1) {
            lastId = 0
        }
        bean.lastId = lastId
        bean.limit = limit
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))

        val callback: HttpCallbackDecode<HonorVipExpRecordResultBean> = object : HttpCallbackDecode<HonorVipExpRecordResultBean>(mContext, httpParamsBuild.authkey) {
            override fun onDataSuccess(data: HonorVipExpRecordResultBean?) {
                // Only a non-null, non-empty list advances the cursor. A null result, a null list
                // or an empty list all fall through to the else branch.
                if (data != null && data.list != null && data.list.size > 0) {
                    this@HonorVipExpRecordActivity.lastId = data.lastId
                    // With limit 20, a response of 12 records takes the branch that passes 1, and
                    // exactly 20 takes the branch that passes Int.MAX_VALUE. A page that comes
                    // back empty after that is handled by the else branch below.
                    if (data.list.size < limit) {
                        //最后一页
                        refreshHelper.resultLoadData(items, data.list, 1)
                    } else {
                        refreshHelper.resultLoadData(items, data.list, Int.MAX_VALUE)
                    }
                } else {
                    //没有记录数据
                    if (page == 1) {
                        // An empty first page means there are no records, so the list shows the
                        // "暂无荣誉成长记录" placeholder. An empty later page, such as page 3, is reported
                        // as an empty list with page - 1 = 2 as the last argument.
                        L.log("","=====>  获取荣誉成长记录列表为空")
                        CommonUtil.showEmptyView(
                            items,
                            "暂无荣誉成长记录",
                            R.color.white,
                            refreshHelper
                        )
                    } else {
                        //最后一页
                        refreshHelper.resultLoadData(items, ArrayList<HonorVipExpRecordBean>(), page - 1)
                    }
                }
            }

            override fun onFailure(errCode: String, msg: String) {
                L.log(javaClass.simpleName, "${errCode} ${msg}")
                //加载失败
                refreshHelper.resultLoadData(items, null, null)
            }
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        // The authkey given to the callback comes from the same HttpParamsBuild whose params are
        // sent here.
        RxVolley.a(AppApi.getUrl("gloryVip/experienceList"), httpParamsBuild.httpParams, callback)
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    fun initViews() {
        binding.titleLeftIcon.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                finish()
            }
        })
        /**
         * 刷新初始化
         */
        refreshLayout = binding.refreshLayout
        refreshHelper = MVCSwipeRefreshHelper(refreshLayout)
        recyclerView = binding.recordList
        recyclerView.layoutManager = MyLinearLayoutManager(mContext)
        recyclerView.itemAnimator = RecyclerViewNoAnimator()
        adapter = MultiTypeAdapter(items)
        adapter.register(HonorVipExpRecordBean::class.java, HonorVipExpRecordBeanProvider(mContext))
        // EmptyBean must be registered here so that the placeholder added by showEmptyView can be
        // rendered.
        adapter.register(EmptyBean::class.java, EmptyProvider(null))
        refreshHelper.setAdapter(adapter)
        // The listener has to be set before refresh(), because the first load reaches loadPage
        // through getPageData.
        refreshHelper.setAdvRefreshListener(this)

        //首次加载数据
        refreshHelper.refresh()
    }

    /**
     * Called by the refresh helper with the page number it wants loaded.
     */
    override fun getPageData(page: Int) {
        loadPage(page)
    }
}
