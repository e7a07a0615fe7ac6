/*
 * Builds a three-tab schedule screen: a ViewPager of one today-list fragment and two list
 * fragments, tied to a SlidingTabLayout, under a title bar whose right label opens a game-type
 * filter popup. initViews sets up the pager, wires every listener and then calls loadGameTypes,
 * which fills the shared gameClassifies list from the game/gametype response. The popup reads that
 * list, and a picked type both relabels the title and is broadcast as a TypeSelectEvent on
 * EventBus. The filter label is visible only while the first page is selected.
 */
package com.quasanex.app.huov7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.adapter.VpAdapter
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.GameClassifyListModel
import com.quasanex.app.huov7.model.TypeSelectEvent
import com.quasanex.app.huov7.ui.fragment.StartServerListNewFragment
import com.quasanex.app.huov7.ui.fragment.StartServerTodayListFragment
import com.quasanex.app.huov7.util.StartServerGameCategoryPop
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.welvivex.views.viewpager.SViewPager

import org.greenrobot.eventbus.EventBus

/**
 * 开服表页面
 */
class StartServerNewActivity : ImmerseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Plain explicit intent with no extras, since onCreate and initViews read none.
            val starter = Intent(context, StartServerNewActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Assigned in initViews; nullable only because it is created after construction.
     */
    private var pagerAdapter: VpAdapter? = null
    /**
     * Index order is significant: VpAdapter pairs fragments[i] with titles[i], and the listeners
     * below treat page position 0, the today list, as the only page that shows the filter label.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = arrayOf("今日开服", "即将开服", "历史开服")

    /**
     * Filled asynchronously by loadGameTypes and handed to the filter popup, so it stays empty
     * until a response with items arrives.
     */
    private var gameClassifies = ArrayList<GameClassifyListModel.GameClassify>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_server)

        initViews()
    }

    /**
     * Fetches game types without a loading dialog and appends them to gameClassifies; a null
     * model, a zero count or an empty list leaves the list untouched.
     */
    private fun loadGameTypes(){
        var objectParams = AppApi.buildParams("game/gametype")
        val request = NetRequest.create(this)
        request.setParams(objectParams)
        request.setShowDialog(false)
        request.execute(
            AppApi.getUrl("game/gametype"),object :HttpJsonCallBackDialog<GameClassifyListModel>(){
                override fun onDataSuccess(model: GameClassifyListModel?) {
                    if(null!=model){
                        if(model.data.count>0){
                            val gameClassifies1 = ArrayList<GameClassifyListModel.GameClassify>()
                            for (item in model.data.list) {
                                gameClassifies1.add(item)
                            }
                            if(gameClassifies1.isNotEmpty()){
                                // A synthetic 全部 entry is put first, and only when at least one
                                // real type came back; e.g. three returned types give four
                                // entries, with 全部 at index 0.
                                gameClassifies.add(GameClassifyListModel.GameClassify("-200", "全部"))
                            }
                            gameClassifies.addAll(gameClassifies1)
                        }
                    }
                }
            }
        )
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    fun initViews() {
        findViewById<ImageView>(R.id.iv_titleLeft).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_titleName).text = "开服表"
        findViewById<TextView>(R.id.tv_titleRight).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_titleRight).text = "类型筛选"
        findViewById<TextView>(R.id.tv_titleRight).setTextColor(resources.getColor(R.color.gray))
        findViewById<TextView>(R.id.tv_titleRight).setCompoundDrawablesWithIntrinsicBounds(null, null,
            resources.getDrawable(R.mipmap.arrow_down), null)

        fragments.add(StartServerTodayListFragment.newInstance())
        fragments.add(StartServerListNewFragment.newInstance(2))
        fragments.add(StartServerListNewFragment.newInstance(3))
        pagerAdapter =
            VpAdapter(supportFragmentManager, fragments, titles)
        // With three pages, a limit of 2 keeps every fragment alive from any position, so
        // switching tabs does not recreate the lists.
        findViewById<SViewPager>(R.id.vp_list).offscreenPageLimit = 2
        findViewById<SViewPager>(R.id.vp_list).setCanScroll(true)
        findViewById<SViewPager>(R.id.vp_list).adapter = pagerAdapter
        // The tab layout reads pages and titles from the pager's adapter, so the adapter has to be
        // set before this call.
        findViewById<SlidingTabLayout>(R.id.tablayout).setViewPager(findViewById<SViewPager>(R.id.vp_list))

        findViewById<ImageView>(R.id.iv_titleLeft).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        findViewById<TextView>(R.id.tv_titleRight).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The popup is anchored to view_divider and lists whatever gameClassifies holds at
                // the moment of the tap.
                StartServerGameCategoryPop(
                    mContext,
                    findViewById<View>(R.id.view_divider),
                    gameClassifies, null
                ).setDataListener(object : StartServerGameCategoryPop.OnRequestDataListener {
                    override fun onCategorySelected(gameClassify: GameClassifyListModel.GameClassify) {
                        var typeName = gameClassify.typename
                        findViewById<TextView>(R.id.tv_titleRight).text = typeName

                        // Only the type name travels in the event; subscribers to TypeSelectEvent
                        // decide how to filter.
                        EventBus.getDefault().post(TypeSelectEvent(typeName))
                    }

                })
            }
        })

        findViewById<SlidingTabLayout>(R.id.tablayout)
            .setOnTabSelectListener(object : OnTabSelectListener {
                override fun a(position: Int) {
                }

                // The body applies the same visibility rule as onPageSelected, so tapping a tab
                // and swiping agree.
                override fun b(position: Int) {
                    if (position != 0) {
                        findViewById<TextView>(R.id.tv_titleRight).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tv_titleRight).visibility = View.VISIBLE
                    }
                }
            })

        findViewById<SViewPager>(R.id.vp_list).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Position 0 keeps the filter label; e.g. swiping to page 1 or 2 hides it, and
            // returning to 0 shows it again.
            override fun onPageSelected(position: Int) {
                if (position != 0) {
                    findViewById<TextView>(R.id.tv_titleRight).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_titleRight).visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Called last, so the request starts only after the pager and all listeners are in place.
        loadGameTypes()
    }



}
