/*
 * Shows a single-choice list of past recharge orders for one activity, account and date, and
 * reports the chosen order back through EventBus. The companion start packs those three keys into
 * the intent, initViews reads them, sets up the list and its listeners, then loads the orders once
 * with requestOrders(1). The items list feeds the adapter and may also hold an empty-state row,
 * while orders keeps only the order beans, so selection changes walk orders and then redraw the
 * whole adapter. The chosen id and amount stay in two fields until the confirm button posts them
 * and closes the screen.
 */
package com.quasanex.app.huov7.game_activites.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.game_activites.adapter.SingleRechargeOrderProvider
import com.quasanex.app.huov7.game_activites.model.SingleRechargeOrderBean
import com.quasanex.app.huov7.game_activites.model.SingleRechargeOrderConfirmEvent
import com.quasanex.app.huov7.game_activites.model.SingleRechargeOrderRequestBean
import com.quasanex.app.huov7.game_activites.model.SingleRechargeOrderResultBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

import kotlinx.android.synthetic.main.activity_single_recharge_order.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus

/**
 * @dec  历史充值选择界面
 */
class SingleRechargeOrderActivity : ImmerseActivity() {

    private var adapter: MultiTypeAdapter? = null

    /**
     * Zero means nothing has been picked yet, and confirm refuses to go on while the id is zero or
     * negative.
     */
    private var selectedOrderId: Long = 0
    private var selectedAmount: Float = 0f

    private var activityId: Long = 0
    private var smallAccountId: Long = 0
    private var date: String = ""

    /**
     * The adapter holds this same list, so it must be changed in place and followed by a notify
     * call; assigning a new list would leave the adapter showing the old one.
     */
    private var items = Items()
    private var orders = ArrayList<SingleRechargeOrderBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_recharge_order)
        initViews()
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    private fun initViews() {
        activityId = intent.getLongExtra("activityId", 0L)
        smallAccountId = intent.getLongExtra("smallAccountId", 0L)
        // start always puts all three extras; without a date extra, this assignment to a non-null
        // String would throw.
        date = intent.getStringExtra("date")
        recyclerView.layoutManager = MyLinearLayoutManager(mContext)
        recyclerView.itemAnimator = RecyclerViewNoAnimator()
        adapter = MultiTypeAdapter(items)
        val singleRechargeOrderProvider = SingleRechargeOrderProvider()
        adapter!!.register(SingleRechargeOrderBean::class.java, singleRechargeOrderProvider)
        adapter!!.register(EmptyBean::class.java, EmptyProvider(null))
        recyclerView.adapter = adapter
        // Keeps at most one order marked: the clicked bean's own flag is copied as the provider
        // left it, and every other order is cleared. For orders 7 and 9 with 7 marked, clicking 9
        // clears 7. The id and amount are stored on every click, whatever the flag ends up as.
        singleRechargeOrderProvider.onItemClickListener = object : SingleRechargeOrderProvider.OnItemClickListener {
            override fun onItemClick(bean: SingleRechargeOrderBean) {
                selectedOrderId = bean.id
                selectedAmount = bean.amount
                for (orderBean in orders) {
                    if (bean.id != orderBean.id) {
                        orderBean.isSelected = false
                    } else {
                        orderBean.isSelected = bean.isSelected
                    }
                }
                // Every row is rebound because the flag of any row may have changed.
                adapter!!.notifyDataSetChanged()
            }
        }

        // Pull to refresh is turned off because the screen loads from a single request.
        swrefresh.isEnabled = false
        iv_titleLeft.setOnClickListener { finish() }
        tv_confirm.setOnClickListener {
            if (selectedOrderId <= 0) {
                T.show(mContext, "请选择充值订单")
                return@setOnClickListener
            }
            // Subscribers get the chosen id and amount, and the screen closes right after posting.
            EventBus.getDefault().post(SingleRechargeOrderConfirmEvent(selectedOrderId, selectedAmount))
            finish()
        }
        requestOrders(1)
    }

    /**
     * The request body holds only the activity, account and date, so page is not sent; it only
     * decides how an empty result or a failure is shown. Results are appended to both lists, which
     * keeps items and orders in step.
     */
    fun requestOrders(page: Int) {
        val entity = SingleRechargeOrderRequestBean(activityId, smallAccountId, date)
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(entity))
        // The callback gets the authkey of the same HttpParamsBuild that supplies the request
        // params.
        val callback = object : HttpCallbackDecode<SingleRechargeOrderResultBean>(mContext, httpParamsBuild.authkey) {
            override fun onDataSuccess(data: SingleRechargeOrderResultBean) {
                if (data.list.size > 0) {
                    items.addAll(data.list)
                    orders.addAll(data.list)
                    adapter!!.notifyDataSetChanged()
                } else {
                    CommonUtil.showPageResult(page, items, "没有任何充值记录哦",
                            R.color.color_f3f3ff, null)
                }
            }

            override fun onFailure(errorCode: String, msg: String) {
                // The error row is added only for the first page, where the list would otherwise
                // stay blank.
                if (page == 1) {
                    CommonUtil.showEmptyView(items, "加载数据失败，请点击重试！", null)
                }
                super.onFailure(errorCode, msg)
            }

            override fun onDataSuccess(data: SingleRechargeOrderResultBean, code: String, msg: String) {
            }
        }

        callback.apply {
            setShowTs(true)
            setLoadingCancel(false)
            setShowLoading(false)
        }
        RxVolley.a(AppApi.getUrl("game/activityOrderList"), httpParamsBuild.httpParams, callback)
    }

    companion object {
        @JvmStatic
        fun start(context: Context,
                  activityId: Long,
                  smallAccountId: Long,
                  date: String) {
            val intent = Intent(context, SingleRechargeOrderActivity::class.java)
            intent.putExtra("activityId", activityId)
            intent.putExtra("smallAccountId", smallAccountId)
            intent.putExtra("date", date)
            context.startActivity(intent)
        }

    }
}
