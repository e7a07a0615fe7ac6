/*
 * Shows the goods listed for one game in a pull-to-refresh list, paging by the last id that each
 * response returns. start puts the game id and name into the intent, and initView reads them back.
 * initView then wires the adapter and the refresh helper to this activity and asks the helper to
 * refresh. getPageData builds the search request. On each response it switches the layout manager
 * between a two-column grid for goods and a single column for the empty or error row, then hands
 * the rows to the helper. The lastId field carries the cursor from one response to the next
 * request.
 */
package com.quasanex.app.huov7.shop.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.GoodsSearchResultBean
import com.quasanex.app.huov7.shop.adapter.GoodsModelNewProvider
import com.quasanex.app.huov7.shop.model.GoodsModelNew
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.GameClassifyItemDecoration
import com.quasanex.app.huov7.view.MyGridLayoutManager
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest

import kotlinx.android.synthetic.main.activity_related_goods.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 相关商品页
 */
class RelatedGoodsActivity : ImmerseActivity(), AdvRefreshListener {
    /**
     * Created in initView; every later !! use relies on initView having run from onCreate before
     * any load.
     */
    private var refreshHelper: MVCSwipeRefreshHelper? = null


    /**
     * Read from the intent extra and sent as the gameId parameter of every search request.
     */
    private var gameId:String? = null

    /**
     * Paging cursor: it is empty on page 1, so no lastId is sent, and it is set from each
     * non-empty response, so the next page asks for results after it.
     */
    private var lastId: String? = null
    private val items = Items()
    /**
     * Sent as limit; a first page shorter than this is reported to the helper with 1 instead of
     * Int.MAX_VALUE.
     */
    private val pageSize = 20

    companion object {

        @JvmStatic
        fun start(context: Context, gameId:String, gameName:String){
            val intent = Intent(context, RelatedGoodsActivity::class.java)
            // These keys must match the ones read in initView.
            intent.putExtra("gameId", gameId)
            intent.putExtra("gameName", gameName)

            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_related_goods)
        initView()
    }

    private fun initView() {
        var gameName:String? = null
        if (null != intent){
            gameId = intent.getStringExtra("gameId")

            gameName = intent.getStringExtra("gameName")
        }
        refreshHelper = MVCSwipeRefreshHelper(findViewById<SwipeRefreshLayout>(R.id.swrefresh))
        // The second argument, 2, equals the span count of the grid used once goods arrive; the
        // decoration stays attached in the linear layout too.
        findViewById<RecyclerView>(R.id.rcy_search_result).addItemDecoration(GameClassifyItemDecoration(BaseAppUtil.dpToPx(mContext, 10f), 2))

        // Starts linear; onDataSuccess switches to a two-column grid only when goods come back.
        rcy_search_result.layoutManager = MyLinearLayoutManager(mContext)
        rcy_search_result.itemAnimator = RecyclerViewNoAnimator()


        val adapter = MultiTypeAdapter(items)

        // The empty row's provider is given the refresh helper so that the placeholder row can
        // reach it.
        adapter.register(EmptyBean::class.java, EmptyProvider(refreshHelper))
        adapter.register(GoodsModelNew::class.java, GoodsModelNewProvider())

        refreshHelper!!.setAdapter(adapter)
        refreshHelper!!.setAdvRefreshListener(this)


        // Called only after the adapter and listener are set, so the first load finds both in
        // place.
        refreshHelper!!.refresh()




        iv_titleLeft.setOnClickListener {
            finish()
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        //设置状态栏字体为黑色
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    override fun getPageData(page: Int) {
        val params = AppApi.buildParams("deal/account/search")

        // Page 1 clears the cursor, so a refresh starts from the beginning rather than after the
        // old lastId.
        if (page == 1) {
            lastId = ""
        }
        if (!TextUtils.isEmpty(lastId)) {
            params.a("lastId", lastId)
        }
        params.a("limit", pageSize)
        params.a("gameId", gameId)


        val request = NetRequest.create(this)
        request.setParams(params)
        request.execute(AppApi.getUrlV8("deal/account/search"), object : HttpJsonCallBackDialog<GoodsSearchResultBean>(){
            override fun onDataSuccess(bean: GoodsSearchResultBean?) {

                // A null bean, null data or an empty list all count as no data and fall to the
                // else branch.
                if (null != bean && null != bean.data && bean.data.list.size > 0){

                    if (rcy_search_result.layoutManager == null || rcy_search_result.layoutManager is MyLinearLayoutManager){
                        rcy_search_result.layoutManager = MyGridLayoutManager(mContext, 2)
                    }

                    lastId = bean.data.lastId.toString()
                    // Example: 12 goods on page 1 with pageSize 20 pass 1; 20 goods on page 1, or
                    // goods on any later page, pass Int.MAX_VALUE.
                    if (page == 1 && bean.data.list.size < pageSize){
                        refreshHelper!!.resultLoadData(items, bean.data.list, 1)

                    }else{
                        refreshHelper!!.resultLoadData(items, bean.data.list, Int.MAX_VALUE)
                    }

                }else{

                    // On page 1, the list is replaced by a single placeholder row in a full-width
                    // linear layout.
                    if (page == 1){
                        if (rcy_search_result.layoutManager == null || rcy_search_result.layoutManager is MyGridLayoutManager){
                            rcy_search_result.layoutManager = MyLinearLayoutManager(mContext)
                        }

                        val itemsTmp = Items()
                        itemsTmp.add(EmptyBean("没有发现相关商品", com.quasanex.app.huov7.R.color.white))

                        refreshHelper!!.resultLoadData(items, itemsTmp, 1)


                    }else{
                        // A later page with no goods passes an empty list and page - 1, so a
                        // request for page 3 reports 2.
                        refreshHelper!!.resultLoadData(items, ArrayList<GoodsModelNew>(), page - 1)
                    }
                }

            }

            // On page 1, a failure shows a retry row; on later pages, it adds no rows and reports
            // page - 1.
            override fun onFailure(code: Int, msg: String?, data: String?) {
                if (page == 1){
                    if (rcy_search_result.layoutManager == null || rcy_search_result.layoutManager !is MyLinearLayoutManager){
                        rcy_search_result.layoutManager = MyLinearLayoutManager(mContext)
                    }

                    val itemsTmp = Items()
                    itemsTmp.add(EmptyBean("加载数据失败，请点击重试", com.quasanex.app.huov7.R.color.white))

                    refreshHelper!!.resultLoadData(items, itemsTmp, 1)


                }else{
                    refreshHelper!!.resultLoadData(items, ArrayList<GoodsModelNew>(), page - 1)
                }
            }

            // Mirrors onFailure; the two failure callbacks must change together to keep the same
            // behaviour.
            override fun onDataFailure(code: Int, msg: String, data: String) {
                if (page == 1){
                    if (rcy_search_result.layoutManager == null || rcy_search_result.layoutManager !is MyLinearLayoutManager){
                        rcy_search_result.layoutManager = MyLinearLayoutManager(mContext)
                    }

                    val itemsTmp = Items()
                    itemsTmp.add(EmptyBean("加载数据失败，请点击重试", com.quasanex.app.huov7.R.color.white))

                    refreshHelper!!.resultLoadData(items, itemsTmp, 1)


                }else{
                    refreshHelper!!.resultLoadData(items, ArrayList<GoodsModelNew>(), page - 1)
                }
            }

        })

    }

}
