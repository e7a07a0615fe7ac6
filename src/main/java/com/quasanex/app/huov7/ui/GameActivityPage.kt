/*
 * Shows a paged list of activities for the game whose id comes in the launching Intent. setupUI
 * reads the extras and builds a RecyclerView backed by a MultiTypeAdapter. The adapter has three
 * providers: activity entries, a no-more-data footer and an empty or error placeholder. The
 * adapter is then handed to an MVCSwipeRefreshHelper, with this activity registered as its
 * AdvRefreshListener. getPageData requests a page using the lastId cursor from the previous
 * response and passes each result to resultLoadData along with a maximum page number. setupUI
 * looks up views, so it must run after setContentView, and start() supplies the extras it reads.
 */
package com.quasanex.app.huov7.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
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
import com.quasanex.app.huov7.model.GameHistroyActivityBean
import com.quasanex.app.huov7.model.GameHistroyActivityResultBean
import com.quasanex.app.huov7.model.NoMoreDataBean
import com.quasanex.app.huov7.provider.GameHistroyActivityProvider
import com.quasanex.app.huov7.provider.NoMoreDataProvider
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.BaseRefreshLayout
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.game.sdk.SdkConstant

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 游戏活动页面
 */
class GameActivityPage : ImmerseActivity(), AdvRefreshListener {
    /**
     * Null until setupUI runs; every later use dereferences it with !!, so nothing may touch it
     * before then.
     */
    var refreshLayout: BaseRefreshLayout? = null
        private set
    /**
     * Read once in setupUI and passed to the activity-entry provider when it is registered, so
     * later changes would not reach the rows.
     */
    private var isTrailer = false
    private var adapter: MultiTypeAdapter? = null
    /**
     * The adapter's backing list; resultLoadData always receives it as the target for new data.
     */
    var items = Items()
        private set
    /**
     * Paging cursor sent as lastId: 0 for the first page, then replaced by the server's lastId
     * after every response with non-null data.
     */
    private var lastId = 0
    /**
     * The "0" default is overwritten in setupUI, and getStringExtra gives null when the extra is
     * absent.
     */
    private var gameId: String? = "0"

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }
    fun setupUI() {
        gameId = intent.getStringExtra("gameId")
        isTrailer = intent.getBooleanExtra("isTrailer",false)
        //设置标题
        findViewById<TextView>(R.id.tv_titleName).text = "${SdkConstant.gameName}"
        findViewById<ImageView>(R.id.iv_titleLeft).visibility = View.VISIBLE

        refreshLayout = MVCSwipeRefreshHelper(findViewById<SwipeRefreshLayout>(R.id.swrefresh))
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = MyLinearLayoutManager(context)
        //去除recyclerview的刷新动画
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = RecyclerViewNoAnimator()
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val px = BaseAppUtil.dpToPx(view.context, 10f)
                // Only the item at layout position 0 gets the 10dp top gap, so the list starts
                // below the title without spacing between rows.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = px
                }
            }
        })

        adapter = MultiTypeAdapter(items)
        adapter!!.run {
            register(GameHistroyActivityBean::class.java,GameHistroyActivityProvider(isTrailer))
            register(NoMoreDataBean::class.java, NoMoreDataProvider())
            // The placeholder provider is given the refresh layout.
            register(EmptyBean::class.java, EmptyProvider(refreshLayout))
            refreshLayout!!.setAdapter(this)
        }
        // The listener is set before refresh() so that the first refresh reaches this activity's
        // getPageData.
        refreshLayout!!.setAdvRefreshListener(this)
        refreshLayout!!.refresh()

        findViewById<ImageView>(R.id.iv_titleLeft).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_activities)
        setupUI()
    }

    /**
     * 历史数据
     *
     * @param page
     */
    override fun getPageData(page: Int) {
        //加载的是第一页
        if (page == 1) {
            // Resetting the cursor makes a pull-to-refresh start from the beginning instead of
            // continuing after the last id seen.
            lastId = 0
        }
        val params = AppApi.buildParams("game/gameActivityList")
        params.put("gameId", gameId)
        params.put("type", 2)
        params.put("lastId", lastId)
        // 11 is also the size checked below to detect a short first page.
        params.put("limit", 11)
        val request = NetRequest.create(this)
        request.setParams(params)
        request.execute(AppApi.getUrl("game/gameActivityList"), object :HttpJsonCallBackDialog<GameHistroyActivityResultBean>(){
            override fun onDataSuccess(data: GameHistroyActivityResultBean?) {
                val dataBean = data?.data
                val list = dataBean?.list
                // With no data on page 1 the empty placeholder is shown. On a later page a
                // NoMoreDataBean is appended directly and an empty list is reported with max page
                // page - 1; for example, page 3 reports max 2.
                if (dataBean == null || list == null) {
                    //第一页没有数据时显示空页面
                    if (page == 1) {
                        showEmptyState("暂时没有任何活动哦")
                    } else {
                        //没有更多数据了
                        val noMoreDataBean = NoMoreDataBean()
                        items.add(noMoreDataBean)
                        refreshLayout!!.resultLoadData(items, ArrayList<Any>(), page - 1)
                    }
                    return
                }
                // The cursor advances before the size check, so even an empty list updates it.
                lastId = dataBean.lastId
                if (list.size > 0) {
                    //第一页少于11条时按最后一页处理,分页都是11条
                    if (page == 1 && list.size < 11) {
                        refreshLayout!!.resultLoadData(items,list, 1)
                    } else {
                        Log.e(logTag,"历史数据02: "+list.size)
                        refreshLayout!!.resultLoadData(items, list, Integer.MAX_VALUE)
                    }
                } else {
                    // Reached when the server returns a non-null list with no entries.
                    showEmptyState("暂时没有任何活动哦")
                }
            }

            // Failures on later pages change nothing on screen here.
            override fun onFailure(code: Int, msg: String?, detail: String?) {
                //第一页加载出错显示到空页面
                if (page == 1) {
                    showEmptyState("加载数据失败，请点击重试！")
                }
            }
        })
    }

    /**
     * Wraps the message in one EmptyBean, which EmptyProvider renders, and reports it as data with
     * max page 1.
     */
    private fun showEmptyState(msg: String) {
        val nodata: ArrayList<Any> = Items()
        nodata.add(EmptyBean(msg))
        refreshLayout!!.resultLoadData(items, nodata, 1)
    }

    companion object {
        @JvmStatic
        fun start(context: Context,gameId:String,isTrailer:Boolean) {
            val intent = Intent(context, GameActivityPage::class.java)
            intent.putExtra("gameId", gameId)
            intent.putExtra("isTrailer", isTrailer)
            context.startActivity(intent)
        }
    }
}
