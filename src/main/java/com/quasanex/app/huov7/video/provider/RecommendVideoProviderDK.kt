/*
 * Binds video items, each tied to a game, into a RecyclerView feed, and fills in game info, like,
 * comment and share counts, and a download button that follows TasksManager state.
 * onBindViewHolder stores the bean as the item view's tag, wires the click and touch handlers,
 * registers a TasksManager listener keyed by game id, and then draws the current download status.
 * Like taps go through checkLoginState, which calls user/isLogin before likeVideo or dislikeVideo
 * send the change and update the icon, the count and bean.isLike. Download taps check storage
 * permission first. download() then asks DownloadHelper to prepare the task, and its prepareDown
 * callback may ask for confirmation when not on Wi‑Fi before showDownloadState starts the download
 * and sends an analytics event. Comment taps and single taps are posted as EventBus events instead
 * of being handled here.
 */
package com.quasanex.app.huov7.video.provider

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.down.ApklDownloadListener
import com.quasanex.app.huov7.down.DownloadHelper
import com.quasanex.app.huov7.down.TasksManager
import com.quasanex.app.huov7.down.TasksManagerModel
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.model.ShareResultBean
import com.quasanex.app.huov7.rebate.view.RebateGameTagView
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.DownloadTipDialogUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.PermissionApplyDialogUtil
import com.quasanex.app.huov7.util.PhoneUtil
import com.quasanex.app.huov7.util.ShareVideoUtil
import com.quasanex.app.huov7.video.model.GameVideoBean
import com.quasanex.app.huov7.video.model.HistoryVideoEvent
import com.quasanex.app.huov7.video.model.SimpleClickEvent
import com.quasanex.app.huov7.video.model.VideoCommentShowEvent
import com.quasanex.app.huov7.video.model.VideoLikeRequestBean
import com.quasanex.app.huov7.view.RoundProgressBar
import com.quasanex.app.huov7.view.douyinlove.Love
import com.quasanex.app.huov7.view.douyinlove.MyClickListener
import com.quasanex.permission.UsesPermission
import com.quasanex.permission.com_hjq_permissions.Permission
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.game.sdk.SdkConstant
import com.game.sdk.db.impl.AgentDbDao
import com.game.sdk.db.impl.MediaDataDao
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.application.BaseApplication
import com.welvivex.control.LoginControl
import com.liulishuo.filedownloader.BaseDownloadTask
import com.umeng.analytics.MobclickAgent
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar
import master.flame.danmaku.ui.widget.DanmakuView
import me.drakeet.multitype.ItemViewProvider
import org.greenrobot.eventbus.EventBus

/**
 * Description: 推荐视频适配器
 */
class RecommendVideoProviderDK(context: Context, index: Int, tag: String) :
    ItemViewProvider<GameVideoBean, RecommendVideoProviderDK.ViewHolder>() {

    /**
     * Used as the log tag by every L.debug and Log.e call in this provider except the like/dislike
     * failure logs, which use a literal tag.
     */
    private val className = RecommendVideoProviderDK::class.java.name

    /**
     * The context given to the constructor. It is used for Glide, the dialogs, the HTTP callbacks,
     * opening the game detail screen and starting login, so it must be able to show UI.
     */
    private val context: Context = context
    /**
     * Holds the holder from the most recent onBindViewHolder call. It stays null until the first
     * bind and is replaced on every later bind, whichever item that was.
     */
    private var currentHolder: ViewHolder? = null
    /**
     * Passed unchanged into every VideoCommentShowEvent this provider posts, so receivers get it
     * together with the game id and comment count.
     */
    private val tag: String = tag

    /**
     * The view is inflated with attachToRoot set to false, so it gets layout params from the
     * parent but is not attached. RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_recommend_video_dk_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * Fills one recycled holder from a GameVideoBean and rewires every listener for that bean.
     * Each handler captures this bean and holder, so a tap always acts on the bean that was bound
     * last. The bind order matters: the tag is set before the TasksManager listener is registered,
     * and the stored status is drawn after it.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, bean: GameVideoBean) {

        // Overwritten on every bind, so getCurrentHolder reflects bind order and not which item is
        // on screen.
        this.currentHolder = holder
        // The download listeners read this tag and compare its downUrl with the captured bean's
        // downUrl. Once the holder is rebound to another bean, events for the old game stop
        // changing its widgets.
        holder.itemView.tag = bean
        // Both dimensions are forced to MATCH_PARENT, so each item fills the RecyclerView.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        holder.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Assigning the same params object back goes through View.setLayoutParams, which requests
        // a layout. Changing the fields alone would not re-measure the view.
        holder.itemView.layoutParams = holder.itemView.layoutParams

        Glide.with(context).load(bean.videoCoverImage).into(holder.coverImage)

        GlideUtils.loadRoundedWithPlaceholder(holder.gameIcon, bean.icon, R.mipmap.default_icon_2)

        // In video-only mode the tags, comment and share buttons are removed with GONE. The
        // download container is made INVISIBLE instead, so it still takes up its space in the
        // layout.
        if (SdkConstant.isOnlyShowVideo) {
            holder.gameTagView.visibility = View.GONE
            holder.ll_comment_container.visibility = View.GONE
            holder.ll_share_container.visibility = View.GONE
            holder.ll_download_container.visibility = View.INVISIBLE
        } else {
            holder.gameTagView.visibility = View.VISIBLE
            holder.ll_comment_container.visibility = View.VISIBLE
            holder.ll_share_container.visibility = View.VISIBLE
            holder.ll_download_container.visibility = View.VISIBLE
        }
        //信息
        holder.tv_game_name.text = bean.gameName.toString()  //游戏名称
        // A null or empty onlineDesc hides this label entirely, with GONE, rather than showing an
        // empty badge.
        if (bean.onlineDesc.isNullOrEmpty()) {   //vip等级
            holder.tv_vip_level.visibility = View.GONE
        } else {
            holder.tv_vip_level.visibility = View.VISIBLE
            holder.tv_vip_level.text = bean.onlineDesc.toString()
        }
        val gameClassifyList = bean.gameClassifyList    //游戏类型
        // An empty or missing type list makes the label INVISIBLE, so the row keeps its height.
        if (gameClassifyList == null || gameClassifyList.size == 0) {
            holder.tv_game_type.visibility = View.INVISIBLE
        } else {
            holder.tv_game_type.visibility = View.VISIBLE
            if (gameClassifyList.size == 1) {
                holder.tv_game_type.text = gameClassifyList[0]
            } else {
                // Only the first two types are shown, joined by a middle dot. For example, ["RPG",
                // "Card", "Idle"] shows "RPG·Card", and the third entry is dropped.
                holder.tv_game_type.text = "" + gameClassifyList[0] + "·" + gameClassifyList[1]
            }
        }
        holder.tv_game_des.text = bean.desc    //游戏描述
        // The count is joined directly to a fixed suffix. For example, playerNum 1200 shows
        // "1200人玩过".
        holder.tv_played_count.text = "" + bean.playerNum + "人玩过"    //游戏玩过指数

        holder.tv_video_thumbs_up_count.text = CommonUtil.formatCountW(bean.likeNum)   //视频点赞指数
        holder.tv_video_comment_count.text = CommonUtil.formatCountW(bean.commentNum) //视频评论指数
        holder.tv_video_share_count.text = CommonUtil.formatCountW(bean.shareNum)     //视频分享指数

        holder.tv_game_size.text = bean.gameSize    //游戏大小

        Log.e("666666", bean.videoUrl)

        //设置点赞状态
        if (bean.isLike == 1) {
            // An isLike of 1 draws the default icon and 2 draws the filled one. Any other value
            // keeps whatever background the recycled view had from its previous bind.
            holder.iv_thumbs_up.setBackgroundResource(R.mipmap.video_thumbs_up_default)
        } else if (bean.isLike == 2) {
            holder.iv_thumbs_up.setBackgroundResource(R.mipmap.video_thumbs_up)
        }

        //点赞
        holder.thumbsUpContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Taps that CommonUtil.isFastClick1000() reports as too quick are dropped before
                // any network call.
                if (CommonUtil.isFastClick1000()) return
                // Action 1 is the toggle path: after the login check it likes when isLike is 1 and
                // unlikes when isLike is 2.
                checkLoginState(1, bean, holder)    //点赞操作
            }
        })
        //评论
        holder.ll_comment_container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (CommonUtil.isFastClick1000()) return
                // Nothing is shown here. The comment panel is left to whoever receives the event,
                // which carries the game id, the current comment count and this provider's tag.
                EventBus.getDefault().post(VideoCommentShowEvent(bean.gameId, bean.commentNum, tag))
            }
        })
        //分享
        holder.ll_share_container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (CommonUtil.isFastClick1000()) return
                // Passes the share count view along so that the share popup receives it, and the
                // item view as the popup's anchor.
                shareVideo(bean, holder.tv_video_share_count, holder.itemView)
            }

        })
        // 双击点赞，单击发送点击事件
        holder.heartView.setOnTouchListener(MyClickListener(object :
            MyClickListener.MyClickCallBack {
            // A double tap uses action 2, which can only like. On an already liked video it does
            // nothing, and if the user is not logged in it does not open login.
            override fun onDoubleClick() {
                checkLoginState(2, bean, holder)    //点赞操作
            }

            // A single tap is only broadcast. Any playback reaction, such as pause or resume,
            // depends on EventBus subscribers.
            override fun onSingleClick() {
                EventBus.getDefault().post(SimpleClickEvent())
            }

            override fun onLongPress() {
                L.debug(className, "执行了长按操作")
            }

        }))


        //底部游戏标签
        holder.gameTagView.clearTags()
        // Tags are cleared first so a recycled view does not keep the previous bean's labels. Only
        // labels with gtype 1 are added, and "#" is put in front of the stored colors, so
        // font_color "FF6600" becomes "#FF6600".
        val labels = bean.gameLabel
        if (labels != null) {
            for (type in labels) {
                if (type.gtype == 1) {
                    holder.gameTagView.addTag(type.name,
                        "#" + type.font_color,
                        "#" + type.bg_color)
                }
            }
        }
        holder.gameTagView.showTags()
        // Opens the game's detail screen for this bean's gameId, with the same fast-click guard as
        // the other buttons.
        holder.gameInfoContainer.setOnClickListener {
            if (CommonUtil.isFastClick1000()) return@setOnClickListener
            GameDetailActivity.start(context, bean.gameId)
        }

        // With storage permission, the download starts at once. Otherwise an explanation dialog
        // comes first. Confirming it requests WRITE_EXTERNAL_STORAGE, and only onGranted goes on
        // to download, so a denial or cancel leaves the button as it is.
        holder.downloadStatusWrapper.setOnClickListener { v ->
            if (BaseAppUtil.hasStoragePermission(v.context)) {
                Log.e(className, "不需要申请权限")
                //游戏下载
                download(bean, holder)
            } else {
                PermissionApplyDialogUtil().show(
                    v.context,
                    1,
                    object : PermissionApplyDialogUtil.OnButtonListener {
                        override fun onConfirm() {
                            // This requires the clicked view's context to be an Activity. Any
                            // other context makes the cast throw.
                            val activity = (v.context as Activity?)!!
                            object : UsesPermission(
                                activity,
                                arrayOf(Permission.WRITE_EXTERNAL_STORAGE)
                            ) {
                                override fun onGranted(lowerPermissions: ArrayList<String>) {
                                    Log.e(className, "获取了全部权限")
                                    //游戏下载
                                    download(bean, holder)
                                }

                                override fun onDenied(
                                    rejectFinalPermissions: ArrayList<String>,
                                    rejectPermissions: ArrayList<String>,
                                    invalidPermissions: ArrayList<String>
                                ) {
                                }

                                override fun onFinished(
                                    resolvePermissions: ArrayList<String>,
                                    lowerPermissions: ArrayList<String>,
                                    rejectFinalPermissions: ArrayList<String>,
                                    rejectPermissions: ArrayList<String>,
                                    invalidPermissions: ArrayList<String>
                                ) {
                                }
                            }
                        }

                        override fun cancel() {

                        }

                    })
            }
        }

        // A listener is registered per bind, keyed by game id, and writes straight into this
        // holder's views. Events for the game only touch the download widgets while this holder
        // still shows that game.
        TasksManager.getInstance().addListener(bean.gameId, object : ApklDownloadListener<BaseDownloadTask> {
            override fun canceled() {
                if ((holder.itemView.tag as GameVideoBean).downUrl != bean.downUrl) return
                holder.download_status_container.visibility = View.GONE
                holder.iv_download.visibility = View.VISIBLE
            }

            override fun progress(
                tasksManagerModel: TasksManagerModel,
                soFarBytes: Int,
                totalBytes: Int
            ) {
                // The percent text and the ring value are both read back from TasksManager by task
                // id, not computed from soFarBytes and totalBytes.
                if ((holder.itemView.tag as GameVideoBean).downUrl == bean.downUrl) {
                    holder.download_status_container.visibility = View.VISIBLE
                    holder.iv_download.visibility = View.GONE
                    holder.iv_pause.visibility = View.GONE
                    holder.tv_download_progress.visibility = View.VISIBLE
                    holder.rpb_game_download.visibility = View.VISIBLE
                    holder.tv_download_progress.text =
                        TasksManager.getInstance().getPercent(tasksManagerModel.getId()).toString() + "%"
                    holder.rpb_game_download.setValue(
                        TasksManager.getInstance().getProgress(tasksManagerModel.getId()))
                }

            }

            override fun pending(
                tasksManagerModel: TasksManagerModel,
                soFarBytes: Int,
                totalBytes: Int
            ) {
                // This draws the same widgets as progress, so a pending task already shows the
                // ring and percent text.
                if ((holder.itemView.tag as GameVideoBean).downUrl != bean.downUrl) return
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.GONE
                holder.tv_download_progress.visibility = View.VISIBLE
                holder.rpb_game_download.visibility = View.VISIBLE
                holder.tv_download_progress.text =
                    TasksManager.getInstance().getPercent(tasksManagerModel.getId()).toString() + "%"
                holder.rpb_game_download.setValue(
                    TasksManager.getInstance().getProgress(tasksManagerModel.getId()))
            }

            override fun paused(
                tasksManagerModel: TasksManagerModel,
                soFarBytes: Int,
                totalBytes: Int
            ) {
                // A paused task shows the pause icon and hides the percent text, while the ring
                // keeps its last progress value.
                if ((holder.itemView.tag as GameVideoBean).downUrl == bean.downUrl) {
                    holder.download_status_container.visibility = View.VISIBLE
                    holder.iv_download.visibility = View.GONE
                    holder.iv_pause.visibility = View.VISIBLE
                    holder.tv_download_progress.visibility = View.GONE
                    holder.rpb_game_download.visibility = View.VISIBLE
                    holder.rpb_game_download.setValue(
                        TasksManager.getInstance().getProgress(tasksManagerModel.getId()))

                }
            }

            // On completion the text comes from TasksManager's status text for the game and the
            // ring is set full at 100. An analytics event is then sent with either the user id or
            // a device id.
            override fun completed(tasksManagerModel: TasksManagerModel) {
                if ((holder.itemView.tag as GameVideoBean).downUrl == bean.downUrl) {
                    holder.download_status_container.visibility = View.VISIBLE
                    holder.iv_download.visibility = View.GONE
                    holder.iv_pause.visibility = View.GONE
                    holder.tv_download_progress.visibility = View.VISIBLE
                    holder.rpb_game_download.visibility = View.VISIBLE
                    holder.tv_download_progress.text =
                        TasksManager.getInstance().getStatusText(tasksManagerModel.getGameId())

                    holder.rpb_game_download.setValue(100)
                    val map = HashMap<String, String>()
                    // A non-zero user id means logged in, so it is sent. Otherwise the device id
                    // is used, and if PhoneUtil throws, a fixed string is sent in its place.
                    if (LoginControl.getUserId() != 0) {
                        map["userid"] = LoginControl.getUserId().toString()
                    } else {
                        try {
                            val deviceId =
                                PhoneUtil.getDeviceId(BaseApplication.getInstance())
                            map["deviceId"] = deviceId
                        } catch (e: Exception) {
                            map["deviceId"] = "02:00:00:00:00:00"
                        }
                    }
                    map["gameId"] = bean.gameId.toString()
                    map["gameName"] = bean.gameName.toString()
                    // This event name is only sent from this bind-time listener, so completions
                    // are counted only while the holder still shows this game.
                    MobclickAgent.onEvent(BaseApplication.getInstance(), "_download_complated_in_video", map)
                }
            }

            override fun error(tasksManagerModel: TasksManagerModel, e: Throwable) {
                // Errors use the same layout as completion, but the ring keeps the stored progress
                // instead of jumping to 100.
                if ((holder.itemView.tag as GameVideoBean).downUrl != bean.downUrl) return
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.GONE
                holder.tv_download_progress.visibility = View.VISIBLE
                holder.rpb_game_download.visibility = View.VISIBLE
                holder.tv_download_progress.text =
                    TasksManager.getInstance().getStatusText(tasksManagerModel.getGameId())

                holder.rpb_game_download.setValue(
                    TasksManager.getInstance().getProgress(tasksManagerModel.getId()))

            }

            override fun prepareDown(
                tasksManagerModel: TasksManagerModel?,
                needConfirm: Boolean
            ) {
                // Before a task starts, the holder goes back to the plain download icon, which is
                // the same look as status 100 below.
                if ((holder.itemView.tag as GameVideoBean).downUrl != bean.downUrl) return
                holder.download_status_container.visibility = View.GONE
                holder.iv_download.visibility = View.VISIBLE
            }

            override fun installed() {
                // Uses bean.gameId directly, since this callback gets no TasksManager model.
                if ((holder.itemView.tag as GameVideoBean).downUrl != bean.downUrl) return
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.GONE
                holder.tv_download_progress.visibility = View.VISIBLE
                holder.rpb_game_download.visibility = View.VISIBLE
                holder.tv_download_progress.text = TasksManager.getInstance().getStatusText(bean.gameId)
                holder.rpb_game_download.setValue(100)
            }
        })

        // The status is read once at bind time to draw the starting state. After that, changes
        // arrive only through the listener registered above.
        val statusCode = TasksManager.getInstance().getStatus(bean.gameId)
        L.debug(className, "下载游戏状态是 --> " + statusCode + "  " + TasksManager.STATUS_NAMES[statusCode])
        L.debug(className, "下载游戏id是 --> " + bean.gameId)
        L.debug(className, "下载游戏名称是 --> " + bean.gameName)
        // 按当前下载状态显示下载按钮
        when (statusCode) {
            // Status 100 shows only the download icon.
            100 -> {
                holder.download_status_container.visibility = View.GONE
                holder.iv_download.visibility = View.VISIBLE
            }
            // Status 102 shows the ring and the percent text but sets neither value here. They
            // keep what the recycled view had until the next progress event.
            102 -> {
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.GONE
                holder.tv_download_progress.visibility = View.VISIBLE
                holder.rpb_game_download.visibility = View.VISIBLE
            }
            // Status 103 shows the pause icon with the ring and hides the percent text, which
            // matches the paused callback.
            103 -> {
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.VISIBLE
                holder.tv_download_progress.visibility = View.GONE
                holder.rpb_game_download.visibility = View.VISIBLE
            }
            // Statuses 104 and 105 share one look: the status text and a full ring. Any code not
            // listed in this when leaves the download widgets exactly as the previous bind left
            // them.
            104, 105 -> {
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.GONE
                holder.tv_download_progress.visibility = View.VISIBLE
                holder.rpb_game_download.visibility = View.VISIBLE
                holder.tv_download_progress.text = TasksManager.getInstance().getStatusText(bean.gameId)
                holder.rpb_game_download.setValue(100)
            }
        }


    }


    /*
  执行下载游戏操作
   */
    private fun download(bean: GameVideoBean, holder: ViewHolder) {

        // The agent database, the media DAO and the TasksManager task list are all prepared before
        // prepareDownload, so DownloadHelper sees the current tasks for this game.
        val db = AgentDbDao.getInstance(context)
        db.initAgent(context)
        MediaDataDao.getInstance(context)
        TasksManager.getInstance().refreshTasks()
        // This listener belongs to the tapped download only and is separate from the per-bind
        // listener. Its progress, paused and completed callbacks check the tag with a safe cast,
        // while the other callbacks write to the holder without any check.
        DownloadHelper.prepareDownload(bean.gameId, object : ApklDownloadListener<BaseDownloadTask> {
            override fun installed() {
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.GONE
                holder.tv_download_progress.visibility = View.VISIBLE
                holder.rpb_game_download.visibility = View.VISIBLE
                holder.tv_download_progress.text = TasksManager.getInstance().getStatusText(bean.gameId)
                holder.rpb_game_download.setValue(100)
            }

            override fun progress(
                tasksManagerModel: TasksManagerModel,
                soFarBytes: Int,
                totalBytes: Int
            ) {
                // The safe cast means a missing or foreign tag counts as a mismatch and skips the
                // update instead of throwing.
                if ((holder.itemView.tag as? GameVideoBean)?.downUrl == bean.downUrl) {
                    holder.download_status_container.visibility = View.VISIBLE
                    holder.iv_download.visibility = View.GONE
                    holder.iv_pause.visibility = View.GONE
                    holder.tv_download_progress.visibility = View.VISIBLE
                    holder.rpb_game_download.visibility = View.VISIBLE
                    holder.tv_download_progress.text =
                        TasksManager.getInstance().getPercent(tasksManagerModel.getId()).toString() + "%"
                    holder.rpb_game_download.setValue(
                        TasksManager.getInstance().getProgress(tasksManagerModel.getId()))
                }

            }

            override fun pending(
                tasksManagerModel: TasksManagerModel,
                soFarBytes: Int,
                totalBytes: Int
            ) {
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.GONE
                holder.tv_download_progress.visibility = View.VISIBLE
                holder.rpb_game_download.visibility = View.VISIBLE
                holder.tv_download_progress.text =
                    TasksManager.getInstance().getPercent(tasksManagerModel.getId()).toString() + "%"
                holder.rpb_game_download.setValue(
                    TasksManager.getInstance().getProgress(tasksManagerModel.getId()))
            }

            override fun paused(
                tasksManagerModel: TasksManagerModel,
                soFarBytes: Int,
                totalBytes: Int
            ) {
                if ((holder.itemView.tag as? GameVideoBean)?.downUrl == bean.downUrl) {
                    holder.download_status_container.visibility = View.VISIBLE
                    holder.iv_download.visibility = View.GONE
                    holder.iv_pause.visibility = View.VISIBLE
                    holder.tv_download_progress.visibility = View.GONE
                    holder.rpb_game_download.visibility = View.VISIBLE
                    holder.rpb_game_download.setValue(
                        TasksManager.getInstance().getProgress(tasksManagerModel.getId()))

                }
            }

            override fun canceled() {
                holder.download_status_container.visibility = View.GONE
                holder.iv_download.visibility = View.VISIBLE
            }

            // Updates the text and the full ring only while the holder still shows this bean.
            // Unlike the bind-time listener, it sends no analytics event.
            override fun completed(tasksManagerModel: TasksManagerModel) {
                if ((holder.itemView.tag as? GameVideoBean)?.downUrl == bean.downUrl) {
                    holder.download_status_container.visibility = View.VISIBLE
                    holder.iv_download.visibility = View.GONE
                    holder.iv_pause.visibility = View.GONE
                    holder.tv_download_progress.visibility = View.VISIBLE
                    holder.rpb_game_download.visibility = View.VISIBLE
                    holder.tv_download_progress.text =
                        TasksManager.getInstance().getStatusText(tasksManagerModel.getGameId())

                    holder.rpb_game_download.setValue(100)
                    val map = HashMap<String, String>()
                    if (LoginControl.getUserId() != 0) {
                        map["userid"] = LoginControl.getUserId().toString()
                    } else {
                        try {
                            val deviceId =
                                PhoneUtil.getDeviceId(BaseApplication.getInstance())
                            map["deviceId"] = deviceId
                        } catch (e: Exception) {
                            map["deviceId"] = "02:00:00:00:00:00"
                        }
                    }
                    map["gameId"] = bean.gameId.toString()
                    map["gameName"] = bean.gameName.toString()
                }
            }

            override fun error(tasksManagerModel: TasksManagerModel, e: Throwable) {
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.GONE
                holder.tv_download_progress.visibility = View.VISIBLE
                holder.rpb_game_download.visibility = View.VISIBLE
                holder.tv_download_progress.text =
                    TasksManager.getInstance().getStatusText(tasksManagerModel.getGameId())

                holder.rpb_game_download.setValue(
                    TasksManager.getInstance().getProgress(tasksManagerModel.getId()))
            }

            // This decides whether the download may start. On Wi‑Fi it starts directly. Off Wi‑Fi
            // with needConfirm false it also starts directly. Off Wi‑Fi with needConfirm true a
            // tip dialog asks first, and cancelling it starts nothing.
            override fun prepareDown(
                tasksManagerModel: TasksManagerModel?,
                needConfirm: Boolean
            ) {
                if (!BaseAppUtil.isWifiConnected(BaseApplication.getInstance())) {    //不是wifi情况
                    if (needConfirm) {    //不允许在4G网络下进行下载
                        L.debug(className, "现在是4G网络,不允许下载")
                        DownloadTipDialogUtil().show(
                            context,
                            object : DownloadTipDialogUtil.ButtonClickListener {
                                override fun onContinue() {
                                    // needConfirm is passed through, so a model built later
                                    // records that mobile data was not allowed in advance.
                                    showDownloadState(bean, tasksManagerModel, needConfirm, holder)
                                }

                                override fun cancel() {

                                }
                            })
                    } else {
                        L.debug(className, "现在是4G网络,允许下载")
                        showDownloadState(bean, tasksManagerModel, needConfirm, holder)
                    }
                } else {   //是wifi情况
                    L.debug(className, "现在是wifi网络,允许下载")
                    showDownloadState(bean, tasksManagerModel, needConfirm, holder)
                }
            }
        })

    }

    /**
     * Starts the download and sends an analytics event. If prepareDown gave no model, a new one is
     * built from the bean. The holder is first put into a neutral state, with the ring shown and
     * the text, pause and download icons hidden, until listener events arrive.
     */
    private fun showDownloadState(
        bean: GameVideoBean,
        tm: TasksManagerModel?,
        needConfirm: Boolean,
        holder: ViewHolder
    ) {
        var tasksManagerModel = tm
        if (tasksManagerModel == null) {
            tasksManagerModel = TasksManagerModel()
            tasksManagerModel.setGameId(bean.gameId)
            tasksManagerModel.setIcon(bean.icon)
            tasksManagerModel.setGameName(bean.gameName)
            // needConfirm true stores 0 and false stores 1. For example, a confirmed download off
            // Wi‑Fi is saved with allowMobileNetwork 0.
            tasksManagerModel.setAllowMobileNetwork(if (needConfirm) 0 else 1)
            tasksManagerModel.setDescription(bean.desc)
            tasksManagerModel.setUrl(bean.downUrl)
        }
        holder.download_status_container.visibility = View.VISIBLE
        holder.rpb_game_download.visibility = View.VISIBLE
        holder.tv_download_progress.visibility = View.GONE
        holder.iv_pause.visibility = View.GONE
        holder.iv_download.visibility = View.GONE
        // tasksManagerModel is not null here, because the branch above filled it whenever it was
        // null.
        holder.tv_download_progress.text =
            TasksManager.getInstance().getStatusText(tasksManagerModel!!.getGameId())

        holder.rpb_game_download.setValue(
            TasksManager.getInstance().getProgress(tasksManagerModel.getId()))
        // The download starts before the analytics event is built, so an exception from
        // getDeviceId does not stop it. That exception is caught and replaced by a fixed string.
        DownloadHelper.startDownload(tasksManagerModel)
        val map = HashMap<String, String>()
        if (LoginControl.getUserId() != 0) {
            map["userid"] = LoginControl.getUserId().toString()
        } else {
            try {
                val deviceId =
                    PhoneUtil.getDeviceId(BaseApplication.getInstance())
                map["deviceId"] = deviceId
            } catch (e: Exception) {
                map["deviceId"] = "02:00:00:00:00:00"
            }
        }
        map["gameId"] = bean.gameId.toString()
        map["gameName"] = bean.gameName.toString()
        // Records the start of a download with user id or device id, game id and game name. It
        // fires every time this method runs, including after the tip dialog's continue button.
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_download_in_video", map)
    }


    /**
     * 点赞视频
     * @param iconView 点赞视频的icon
     * @param countView 点赞视频的数量
     */
    private fun likeVideo(bean: GameVideoBean, iconView: ImageView, countView: TextView) {
        // The request body is only the video id, serialized with Gson. HttpParamsBuild supplies
        // the params and the authkey the decoder is built with.
        val id = bean.id
        val likeRequestBean = VideoLikeRequestBean(id)
        val jsonStr = GsonUtil.getGson().toJson(likeRequestBean)
        val pb1 = HttpParamsBuild(jsonStr)
        val decode = object : HttpCallbackDecode<OptStatusBean>(context, pb1.authkey) {

            override fun onDataSuccess(data: OptStatusBean) {
                // Only status 1 changes anything: the icon, the count, bean.isLike and a
                // HistoryVideoEvent. Any other status, or a failure, leaves the UI as it was.
                if (data.status == 1) {
                    iconView.setBackgroundResource(R.mipmap.video_thumbs_up)
                    var value = countView.text.toString()
                    // Only plain digits are incremented; an abbreviated count is left as shown.
                    val intValue = value.toIntOrNull()
                    if (intValue != null) {
                        // For example, the text "15" becomes "16". The text "1.2w" does not parse
                        // and stays as shown.
                        value = (intValue + 1).toString()
                        countView.text = value
                    }
                    // The shared bean is updated so the next tap, or a later rebind, takes the
                    // unlike branch.
                    bean.isLike = 2
                    //发送EventBus事件
                    EventBus.getDefault().post(HistoryVideoEvent())
                }

            }

            override fun onFailure(code: String, msg: String) {
                L.debug("RecommendVideoProvider", "$code $msg")

            }

            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {

            }

        }
        decode.setShowTs(false)
        decode.setLoadingCancel(false)
        decode.setShowLoading(false)
        // Sent to the video/like endpoint with the decoder configured above, so no loading UI is
        // tied to the request.
        RxVolley.a(AppApi.getUrl("video/like"), pb1.httpParams, decode)
    }


    /**
     * 取消点赞视频
     */
    private fun dislikeVideo(bean: GameVideoBean, iconView: ImageView, countView: TextView) {
        // Builds the same request as likeVideo, but it is sent to video/dislike.
        val id = bean.id
        val likeRequestBean = VideoLikeRequestBean(id)
        val jsonStr = GsonUtil.getGson().toJson(likeRequestBean)
        val pb1 = HttpParamsBuild(jsonStr)
        val decode = object : HttpCallbackDecode<OptStatusBean>(context, pb1.authkey) {

            override fun onDataSuccess(data: OptStatusBean) {
                if (data.status == 1) {
                    iconView.setBackgroundResource(R.mipmap.video_thumbs_up_default)
                    var value = countView.text.toString()
                    val intValue = value.toIntOrNull()

                    if (intValue != null) {
                        // For example, "16" becomes "15". As with likeVideo, text that is not a
                        // plain integer is not changed.
                        value = (intValue - 1).toString()
                        countView.text = value
                    }
                    // Setting isLike back to 1 means the next single tap or double tap will like
                    // again.
                    bean.isLike = 1
                    //发送EventBus事件
                    EventBus.getDefault().post(HistoryVideoEvent())
                }

            }

            override fun onFailure(code: String, msg: String) {
                L.debug("RecommendVideoProvider", "$code $msg")
            }

            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {

            }

        }
        decode.setShowTs(false)
        decode.setLoadingCancel(false)
        decode.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("video/dislike"), pb1.httpParams, decode)
    }


    /**
     * 分享视频
     */
    private fun shareVideo(bean: GameVideoBean, countView: TextView, anchorView: View) {
        // The share endpoint receives only the videoId. The popup opens only when the response and
        // its data field are both non-null.
        val httpParams = AppApi.buildParams("share/video")
        httpParams.a("videoId", bean.id.toString())
        val netRequest = NetRequest.create(this)
        netRequest.setParams(httpParams)
        netRequest.execute(
            AppApi.getUrl("share/video"),
            object : HttpJsonCallBackDialog<ShareResultBean>() {
                override fun onDataSuccess(data: ShareResultBean?) {
                    if (data != null && data.data != null) {
                        ShareVideoUtil().show(
                            this@RecommendVideoProviderDK.context,
                            anchorView,
                            data.data!!,
                            bean.id,
                            countView
                        )
                    }

                }

            })

    }

    /**
     * 校验登录状态
     */
    private fun checkLoginState(action: Int, bean: GameVideoBean, holder: ViewHolder) {
        // A default CommPageRequstBean serves only as the request body. The result of the call is
        // what decides whether the user is logged in.
        val bean1 = CommPageRequstBean()
        val j = GsonUtil.getGson().toJson(bean1)
        val build = HttpParamsBuild(j)
        val callback = object : HttpCallbackDecode<Any>(context, build.authkey, true) {
            override fun onDataSuccess(data: Any) {
                // Action 1, a button tap, toggles based on isLike. Action 2, a double tap, only
                // likes. Other isLike values do nothing in either case.
                when (action) {
                    1 -> {      //点赞
                        if (bean.isLike == 1) {
                            likeVideo(bean, holder.iv_thumbs_up, holder.tv_video_thumbs_up_count)  //点赞
                        } else if (bean.isLike == 2) {
                            dislikeVideo(bean, holder.iv_thumbs_up, holder.tv_video_thumbs_up_count)//取消赞
                        }

                    }
                    2 -> {
                        if (bean.isLike == 1) {
                            likeVideo(bean, holder.iv_thumbs_up, holder.tv_video_thumbs_up_count)  //点赞
                        }
                    }

                }

            }


            override fun onFailure(code: String, msg: String) {
                L.debug(className, "$code $msg")
                // Only the like button opens the login flow on failure. A failed double-tap check
                // only logs.
                if (action == 1) {
                    AuthLoginUtil.getInstance().startLogin(this@RecommendVideoProviderDK.context, false)
                }


            }


        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("user/isLogin"), build.httpParams, callback)
    }

    /**
     * Returns the holder from the last bind, or null if nothing has been bound yet.
     */
    fun getCurrentHolder(): ViewHolder? {
        return currentHolder
    }

    /**
     * Looks up every child view once when the holder is created, so binds reuse the same
     * references. The danmaku, progress, countdown, loading and center icon fields are not read by
     * this provider's own methods.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 弹幕
        val danmakuView: DanmakuView
        // 飘心
        val heartView: Love
        //视频进度条
        val videoProgress: ProgressBar
        // 播放倒计时容器
        val playCountdownContainer: View
        // 倒计时TextView
        val countdownText: TextView
        // 视频加载进度条
        val loadingProgress: SmoothProgressBar
        // 信息
        val gameInfoContainer: LinearLayout
        /**
         * These game info views are filled on every bind. The whole gameInfoContainer opens the
         * detail screen.
         */
        val gameIcon: ImageView
        val tv_game_name: TextView
        val tv_vip_level: TextView
        val tv_game_des: TextView
        val tv_game_type: TextView
        val tv_played_count: TextView
        // 标签
        val gameTagView: RebateGameTagView
        // 下载
        val downloadStatusWrapper: RelativeLayout
        /**
         * Inside downloadStatusWrapper, which takes the click, this container holds the ring, the
         * percent text and the pause icon. It is shown and hidden as one unit against iv_download.
         */
        val download_status_container: RelativeLayout
        /**
         * The plain download icon. Every branch shows it only while download_status_container is
         * GONE, and the other way round.
         */
        val iv_download: ImageView
        /**
         * The ring's value comes from TasksManager.getProgress, or is set to 100 when complete or
         * installed.
         */
        val rpb_game_download: RoundProgressBar
        val tv_download_progress: TextView
        val iv_pause: ImageView
        // 游戏大小
        val tv_game_size: TextView
        // 点赞
        val thumbsUpContainer: LinearLayout
        /**
         * iv_thumbs_up shows the like state through its background resource, and
         * tv_video_thumbs_up_count is changed in place after a successful like or unlike.
         */
        val iv_thumbs_up: ImageView
        val tv_video_thumbs_up_count: TextView
        // 评论
        val ll_comment_container: LinearLayout
        /**
         * Starts from bean.commentNum on bind. Nothing in this provider changes it afterwards.
         */
        val tv_video_comment_count: TextView
        // 分享
        val ll_share_container: LinearLayout
        /**
         * Handed to the share popup as countView after a successful share/video call.
         */
        val tv_video_share_count: TextView
        // 下载容器
        val ll_download_container: LinearLayout
        // 暂停播放
        val centerStartIcon: ImageView
        //封面图
        val coverImage: ImageView


        /**
         * Every id must exist in item_recommend_video_dk_layout, because the lookups happen once
         * here and are never repeated.
         */
        init {
            this.danmakuView = itemView.findViewById(R.id.mDanmakuView)
            this.heartView = itemView.findViewById(R.id.heart)
            this.videoProgress = itemView.findViewById(R.id.pb_video_progress)
            this.playCountdownContainer = itemView.findViewById(R.id.ll_play_countdown_container)
            this.countdownText = itemView.findViewById(R.id.tv_countdown)
            this.loadingProgress = itemView.findViewById(R.id.video_loading)
            this.gameInfoContainer = itemView.findViewById(R.id.ll_game_info_container)
            this.gameIcon = itemView.findViewById(R.id.iv_game_icon)
            this.tv_game_name = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_game_name)
            this.tv_vip_level = itemView.findViewById(R.id.tv_vip_level)
            this.tv_game_des = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_game_des)
            this.tv_game_type = itemView.findViewById(R.id.tv_game_type)
            this.tv_played_count = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_played_count)
            this.gameTagView = itemView.findViewById(R.id.gameTagView)
            this.downloadStatusWrapper = itemView.findViewById(R.id.rl_download_status_container)
            this.download_status_container = itemView.findViewById(R.id.download_status_container)
            this.iv_download = itemView.findViewById(R.id.iv_download)
            this.rpb_game_download = itemView.findViewById(R.id.rpb_game_download)
            this.tv_download_progress = itemView.findViewById(R.id.tv_download_progress)
            this.iv_pause = itemView.findViewById(R.id.iv_pause)
            this.tv_game_size = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_game_size)
            this.thumbsUpContainer = itemView.findViewById(R.id.ll_thumbs_up_container)
            this.iv_thumbs_up = itemView.findViewById(R.id.iv_thumbs_up)
            this.tv_video_thumbs_up_count = itemView.findViewById(R.id.tv_video_thumbs_up_count)
            this.ll_comment_container = itemView.findViewById(R.id.ll_comment_container)
            val commentIcon: ImageView = itemView.findViewById(R.id.iv_video_comment)
            this.tv_video_comment_count = itemView.findViewById(R.id.tv_video_comment_count)
            this.ll_share_container = itemView.findViewById(R.id.ll_share_container)
            val shareIcon: ImageView = itemView.findViewById(R.id.iv_video_share)
            this.tv_video_share_count = itemView.findViewById(R.id.tv_video_share_count)
            val bottomContainer: LinearLayout = itemView.findViewById(com.wangle.dongyoudi.R.id.ll_bottom_container)
            this.ll_download_container = itemView.findViewById(R.id.ll_download_container)
            this.centerStartIcon = itemView.findViewById(com.wangle.dongyoudi.R.id.center_start)
            this.coverImage = itemView.findViewById(R.id.iv_cover)

        }
    }
}
