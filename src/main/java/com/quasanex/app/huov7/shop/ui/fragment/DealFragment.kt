/*
 * Hosts two pages behind two tabs: a paged market list of goods on sale and a lazily created
 * MyTransactionFragment. MVCSwipeRefreshHelper drives the market list by calling getPageData with
 * a page number. Page 1 resets the lastId cursor, and each later page continues from the lastId of
 * the previous answer. The sell button checks sign-in, then the sell config, before it opens the
 * sell screen. The fragment registers with EventBus when its view is built and unregisters when
 * the view is destroyed, so onMainDealUpdateEvent reloads only while the view exists.
 */
package com.quasanex.app.huov7.shop.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.AutoLazyFragment
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.GoodsSearchResultBean
import com.quasanex.app.huov7.model.MainDealUpdateEvent
import com.quasanex.app.huov7.shop.adapter.GoodsModelNewProvider
import com.quasanex.app.huov7.shop.model.GoodsModelNew
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.shop.model.SellConfBean
import com.quasanex.app.huov7.shop.ui.SellSmallAccountNewActivity
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.log.T
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 交易: the account market (goods on sale, newest first, paged by lastId) and my transactions
 * (MyTransactionFragment). The main tab bar's "交易" shows it; tapping the tab again posts
 * MainDealUpdateEvent, which reloads the market.
 */
class DealFragment : AutoLazyFragment(), AdvRefreshListener {
    private var refreshHelper: MVCSwipeRefreshHelper? = null
    private val items = Items()
    /**
     * Cursor taken from the last answer's lastId; an empty value means the request starts from the
     * newest goods.
     */
    private var lastId: String? = null
    /**
     * Sent as the limit, and also the size that decides whether a page came back full.
     */
    private val pageSize = 20
    private var marketTab: TextView? = null
    private var mineTab: TextView? = null
    private var marketView: View? = null
    private var mineView: View? = null
    /**
     * Null until the "mine" tab is first shown; after that the same instance is kept and reused.
     */
    private var myTransactionFragment: MyTransactionFragment? = null

    companion object {
        @JvmStatic
        fun newInstance(): DealFragment {
            return DealFragment()
        }
    }

    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        super.onCreateViewLazy(savedInstanceState)
        setContentView(R.layout.fragment_deal)
        EventBus.getDefault().register(this)
        marketTab = findViewById<TextView>(R.id.tv_tab_market)
        mineTab = findViewById<TextView>(R.id.tv_tab_mine)
        marketView = findViewById<View>(R.id.swrefresh)
        mineView = findViewById<View>(R.id.fl_my_transaction)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = MyLinearLayoutManager(mContext)
        // The refresh layout is the market page view itself, so hiding marketView hides the list
        // together with its refresh.
        refreshHelper = MVCSwipeRefreshHelper(marketView as SwipeRefreshLayout)
        val adapter = MultiTypeAdapter(items)
        // EmptyBean rows carry the placeholder texts; EmptyProvider is given refreshHelper.
        adapter.register(EmptyBean::class.java, EmptyProvider(refreshHelper))
        adapter.register(GoodsModelNew::class.java, GoodsModelNewProvider())
        refreshHelper!!.setAdapter(adapter)
        refreshHelper!!.setAdvRefreshListener(this)

        marketTab!!.setOnClickListener { showPage(0) }
        mineTab!!.setOnClickListener { showPage(1) }
        findViewById<View>(R.id.tv_sell).setOnClickListener {
            // selling needs a signed-in user and room under the sell limit
            AuthLoginUtil.getInstance().checkLogin(mContext, object : AuthLoginUtil.OnLoginListener {
                override fun onLoginSuccess() {
                    startSell()
                }

                override fun onLoginFailure(msg: String?) {
                    AuthLoginUtil.getInstance().startLogin(mContext, false)
                }
            })
        }
        // On first creation the market page is shown and its first load starts.
        showPage(0)
        refreshHelper!!.refresh()
    }

    private fun startSell() {
        // The sell config is requested with a default CommPageRequstBean as the body.
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(CommPageRequstBean()))
        val callback = object : HttpCallbackDecode<SellConfBean.DataBean>(mContext, paramsBuild.authkey) {
            override fun onDataSuccess(data: SellConfBean.DataBean?) {
                // Only an explicit "cannot sell" stops the sale; a missing limit lets it go on,
                // and a null data is passed on as it is.
                if (data?.sell_account_limit != null && !data.sell_account_limit.isCan_sell) {
                    T.show(mContext, "您提交售卖账号超过限制")
                    return
                }
                SellSmallAccountNewActivity.start(mContext, 0, 0, data)
            }
        }
        callback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("deal/account/sellconf"), paramsBuild.httpParams, callback)
    }

    /** 0 the market, 1 my transactions (made on first show). */
    fun showPage(page: Int) {
        marketTab!!.isSelected = page == 0
        mineTab!!.isSelected = page == 1
        marketView!!.visibility = if (page == 0) View.VISIBLE else View.GONE
        mineView!!.visibility = if (page == 1) View.VISIBLE else View.GONE
        // commitNow attaches the child fragment at once, into the fl_my_transaction container that
        // has just become visible.
        if (page == 1 && myTransactionFragment == null) {
            myTransactionFragment = MyTransactionFragment.newInstance()
            childFragmentManager.beginTransaction().replace(R.id.fl_my_transaction, myTransactionFragment!!).commitNow()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainDealUpdateEvent(event: MainDealUpdateEvent) {
        refreshHelper?.refresh()
    }

    override fun onDestroyViewLazy() {
        super.onDestroyViewLazy()
        EventBus.getDefault().unregister(this)
    }

    override fun getPageData(page: Int) {
        val params = AppApi.buildParams("deal/account/search")
        // Page 1 clears the cursor, so the first request sends no lastId at all.
        if (page == 1) {
            lastId = ""
        }
        if (!TextUtils.isEmpty(lastId)) {
            params.put("lastId", lastId)
        }
        params.put("limit", pageSize.toString())
        val request = NetRequest.create(this)
        request.setParams(params)
        request.execute(AppApi.getUrlV8("deal/account/search"), object : HttpJsonCallBackDialog<GoodsSearchResultBean>() {
            override fun onDataSuccess(bean: GoodsSearchResultBean?) {
                if (bean?.data?.list != null && bean.data.list.size > 0) {
                    // Keeps the cursor for the next page.
                    lastId = bean.data.lastId.toString()
                    // A full page of 20 passes Int.MAX_VALUE, and a short page passes its own
                    // number; for example, 7 items on page 3 pass 3.
                    refreshHelper!!.resultLoadData(items, bean.data.list, if (bean.data.list.size < pageSize) page else Int.MAX_VALUE)
                } else if (page == 1) {
                    val empty = Items()
                    empty.add(EmptyBean("暂无在售商品", R.color.white))
                    refreshHelper!!.resultLoadData(items, empty, 1)
                } else {
                    // A later page with no goods adds nothing and reports the previous page; for
                    // example, an empty page 4 reports 3.
                    refreshHelper!!.resultLoadData(items, ArrayList<GoodsModelNew>(), page - 1)
                }
            }

            override fun onFailure(code: Int, msg: String?, data: String?) {
                // A failure on page 1 shows a retry placeholder; a failure on a later page is
                // handled like an empty page.
                if (page == 1) {
                    val empty = Items()
                    empty.add(EmptyBean("加载数据失败，请点击重试", R.color.white))
                    refreshHelper!!.resultLoadData(items, empty, 1)
                } else {
                    refreshHelper!!.resultLoadData(items, ArrayList<GoodsModelNew>(), page - 1)
                }
            }
        })
    }
}
