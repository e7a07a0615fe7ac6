/*
 * Shows one treasure period and the lists beneath it. onCreate reads id and periodId, builds the
 * list adapter and tab handlers, then calls loadDetail. Each detail answer stores the
 * TreasureDetail, adopts its periodId, fills the header and calls showTab for the remembered tab.
 * showTab then loads either the buyers or past winners list, or shows the rules fragment. The buy
 * button waits for a loaded detail and a login check before opening the buy dialog, and a
 * RefreshDetailEvent for the current period reloads the detail; the EventBus registration made in
 * onCreate is dropped in onDestroy.
 */
package com.quasanex.app.huov7.snatchtreasure.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.snatchtreasure.adapter.CurrentParticipationListProvider
import com.quasanex.app.huov7.snatchtreasure.adapter.PastWinnerListProvider
import com.quasanex.app.huov7.snatchtreasure.model.BuySuccessRequestBean
import com.quasanex.app.huov7.snatchtreasure.model.CPDataBean
import com.quasanex.app.huov7.snatchtreasure.model.CurrentParticipationBean
import com.quasanex.app.huov7.snatchtreasure.model.PWDataBean
import com.quasanex.app.huov7.snatchtreasure.model.PastWinnerBean
import com.quasanex.app.huov7.snatchtreasure.model.RefreshDetailEvent
import com.quasanex.app.huov7.snatchtreasure.model.TreasureDetail
import com.quasanex.app.huov7.snatchtreasure.ui.fragment.WinningRuleFragment
import com.quasanex.app.huov7.snatchtreasure.view.BuyTreasureDialogUtil
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A treasure's period: picture, name, period, tickets left, my codes; tabs of this period's buyers,
 * past winners and the rules; "buy" (signed in) opens BuyTreasureDialogUtil. periodId 0 means the
 * current period.
 */
class TreasureDetailActivity : ImmerseActivity() {
    /**
     * id names the treasure and stays fixed; periodId starts from the extra and is replaced by the
     * server's value on every detail answer, so later requests and event matching use the real
     * period.
     */
    private var id = 0L
    private var periodId = 0L
    /**
     * Null until the first detail answer; the buy button does nothing while it is null.
     */
    private var detail: TreasureDetail? = null
    private val items = Items()
    private var adapter: MultiTypeAdapter? = null
    /**
     * The selected tab: 0 current buyers, 1 past winners, 2 rules. It is kept so a detail reload
     * reopens the same tab.
     */
    private var tab = 0

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, id: Long, periodId: Long = 0) {
            val intent = Intent(context, TreasureDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("periodId", periodId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_treasure_detail)
        // Registered before any load, so a RefreshDetailEvent posted after a buy reaches this
        // screen; unregistered in onDestroy.
        EventBus.getDefault().register(this)
        id = intent.getLongExtra("id", 0)
        periodId = intent.getLongExtra("periodId", 0)
        findViewById<TextView>(R.id.tv_titleName).text = "夺宝详情"
        findViewById<View>(R.id.iv_titleLeft).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = MyLinearLayoutManager(this)
        adapter = MultiTypeAdapter(items)
        // Both row types share one adapter and the items list, so switching tabs replaces the list
        // content rather than the adapter.
        adapter!!.register(CurrentParticipationBean::class.java, CurrentParticipationListProvider())
        adapter!!.register(PastWinnerBean::class.java, PastWinnerListProvider())
        list.adapter = adapter
        findViewById<View>(R.id.tv_tab_current).setOnClickListener { showTab(0) }
        findViewById<View>(R.id.tv_tab_past).setOnClickListener { showTab(1) }
        findViewById<View>(R.id.tv_tab_rule).setOnClickListener { showTab(2) }
        findViewById<View>(R.id.tv_buy).setOnClickListener {
            // Reads detail at click time, so the dialog gets the latest period loaded.
            val d = detail ?: return@setOnClickListener
            // On onLoginSuccess the buy dialog opens for the captured detail; on onLoginFailure
            // startLogin is called with false and the click ends there.
            AuthLoginUtil.getInstance().checkLogin(this, object : AuthLoginUtil.OnLoginListener {
                override fun onLoginSuccess() {
                    BuyTreasureDialogUtil().showDialog(this@TreasureDetailActivity, d)
                }

                override fun onLoginFailure(msg: String?) {
                    AuthLoginUtil.getInstance().startLogin(this@TreasureDetailActivity, false)
                }
            })
        }
        loadDetail()
    }

    private fun showTab(which: Int) {
        tab = which
        // Tab 2 swaps the list for the rules container; tabs 0 and 1 share the RecyclerView.
        findViewById<View>(R.id.recyclerView).visibility = if (which == 2) View.GONE else View.VISIBLE
        findViewById<View>(R.id.fl_rule).visibility = if (which == 2) View.VISIBLE else View.GONE
        if (which == 2) {
            // The rules fragment is added only once; later visits to tab 2 just show the container
            // again, and no list is reloaded for that tab.
            if (supportFragmentManager.findFragmentById(R.id.fl_rule) == null) {
                supportFragmentManager.beginTransaction().replace(R.id.fl_rule, WinningRuleFragment.newInstance()).commit()
            }
        } else {
            // loadList reads tab, so tab must be set first, as done at the top.
            loadList()
        }
    }

    private fun loadDetail() {
        // BuySuccessRequestBean carries id and periodId; before the first answer periodId is still
        // the extra, 0 when start was given none.
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(BuySuccessRequestBean(id, periodId)))
        val callback = object : HttpCallbackDecode<TreasureDetail>(this, paramsBuild.authkey) {
            override fun onDataSuccess(data: TreasureDetail?) {
                val d = data ?: return
                detail = d
                // Adopting the server's periodId means a start with 0 switches to the actual
                // period, so onRefresh and loadList match it from then on.
                periodId = d.periodId
                // Only the first image is shown; a null or empty list leaves the ImageView as it
                // was.
                if (d.image != null && d.image.isNotEmpty()) {
                    GlideUtils.loadSized(findViewById<ImageView>(R.id.iv_treasure_image), d.image[0], R.mipmap.default_icon_1, Int.MIN_VALUE, Int.MIN_VALUE)
                }
                findViewById<TextView>(R.id.tv_treasure_name).text = d.name
                findViewById<TextView>(R.id.tv_period).text = "第" + d.period + "期 " + d.statusText
                findViewById<TextView>(R.id.tv_remain).text = "剩余" + d.remainTicket + "/" + d.totalTicket + "张"
                // With no tickets the user is told they have not joined; otherwise the ticket
                // codes are joined with spaces, e.g. tickets A1 and B2 give the prefix followed by
                // "A1 B2".
                findViewById<TextView>(R.id.tv_my_codes).text =
                        if (d.ticketList.isNullOrEmpty()) "您还未参与本期" else "我的夺宝码：" + d.ticketList.joinToString(" ") { it.ticket }
                // Buying is enabled only when status is 0 and tickets remain; for example,
                // remainTicket 0 with status 0 still disables it.
                findViewById<TextView>(R.id.tv_buy).isEnabled = d.status == 0 && d.remainTicket > 0
                // Reopening the current tab after each detail answer also reloads its list with
                // the possibly new periodId.
                showTab(tab)
            }
        }
        callback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("cloud/productDetail"), paramsBuild.httpParams, callback)
    }

    private fun loadList() {
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(BuySuccessRequestBean(id, periodId)))
        // Tab 0 asks cloud/participation; the only other value that reaches here is 1, which asks
        // cloud/pastWinner.
        if (tab == 0) {
            val callback = object : HttpCallbackDecode<CPDataBean>(this, paramsBuild.authkey) {
                override fun onDataSuccess(data: CPDataBean?) {
                    // Clearing before adding replaces the shown rows; a null answer or list leaves
                    // the list empty.
                    items.clear()
                    data?.list?.let { items.addAll(it) }
                    adapter!!.notifyDataSetChanged()
                }
            }
            callback.isShowLoading = false
            RxVolley.a(AppApi.getUrl("cloud/participation"), paramsBuild.httpParams, callback)
        } else {
            val callback = object : HttpCallbackDecode<PWDataBean>(this, paramsBuild.authkey) {
                override fun onDataSuccess(data: PWDataBean?) {
                    items.clear()
                    data?.list?.let { items.addAll(it) }
                    adapter!!.notifyDataSetChanged()
                }
            }
            callback.isShowLoading = false
            RxVolley.a(AppApi.getUrl("cloud/pastWinner"), paramsBuild.httpParams, callback)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshDetailEvent) {
        // Events for other periods are ignored; the match uses the periodId adopted from the last
        // detail answer.
        if (event.periodId == periodId) {
            loadDetail()
        }
    }

    override fun onDestroy() {
        // This balances the register in onCreate; without it the bus would keep a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
