/*
 * Shows a welfare screen with a looping intro video whose URL comes from the launching intent,
 * plus a button that requests a platform welfare code. initVideoView sizes the 16:9 container,
 * configures the ExoPlayer-backed CacheVideoView and its controller, loads a cover frame with
 * Glide, and starts playback through playVideo. playVideo asks for confirmation when Wi-Fi is not
 * connected. requestWealInfo reports the server status through toasts, an EventBus post and a code
 * dialog, and the player is released in onStop.
 */
package com.quasanex.app.huov7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewManager
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.ShowFirstRechargeEvent
import com.quasanex.app.huov7.model.WealInfoBean
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.PlayVideoTipDialogUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.util.WealTipDialogUtil
import com.quasanex.app.huov7.video.view.CacheVideoView
import com.quasanex.app.huov7.video.view.TxVideoPlayerController
import com.quasanex.app.huov7.vip.view.RoundAngleRelativeLayout
import com.game.sdk.SdkConstant
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.application.BaseApplication

import org.greenrobot.eventbus.EventBus

class WealActivity : ImmerseActivity() {
    /**
     * Filled from the "url" extra in initVideoView and used both as the player source and as the
     * Glide source for the cover frame.
     */
    private var videoUrl: String = ""

    companion object {
        @JvmStatic
        fun start3(context: Context, url: String) {
            val intent = Intent(context, WealActivity::class.java).apply {
                putExtra("url", url)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weal)
        initVideoView()
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
    }

    //获取福利码
    private fun requestWealInfo() {


        // An empty request bean is serialized to JSON; HttpParamsBuild then supplies both the HTTP
        // params and the auth key the decoding callback is built with.
        var baseRequestBean = BaseRequestBean()
        var httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean))
        val httpCallBack = object :
            HttpCallbackDecode<WealInfoBean?>(mContext, httpParamsBuild.getAuthkey()) {

            override fun onDataSuccess(data: WealInfoBean?) {
                if (null != data) {

                    // Only statuses 1 and 2 are handled: 1 sets SdkConstant.isShowWeal to 2, posts
                    // ShowFirstRechargeEvent(false) and shows vipExchangeCode in a dialog; 2 shows
                    // an already-claimed toast; any other status shows nothing.
                    if (data.status == 1) {
                        SdkConstant.isShowWeal = 2
                        EventBus.getDefault().post(ShowFirstRechargeEvent(false))
                        val wealTipDialogUtil = WealTipDialogUtil()
                        wealTipDialogUtil.showDialog(mContext, data.vipExchangeCode)
                    } else if (data.status == 2) {
                        T.show(mContext, "您已领取过福利哦")
                    }

                } else {
                    // A null decoded body is treated as a failed claim.
                    T.show(mContext, "领取失败")
                }
            }

            override fun onFailure(code: String, msg: String) {
                // The failure code and message are logged, and only the message is shown to the
                // user.
                L.error(logTag, code + " " + msg)
                T.show(mContext, msg)
            }

        }
        httpCallBack.setShowTs(true)
        httpCallBack.setLoadingCancel(false)
        RxVolley.a(AppApi.getUrl("system/welfare/getPlatformWelfare"), httpParamsBuild.getHttpParams(), httpCallBack)
    }

    private fun initVideoView() {
        // The cast throws if the extra is missing, so this activity has to be started with a "url"
        // extra, as start3 does.
        videoUrl = intent.getStringExtra("url") as String
        val layoutParams: RelativeLayout.LayoutParams =
            findViewById<RoundAngleRelativeLayout>(R.id.rl_container)!!.layoutParams as RelativeLayout.LayoutParams
        // Width is the screen width minus 30dp and height keeps 16:9; e.g. 1080px minus 90px at
        // density 3 gives 990, and 990 * 9 / 16 rounds down to 556.
        layoutParams.width =
            BaseAppUtil.getScreenWidth(mContext) - BaseAppUtil.dpToPx(mContext, 30f)
        layoutParams.height = layoutParams.width * 9 / 16
        findViewById<RoundAngleRelativeLayout>(R.id.rl_container)!!.layoutParams = layoutParams
        //使用ExoMediaPlayer来播放视频
        findViewById<CacheVideoView>(R.id.nvp_zyx_introduce)!!.setPlayerFactory(
            ExoMediaPlayerFactory.create(
                mContext
            )
        )
        //创建控制器
        val controller = TxVideoPlayerController(this@WealActivity)
        findViewById<CacheVideoView>(R.id.nvp_zyx_introduce)!!.setVideoController(controller) //设置控制器
        findViewById<CacheVideoView>(R.id.nvp_zyx_introduce)!!.setUrl(videoUrl)
        findViewById<CacheVideoView>(R.id.nvp_zyx_introduce)!!.setLooping(true)
        // Combined with looping, playback always begins from the start and repeats.
        findViewById<CacheVideoView>(R.id.nvp_zyx_introduce)!!.seekTo(0)
        // The controller's start button goes through playVideo, so it gets the same Wi-Fi check as
        // autoplay.
        controller.setOnStartClickListener(object : TxVideoPlayerController.OnStartClickListener {
            override fun onStartClick() {
                playVideo()
            }

        })



        val requestManager: RequestManager = Glide.with(this@WealActivity)
        requestManager.applyDefaultRequestOptions(
            RequestOptions()
                .frame(1000 * 1000 * 10)
                .centerCrop()
        )
        requestManager
            .load(videoUrl)
            .into(controller.getImageView())
        //执行播放
        playVideo()

        findViewById<TextView>(R.id.tv_get_weal)!!.setOnClickListener {
            // Taps that isFastClick1000 reports as too quick are ignored, so rapid taps do not
            // send repeated requests.
            if (!CommonUtil.isFastClick1000()) {
                requestWealInfo()
            }
        }
        findViewById<ImageView>(R.id.iv_clost_weal)!!.setOnClickListener {
            finish()
        }
    }

    private fun playVideo() {
        // Off Wi-Fi, playback waits for the user to confirm in a dialog; on Wi-Fi it starts at
        // once.
        if (!BaseAppUtil.isWifiConnected(BaseApplication.getInstance())) {
            val playVideoTipDialogUtil: PlayVideoTipDialogUtil = PlayVideoTipDialogUtil()
            playVideoTipDialogUtil.showDialog(mContext,
                object : PlayVideoTipDialogUtil.ButtonClickListener {
                    // Cancelling leaves the video stopped, with the cover image still shown.
                    override fun cancel() {
                    }

                    override fun confirm() {
                        findViewById<CacheVideoView>(R.id.nvp_zyx_introduce)!!.start()
                    }
                })
        } else {
            findViewById<CacheVideoView>(R.id.nvp_zyx_introduce)!!.start()
        }
    }

    override fun onBackPressed() {
        // When the video manager consumes the back press, the activity stays open.
        if (VideoViewManager.instance().onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        // The player is released every time the activity stops.
        VideoViewManager.instance().release()
    }

}
