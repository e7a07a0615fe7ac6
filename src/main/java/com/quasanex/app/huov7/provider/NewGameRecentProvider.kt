/*
 * Shows a list item holding a nested list of new-game entries and plays a preview video inside
 * whichever entry is chosen. Each bind replaces the nested adapter and connects its play and
 * detail callbacks. It also reattaches the single shared video view from GlobalVideoViewInstance
 * and, after 500 ms on Wi-Fi, autoplays the first entry flagged as video. startVideo moves that
 * one view into the target entry's container and records playingUrl and currentUrl. A state
 * listener detaches the view when the player goes idle and shows the start button again on the
 * entry whose url equals currentUrl.
 */
package com.quasanex.app.huov7.provider

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.player.VideoViewManager
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.adapter.NewGameRecentAdapter
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.GlobalVideoViewInstance
import com.quasanex.app.huov7.model.NewGameFirstReleaseDataBean
import com.quasanex.app.huov7.model.NewGameRecentProviderBean
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.video.view.MainVideoController
import com.quasanex.app.huov7.view.MainVideoView
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.game.sdk.SdkConstant
import com.game.sdk.log.L
import com.game.sdk.log.T
import me.drakeet.multitype.ItemViewProvider

class NewGameRecentProvider : ItemViewProvider<NewGameRecentProviderBean, NewGameRecentProvider.ViewHolder>() {

    /**
     * context, recyclerView, adapter and dataList are overwritten on every bind, so they always
     * refer to the most recently bound item.
     */
    private var context: Context? = null
    private var videoView: MainVideoView? = null
    private var videoController: MainVideoController? = null
    private val logTag = "NewGameRecentProvider"
    var recyclerView: RecyclerView? = null
    private var adapter: NewGameRecentAdapter? = null
    // 非wifi提示次数
    private var wifiTipCount = 0
    /**
     * playingUrl is cleared by releaseVideo and checked by startVideo to skip a restart, while
     * currentUrl survives release so the idle listener can still find the entry that was playing.
     */
    private var playingUrl = ""
    protected var currentUrl = ""
    private lateinit var dataList : List<NewGameFirstReleaseDataBean>
    /**
     * The listener is kept so it can be removed before a new one is added; without that, each bind
     * would stack another listener on the shared view.
     */
    private var stateListener: OnVideoViewStateChangeListener? = null

    private fun setupVideoView(){
        // This removal uses the previous videoView reference, before the shared instance is
        // fetched again below.
        stateListener?.let { videoView?.removeOnVideoViewStateChangeListener(it) }
        videoView = GlobalVideoViewInstance.getInstance(context!!)
        videoView!!.setLooping(true)
        videoController = MainVideoController(context!!)
        videoView!!.setVideoController(videoController)
        // 播放器回到空闲状态时，移除播放器并恢复当前条目的播放按钮
        stateListener = object :OnVideoViewStateChangeListener{
            override fun onPlayStateChanged(playState: Int) {
                // Only the idle state acts here; every other state, completion included, changes
                // nothing.
                if(playState!=VideoView.STATE_PLAYBACK_COMPLETED){
                    if (playState == VideoView.STATE_IDLE && videoView != null) {
                        val parent = videoView!!.parent
                        if (parent is FrameLayout) {
                            parent.removeView(videoView)
                        }
                        if(recyclerView!=null)
                        {
                            val count=recyclerView!!.childCount
                            L.debug(logTag,"ChildCount:${count}")
                            for(index in 0 until count)
                            {
                                var childView= recyclerView!!.getChildAt(index)
                                if(childView!=null)
                                {
                                    // Each visible child's tag must be a
                                    // NewGameRecentAdapter.ViewHolder, otherwise this cast throws.
                                    var viewHolder= childView.tag as NewGameRecentAdapter.ViewHolder
                                    if(viewHolder.videoUrl==currentUrl)
                                    {
                                        viewHolder.centerStart.visibility=View.VISIBLE
                                    }
                                }

                            }
                        }
                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {
            }
        }
        videoView!!.addOnVideoViewStateChangeListener(stateListener!!)
    }

    /**
     * Clearing playingUrl lets a later startVideo with the same url play it again instead of
     * returning early.
     */
    fun releaseVideo(){
        videoView?.release()
        playingUrl = ""
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_newgame_recent_provider, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: NewGameRecentProviderBean) {
        dataList = bean.dataList
        context = holder.itemView.context
        recyclerView = holder.recyclerView
        // The cast requires the nested list's parent in the item layout to be a LinearLayout.
        val recyclerViewLayoutParams = holder.recyclerView.layoutParams as LinearLayout.LayoutParams

        adapter = NewGameRecentAdapter(bean.dataList)
        if (bean.isShowTitle) {
            // The title row is shown with a 12 dp gap above the list; without the title the gap is
            // 0.
            recyclerViewLayoutParams.topMargin = BaseAppUtil.dpToPx(context, 12f)
            holder.titleContainer.visibility = View.VISIBLE
        } else {
            holder.titleContainer.visibility = View.GONE
            recyclerViewLayoutParams.topMargin = 0

        }

        holder.recyclerView.adapter = adapter

        //////////自动播放的逻辑放在这里
        setupVideoView()
        // The non-Wi-Fi toast appears once per provider because wifiTipCount never drops back to
        // 0. Other players are then paused before this entry starts.
        adapter!!.onVideoPlayListener = object :NewGameRecentAdapter.OnVideoPlayListener{
            override fun onVideoPlay(position: Int, gameBean: NewGameFirstReleaseDataBean, itemView: View) {
                // wifi提示
                if(!BaseAppUtil.isWifiConnected(context)
                        && wifiTipCount == 0){
                    T.show(context, "当前为非WIFI环境，请注意流量消耗")
                    wifiTipCount++
                }
                VideoViewManager.instance().pause();
                startVideo(gameBean.video.videoUrl,itemView)

            }

        }

        adapter!!.onEnterDetailListener = object :NewGameRecentAdapter.OnEnterDetailListener{
            override fun onEnterDetail(position: Int, gameBean: NewGameFirstReleaseDataBean) {
                // Playback is paused before the detail screen opens, which receives the game id
                // and the same video url.
                VideoViewManager.instance().pause();
                GameDetailActivity.start(holder.itemView.context, gameBean.id, gameBean.video.videoUrl)
            }
        }

        // 延时等待列表布局完成，在wifi下自动播放第一个视频条目
        recyclerView!!.postDelayed(object :Runnable{
            // Only on Wi-Fi, the first bean with is_video == 1 is started using the child at the
            // same index. For example, if item 0 is not a video and item 1 is, child 1 plays and
            // the loop stops there.
            override fun run() {
                if(BaseAppUtil.isWifiConnected(context))
                {
                    for (index in 0 until dataList.size) {
                        var itemBean = dataList[index]
                        if(itemBean.is_video==1){
                            var view = recyclerView!!.getChildAt(index)
                            VideoViewManager.instance().pause();
                            startVideo(itemBean.video.videoUrl,view)
                            break;
                        }
                    }
                }

            }
        },500)
        //////////自动播放的逻辑放在这里
    }


    /**
     * Calling again with the url already playing does nothing. Calling with a different url
     * releases the current one first, then plays the new url in this entry. For example, while A
     * plays, startVideo(A) returns at once, but startVideo(B) releases A, moves the view into B's
     * entry and starts B.
     */
    fun startVideo(videoUrl:String, itemView: View){

        //每次播放视频时，都要将之前的播放器释放掉
        if(playingUrl == videoUrl){
            return
        }
        if(!TextUtils.isEmpty(playingUrl)){
            releaseVideo()
        }
        val viewHolder = itemView.tag as NewGameRecentAdapter.ViewHolder
        viewHolder.centerStart.visibility = View.GONE
        val llVideoContainer = itemView.findViewById<FrameLayout>(R.id.fl_video_container)
        // A view can have only one parent, so it is detached from the previous entry's container
        // before addView.
        if(videoView!!.parent is FrameLayout) (videoView!!.parent as FrameLayout).removeView(videoView)
        llVideoContainer.addView(videoView)
        videoView!!.setUrl(videoUrl)
        videoView!!.setChangeScale(true)
        videoView!!.setPlayerFactory(ExoMediaPlayerFactory.create(context))
        videoView!!.start()
        // Mute is applied after start, and both sound buttons are marked selected to mirror
        // SdkConstant.isMute.
        videoView!!.setMute(SdkConstant.isMute)
        videoController!!.soundControl.isSelected = SdkConstant.isMute // 设置控制按钮是否按下
        videoController!!.soundBottomControl.isSelected = SdkConstant.isMute
        playingUrl = videoUrl
        currentUrl = videoUrl
    }

    /**
     * Finds the title row and the nested list once per holder and gives every nested child a 5 dp
     * bottom offset.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleContainer : View = itemView.findViewById(R.id.ll_title_container)
        val recyclerView : RecyclerView = itemView.findViewById(R.id.rcl_newgame_first_release)

        init {
            recyclerView.layoutManager = MyLinearLayoutManager(itemView.context)
            recyclerView.addItemDecoration(object :RecyclerView.ItemDecoration(){
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.bottom = BaseAppUtil.dpToPx(view.context,5f)
                }
            })
        }
    }
}
