/*
 * Lists the user's own listings or purchases behind two tabs, with a status filter for the
 * listings. Both tabs share one MVCSwipeRefreshHelper and one Items list, and getPageData reads
 * tab, sellStatus and lastId to choose the endpoint and build the request. Nothing is requested
 * until load() confirms sign-in. It then sets the shared hasLoaded flag, fetches the sell config
 * for MySellProvider and refreshes. EventBus registration lasts from view creation to view
 * destruction, and the sell, price-change and update events each refresh the current tab.
 */
package com.quasanex.app.huov7.shop.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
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
import com.quasanex.app.huov7.shop.adapter.MyBuyProvider
import com.quasanex.app.huov7.shop.adapter.MySellProvider
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.shop.model.EditGoodsPriceEvent
import com.quasanex.app.huov7.shop.model.GoodsBean
import com.quasanex.app.huov7.shop.model.GoodsModelNew
import com.quasanex.app.huov7.shop.model.MySellGoodsDataBean
import com.quasanex.app.huov7.shop.model.MySellGoodsRequestBean
import com.quasanex.app.huov7.shop.model.SellConfBean
import com.quasanex.app.huov7.shop.model.SellSmallAccountSuccessEvent
import com.quasanex.app.huov7.shop.model.SellTypeBean
import com.quasanex.app.huov7.shop.model.TransactionClickEvent
import com.quasanex.app.huov7.shop.model.UpdateMyTransactionDataEvent
import com.quasanex.app.huov7.shop.ui.MySellTypePop
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的交易: my listings (filtered by status through MySellTypePop) and my purchases. Loads once the
 * user is signed in; the main tab bar clears hasLoaded and posts TransactionClickEvent so the next
 * tap on "交易" reloads.
 */
class MyTransactionFragment : AutoLazyFragment(), AdvRefreshListener {
    private var refreshHelper: MVCSwipeRefreshHelper? = null
    private val items = Items()
    /**
     * Cursor for the listings tab; it is cleared on page 1 and set from each non-empty answer.
     */
    private var lastId = ""
    /**
     * Sent in the request, and also the size that decides whether a listings page came back full.
     */
    private val pageSize = 20
    /** 0 my listings, 1 my purchases */
    private var tab = 0
    /** status filter of my listings, 0 all */
    private var sellStatus = 0
    /**
     * Kept in a field so loadSellConfig can hand it the sell config after the list is set up.
     */
    private var sellProvider: MySellProvider? = null
    private var sellTab: TextView? = null
    private var buyTab: TextView? = null
    private var typeText: TextView? = null
    /**
     * Built on the first tap and reused after that.
     */
    private var typePop: MySellTypePop? = null

    companion object {
        /** Whether the lists were loaded since the main tab bar last asked for a reload. */
        @JvmField
        var hasLoaded = false

        @JvmStatic
        fun newInstance(): MyTransactionFragment {
            return MyTransactionFragment()
        }

        /**
         * The index of each label is the status code sent: choosing "出售中" sets sellStatus to 2,
         * and index 0, "全部", is the all filter.
         */
        private val SELL_TYPES = arrayOf("全部", "待付款", "出售中", "已下架", "已出售", "审核失败", "审核中")
    }

    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        super.onCreateViewLazy(savedInstanceState)
        setContentView(R.layout.fragment_my_transaction)
        EventBus.getDefault().register(this)
        val root = view!!
        sellTab = root.findViewById(R.id.tv_my_sell)
        buyTab = root.findViewById(R.id.tv_my_buy)
        typeText = root.findViewById(R.id.tv_sell_type)
        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = MyLinearLayoutManager(mContext)
        refreshHelper = MVCSwipeRefreshHelper(root.findViewById<SwipeRefreshLayout>(R.id.swrefresh))
        sellProvider = MySellProvider(refreshHelper!!)
        val adapter = MultiTypeAdapter(items)
        adapter.register(EmptyBean::class.java, EmptyProvider(refreshHelper))
        // GoodsModelNew rows are listings, GoodsBean rows are purchases and EmptyBean rows are
        // placeholders, so one adapter serves both tabs.
        adapter.register(GoodsModelNew::class.java, sellProvider!!)
        adapter.register(GoodsBean::class.java, MyBuyProvider(refreshHelper!!))
        refreshHelper!!.setAdapter(adapter)
        refreshHelper!!.setAdvRefreshListener(this)

        sellTab!!.setOnClickListener { selectTab(0) }
        buyTab!!.setOnClickListener { selectTab(1) }
        typeText!!.setOnClickListener {
            val types = ArrayList<SellTypeBean>()
            // The list is rebuilt on every tap, but only the list from the first tap reaches the
            // popup, because typePop is then reused.
            SELL_TYPES.forEachIndexed { i, name -> types.add(SellTypeBean(i, name, 0, i)) }
            if (typePop == null) {
                typePop = MySellTypePop(typeText!!, types, object : MySellTypePop.OnSelectTypeClickListener {
                    override fun onSelectType(sellType: Int) {
                        // The chosen index becomes the filter sent with the following requests.
                        sellStatus = sellType
                        typeText!!.text = SELL_TYPES[sellType]
                        refreshHelper!!.refresh()
                    }
                })
            }
            typePop!!.showPopup()
        }
        // selectTab runs before load, so on a first launch, with hasLoaded false, only load
        // refreshes; if hasLoaded is already true, both refresh.
        selectTab(0)
        load()
    }

    private fun selectTab(which: Int) {
        tab = which
        sellTab!!.isSelected = which == 0
        buyTab!!.isSelected = which == 1
        // The status filter applies only to listings, so it is hidden on purchases; sellStatus
        // keeps its value across tab switches.
        typeText!!.visibility = if (which == 0) View.VISIBLE else View.GONE
        // Until the user is signed in and a load has run, switching tabs only changes the
        // highlighting.
        if (hasLoaded) {
            refreshHelper!!.refresh()
        }
    }

    /** Signed in: the sell config (for price changes) and the list; otherwise a tap to sign in. */
    private fun load() {
        AuthLoginUtil.getInstance().checkLogin(mContext, object : AuthLoginUtil.OnLoginListener {
            override fun onLoginSuccess() {
                // Set before the refresh, so tab switches from now on refresh the list.
                hasLoaded = true
                loadSellConfig()
                refreshHelper!!.refresh()
            }

            override fun onLoginFailure(msg: String?) {
                val tip = Items()
                tip.add(EmptyBean("登录后查看我的交易"))
                // When signed out, a single tip row is shown as page 1.
                refreshHelper!!.resultLoadData(items, tip, 1)
            }
        })
    }

    private fun loadSellConfig() {
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(CommPageRequstBean()))
        val callback = object : HttpCallbackDecode<SellConfBean.DataBean>(mContext, paramsBuild.authkey) {
            override fun onDataSuccess(data: SellConfBean.DataBean?) {
                if (data != null) {
                    // A null answer leaves the provider's config unchanged.
                    sellProvider?.setSellConfig(data)
                }
            }
        }
        callback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("deal/account/sellconf"), paramsBuild.httpParams, callback)
    }

    override fun getPageData(page: Int) {
        if (page == 1) {
            lastId = ""
        }
        // Both tabs use the same bean, so the purchases request also carries lastId and
        // sellStatus.
        val bean = MySellGoodsRequestBean(lastId, pageSize, sellStatus)
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        if (tab == 0) {
            val callback = object : HttpCallbackDecode<MySellGoodsDataBean>(mContext, paramsBuild.authkey) {
                override fun onDataSuccess(data: MySellGoodsDataBean?) {
                    if (data != null && data.list.isNotEmpty()) {
                        // Only the listings tab advances the cursor; purchases never change it.
                        lastId = data.lastId
                        refreshHelper!!.resultLoadData(items, data.list, if (data.list.size < pageSize) page else Int.MAX_VALUE)
                    } else {
                        showEmpty(page, "暂无出售记录")
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    showEmpty(page, "加载数据失败，请点击重试")
                }
            }
            callback.isShowLoading = false
            RxVolley.a(AppApi.getUrl("deal/account/mySell"), paramsBuild.httpParams, callback)
        } else {
            val callback = object : HttpCallbackDecode<MyBuyListBean>(mContext, paramsBuild.authkey) {
                override fun onDataSuccess(data: MyBuyListBean?) {
                    if (data?.list != null && data.list.isNotEmpty()) {
                        // Purchases always arrive as one page, so 1 is passed whatever page was
                        // asked for.
                        refreshHelper!!.resultLoadData(items, data.list, 1)
                    } else {
                        showEmpty(page, "暂无购买记录")
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    showEmpty(page, "加载数据失败，请点击重试")
                }
            }
            callback.isShowLoading = false
            RxVolley.a(AppApi.getUrl("deal/account/myBuy"), paramsBuild.httpParams, callback)
        }
    }

    private fun showEmpty(page: Int, text: String) {
        // On page 1 the text becomes the only row; on a later page nothing is added and page - 1
        // is reported, so an empty page 3 reports 2.
        if (page == 1) {
            val empty = Items()
            empty.add(EmptyBean(text, R.color.white))
            refreshHelper!!.resultLoadData(items, empty, 1)
        } else {
            refreshHelper!!.resultLoadData(items, ArrayList<GoodsModelNew>(), page - 1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionClickEvent(event: TransactionClickEvent) {
        // After a load, further taps do nothing; only a cleared hasLoaded leads to a new sign-in
        // check and load.
        if (!hasLoaded) {
            load()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSellSuccess(event: SellSmallAccountSuccessEvent) {
        refreshHelper?.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPriceEdited(event: EditGoodsPriceEvent) {
        refreshHelper?.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdate(event: UpdateMyTransactionDataEvent) {
        refreshHelper?.refresh()
    }

    override fun onDestroyViewLazy() {
        super.onDestroyViewLazy()
        EventBus.getDefault().unregister(this)
    }

    /** deal/account/myBuy's answer. */
    class MyBuyListBean(val count: Int = 0, val list: List<GoodsBean>? = null)
}
