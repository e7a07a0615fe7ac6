/*
 * Lists lucky-buy goods page by page for one price band, optionally narrowed to one searched game
 * or one game type. Startup loads the price bands first, and that response triggers the first list
 * refresh so the request carries a real band id. getPageData uses the last goodsId of each page as
 * the cursor for the next. Separately, loadUnpaid fetches any unpaid order and runs a
 * CountDownTimer until its hold expires. Cancelling the order, searching, filtering or a failed
 * buy all come back through EventBus handlers on the main thread, which reset the filters and
 * refresh the list.
 */
package com.quasanex.app.huov7.luckybuy.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.databinding.ActivityLuckybuyBinding
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.luckybuy.adapter.LuckyBuyBeanProvider
import com.quasanex.app.huov7.luckybuy.adapter.PriceAreaAdapter
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyBean
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyDataBean
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyFailEvent
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyGameTypeFilterEvent
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyRequestBean
import com.quasanex.app.huov7.luckybuy.model.PriceAreaBean
import com.quasanex.app.huov7.luckybuy.model.SearchgameEvent
import com.quasanex.app.huov7.luckybuy.model.UpdateLuckyBuyListEvent
import com.quasanex.app.huov7.luckybuy.view.GameTypeFilterDialogUtil
import com.quasanex.app.huov7.luckybuy.view.LuckybuyConfirmDialogUtil
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.shop.model.UnpaidOrderDataBean
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import com.welvivex.log.T
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 捡漏: cheap small accounts by price band. A row's "buy" runs the checks of LuckyBuyBeanProvider; an
 * unpaid order shows a bar to pay or cancel it before its time runs out.
 */
class LuckyBuyActivity : ImmerseActivity(), AdvRefreshListener {
    private lateinit var binding: ActivityLuckybuyBinding
    private var refreshHelper: MVCSwipeRefreshHelper? = null
    private val items = Items()
    private val priceAreas = ArrayList<PriceAreaBean>()
    /**
     * Id of the selected price band sent with each list request; it stays 1 only if the server
     * returns no bands.
     */
    private var priceArea = 1
    /**
     * Paging cursor: the goodsId of the last row received, reset to 0 on page 1.
     */
    private var lastId = 0L
    /**
     * searchGameId and typeId are mutually exclusive filters; every handler that sets one clears
     * the other.
     */
    private var searchGameId = 0L
    private var typeId = ""
    private val pageSize = 20
    /**
     * The order shown in the bar, read by the pay and cancel buttons; it is replaced on every
     * loadUnpaid reply.
     */
    private var unpaid: UnpaidOrderDataBean? = null
    /**
     * Kept so a new reply or onDestroy can cancel the running countdown.
     */
    private var timer: CountDownTimer? = null

    companion object {
        /** How long an unpaid order holds its account, in seconds. */
        const val PAY_KEEP_SECONDS = 15 * 60L

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LuckyBuyActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLuckybuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        binding.titleLeftIcon.setOnClickListener { finish() }

        val areaAdapter = PriceAreaAdapter(priceAreas)
        areaAdapter.onItemClickListener = object : PriceAreaAdapter.OnItemClickListener {
            override fun onItemClick(bean: PriceAreaBean) {
                // Exactly the tapped band is marked selected by comparing ids. priceArea is
                // updated before the refresh so the new request uses it.
                priceAreas.forEach { it.selected = it.id == bean.id }
                areaAdapter.notifyDataSetChanged()
                priceArea = bean.id
                refreshHelper!!.refresh()
            }
        }
        binding.priceAreaRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.priceAreaRecyclerView.adapter = areaAdapter

        binding.listRecyclerView.layoutManager = MyLinearLayoutManager(this)
        // The helper is created before the adapter because EmptyProvider takes it, presumably for
        // its retry row.
        refreshHelper = MVCSwipeRefreshHelper(binding.refreshLayout)
        val adapter = MultiTypeAdapter(items)
        adapter.register(EmptyBean::class.java, EmptyProvider(refreshHelper))
        adapter.register(LuckyBuyBean::class.java, LuckyBuyBeanProvider(this))
        refreshHelper!!.setAdapter(adapter)
        refreshHelper!!.setAdvRefreshListener(this)
        binding.gotoTopText.setOnClickListener { binding.listRecyclerView.scrollToPosition(0) }
        binding.closeIcon.setOnClickListener { binding.containerLayout.visibility = View.GONE }
        // Does nothing until loadUnpaid has stored an order.
        binding.payText.setOnClickListener {
            val order = unpaid ?: return@setOnClickListener
            LuckybuyConfirmDialogUtil().showDialog(this, order.accountDealId, "")
        }
        binding.cancelText.setOnClickListener { cancelUnpaid() }
        binding.buyRecordText.setOnClickListener { LuckyBuyRecordActivity.start(this) }
        binding.searchIcon.setOnClickListener { LuckyBuySearchActivity.start(this) }
        binding.goodsFilterIcon.setOnClickListener { GameTypeFilterDialogUtil().showDialog(this, typeId) }
        // the game picked in the search, or the type picked in the filter, narrows the list; a tap on its name
        // shows every game again
        binding.gameNameContainer.setOnClickListener {
            // Both filters are cleared together, and the list is refreshed with only the price
            // band applied.
            searchGameId = 0
            typeId = ""
            binding.gameNameContainer.visibility = View.GONE
            refreshHelper!!.refresh()
        }

        // No list refresh here: the price-band reply starts the first load.
        loadPriceAreas(areaAdapter)
        loadUnpaid()
    }

    private fun loadPriceAreas(areaAdapter: PriceAreaAdapter) {
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(CommPageRequstBean()))
        val callback = object : HttpCallbackDecode<PriceAreaList>(this, paramsBuild.authkey) {
            override fun onDataSuccess(data: PriceAreaList?) {
                // The band list is rebuilt each time and the first band is preselected. The
                // refresh runs even when the list is empty, using the default band 1.
                priceAreas.clear()
                data?.list?.let { priceAreas.addAll(it) }
                if (priceAreas.isNotEmpty()) {
                    priceAreas[0].selected = true
                    priceArea = priceAreas[0].id
                }
                areaAdapter.notifyDataSetChanged()
                refreshHelper!!.refresh()
            }
        }
        callback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("luckyBuy/priceArea"), paramsBuild.httpParams, callback)
    }

    override fun getPageData(page: Int) {
        if (page == 1) {
            lastId = 0
        }
        // The request carries the band, cursor, page size and both filters. For example, after a
        // page ending in goodsId 5310, page 2 sends lastId 5310.
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(LuckyBuyRequestBean(priceArea, lastId, pageSize, searchGameId, typeId)))
        val callback = object : HttpCallbackDecode<LuckyBuyDataBean>(this, paramsBuild.authkey) {
            override fun onDataSuccess(data: LuckyBuyDataBean?) {
                if (data != null && data.list.isNotEmpty()) {
                    lastId = data.list[data.list.size - 1].goodsId.toLong()
                    // A full page of 20 passes Int.MAX_VALUE to the helper and a shorter one
                    // passes its own page number. So 12 rows on page 2 pass 2, while 20 rows pass
                    // Int.MAX_VALUE.
                    refreshHelper!!.resultLoadData(items, data.list, if (data.list.size < pageSize) page else Int.MAX_VALUE)
                } else if (page == 1) {
                    val empty = Items()
                    empty.add(EmptyBean("暂无捡漏商品"))
                    refreshHelper!!.resultLoadData(items, empty, 1)
                } else {
                    refreshHelper!!.resultLoadData(items, ArrayList<LuckyBuyBean>(), page - 1)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                // A failed first page shows a retry row. A failed later page keeps what is shown
                // and reports page - 1.
                if (page == 1) {
                    val empty = Items()
                    empty.add(EmptyBean("加载数据失败，请点击重试"))
                    refreshHelper!!.resultLoadData(items, empty, 1)
                } else {
                    refreshHelper!!.resultLoadData(items, ArrayList<LuckyBuyBean>(), page - 1)
                }
            }
        }
        callback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("luckyBuy/list"), paramsBuild.httpParams, callback)
    }

    /** The unpaid order bar, counting down to the end of the hold. */
    private fun loadUnpaid() {
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(CommPageRequstBean()))
        val callback = object : HttpCallbackDecode<UnpaidOrderDataBean>(this, paramsBuild.authkey, true) {
            override fun onDataSuccess(data: UnpaidOrderDataBean?) {
                unpaid = data
                // Any earlier countdown is stopped before the new reply is handled, so two timers
                // never write to the same text.
                timer?.cancel()
                if (data == null || data.orderId.isEmpty()) {
                    binding.containerLayout.visibility = View.GONE
                    return
                }
                // createTime is in seconds, so the remaining hold is computed in seconds. For
                // example, createTime 1000 and now 1300 give 1000 + 900 - 1300 = 600 left.
                val left = data.createTime + PAY_KEEP_SECONDS - System.currentTimeMillis() / 1000
                if (left <= 0) {
                    binding.containerLayout.visibility = View.GONE
                    return
                }
                binding.containerLayout.visibility = View.VISIBLE
                // Counts down for the remaining time in one-second ticks; 600 seconds left first
                // shows "10:00", then "09:59".
                timer = object : CountDownTimer(left * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val s = millisUntilFinished / 1000
                        binding.countDownText.text = String.format("%02d:%02d", s / 60, s % 60)
                    }

                    // When the hold expires the bar hides and the list reloads, since the held
                    // account may be on sale again.
                    override fun onFinish() {
                        binding.containerLayout.visibility = View.GONE
                        refreshHelper?.refresh()
                    }
                }.start()
            }

            override fun onFailure(code: String?, msg: String?) {
                binding.containerLayout.visibility = View.GONE
            }
        }
        callback.isShowLoading = false
        callback.isShowTs = false
        RxVolley.a(AppApi.getUrl("luckyBuy/unpaid"), paramsBuild.httpParams, callback)
    }

    private fun cancelUnpaid() {
        val order = unpaid ?: return
        // The base request is turned into a JSON tree so orderId can be added next to its fields
        // without a separate request class.
        val json = GsonUtil.getGson().toJsonTree(CommPageRequstBean()).asJsonObject
        json.addProperty("orderId", order.orderId)
        val paramsBuild = HttpParamsBuild(json.toString())
        val callback = object : HttpCallbackDecode<OptStatusBean>(this, paramsBuild.authkey) {
            override fun onDataSuccess(data: OptStatusBean?) {
                if (data != null && data.status == 1) {
                    T.show(this@LuckyBuyActivity, "订单已取消")
                    // Posting the update event reaches this activity's own onUpdate, which reloads
                    // both the list and the unpaid bar.
                    EventBus.getDefault().post(UpdateLuckyBuyListEvent())
                }
            }
        }
        callback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("luckyBuy/cancel"), paramsBuild.httpParams, callback)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdate(event: UpdateLuckyBuyListEvent) {
        refreshHelper?.refresh()
        loadUnpaid()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchGame(event: SearchgameEvent) {
        // The game id arrives as a string. An unparsable value becomes 0, which hides the name
        // bar; for example "abc" yields 0 and the list is shown without a game filter.
        searchGameId = event.gameId.toLongOrNull() ?: 0
        typeId = ""
        binding.gameNameText.text = event.gameName
        binding.gameNameContainer.visibility = if (searchGameId == 0L) View.GONE else View.VISIBLE
        refreshHelper?.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameTypeFilter(event: LuckyBuyGameTypeFilterEvent) {
        // Choosing a type clears any searched game, and its name is shown in the same bar.
        typeId = event.typeId
        searchGameId = 0
        binding.gameNameText.text = event.typeName
        binding.gameNameContainer.visibility = View.VISIBLE
        refreshHelper?.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFail(event: LuckyBuyFailEvent) {
        refreshHelper?.refresh()
    }

    override fun onDestroy() {
        // The timer is stopped first so its ticks stop writing to views once the activity is
        // destroyed.
        timer?.cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** luckyBuy/priceArea's answer. */
    class PriceAreaList(val list: List<PriceAreaBean>? = null)
}
