/*
 * Hosts two ranking tabs, a score list and a reservation list, in a swipeable pager under a
 * sliding tab strip. The status value given to start travels as the "position" extra and picks
 * which tab is shown first.
 */
package com.quasanex.app.huov7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.adapter.VpAdapter
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.ui.fragment.NewGameReservationRankFragment
import com.quasanex.app.huov7.ui.fragment.NewGameScoreRankFragment
import com.quasanex.app.huov7.util.StatusBarUtils
import com.flyco.tablayout.SlidingTabLayout
import com.welvivex.views.viewpager.SViewPager

import java.util.ArrayList

/**
 * 新游榜单：评分榜、预约榜
 */
class NewGameActivity : ImmerseActivity() {

    /**
     * Titles follow the order in which setupUI adds the fragments: index 0 is the score list,
     * index 1 the reservation list.
     */
    private val tabTitles = arrayOf("新游评分榜", "新游预约榜")
    private var fragments: MutableList<Fragment> = ArrayList()
    private lateinit var pagerAdapter: VpAdapter

    companion object {
        @JvmStatic
        fun start(context: Context, status: Int) {
            var intent = Intent(context, NewGameActivity::class.java)
            intent.putExtra("position", status)
            context.startActivity(intent)
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_game)
        setupUI()
    }

    private fun setupUI() {
        // Defaults to 0, the score tab, when the extra is missing.
        val intExtra = intent.getIntExtra("position", 0)
        var imageView: ImageView = findViewById(R.id.ivFinishNewGame)
        imageView.setOnClickListener { finish() }
        // Clearing first keeps the list at exactly two fragments, matching the two titles.
        fragments.clear()
        var mFragment0 = NewGameScoreRankFragment.newInstance()
        fragments.add(mFragment0)

        var mFragment1 = NewGameReservationRankFragment.newInstance()
        fragments.add(mFragment1)

        pagerAdapter = VpAdapter(supportFragmentManager, fragments, tabTitles)

        val sViewPager: SViewPager = findViewById(R.id.vpNewGame)
        // A limit of 3 is above the two pages present, so both tabs fall within it.
        sViewPager.setOffscreenPageLimit(3)
        sViewPager.setCanScroll(true)
        sViewPager.adapter = pagerAdapter
        val slidingTabLayout: SlidingTabLayout = findViewById(R.id.tablayoutNewGame)
        slidingTabLayout.setViewPager(sViewPager)
        // Called after setViewPager, so the tab strip is already bound to the pager when the
        // starting tab is set.
        slidingTabLayout.setCurrentTab(intExtra)
    }
}
