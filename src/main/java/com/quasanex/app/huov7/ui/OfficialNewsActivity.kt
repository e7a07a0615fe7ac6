/*
 * Shows a paged list of official news for one game, fetched from "game/officialNews" with the game
 * id passed at launch. setupUI connects a refresh helper to a multi-type adapter and to this
 * activity as its AdvRefreshListener. getPageData answers each page request by passing the shared
 * items list, the new rows and a total page count to resultLoadData. Empty first pages and
 * first-page failures go through showMessage instead, which hands the helper a single EmptyBean
 * row carrying a message.
 */
package com.quasanex.app.huov7.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.NoMoreDataBean
import com.quasanex.app.huov7.model.OfficialNewsBean
import com.quasanex.app.huov7.model.OfficialNewsResultBean
import com.quasanex.app.huov7.provider.NoMoreDataProvider
import com.quasanex.app.huov7.provider.OfficialNewsProvider
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.BaseRefreshLayout
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 官方资讯
 */
class OfficialNewsActivity : ImmerseActivity(),AdvRefreshListener {

    /**
     * Declared as the base type, but holds the MVCSwipeRefreshHelper built in setupUI.
     */
    var refreshHelper : BaseRefreshLayout?=null
    private var adapter : MultiTypeAdapter?=null
    /**
     * The "0" start value is replaced in setupUI by the launch extra, which is null if the
     * activity was started without one.
     */
    private var gameId : String?="0"
    var items = Items()

    companion object {
        @JvmStatic fun start(context: Context, gameId: String){
            val intent = Intent(context, OfficialNewsActivity::class.java)
            intent.putExtra("gameId", gameId)
            context.startActivity(intent)
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_official_news)
        setupUI()
    }

    fun setupUI() {
        val ivLeft : ImageView = findViewById(R.id.iv_titleLeft)
        ivLeft.visibility = View.VISIBLE
        val tvTitle : TextView = findViewById(R.id.tv_titleName)
        tvTitle.text = "官方资讯"
        // Read before the helper is created and refresh() is called, so it is set before any page
        // request sends it.
        gameId = intent.getStringExtra("gameId")
        val swipeRefreshLayout : SwipeRefreshLayout = findViewById(R.id.swrefresh)
        refreshHelper = MVCSwipeRefreshHelper(swipeRefreshLayout)

        val recyclerView : RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = MyLinearLayoutManager(mContext)

        val recyclerView2 : RecyclerView = findViewById(R.id.recyclerView)
        recyclerView2.itemAnimator = RecyclerViewNoAnimator()

        val recyclerView3 : RecyclerView = findViewById(R.id.recyclerView)
        recyclerView3.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val space1 = BaseAppUtil.dpToPx(view.context, 10f)
                // Only the first row gets 10dp of space above it; no other offset is set.
                if (parent.getChildLayoutPosition(view) == 0)
                    outRect.top = space1
            }
        })

        adapter = MultiTypeAdapter(items)
        adapter!!.register(OfficialNewsBean::class.java, OfficialNewsProvider())
        adapter!!.register(NoMoreDataBean::class.java, NoMoreDataProvider())
        // EmptyProvider gets the same helper instance that receives the adapter below.
        adapter!!.register(EmptyBean::class.java, EmptyProvider(refreshHelper))
        refreshHelper!!.setAdapter(adapter)
        refreshHelper!!.setAdvRefreshListener(this)
        // The adapter and listener are attached before refresh() so that a load started by
        // refresh() finds both in place.
        refreshHelper!!.refresh()

        ivLeft.setOnClickListener { finish() }
    }

    override fun getPageData(page: Int) {
        val params = AppApi.buildParams("game/officialNews")
        params.put("gameId", gameId)
        params.put("page",page)
        // Sends 10 as offset; the page count further down also divides by 10, so both numbers need
        // to change together.
        params.put("offset",10)
        val r = NetRequest.create(this)
        r.setParams(params)
        r.execute(AppApi.getUrl("game/officialNews"), object : HttpJsonCallBackDialog<OfficialNewsResultBean>() {

            override fun onDataSuccess(data: OfficialNewsResultBean?) {
                // A missing data, missing data.data, missing list or empty list all count as no
                // data. On page 1 that shows a message row; on later pages a NoMoreDataBean footer
                // is appended and page - 1 is reported, so an empty page 4 reports 3.
                if (data == null || data.data == null || data.data!!.list == null || data.data!!.list!!.size <= 0) {
                    if (page == 1)
                        showMessage("暂无人发布点评哦")
                    else{
                        items.add(NoMoreDataBean())
                        refreshHelper!!.resultLoadData(items, ArrayList<Any>(), page - 1)
                    }
                } else {
                    // The page count is rounded up from the total count, in pages of 10: a count
                    // of 45 gives 5 pages, and a count of 40 gives 4.
                    val totalPage = Math.ceil(data.data!!.count / 10.0).toInt()
                    refreshHelper!!.resultLoadData(items, data.data!!.list, totalPage)
                }
            }

            // Only page 1 reacts to a network failure, with a retry message row; a failed later
            // page passes nothing to the helper.
            override fun onFailure(t: Int, errorNo: String?, strMsg: String?) {
                if (page == 1)
                    showMessage("加载数据失败，请点击重试！")
            }

        })

    }

    /**
     * Wraps the text in one EmptyBean row and passes it to the helper with a page total of 1, so
     * no further page is reported as available.
     */
    private fun showMessage(tips: String) {
        val tmpList = Items()
        val emptyBean = EmptyBean(tips)
        tmpList.add(emptyBean)
        refreshHelper!!.resultLoadData(items, tmpList, 1)
    }
}
