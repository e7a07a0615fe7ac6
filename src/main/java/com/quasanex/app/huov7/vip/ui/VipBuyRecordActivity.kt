/*
 * Lists the user's VIP purchase records in a RecyclerView with pull-to-refresh and paging.
 * initViews gives MVCSwipeRefreshHelper a MultiTypeAdapter over the shared items list, registers
 * this activity as its AdvRefreshListener and triggers the first load. getPageData then builds
 * each page request. Paging works by cursor: the lastId from the previous response goes into the
 * next request and is reset whenever page 1 is asked for. Results and failures are written back
 * into items through the helper or CommonUtil.
 */
package com.quasanex.app.huov7.vip.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.vip.adapter.VipBuyRecordListProvider
import com.quasanex.app.huov7.vip.model.VipBuyRecordBean
import com.quasanex.app.huov7.vip.model.VipBuyRecordDataBean
import com.quasanex.app.huov7.vip.model.VipBuyRecordRequestBean
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.wangle.dongyoudi.R
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class VipBuyRecordActivity : ImmerseActivity(), AdvRefreshListener{

    @BindView(R.id.iv_titleLeft)
    lateinit var ivBack: ImageView
    @BindView(R.id.tv_titleName)
    lateinit var tvTitleName: TextView
    @BindView(R.id.swiperefresh)
    lateinit var swiperefresh: SwipeRefreshLayout
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    /**
     * Backing list that the adapter renders; the response handlers pass it to the helper and to
     * CommonUtil to update.
     */
    private val items = Items()
    private var refreshHelper: MVCSwipeRefreshHelper? = null
    /**
     * Cursor taken from the last non-empty response and sent with the next request; it is 0 for
     * page 1.
     */
    private var lastId: Long = 0
    /**
     * Page size sent with every request, and also the threshold for treating a first page as
     * complete.
     */
    private val pageSize: Int = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.quasanex.app.huov7.R.layout.activity_vip_buy_record)
        ButterKnife.bind(this)
        initViews()
    }

    private fun initViews() {
        tvTitleName.text = "购买记录"

        refreshHelper = MVCSwipeRefreshHelper(swiperefresh)
        recyclerView.setLayoutManager(LinearLayoutManager(mContext))
        recyclerView.setItemAnimator(RecyclerViewNoAnimator())
        // Adds 10dp below every row and 10dp above the first row only, so the list has spacing at
        // both ends.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val dp10 = BaseAppUtil.dpToPx(mContext, 10f)
                outRect.bottom = dp10
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = dp10
                }
            }
        })
        val adapter = MultiTypeAdapter(items)

        adapter.register(EmptyBean::class.java, EmptyProvider(refreshHelper))
        adapter.register(VipBuyRecordBean::class.java, VipBuyRecordListProvider())

        // The adapter and listener are attached before refresh(), which asks for the data.
        refreshHelper?.setAdapter(adapter!!)
        refreshHelper?.setAdvRefreshListener(this)
        refreshHelper?.refresh()

        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, VipBuyRecordActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    override fun getPageData(page: Int) {
        // Restarting at page 1 resets the cursor, so a pull-to-refresh fetches from the start
        // rather than after the last loaded record.
        if (page == 1) {
            lastId = 0
        }

        val requestBean = VipBuyRecordRequestBean(lastId, pageSize)

        val builder = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))

        val decode =object : HttpCallbackDecode<VipBuyRecordDataBean>(mContext, builder.getAuthkey()) {
            override fun onDataSuccess(bean: VipBuyRecordDataBean?, code: String, msg: String) {
                super.onDataSuccess(bean, code, msg)
                if (bean?.list != null && bean.list.size  > 0) {
                    lastId = bean.lastId

                    // The third argument is 1 when a first page returns fewer than pageSize rows
                    // (e.g. 7 of 20) and Int.MAX_VALUE otherwise, so a short first page is
                    // reported differently from a full page or any later page.
                    if (page == 1 && bean.list.size < pageSize) {
                        refreshHelper?.resultLoadData(items, bean.list, 1)
                    } else {
                        refreshHelper?.resultLoadData(items, bean.list, Int.MAX_VALUE)
                    }
                } else {
                    // A null or empty list on page 1 shows the no-records message. On a later page
                    // an empty list is passed with page - 1; for example, page 3 passes 2.
                    if (page == 1) {
                        CommonUtil.showPageResult(page, items, "亲，没有发现任何记录哦", refreshHelper)
                    } else {
                        refreshHelper!!.resultLoadData(items, ArrayList<Any>(), page - 1)
                    }
                }
            }
            // Failures are logged and passed to showLoadError with the page that failed, and
            // lastId stays unchanged.
            override fun onFailure(code: String, msg: String) {
                L.e(logTag,"$code $msg")
                CommonUtil.showLoadError(page, items, refreshHelper)
            }
            // This single-argument callback is left empty; results are handled in the
            // three-argument override above.
            override fun onDataSuccess(data: VipBuyRecordDataBean?) {
            }
        }
        decode.isShowTs = true
        decode.isLoadingCancel = false
        decode.setShowLoading(false)

        // Sends the JSON-built params to the buyList endpoint, and decode receives the response.
        RxVolley.a(AppApi.getUrl("user/vip/buyList"), builder.getHttpParams(), decode)
    }
}
