/*
 * Sets up a download screen with two pages, DownloadingFragment and DownloadCompleteFragment,
 * shown in an SViewPager and driven by a SlidingTabLayout. initViews builds the fragment list in
 * the same order as titles, so VpAdapter pairs index 0 with the first title and index 1 with the
 * second. The pager is set not to scroll and keeps both pages alive, and the back arrow closes the
 * screen.
 */
package com.quasanex.app.huov7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.adapter.VpAdapter
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.ui.fragment.DownloadCompleteFragment
import com.quasanex.app.huov7.ui.fragment.DownloadingFragment
import com.quasanex.app.huov7.util.StatusBarUtils
import com.flyco.tablayout.SlidingTabLayout
import com.welvivex.views.viewpager.SViewPager

class DownloadManagerActivity : ImmerseActivity() {
    @BindView(R.id.iv_download_back)
    lateinit var iv_download_back:ImageView
    @BindView(R.id.vp_download)
    lateinit var vp_download:SViewPager
    @BindView(R.id.tablayout_download)
    lateinit var tablayout_download:SlidingTabLayout

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, DownloadManagerActivity::class.java)
            context.startActivity(starter)
        }

    }
    private val titles = arrayOf("正在下载","下载完成")
    private var fragments:MutableList<Fragment> = ArrayList()
    private var pagerAdapter: VpAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_manager)
        ButterKnife.bind(this)
        initViews()
    }
    fun initViews(){
        iv_download_back.setOnClickListener {
            finish()
        }
        // The list is cleared first so a repeat call to initViews does not add a second pair of
        // fragments.
        fragments.clear()
        var downloadingfragment = DownloadingFragment.newInstance()
        fragments.add(downloadingfragment)
        var downloadcompletefragment = DownloadCompleteFragment.newInstance()
        fragments.add(downloadcompletefragment)
        // The fragments and titles are passed together, so their order and length must match.
        pagerAdapter = VpAdapter(supportFragmentManager, fragments, titles)
        // With only two pages, a limit of 2 keeps both fragments alive whichever page is shown.
        vp_download.offscreenPageLimit = 2
        vp_download.setCanScroll(false)
        vp_download.adapter = pagerAdapter
        // The adapter must be set before this call, because the tab layout takes its tabs from the
        // pager's adapter.
        tablayout_download.setViewPager(vp_download)
        // The 30dp indicator width is converted to pixels for the current screen density.
        tablayout_download.setIndicatorWidth(BaseAppUtil.dpToPx(context,30f))

    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }
}
