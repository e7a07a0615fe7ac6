/*
 * Shows twelve privilege-detail fragments in a swipeable pager, with a horizontal indicator strip
 * kept in step with it. Indicator i corresponds to page i - 2 in both directions. Tapping an
 * indicator, letting the strip come to rest after a scroll, and swiping the pager all go through
 * this mapping. The "position" extra picks the starting page, position + 1, and the starting
 * indicator, position + 3. Leaving by the back icon or the back key posts
 * HonorVipCenterUpdateEvent, and onDestroy posts RefreshWelfareCenterEvent.
 */
package com.quasanex.app.huov7.honor_vip.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipTopIndicatorAdapter
import com.quasanex.app.huov7.honor_vip.adapter.ViewPagerAdapter
import com.quasanex.app.huov7.honor_vip.model.HonorVipCenterUpdateEvent
import com.quasanex.app.huov7.honor_vip.model.HonorVipPrivilegeIndicatorIconBean
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipBirthdayWelfareFragment
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipCustomizeWelfareFragment
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipDoubleCardFragment
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipEverydayLotteryFragment
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipExclusiveGiftFragment
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipExclusiveServiceFragment
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipGamePropFragment
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipHalfPriceFragment
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipLevelDesFragment
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipNewGameRebateFragment
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipUpgradeAwardFragment
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipWeekendCouponFragment
import com.quasanex.app.huov7.honor_vip.view.CenterLayoutManager
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent
import com.welvivex.views.viewpager.SViewPager

import org.greenrobot.eventbus.EventBus

class HonorVipPrivilegeDetailActivity : ImmerseActivity() {

    /**
     * Value of the "position" extra, 0 when absent. The opening page is this value plus 1.
     */
    private var position: Int = 0

    companion object {
        @JvmStatic
        fun startWithLevel(context: Context, curHonorVipLevel: Int, position: Int) {
            val intent = Intent(context, HonorVipPrivilegeDetailActivity::class.java)
            intent.putExtra("curHonorVipLevel", curHonorVipLevel)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startAtPosition(context: Context, position: Int) {
            val intent = Intent(context, HonorVipPrivilegeDetailActivity::class.java)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_honor_vip_privilege_detail)
        setupUI()
    }

    fun setupUI() {
        // 返回按钮
        val ivBack = findViewById<ImageView>(R.id.iv_titleLeft)
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EventBus.getDefault().post(HonorVipCenterUpdateEvent())
                finish()
            }
        })

        //从哪个信息跳转过来的
        position = intent.getIntExtra("position", 0)

        // 初始化顶部指示器
        val indicatorList = HonorVipPrivilegeIndicatorIconBean.getList()
        val centerLayoutManager = CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val rlvTopIndicator = findViewById<RecyclerView>(R.id.rlv_top_indicator)
        rlvTopIndicator.layoutManager = centerLayoutManager
        val indicatorAdapter = HonorVipTopIndicatorAdapter(indicatorList)
        // The list must hold at least position + 4 entries. For example, position 0 selects
        // indicator 3, and page 1 (opened below) maps back to indicator 1 + 2 = 3 in
        // onPageSelected.
        indicatorList[position + 3].isSelected = true
        centerLayoutManager.smoothScrollToPosition(rlvTopIndicator, RecyclerView.State(), position + 3)
        rlvTopIndicator.adapter = indicatorAdapter

        val snapHelper = LinearSnapHelper()
        // Snapping makes the strip settle with an item centered, which the idle listener below
        // relies on.
        snapHelper.attachToRecyclerView(findViewById(R.id.rlv_top_indicator))

        // A tapped indicator i moves the pager to page i - 2.
        indicatorAdapter.onItemClickListener = object : HonorVipTopIndicatorAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                updateSelection(indicatorList, position, indicatorAdapter, centerLayoutManager)
            }
        }

        //滑动停止时选中居中的页签
        rlvTopIndicator.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滑动结束

                    val position = centerLayoutManager.findFirstVisibleItemPosition()

                    // The item two places after the first visible one is treated as the centered
                    // one. For example, first visible 4 selects indicator 6 and page 4.
                    updateSelection(indicatorList, position + 2, indicatorAdapter, centerLayoutManager)
                }
            }
        })


        // 初始化ViewPager
        fragments.clear()
        // The order of this list defines the page indices: page k pairs with indicator k + 2.
        fragments.add(HonorVipLevelDesFragment.newInstance())//荣誉等级说明
        fragments.add(HonorVipUpgradeAwardFragment.newInstance())//升级奖励
        fragments.add(HonorVipBirthdayWelfareFragment.newInstance())//生日福利
        fragments.add(HonorVipCustomizeWelfareFragment.newInstance())//定制福利
        fragments.add(HonorVipExclusiveGiftFragment.newInstance())//专属礼包
        fragments.add(HonorVipWeekendCouponFragment.newInstance())//周末优惠券
        fragments.add(HonorVipDoubleCardFragment.newInstance())//双倍卡
        fragments.add(HonorVipHalfPriceFragment.newInstance())//半价折扣
        fragments.add(HonorVipNewGameRebateFragment.newInstance())//新游返利
        fragments.add(HonorVipEverydayLotteryFragment.newInstance())//每日一抽
        fragments.add(HonorVipGamePropFragment.newInstance())//游戏道具
        fragments.add(HonorVipExclusiveServiceFragment.newInstance())//专属客服

        pagerAdapter = ViewPagerAdapter(supportFragmentManager, fragments)
        val sViewPager = findViewById<SViewPager>(R.id.vp_honor_vip_privilege)
        sViewPager.setCanScroll(true)
        // A limit of 12 covers all other pages on either side, so none of the twelve fragments is
        // dropped while swiping.
        sViewPager.offscreenPageLimit = 12
        sViewPager.adapter = pagerAdapter
        sViewPager.currentItem = position + 1
        //设置屏占比
        sViewPager.setPadding(BaseAppUtil.dpToPx(mContext, 32f), 0, BaseAppUtil.dpToPx(mContext, 32f), 0)
        sViewPager.clipToPadding = false
        sViewPager.pageMargin = BaseAppUtil.dpToPx(mContext, 16f)
        // 设置页面过渡动画
        sViewPager.setPageTransformer(true, object : ViewPager.PageTransformer {
            private val MIN_SCALE = 0.88f

            // Only scaleY changes. At offset 0 the page is full height. At 0.5 the scale is 0.88 +
            // 0.12 × 0.5 = 0.94, and at -0.5 it is 1 - 0.06 = 0.94. Beyond ±1 it stays at 0.88.
            override fun transformPage(view: View, position: Float) {
                if (position >= 0 && position <= 1) {
                    view.scaleY = MIN_SCALE + (1 - MIN_SCALE) * (1 - position)
                } else if (position > -1 && position < 0) {
                    view.scaleY = 1 + (1 - MIN_SCALE) * position
                } else {
                    view.scaleY = MIN_SCALE
                }
            }
        })

        sViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Selected page p highlights indicator p + 2 and scrolls it to the center, without
            // calling back into the pager.
            override fun onPageSelected(position: Int) {
                for (i in indicatorList.indices) {
                    indicatorList[i].isSelected = i == position + 2
                }
                indicatorAdapter.notifyDataSetChanged()
                centerLayoutManager.smoothScrollToPosition(rlvTopIndicator, RecyclerView.State(), position + 2)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private var pagerAdapter: ViewPagerAdapter? = null

    private val fragments = ArrayList<Fragment>()

    /**
     * Posts the same update event as the back icon, after super has started finishing the
     * activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        EventBus.getDefault().post(HonorVipCenterUpdateEvent())
    }

    /**
     * 顶部指示器切换
     */
    private fun updateSelection(indicatorList: ArrayList<HonorVipPrivilegeIndicatorIconBean>, position: Int, indicatorAdapter: HonorVipTopIndicatorAdapter, centerLayoutManager: CenterLayoutManager) {
        for (i in indicatorList.indices) {
            indicatorList[i].isSelected = i == position
        }
        indicatorAdapter.notifyDataSetChanged()
        centerLayoutManager.smoothScrollToPosition(findViewById<RecyclerView>(R.id.rlv_top_indicator), RecyclerView.State(), position)

        //刷新到对应页
        val viewPager: SViewPager = findViewById(R.id.vp_honor_vip_privilege)
        viewPager.setCurrentItem(position - 2)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destruction, whichever way the screen was left.
        EventBus.getDefault().post(RefreshWelfareCenterEvent())
    }

}
