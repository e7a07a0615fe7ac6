/*
 * Lists the coupon-center coupons in a RecyclerView that sits inside a SwipeRefreshLayout under a
 * collapsing app bar. setupUI sets up a MultiTypeAdapter over items with a coupon provider and an
 * empty-state provider, shows a loading dialog and starts the first load. Pull-to-refresh calls
 * loadCoupons again. Each response, whether success or failure, replaces items with either the
 * coupon list or a single EmptyBean, notifies the adapter and dismisses the dialog. App bar states
 * switch the title bar and status bar between light and dark styles. The right title icon first
 * calls the login-check endpoint and opens CouponActivity when that call succeeds.
 */
package com.quasanex.app.huov7.coupon.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.coupon.adapter.SnatchConponProVider
import com.quasanex.app.huov7.coupon.model.SnatchCouponDataBean
import com.quasanex.app.huov7.coupon.model.SnatchCouponResultBeanV2
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.RxVolleyUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.AppBarStateChangeListener
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.google.android.material.appbar.AppBarLayout
import com.jaeger.library.StatusBarUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.rxvolley.LoadingDialogView

import kotlinx.android.synthetic.main.activity_snatch_coupon.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class SnatchCouponActivity : ImmerseActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in setupUI. The loadCoupons callbacks use it with !!, so they rely on setupUI having
     * run first.
     */
    private var loadingDialog: LoadingDialogView? = null
    /**
     * The adapter's backing list. It is always cleared and refilled before notifyDataSetChanged,
     * so it never mixes coupons with the empty placeholder.
     */
    val items = Items()
    /**
     * Holds the latest coupon list. On success it is reassigned to the response's list; the data
     * is not copied into the old list.
     */
    private var coupons = arrayListOf<SnatchCouponDataBean>()

    lateinit var adapter: MultiTypeAdapter

    fun setupUI() {
        loadingDialog = LoadingDialogView(mContext)
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.setTitle("正在加载")

        iv_titleLeft.setOnClickListener { finish() }
        // Type 1 is the only case requestLoginCheck acts on; it opens CouponActivity.
        iv_titleRight.setOnClickListener { requestLoginCheck(1) }

        recyclerView.layoutManager = MyLinearLayoutManager(mContext)
        recyclerView.itemAnimator = RecyclerViewNoAnimator()

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every item gets 10dp below it. Only the item at layout position 0 also gets 10dp
                // above, so neighbouring items are separated by a single 10dp gap.
                val space = BaseAppUtil.dpToPx(view.context, 10f)
                //下部的间距
                outRect.bottom = space
                //上部的间距
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = space
                }
            }

        })
        adapter = MultiTypeAdapter(items)
        val vider = SnatchConponProVider()
        // Each item class is mapped to its own provider. An EmptyBean in items shows the
        // placeholder instead of a coupon card.
        adapter.register(SnatchCouponDataBean::class.java, vider)
        adapter.register(EmptyBean::class.java, EmptyProvider(null))
        recyclerView.adapter = adapter
        swrefresh.setOnRefreshListener(this)
        // Shown before the first request and dismissed in both the success and the failure
        // callback.
        loadingDialog?.show()
        loadCoupons()

        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                // Any other state, such as partly collapsed, keeps whichever style was applied
                // last.
                when (state) {
                    State.EXPANDED -> {
                        iv_titleLeft.setImageResource(R.mipmap.icon_back)
                        tv_titleName.setTextColor(resources.getColor(R.color.white))
                        GlideUtils.loadResource(iv_titleRight, R.mipmap.my_conpon_icon)
                        StatusBarUtils.setTransparentStatusBar(mActivity)
                        StatusBarUtils.setStatusBarDarkFont(mActivity, false)
                    }
                    State.COLLAPSED -> {
                        iv_titleLeft.setImageResource(R.mipmap.treasure_back_ic)
                        tv_titleName.setTextColor(resources.getColor(R.color.color_black_25))
                        GlideUtils.loadResource(iv_titleRight, R.mipmap.my_conpon_icon_black)
                        StatusBarUtil.b(mActivity, resources.getColor(R.color.white), 0)
                        StatusBarUtils.setStatusBarDarkFont(mActivity, true)
                    }
                    else -> {

                    }
                }
            }

            override fun onVerticalOffsetChanged(verticalOffset: Int) {
                L.d("onOffsetChanged", "verticalOffset ===> $verticalOffset")
                // An offset of zero or more allows pull-to-refresh. Any negative offset stops a
                // running refresh and disables pulling, so refresh only starts while the bar is
                // not scrolled up.
                if (verticalOffset >= 0) {
                    swrefresh.isEnabled = true
                } else {
                    swrefresh.isRefreshing = false
                    swrefresh.isEnabled = false
                }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_snatch_coupon)
        setupUI()
    }

    /**
     * Reruns the same request. Its result replaces the list exactly as the first load does.
     */
    override fun onRefresh() {
        loadCoupons()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SnatchCouponActivity::class.java))
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, false)
    }

    fun loadCoupons() {
        // The same path string is used both to build the params and to build the URL.
        val params = AppApi.buildParams("coupon/couponCenterListV3")
        RxVolleyUtil.requestWithDialog(AppApi.getUrl("coupon/couponCenterListV3"), params, object : HttpJsonCallBackDialog<SnatchCouponResultBeanV2>() {

            override fun onDataSuccess(t: SnatchCouponResultBeanV2?) {
                swrefresh.isRefreshing = false
                // A null response, null data or an empty list all fall back to one EmptyBean with
                // the "暂无开启的优惠券" text on white.
                if (t?.data != null && t.data.isNotEmpty()) {
                    items.clear()
                    coupons.clear()
                    coupons = t.data
                    items.addAll(coupons)
                } else {
                    items.clear()
                    val bean = EmptyBean("暂无开启的优惠券", R.color.white)
                    items.add(bean)
                }
                adapter.notifyDataSetChanged()

                // Requires loadingDialog to have been created by setupUI, and only dismisses it if
                // it is currently showing.
                if (loadingDialog!!.isShowing && loadingDialog != null) {
                    loadingDialog?.dismiss()
                }
            }

            // A failure logs the code and message, then shows the same empty placeholder as an
            // empty response, so previously listed coupons disappear.
            override fun onFailure(errorNo: Int, strMsg: String?, t: String?) {
                L.d(logTag, "${errorNo} ${strMsg}")
                swrefresh.isRefreshing = false
                items.clear()
                val bean = EmptyBean("暂无开启的优惠券", R.color.white)
                items.add(bean)
                adapter.notifyDataSetChanged()
                if (loadingDialog!!.isShowing && loadingDialog != null) {
                    loadingDialog?.dismiss()
                }
            }
        })
    }

    /**
     * Sends an empty CommPageRequstBean as JSON, and the decode callback is built with that
     * request's authkey. On success only type 1 does anything; other values are ignored. On
     * failure the code and message are only logged.
     */
    private fun requestLoginCheck(type: Int) {
        val bean = CommPageRequstBean()
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(bean))

        val decode = object : HttpCallbackDecode<Any>(mContext, build.authkey) {
            override fun onDataSuccess(data: Any) {
                when (type) {
                    1 -> {
                        CouponActivity.start(this@SnatchCouponActivity.mContext)
                    }
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.d(logTag, "${code} ${msg}")
            }

        }.apply {
            setShowTs(true)
            setLoadingCancel(false)
            setShowLoading(false)
        }
        RxVolley.a(AppApi.getUrl("user/isLogin"), build.httpParams, decode)
    }
}
