/*
 * Plays a vertically paged list of game videos handed in through the launching intent, one
 * full-screen page at a time, moving a single shared CacheVideoView into whichever page snaps into
 * view. Page callbacks from ViewPagerLayoutManager and a RecyclerView scroll listener track the
 * current holder, index and game id. When the settled page changes, the old page's danmaku view is
 * torn down, the new one is configured and a bullet-comment list is requested for its game.
 * Fetched texts are fed in from a background Timer task while a main-thread runnable refreshes the
 * remaining-time label each second. EventBus events toggle danmaku, pause or resume playback and
 * open the comment sheet, and onDestroy undoes the registrations made in onCreate.
 */
package com.quasanex.app.huov7.video.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.VideoEmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.NoMoreDataBean
import com.quasanex.app.huov7.provider.NoMoreDataProvider
import com.quasanex.app.huov7.receiver.ScreenBroadcastReceiver
import com.quasanex.app.huov7.ui.ActivityLifecycleCallbacksImp
import com.quasanex.app.huov7.util.BackgroundCacheStuffer
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.RxVolleyUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.video.model.CloseVideoCommentDialogEvent
import com.quasanex.app.huov7.video.model.DanmakuOpenOrCloseEvent
import com.quasanex.app.huov7.video.model.DanmakuResultBean
import com.quasanex.app.huov7.video.model.DanmakuTag
import com.quasanex.app.huov7.video.model.GameVideoBean
import com.quasanex.app.huov7.video.model.HistoryVideoRequestBean
import com.quasanex.app.huov7.video.model.HistoryVideoResultBean
import com.quasanex.app.huov7.video.model.SimpleClickEvent
import com.quasanex.app.huov7.video.model.VideoAndDanmakuPauseOrResumeEvent
import com.quasanex.app.huov7.video.model.VideoCommentShowEvent
import com.quasanex.app.huov7.video.model.VideoPlayerModel
import com.quasanex.app.huov7.video.provider.RecommendVideoProviderDK
import com.quasanex.app.huov7.video.ui.fragment.VideoCommentDialogFragment
import com.quasanex.app.huov7.video.util.OnViewPagerListener
import com.quasanex.app.huov7.video.util.TikTokController
import com.quasanex.app.huov7.video.util.ViewPagerLayoutManager
import com.quasanex.app.huov7.video.view.CacheVideoView
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.BaseRefreshLayout
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.game.sdk.SdkConstant
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.welvivex.log.SP
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.danmaku.util.SystemClock
import master.flame.danmaku.ui.widget.DanmakuView
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmStatic

/**
 * Registers itself as the AdvRefreshListener of its own refresh helper, so load-more requests come
 * back into getPageData.
 */
class HistoryVideoPlayActivity : ImmerseActivity(), AdvRefreshListener {
    lateinit var danmakuContext: DanmakuContext
    /**
     * Written on the main thread and read by the running AsyncAddTask on the timer thread to
     * detect that it has been replaced; volatile makes a new assignment visible there so the old
     * task stops at its next text.
     */
    @Volatile var danmakuTimer: Timer? = null
    /**
     * Holds the danmakuTimer that was current when a drag or settle began, so that reaching idle
     * on a different page can cancel exactly that timer.
     */
    var countdownTimer: Timer? = null
    private var gameId: String? = null
    /**
     * Sent as the limit parameter of every danmaku request.
     */
    private val pageLimit = 300
    /**
     * 弹幕请求结果
     */
    private var danmakuTexts: ArrayList<String>? = ArrayList<String>()
    /**
     * Reposts itself every 1000 ms on mainHandler whether or not the video is playing, so it keeps
     * running until removeCallbacks in onBackPressed or onDestroy. While playing, the countdown
     * label shows the remaining time; for duration 60000 and position 15000 it formats 45000.
     */
    private var progressUpdater = object : Runnable {
        override fun run() {
            if (videoView!!.isPlaying) {
                val currentPosition = videoView!!.currentPosition
                val duration = videoView!!.duration

                val progress = 100 * currentPosition / duration
                // 周期性更新
                holder?.apply {
                    // The container is hidden while dragging or settling, so the next tick after
                    // playback starts shows it again.
                    val visibility = playCountdownContainer.visibility
                    if (visibility == View.INVISIBLE || visibility == View.GONE) {
                        playCountdownContainer.visibility = View.VISIBLE
                    }
                    countdownText.text = BaseAppUtil.formatDuration((duration - currentPosition).toInt())
                }
            }
            mainHandler.postDelayed(this, 1000)
        }
    }

    var snapHelper: PagerSnapHelper? = null
    lateinit var refreshLayout: BaseRefreshLayout
    lateinit var adapter: MultiTypeAdapter
    var provider: RecommendVideoProviderDK? = null
    var holder: RecommendVideoProviderDK.ViewHolder? = null
    /**
     * Adapter position the shared player was last started on; onPageSelected compares against it
     * to avoid restarting the page that is already playing.
     */
    private var playPosition = 0
    /**
     * One player instance serves every page; playAt detaches it from its previous container before
     * adding it to the new one.
     */
    private var videoView: CacheVideoView? = null
    private var controller: TikTokController? = null

    var layoutManager: ViewPagerLayoutManager? = null

    /**
     * Cursor sent to the history endpoint for the next page; seeded from the last intent video and
     * then replaced by each response's lastId.
     */
    private var lastId: Long = 0L

    /**
     * currentIndex is the page the list settled on; lastIndex is the page before it, and a
     * mismatch between them is what counts as a real page change.
     */
    var currentIndex = 0
    var lastIndex = 0

    /**
     * Mirrors the "danmakuIsOpen" preference and drives the switch icon; the switch listener keeps
     * both in step.
     */
    private var danmakuOpen = true
    private var screenReceiver: ScreenBroadcastReceiver? = null

    companion object {
        @JvmStatic
        fun start(context: Context, videos: ArrayList<GameVideoBean>, position: Int) {
            val intent = Intent(context, HistoryVideoPlayActivity::class.java);
            intent.putExtra("videos", videos)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    /**
     * Rebuilt together with danmakuContext on every initDanmakuContext call.
     */
    lateinit var danmakuParser: BaseDanmakuParser

    var danmakuView: DanmakuView? = null
    /**
     * Event handlers compare incoming tags with this value and ignore events carrying any other
     * tag; it is also handed to the provider and sent with switch events.
     */
    val activityTag = "HistoryVideoPlayActivity"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_video_play)

        EventBus.getDefault().register(this)
        initViews()
        screenReceiver = ScreenBroadcastReceiver()
        val filter = IntentFilter()
        // Screen off, screen on and user-present broadcasts go to ScreenBroadcastReceiver until
        // onDestroy unregisters it.
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        registerReceiver(screenReceiver, filter)
    }

    /**
     * When the comment fragment added under "videoFragment" is showing, back only posts a close
     * event. Otherwise it releases the player, stops the progress ticks and danmaku feeding, sets
     * SdkConstant.isHistoryClose and finishes.
     */
    override fun onBackPressed() {
        if (null != supportFragmentManager.findFragmentByTag("videoFragment")) {
            EventBus.getDefault().post(CloseVideoCommentDialogEvent())
        } else {
            videoView?.release()
            mainHandler.removeCallbacks(progressUpdater)
            danmakuTimer?.apply {
                cancel()
                danmakuTimer = null
            }
            SdkConstant.isHistoryClose = true
            finish()
        }
    }

    /**
     * 弹幕开关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDanmakuOpenOrCloseEvent(event: DanmakuOpenOrCloseEvent) {
        // Acts only when a danmaku view is attached and the tag matches. Opening reconfigures the
        // view, then either requests texts when the cached list is empty or replays the cached
        // texts on a fresh Timer. Closing cancels and clears the timer so the running task
        // returns.
        if (danmakuView != null) {
            if (event.isOpen) {
                if (event.tag == activityTag) {
                    initDanmakuViewSettings()
                    if (danmakuTexts != null && danmakuTexts!!.size <= 0) {
                        requestDanmakuList()
                    } else {
                        // The new Timer is assigned before AsyncAddTask is constructed, so the
                        // task captures this timer as its owner and any older task sees the change
                        // and stops.
                        danmakuTimer = Timer()
                        danmakuTimer?.schedule(AsyncAddTask(), 0)
                    }
                }
            } else {
                if (event.tag == activityTag) {
                    danmakuView!!.l()
                    danmakuView!!.g()
                    danmakuTimer?.apply {
                        cancel()
                        danmakuTimer = null
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference makes addDanmakuTo skip any texts a still-running task tries to
        // add after destruction.
        danmakuView?.apply {
            l()
            danmakuView = null
        }
        danmakuTimer?.apply {
            cancel()
            danmakuTimer = null
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        screenReceiver?.apply {
            unregisterReceiver(this)
        }
        // The progress runnable reposts itself indefinitely, so it has to be removed here or it
        // would keep running against a released player.
        mainHandler.removeCallbacks(progressUpdater)
        videoView?.release()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    /**
     * Resumes the shared player after onPause or onStop; the danmaku view is resumed only when its
     * own check passes.
     */
    override fun onResume() {
        super.onResume()
        danmakuView?.apply {
            if (this.i()) {
                n()
            }
        }
        videoView?.resume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSimpleClickEvent(event: SimpleClickEvent) {
        videoView?.apply {
            if (this.isPlaying) {
                this.pause()
                holder!!.centerStartIcon.visibility = View.VISIBLE
            } else {
                this.resume()
                holder!!.centerStartIcon.visibility = View.GONE
            }
        }
    }

    override fun onStop() {
        videoView?.pause()
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoAndDanmakuPauseOrResumeEvent(event: VideoAndDanmakuPauseOrResumeEvent) {
        if (event.isPause) {
            danmakuView?.apply {
                if (i()) {
                    k()
                }
            }
            videoView?.pause()
        } else {
            if (ActivityLifecycleCallbacksImp.isForeground) {
                danmakuView?.apply {
                    if (i()) {
                        n()
                    }
                }
                videoView?.resume()
            }
        }
    }

    /**
     * 打开视频评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoCommentShowEvent(event: VideoCommentShowEvent) {
        // The fragment goes into the bottom container under the "videoFragment" tag that
        // onBackPressed checks; commitAllowingStateLoss avoids the exception thrown when the event
        // arrives after the state was saved.
        if (event.tag == activityTag) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.flHistoryVideoBottomContainer,
                            VideoCommentDialogFragment.newInstance(event.gameId, event.commentNum), "videoFragment")
                    .commitAllowingStateLoss()

        }
    }

    /**
     * Builds the player, the pager list and its listeners, then schedules the first playback 500
     * ms later, once the first page has been laid out.
     */
    fun initViews() {
        videoView = CacheVideoView(mContext)
        videoView!!.setLooping(true)
        controller = TikTokController(mContext)
        videoView!!.setVideoController(controller)
        val danmaku = ArrayList<Any>()
        danmakuOpen = SP.getBoolean("danmakuIsOpen", true)
        updateDanmakuSwitchIconState()

        // The cast is unchecked, so the launching intent must carry the "videos" list put there by
        // start.
        val videoList = intent.getSerializableExtra("videos") as ArrayList<GameVideoBean>
        val position: Int = intent.getIntExtra("position", 0)
        // lastIndex starts at the opening position so the first idle state on that page is not
        // treated as a page change. For videos [a, b, c] opened at 1, gameId comes from b and
        // lastId from c.
        if (videoList.size > 0) {
            lastIndex = position
            gameId = videoList[position].gameId
            val lastVideo = videoList[videoList.size - 1]
            lastId = lastVideo.id.toLong()
        }

        val srlHistoryVideo = findViewById<SwipeRefreshLayout>(R.id.srlHistoryVideo)!!
        refreshLayout = MVCSwipeRefreshHelper(srlHistoryVideo)
        // Pull-to-refresh is disabled; only load-more through the helper adds pages.
        srlHistoryVideo.isEnabled = false
        layoutManager = ViewPagerLayoutManager(mContext, OrientationHelper.VERTICAL)
        snapHelper = layoutManager!!.getSnapHelper()
        val rclv = findViewById<RecyclerView>(R.id.rclvHistoryVideo)!!
        rclv.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rclvHistoryVideo)!!.itemAnimator = RecyclerViewNoAnimator()
        if (!items.isEmpty()) {
            items.clear()
        }
        if (!playerModels.isEmpty()) {
            playerModels.clear()
        }
        // playerModels is kept index-aligned with items because playAt looks up cover and URL by
        // adapter position; getPageData appends to both in the same order.
        items.addAll(videoList)
        for (gameVideo in videoList) {
            playerModels.add(VideoPlayerModel(gameVideo.videoCoverImage, gameVideo.videoUrl))
        }
        adapter = MultiTypeAdapter(items)
        provider = RecommendVideoProviderDK(mContext, position, activityTag)
        adapter.register(GameVideoBean::class.java, provider!!)
        adapter.register(EmptyBean::class.java, VideoEmptyProvider(refreshLayout))
        adapter.register(NoMoreDataBean::class.java, NoMoreDataProvider())
        refreshLayout.setAdvRefreshListener(this)
        refreshLayout.setAdapter(adapter)
        adapter.notifyDataSetChanged()

        val hmLv: LinearLayoutManager = rclv.layoutManager as LinearLayoutManager
        // playPosition is set to the opening page so the listener does not start it a second time,
        // unless it reports the bottom of the list.
        hmLv.scrollToPosition(position)
        playPosition = position

        layoutManager!!.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInit() {
            }

            // Releases the shared player only when the page leaving the screen is the one it is
            // playing on.
            override fun onPageReleased(isNext: Boolean, position: Int) {
                if (playPosition == position) {
                    videoView?.release()
                }
            }

            // A repeat selection of the playing page is ignored unless it is the bottom page; any
            // other page is started and becomes playPosition.
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                if (playPosition == position && !isBottom) {
                    return
                }
                playAt(position)
                playPosition = position
            }

        })

        rclv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Asks for more once the last visible item is within the final four and there are more
            // than four items; with 10 items, index 6 satisfies 6 >= 10 - 4 and triggers loadMore.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val findLastVisibleItemPosition = lm.findLastVisibleItemPosition()
                if (items.size > 4) {
                    if (findLastVisibleItemPosition >= items.size - 4) {
                        refreshLayout.loadMore()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // On drag start an empty-placeholder page is ignored. Otherwise the snapped
                    // holder is recorded, its countdown is hidden and the current danmaku timer is
                    // remembered for the idle branch.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        L.d(logTag, "RecyclerView.state -->  " + newState)
                        val findSnapView = snapHelper!!.findSnapView(layoutManager)
                        if (recyclerView.getChildViewHolder(findSnapView!!) is VideoEmptyProvider.ViewHolder) {
                            return
                        } else {
                            val childAdapterPosition = recyclerView.getChildAdapterPosition(findSnapView)
                            L.d(logTag, "RecyclerView.state childAdapterPosition ---> " + childAdapterPosition)
                            val holder = recyclerView.getChildViewHolder(findSnapView) as RecommendVideoProviderDK.ViewHolder
                            this@HistoryVideoPlayActivity.holder = holder
                            this@HistoryVideoPlayActivity.holder!!.playCountdownContainer.visibility = View.INVISIBLE
                            countdownTimer = danmakuTimer
                        }
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        //停止了，最后停留的是哪个position
                        L.log(logTag, "RecyclerView.state -->  " + newState)
                        // The snapped view decides the settled index. A negative adapter position
                        // or an empty placeholder ends handling here, and index 0 shows a
                        // first-video toast.
                        val findSnapView: View = snapHelper!!.findSnapView(layoutManager)!!
                        currentIndex = recyclerView.getChildAdapterPosition(findSnapView)
                        L.log(logTag, "当前条目是-->  " + currentIndex)
                        L.d(logTag, "老的条目是-->  " + lastIndex)
                        if (currentIndex < 0) {
                            return
                        }

                        if (items.get(currentIndex) is EmptyBean) {
                            return
                        }
                        if (currentIndex == 0) {
                            T.show(mContext, "已经是第一个视频了")
                        }

                        //前后两个条目不等才真正滚动过
                        if (lastIndex != currentIndex) {
                            danmakuView?.also {
                                it.l()
                                it.clear()
                                it.f()
                                it.g()
                                danmakuView = null
                            }
                        }
                        val videoModel = items.get(currentIndex) as GameVideoBean
                        gameId = videoModel.gameId

                        // The new page's holder and its danmaku view become current, and the
                        // countdown restarts from "00:00" until the progress runnable updates it.
                        holder = recyclerView.getChildViewHolder(findSnapView) as RecommendVideoProviderDK.ViewHolder
                        holder!!.playCountdownContainer.visibility = View.VISIBLE
                        holder!!.countdownText.text = "00:00"
                        danmakuView = holder!!.danmakuView
                        // The timer captured at drag or settle is cancelled, but danmakuTimer is
                        // cleared only if it is still that same timer, so one started after the
                        // scroll began is kept. The new view is then configured and texts are
                        // requested when the preference allows.
                        if (lastIndex != currentIndex) {
                            if (countdownTimer != null) {
                                countdownTimer!!.cancel()
                                if (danmakuTimer === countdownTimer) {
                                    danmakuTimer = null
                                }
                                countdownTimer = null
                            }
                            initDanmakuViewSettings()
                            if (SP.getBoolean("danmakuIsOpen", true)) {
                                requestDanmakuList()
                            }
                        }

                        lastIndex = currentIndex
                    }
                    // Does the same bookkeeping as drag start, but only when the snapped view
                    // belongs to a video page.
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        L.log(logTag, "RecyclerView.state -->  " + newState)
                        val findSnapView = snapHelper!!.findSnapView(layoutManager)
                        val childAdapterPosition = recyclerView.getChildAdapterPosition(findSnapView!!)
                        L.d(logTag, "RecyclerView.state childAdapterPosition ---> " + childAdapterPosition)
                        if (recyclerView.getChildViewHolder(findSnapView) is RecommendVideoProviderDK.ViewHolder) {
                            holder = recyclerView.getChildViewHolder(findSnapView) as RecommendVideoProviderDK.ViewHolder
                            holder!!.playCountdownContainer.visibility = View.INVISIBLE
                        }
                        countdownTimer = danmakuTimer
                    }
                    else -> {
                    }
                }
            }
        })

        // Follows the same exit path as back without checking for the comment fragment; onDestroy
        // removes the progress runnable.
        findViewById<ImageView>(R.id.ivHistoryVideoClose)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                videoView?.release()
                if (danmakuTimer != null) {
                    danmakuTimer!!.cancel()
                    danmakuTimer = null
                }
                SdkConstant.isHistoryClose = true
                finish()
            }
        })

        // Flips the flag, updates the icon, saves the preference synchronously with commit and
        // posts a tagged event that onDanmakuOpenOrCloseEvent in this activity handles.
        findViewById<LinearLayout>(R.id.llHistoryDanmakuSwitchContainer)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                danmakuOpen = !danmakuOpen
                updateDanmakuSwitchIconState()
                SP.putBoolean("danmakuIsOpen", danmakuOpen).commit()

                EventBus.getDefault().post(DanmakuOpenOrCloseEvent(danmakuOpen, activityTag))
            }
        })

        releaseDanmakuView()
        // 初始化第一个视频
        mainHandler.postDelayed(object : Runnable {
            override fun run() {
                // 保存currentHolder
                if (provider!!.getCurrentHolder() != null) {
                    holder = provider!!.getCurrentHolder()
                    val danmakuView1 = provider!!.getCurrentHolder()!!.danmakuView
                    danmakuView = danmakuView1
                }
                playAt(position)
                initDanmakuViewSettings()
                if (SP.getBoolean("danmakuIsOpen", true)) {
                    requestDanmakuList()
                }

            }
        }, 500)
        // Starts the once-per-second countdown updates one second after setup.
        mainHandler.postDelayed(progressUpdater, 1000)
    }

    protected override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
    }

    var items = Items()
    private var playerModels = ArrayList<VideoPlayerModel>()
    private val pageSize = 10


    /**
     * Only pages above 1 send a request, carrying the lastId cursor and pageSize 10. A non-empty
     * response updates the cursor, drops entries with status 0, appends the rest to items and
     * playerModels and passes Int.MAX_VALUE. An empty response passes page - 1, so page 3 reports
     * 2.
     */
    override fun getPageData(page: Int) {
        if (page > 1) {
            val historyVideo = HistoryVideoRequestBean(lastId.toString(), pageSize)
            val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(historyVideo))
            val httpCallback = object : HttpCallbackDecode<HistoryVideoResultBean>(mContext, httpParamsBuild.authkey) {
                override fun onDataSuccess(data: HistoryVideoResultBean, code: String, msg: String) {}

                override fun onDataSuccess(data: HistoryVideoResultBean?) {
                    if (data != null && null != data.list && data.list.size > 0) {
                        // The cursor is taken from the response before filtering, so it moves past
                        // entries that are then removed.
                        lastId = data.lastId
                        val moreItems = Items()
                        val iterator = data.list.iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            // Entries with status 0 are removed in place through the iterator, so
                            // neither items nor playerModels receives them and both stay aligned.
                            if (next.status == 0) {
                                iterator.remove()
                            }
                        }
                        moreItems.addAll(data.list)
                        for (gameVideo in data.list) {
                            playerModels.add(VideoPlayerModel(gameVideo.videoCoverImage, gameVideo.videoUrl))
                        }
                        if (page == 1 && data.list.size < pageSize) {
                            refreshLayout.resultLoadData(items, moreItems, 1)
                        } else {
                            refreshLayout.resultLoadData(items, moreItems, Int.MAX_VALUE)
                        }
                    } else {
                        if (page == 1) {
                            CommonUtil.showEmptyView(items, "暂时没有视频数据哦！", refreshLayout)
                        } else {
                            refreshLayout.resultLoadData(items, ArrayList<Any>(), page - 1)
                        }
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    if (page == 1) {
                        CommonUtil.showEmptyView(items, "加载数据失败，请点击重试！", refreshLayout)
                    }
                    super.onFailure(code, msg)
                }
            }
            // The request runs without toast or loading dialog while the user keeps scrolling.
            httpCallback.setShowTs(false)
            httpCallback.isLoadingCancel = false
            httpCallback.isShowLoading = false
            RxVolleyUtil.sendRequest(AppApi.getUrl("video/history"), httpParamsBuild.httpParams, httpCallback)
        }
    }

    /**
     * The container comes from the RecyclerView's first attached child, while position only
     * selects the cover and URL from playerModels. The spinner is shown on the current holder
     * until the delayed check below hides it.
     */
    private fun playAt(position: Int) {
        if (null != holder) {
            holder!!.centerStartIcon.visibility = View.GONE
            holder!!.loadingProgress.visibility = View.VISIBLE
        }

        val parentView = findViewById<RecyclerView>(R.id.rclvHistoryVideo)!!.getChildAt(0)
                .findViewById<View>(R.id.video_container) as FrameLayout
        Glide.with(this).load(playerModels.get(position).cover).into(controller!!.thumb)
        // A View can have only one parent, so the player is detached from its previous container
        // first; addView would otherwise throw IllegalStateException.
        val videoViewParent = videoView!!.parent
        if (videoViewParent is FrameLayout) {
            videoViewParent.removeView(videoView)
        }
        parentView.addView(videoView)
        L.log(logTag, "startPlay position ==> " + position)
        videoView!!.setUrl(playerModels.get(position).videoUrl)
        videoView!!.setScreenScale(0)
        // A player factory is set before every start.
        videoView!!.setPlayerFactory(IjkPlayerFactory.create(mContext))
        videoView!!.start()
        val currentPlayState = videoView!!.currentPlayState
        L.log(logTag, "currentPlayState ==> " + currentPlayState)
        // 500 ms later, start is called again if the player is not yet playing, and the loading
        // spinner is hidden.
        mainHandler.postDelayed(object : Runnable {
            override fun run() {
                if (!videoView!!.isPlaying) {
                    videoView!!.start()
                }
                if (null != holder) {
                    holder!!.loadingProgress.visibility = View.GONE
                }
            }
        }, 500)
    }

    /**
     * 请求弹幕
     */
    private fun requestDanmakuList() {
        // Requests up to pageLimit texts for the current gameId. A non-empty result replaces
        // danmakuTexts and starts a fresh timer task; an empty result or a failure only calls the
        // view's g().
        val params = AppApi.buildParams("video/barrage")
        params.a("gameId", gameId)
        params.a("limit", pageLimit)
        val netRequest = NetRequest.create(this)
        netRequest.setParams(params)
        netRequest.execute(AppApi.getUrl("video/barrage"), object : HttpJsonCallBackDialog<DanmakuResultBean>() {
            override fun onDataSuccess(data: DanmakuResultBean?) {
                if (data != null && data.data.barrageList.size > 0) {
                    danmakuTexts = data.data.barrageList
                    // Assigning the Timer before constructing the task makes the new timer the
                    // task's owner and stops any older task.
                    danmakuTimer = Timer()
                    danmakuTimer?.schedule(AsyncAddTask(), 0)
                } else {
                    danmakuView?.g()
                }
            }

            override fun onFailure(code: Int, error: String?, msg: String?) {
                danmakuView?.g()
            }

        })
    }

    /**
     * Runs the same teardown sequence as the idle branch on a page change, then drops the
     * reference so later additions are skipped.
     */
    private fun releaseDanmakuView() {
        danmakuView?.apply {
            l()
            clear()
            f()
            g()
            danmakuView = null
        }
    }

    /**
     * Builds a new context and parser on every call, replacing the previous ones. Callers run it
     * before any AsyncAddTask is scheduled, so the lateinit danmakuContext is set when
     * addDanmakuTo reads it.
     */
    private fun initDanmakuContext() {
        val maxLinesPair = HashMap<Int, Int>()
        maxLinesPair[1] = 3 // 滚动弹幕最大显示3行
        // 设置是否禁止重叠
        val overlappingEnablePair = HashMap<Int, Boolean>()
        overlappingEnablePair[1] = true
        overlappingEnablePair[5] = true
        danmakuContext = DanmakuContext.h()
        danmakuContext.apply {
            a(2, 3f)
            a(false)
            c(1.2f)
            b(1.2f)
            a(BackgroundCacheStuffer(mContext), null)
            b(maxLinesPair)
            a(overlappingEnablePair)
            a(40)
        }

        // The parser's only override yields an empty Danmakus; every entry shown is added one at a
        // time by addDanmakuTo.
        danmakuParser = object : BaseDanmakuParser() {
            protected override fun e(): Danmakus {
                return Danmakus()
            }
        }


    }

    /**
     * The context is rebuilt even when no view is attached; with a view, the callbacks, the click
     * listener and the new context are attached, and the preference picks between the two start
     * branches.
     */
    private fun initDanmakuViewSettings() {
        initDanmakuContext()
        if (danmakuView == null) {
            return
        }
        danmakuView!!.apply {
            setCallback(object : DrawHandler.Callback {
                override fun d() {
                    danmakuView!!.p()
                }

                override fun a(danmaku: BaseDanmaku) {
                }

                override fun b() {
                }

                override fun a(timer: DanmakuTimer) {
                }
            })

            //弹幕点击事件
            setOnDanmakuClickListener(object : IDanmakuView.OnDanmakuClickListener {
                // Logs the size and latest text of a clicked group and consumes the click only
                // when a latest danmaku exists.
                override fun a(danmakus: IDanmakus): Boolean {
                    Log.d("DFM", "onDanmakuClick: danmakus size:" + danmakus.size())
                    val latest = danmakus.c()
                    if (null != latest) {
                        Log.d("DFM", "onDanmakuClick: text of latest danmaku:" + latest.c)
                        return true
                    }
                    return false
                }

                override fun b(danmakus: IDanmakus): Boolean {
                    return false
                }

                override fun a(view: IDanmakuView): Boolean {
                    return false
                }
            })
            a(danmakuParser, danmakuContext)
            a(true)
            // Reads the stored preference rather than danmakuOpen; the switch listener keeps the
            // two in step.
            if (SP.getBoolean("danmakuIsOpen", true)) {
                o()
            } else {
                g()
                k()
            }
        }

    }

    private fun updateDanmakuSwitchIconState() {
        if (danmakuOpen) {
            findViewById<ImageView>(R.id.ivHistoryDanmakuSwitch)!!.setImageResource(R.mipmap.danmaku_open_bg)
        } else {
            findViewById<ImageView>(R.id.ivHistoryDanmakuSwitch)!!.setImageResource(R.mipmap.danmaku_close_bg)
        }
    }

    /**
     * Runs on the timer thread. Nothing is added when the context yields no danmaku or the view
     * has been released; otherwise the text, a DanmakuTag carrying resId and the live flag are
     * set, timed from the view's current time, sized at 10dp converted to pixels and coloured
     * white.
     */
    private fun addDanmakuTo(information: String, resId: Int, isLive: Boolean) {
        val danmaku = danmakuContext.o.a(1)
        if (null != danmaku && danmakuView != null) {
            val tag = DanmakuTag()
            tag.bitmapResId = resId
            danmaku.a(tag)
            danmaku.c = information
            danmaku.n = 5
            danmaku.o = 0
            danmaku.z = isLive
            danmaku.c(danmakuView!!.getCurrentTime())
            danmaku.l = BaseAppUtil.dpToPx(mContext, 10f)
            danmaku.g = Color.WHITE
            danmakuView!!.b(danmaku)
        }
    }

    /**
     * owner captures danmakuTimer at construction, and every construction site assigns a new Timer
     * just before, so each task is bound to its own timer and stops once that timer is no longer
     * current.
     */
    inner class AsyncAddTask : TimerTask() {
        private val owner = danmakuTimer

        override fun run() {
            L.log(logTag, "弹幕数量为--->  " + danmakuTexts?.size)
            // The for loop reads danmakuTexts once, so a later request replacing the field does
            // not change the list being iterated; the owner check before each text ends the loop.
            for (danmakuText in danmakuTexts!!) {
                if (danmakuTimer !== owner) {
                    return
                }
                // Texts wider than 40 by CommonUtil.getChineseWidth are cut by subStringByBytes to
                // 40 and get "..." appended.
                if (CommonUtil.getChineseWidth(danmakuText) > 40) {
                    addDanmakuTo(CommonUtil.subStringByBytes(danmakuText, 40) + "...", R.drawable.danmaku_item_bg, true)
                } else {
                    addDanmakuTo(danmakuText, R.drawable.danmaku_item_bg, true)
                }
                // nextInt(150) yields 0 to 149, so texts are spaced 500 to 649 ms apart; 20 texts
                // take about 10 to 13 seconds.
                SystemClock.a((500 + Random().nextInt(150)).toLong())
            }

        }

    }
}
