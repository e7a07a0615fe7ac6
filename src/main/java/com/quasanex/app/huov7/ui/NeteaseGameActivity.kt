package com.quasanex.app.huov7.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.NeteaseGameResultBean
import com.quasanex.app.huov7.model.NewGameModel
import com.quasanex.app.huov7.model.NoMoreDataBean
import com.quasanex.app.huov7.provider.NeteaseGameItemProvider
import com.quasanex.app.huov7.provider.NoMoreDataProvider
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 网易游戏
 */
class NeteaseGameActivity : ImmerseActivity(), AdvRefreshListener {

    /**
     * List shared with the adapter and the refresh helper; page results are merged into it in
     * place, so it must never be replaced.
     */
    var items = Items()
    lateinit var adapter: MultiTypeAdapter
    var refreshHelper: MVCSwipeRefreshHelper? = null
    /**
     * A first page shorter than this is taken to be the whole list.
     */
    val pageSize: Int = 10

    companion object {
        /**
         * Takes no extras; the list always starts from page 1.
         */
        @JvmStatic fun start(context: Context){
            context.startActivity(Intent(context, NeteaseGameActivity::class.java))
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightStatusBar(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_netease_game)
        setupUI()
    }

    private fun setupUI() {
        val ivLeft : ImageView = findViewById(R.id.iv_titleLeft)
        ivLeft.setOnClickListener { finish() }

        val swipeRefreshLayout : SwipeRefreshLayout = findViewById(R.id.swrefresh)
        // Created before the adapter is built because EmptyProvider is handed this helper.
        refreshHelper = MVCSwipeRefreshHelper(swipeRefreshLayout)

        val recyclerView : RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = MyLinearLayoutManager(mContext)

        val recyclerView2 : RecyclerView = findViewById(R.id.recyclerView)
        recyclerView2.itemAnimator = RecyclerViewNoAnimator()

        val recyclerView3 : RecyclerView = findViewById(R.id.recyclerView)
        // Every item gets 10dp below it, and only the first also gets 10dp above, so the top gap
        // matches the gaps between items.
        recyclerView3.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val space1 = BaseAppUtil.dpToPx(view.context, 10f)
                outRect.bottom = space1
                if (parent.getChildLayoutPosition(view) == 0)
                    outRect.top = space1
            }
        })


        adapter = MultiTypeAdapter(items)
        var provider1 = NeteaseGameItemProvider()
        adapter.register(NewGameModel::class.java, provider1)
        adapter.register(EmptyBean::class.java, EmptyProvider(refreshHelper))

        val noMoreViewProdiver = NoMoreDataProvider()
        noMoreViewProdiver.setHeight(BaseAppUtil.dpToPx(mContext,60f))
        adapter.register(NoMoreDataBean::class.java, noMoreViewProdiver)
        // The adapter and listener must be in place before refresh(), which starts the first
        // request through getPageData.
        refreshHelper!!.setAdapter(adapter)
        refreshHelper!!.setAdvRefreshListener(this)
        refreshHelper!!.refresh()
    }

    /**
     * 网易游戏
     */
    override fun getPageData(page: Int) {
        val p = AppApi.buildParams("homepage/wangyiGameList")
        p.put("page",page)
        val r = NetRequest.create(this)
        r.setParams(p)
        r.execute(AppApi.getUrlV8("homepage/wangyiGameList"), object : HttpJsonCallBackDialog<NeteaseGameResultBean>() {
            override fun onDataSuccess(data: NeteaseGameResultBean?) {
                // A null body, a null list and an empty list are all handled the same way.
                if (data == null || data.data == null || data.data!!.isEmpty()) {
                    // On the first page, an empty result shows the empty view instead of a footer.
                    if (page == 1)
                        CommonUtil.showEmptyView(items,"亲，没有发现任何记录哦", R.color.white, refreshHelper)
                    else{
                        // On a later page, an empty result means the end: add a footer and cap the
                        // page count at the last page that had data, e.g. page 4 empty gives 3.
                        items.add(NoMoreDataBean())
                        refreshHelper?.resultLoadData(items, ArrayList<Any>(), page - 1)
                    }
                    return
                }
                // A successful first page replaces whatever was shown before, including an earlier
                // empty view.
                if (page == 1)
                    items.clear()
                val rst = Items()
                val dataArr = data!!.data!!
                // A short first page is the whole list and is passed with page count 1. For
                // example, 7 rows give 7 items plus a footer, while 3 rows get no footer, since
                // the footer is added only from 5 rows up.
                if (page == 1 && dataArr.size<pageSize){
                    rst.addAll(dataArr)
                    if (dataArr.size>=5)
                        rst.add(NoMoreDataBean())
                    refreshHelper?.resultLoadData(items, rst, 1)
                }else{
                    // A full page, or any later page, passes Int.MAX_VALUE, so paging stops only
                    // when a page comes back empty.
                    refreshHelper?.resultLoadData(items, dataArr, Int.MAX_VALUE)
                }
            }

            override fun onDataFailure(code: Int, msg: String, data: String) {
                // A server-side error adds nothing and passes no page count.
                refreshHelper?.resultLoadData(items, ArrayList<Any>(), null)
            }

            override fun onFailure(t: Int, errorNo: String?, strMsg: String?) {
                // On a network failure, the first page falls back to the empty view and later
                // pages stop at the previous page.
                if (page == 1)
                    CommonUtil.showEmptyView(items,"亲，没有发现任何记录哦", R.color.white, refreshHelper)
                else
                    refreshHelper?.resultLoadData(items, ArrayList<Any>(), page - 1)
            }

        })
    }
}
