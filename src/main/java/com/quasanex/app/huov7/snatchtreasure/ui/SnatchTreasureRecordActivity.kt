/*
 * Shows the user's treasure records in four swipeable tabs. onCreate inflates the layout and then
 * calls ButterKnife.bind, which fills the three lateinit view fields. This must happen before
 * initViews, or reading those fields throws. initViews creates one SnatchTreasureRecordFragment
 * per tab with indexes 0–3 and gives them, with tabTitles, to a VpAdapter on the SViewPager. It
 * then links the SlidingTabLayout to that pager.
 */
package com.quasanex.app.huov7.snatchtreasure.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.quasanex.app.huov7.adapter.VpAdapter
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.snatchtreasure.ui.fragment.SnatchTreasureRecordFragment
import com.quasanex.app.huov7.util.StatusBarUtils
import com.flyco.tablayout.SlidingTabLayout
import com.welvivex.views.viewpager.SViewPager
import com.wangle.dongyoudi.R

class SnatchTreasureRecordActivity : ImmerseActivity() {
    /**
     * Position in this array must match the index passed to newInstance in initViews, because the
     * adapter pairs titles and fragments by position.
     */
    private val tabTitles = arrayOf("全部", "进行中", "已中奖", "未中奖")
    private val fragments = ArrayList<Fragment>()
    @BindView(R.id.tablayout)
    lateinit var tablayout: SlidingTabLayout
    @BindView(R.id.viewpager)
    lateinit var viewpager: SViewPager
    @BindView(R.id.tv_titleName)
    lateinit var tv_titleName: TextView

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, SnatchTreasureRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.quasanex.app.huov7.R.layout.activity_snatch_treasure_record)
        ButterKnife.bind(this)
        initViews()
    }

    fun initViews() {
        tv_titleName.text = "我的夺宝记录"
        fragments.add(SnatchTreasureRecordFragment.newInstance(0))
        fragments.add(SnatchTreasureRecordFragment.newInstance(1))
        fragments.add(SnatchTreasureRecordFragment.newInstance(2))
        fragments.add(SnatchTreasureRecordFragment.newInstance(3))

        val adapter = VpAdapter(supportFragmentManager, fragments, tabTitles)
        // A limit of 4 with four pages keeps every tab's fragment alive while switching.
        viewpager.offscreenPageLimit = 4
        viewpager.setCanScroll(true)
        viewpager.adapter = (adapter)
        // The tab layout is linked only after the adapter is set, so it can read the titles and
        // page count from the adapter.
        tablayout.setViewPager(viewpager)

    }

    /**
     * Only the back arrow is bound, so every call closes the screen.
     */
    @OnClick(R.id.iv_titleLeft)
    fun onClick(v: View) {
        if (v.id == R.id.iv_titleLeft){
            finish()
        }
    }

}
