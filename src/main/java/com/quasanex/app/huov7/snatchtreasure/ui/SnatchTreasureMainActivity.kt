/*
 * Shows a paged, pull-to-refresh list of treasure products with a header row on top. initViews
 * configures the RecyclerView and a MultiTypeAdapter over the shared items list. It also creates
 * an MVCSwipeRefreshHelper with this activity as its AdvRefreshListener and starts the first
 * refresh. getPageData requests one page of pageSize products. It hands the new rows to the helper
 * through resultLoadData(items, rows, limit), and the helper receives items rather than this code
 * changing it directly. Page 1 gets the header in front, an empty first page shows the header plus
 * an empty-state row, and both failure callbacks pass nulls.
 */
package com.quasanex.app.huov7.snatchtreasure.ui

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

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.snatchtreasure.adapter.TreasureListProvider
import com.quasanex.app.huov7.snatchtreasure.adapter.TreasureMainTopProvider
import com.quasanex.app.huov7.snatchtreasure.model.TreasureBean
import com.quasanex.app.huov7.snatchtreasure.model.TreasureListBean
import com.quasanex.app.huov7.snatchtreasure.model.TreasureMainTopBean
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest

import kotlin.jvm.JvmStatic

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class SnatchTreasureMainActivity : ImmerseActivity(), AdvRefreshListener {
    /**
     * Created once in initViews; the private setter keeps other classes from replacing it.
     */
    var swipeHelper: MVCSwipeRefreshHelper? = null
        private set
    /**
     * Backing list of the adapter; it is passed to the helper on every load result instead of
     * being edited here.
     */
    val items = Items()
    /**
     * Rows requested per page; it is also the threshold for deciding that a first page is the only
     * page.
     */
    val pageSize = 10

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, SnatchTreasureMainActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_snatch_treasure_main)
        initViews()
    }

    private fun initViews() {
        val laynedtManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rcl_treasure_list).layoutManager = laynedtManager
        findViewById<RecyclerView>(R.id.rcl_treasure_list).itemAnimator = RecyclerViewNoAnimator()
        findViewById<RecyclerView>(R.id.rcl_treasure_list).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every row, including the header and the empty-state row, gets a 10dp bottom gap.
                outRect.bottom = BaseAppUtil.dpToPx(mContext, 10f)
            }
        })
        val adapter = MultiTypeAdapter(items)
        // Each row class added in getPageData must be registered here, or the adapter has no
        // binder for it.
        adapter.register(EmptyBean::class.java, EmptyProvider(null))
        adapter.register(TreasureMainTopBean::class.java, TreasureMainTopProvider())
        adapter.register(TreasureBean::class.java, TreasureListProvider())
        swipeHelper = MVCSwipeRefreshHelper(findViewById<SwipeRefreshLayout>(R.id.srlf_treasure))
        swipeHelper?.setAdapter(adapter)
        // The listener is set before refresh() so the first load has a receiver.
        swipeHelper?.setAdvRefreshListener(this)
        swipeHelper?.refresh()
        findViewById<TextView>(R.id.tv_titleName).text = "积分夺宝"
        findViewById<ImageView>(R.id.iv_titleLeft).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun getPageData(page: Int) {
        val paramsBuild = AppApi.buildParams("cloud/productList")
        paramsBuild.a("page", page)
        paramsBuild.a("offset", pageSize)
        val netRequest = NetRequest.create(this)
        netRequest.setParams(paramsBuild)

        netRequest.execute(AppApi.getUrl("cloud/productList"), object : HttpJsonCallBackDialog<TreasureListBean>() {
            override fun onDataSuccess(t: TreasureListBean?) {
                run {
                    if (t?.data != null && t.data.list != null && t.data.list.size > 0) {
                        val result = Items()
                        // The header row is added only on page 1, so it appears once, at the top.
                        if (page == 1) {
                            result.add(TreasureMainTopBean())
                        }
                        result.addAll(t.data.list)
                        // A short first page means there is only one page
                        if (page == 1 && t.data.list.size < pageSize) {
                            // The third argument bounds paging. For example, a first page with 7
                            // of 10 rows passes 1, while a full page passes Int.MAX_VALUE. A short
                            // later page also passes Int.MAX_VALUE, so the end is marked only when
                            // a further page comes back empty.
                            swipeHelper?.resultLoadData(items, result, 1)
                        } else {
                            swipeHelper?.resultLoadData(items, result, Int.MAX_VALUE)
                        }

                    } else {
                        // An empty first page still shows the header, followed by a placeholder
                        // row, with the limit set to 1.
                        if (page == 1) {
                            val itemsResult = Items()
                            val emptyBean = EmptyBean("暂无数据")
                            itemsResult.add(TreasureMainTopBean())
                            itemsResult.add(emptyBean)
                            swipeHelper?.resultLoadData(items, itemsResult, 1)
                        } else {
                            // An empty later page reports the previous page as the last one; for
                            // example, an empty page 3 passes 2.
                            swipeHelper?.resultLoadData(items, ArrayList<Any>(), page - 1)
                        }
                    }
                }
            }

            override fun onDataFailure(code: Int, msg: String, data: String?) {
                // Both failure paths pass null rows and a null limit, leaving the outcome to the
                // helper.
                swipeHelper?.resultLoadData(items, null, null)
            }

            override fun onFailure(code: Int, msg: String?, data: String?) {
                swipeHelper?.resultLoadData(items, null, null)
            }
        })
    }


}
