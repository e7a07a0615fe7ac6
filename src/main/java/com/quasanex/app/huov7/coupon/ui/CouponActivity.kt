/*
 * Shows the user's coupons in two pages of a view pager behind a tab strip, one for available
 * coupons and one for unavailable ones, and adds coupon counts to the tab titles. onCreate sets
 * the layout, registers the activity with the default EventBus and then calls setupUI. setupUI
 * creates both fragments and gives them, with the titles, to VpAdapter. onCouponCountEvent
 * rewrites the tab titles. The EventBus registration made in onCreate is removed in onDestroy.
 */
package com.quasanex.app.huov7.coupon.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.adapter.VpAdapter
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.coupon.model.CouponCountEvent
import com.quasanex.app.huov7.coupon.ui.fragment.AvailableCouponFragment
import com.quasanex.app.huov7.coupon.ui.fragment.UnavailableCouponFragment
import com.quasanex.app.huov7.ui.WebViewActivity
import com.quasanex.app.huov7.util.StatusBarUtils

import kotlinx.android.synthetic.main.activity_coupon.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 优惠券页，分可用与不可用两个标签
 */
class CouponActivity : ImmerseActivity() {

    private lateinit var availableCouponFragment: AvailableCouponFragment
    private lateinit var unavailableCouponFragment: UnavailableCouponFragment
    /**
     * This list is handed to VpAdapter. setupUI clears it first, so calling setupUI again does not
     * add duplicate pages.
     */
    private val fragments= arrayListOf<Fragment>()
    /**
     * The index order must match the order of fragments and the tab indexes 0 and 1. These texts
     * are also the base for the count suffix.
     */
    private val titles= arrayOf("可用优惠券","不可用优惠券")
    private var adapter: VpAdapter? = null

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this,true)
    }

    fun setupUI(){
        fragments.clear()

        tv_titleName.text = "优惠券"
        tv_titleRight.text = "使用说明"
        tv_titleRight.setTextColor(resources.getColor(R.color.gray_95))
        iv_titleLeft.visibility = View.VISIBLE
        tv_titleRight.visibility = View.VISIBLE

        availableCouponFragment = AvailableCouponFragment.newInstance()
        unavailableCouponFragment = UnavailableCouponFragment.newInstance()

        fragments.add(availableCouponFragment)
        fragments.add(unavailableCouponFragment)

        adapter = VpAdapter(supportFragmentManager, fragments, titles)
        viewpager.setOffscreenPageLimit(2) //设置预加载页数
        viewpager.setCanScroll(true)
        viewpager.adapter = adapter
        tablayout.setViewPager(viewpager)
        //固定指示器宽度
        tablayout.setIndicatorWidth(BaseAppUtil.dpToPx(mContext,30f))

        iv_titleLeft.setOnClickListener { finish() }
        // Opens the usage-instructions page in WebViewActivity, with the same text as its title.
        tv_titleRight.setOnClickListener { view->
            WebViewActivity.start(view.context,  "使用说明", "http://static.example/public/couponagreement.html")
        }
    }

    /**
     * Runs on the main thread because it changes views. Counts below 99 are shown exactly, and 99
     * or more become "99+". For example, an availableCount of 5 gives "可用优惠券(5)", while 99 or 120
     * gives "可用优惠券(99+)".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponCountEvent(event: CouponCountEvent) {
        if (event.availableCount < 99) {
            tablayout.getTitleView(0).text = "${titles[0]}(${event.availableCount})"
        } else {
            tablayout.getTitleView(0).text = "${titles[0]}(99+)"
        }

        if (event.unavailableCount < 99) {
            tablayout.getTitleView(1).text = "${titles[1]}(${event.unavailableCount})"
        } else {
            tablayout.getTitleView(1).text = "${titles[1]}(99+)"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon)
        EventBus.getDefault().register(this)

        setupUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so the bus stops delivering count events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Lets Java callers use CouponActivity.start(context) without going through the companion
         * object.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CouponActivity::class.java))
        }
    }
}
