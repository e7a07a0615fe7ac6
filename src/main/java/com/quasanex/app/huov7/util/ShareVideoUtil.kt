/*
 * Shows a full-screen share popup for a video and runs the share the user picks from it. show()
 * inflates and binds the layout, opens the popup and stores the share data, context, video id and
 * count view. onClick and its helpers read those fields, so show() must run first. Picking a
 * platform notifies the server, posts HistoryVideoEvent, schedules the on-screen share count to
 * rise by one and passes the title, text and URL to ShareUtil. The copy option puts the share URL
 * on the clipboard instead. dismiss() closes the popup but keeps the stored fields.
 */
package com.quasanex.app.huov7.util

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.ShareResultBean
import com.quasanex.app.huov7.sharesdk.ShareDataEvent
import com.quasanex.app.huov7.sharesdk.ShareUtil
import com.quasanex.app.huov7.video.model.HistoryVideoEvent
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.welvivex.log.T

import org.greenrobot.eventbus.EventBus

class ShareVideoUtil {

    private var popupWindow: PopupWindow? = null

    /**
     * Stays null until show() sets it; showShare and copyShareUrl check it and show a toast
     * instead of sharing while it is null.
     */
    private var shareResult: ShareResultBean.DateBean? = null
    private var context: Context? = null
    private var videoId: String? = null
    private var countView: TextView? = null

    @BindView(R.id.view_out)
    lateinit var view_out: View

    @OnClick(R.id.ll_weixin_container, R.id.ll_pyq_container, R.id.ll_qq_container, R.id.ll_kj_container, R.id.ll_fuzhi_container)
    fun onClick(view: View) {
        // Returns early when CommonUtil.isFastClick1000 reports true, so such a tap starts no
        // share and no copy.
        if (CommonUtil.isFastClick1000()) {
            return
        }

        // The four platform containers pass a ShareSDK platform name to showShare; the copy
        // container only copies the URL.
        when (view.id) {
            R.id.ll_weixin_container -> showShare(Wechat.NAME)
            R.id.ll_pyq_container -> showShare(WechatMoments.NAME)
            R.id.ll_qq_container -> showShare(QQ.NAME)
            R.id.ll_kj_container -> showShare(QZone.NAME)
            R.id.ll_fuzhi_container -> copyShareUrl()
        }

    }

    fun getCountView(): TextView? {
        return countView
    }

    fun show(context: Context, parent: View, shareResult: ShareResultBean.DateBean, videoId: String,
             tvCount: TextView) {
        // Closes any popup from an earlier call so a second show() replaces it rather than
        // stacking a new one on top.
        dismiss()

        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_share_video, null)
        // Binding fills the lateinit view_out and wires the five containers to onClick; it must
        // happen before view_out is used below, or the access throws.
        ButterKnife.bind(this, inflate)
        val popupWindow = PopupWindow(context)
        this.popupWindow = popupWindow
        // 设置PopupWindow的View
        popupWindow.contentView = inflate

        // 设置PopupWindow弹出窗体的宽
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        // 设置PopupWindow弹出窗体的高
        popupWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
        // 设置PopupWindow弹出窗体可点击
        popupWindow.isTouchable = true
        // Focusable together with outside-touchable lets a tap outside the content close the
        // popup.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true

        // 实例化一个空的BitmapDrawable
        val dw = BitmapDrawable()
        // 设置PopupWindow弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw)

        //在parent中显示PopupWindow
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
        // Replaces the data from any earlier show(), so taps always share the most recently shown
        // video.
        this.shareResult = shareResult
        this.context = context
        this.videoId = videoId
        this.countView = tvCount

        // A tap on view_out closes the popup; popupWindow becomes null, and a later call to
        // dismiss() does nothing.
        view_out.setOnClickListener { dismiss() }
    }

    fun dismiss() {
        popupWindow?.dismiss()
        // Clearing the reference makes repeated dismiss() calls safe no-ops.
        popupWindow = null
    }

    private fun copyShareUrl() {
        if (shareResult != null) {
            BaseAppUtil.copyToClipboard(context,shareResult!!.url)
            T.show(context, "链接已复制到剪贴板")
        } else {
            T.show(context, "暂未获取到分享信息，请稍后再试")
        }
    }

    private fun videoShareNotify() {
        // The same path builds the params and the URL; only videoId is added, and the success
        // callback ignores the response.
        val params = AppApi.buildParams("share/video/notify")
        params.a("videoId",videoId)
        val request = NetRequest.create(this)
        request.setParams(params)
        request.execute(AppApi.getUrl("share/video/notify"), object :
                HttpJsonCallBackDialog<Any>() {
            override fun onDataSuccess(data: Any) {
            }
        })
    }

    private fun showShare(platformName: String) {
        if (shareResult == null) {
            T.show(context, "暂未获取到分享信息，请稍后再试")
            return
        }
        //调用分享通知接口
        videoShareNotify()
        // Posted on every attempt that gets past the null check, before the platform reports any
        // result.
        EventBus.getDefault().post(HistoryVideoEvent())
        // Only a plain integer such as "12" is counted up; an abbreviated count is left as shown.
        // The value is read now, so after six seconds "12" becomes "13" even if the text changed
        // meanwhile.
        val count = countView?.text.toString().toIntOrNull()
        //六秒后更新分享数
        if (count != null) countView?.postDelayed({
            //数据+1的方法
            getCountView()?.setText("${count + 1}")
        }, 6000)
        //将分享的数据放进实体类
        val shareDataEvent = ShareDataEvent()
        // An empty share text is sent as "", and an empty title falls back to a fixed title.
        shareDataEvent.shareText = if (TextUtils.isEmpty(shareResult!!.sharetext))"" else shareResult!!.sharetext          //分享文字
        shareDataEvent.title = if (TextUtils.isEmpty(shareResult!!.title))"网乐游戏" else shareResult!!.title       //分享标题
        shareDataEvent.url = shareResult!!.url    //分享链接
        // The image URL is set to the same value as the share link.
        shareDataEvent.imageUrl = shareResult!!.url//图片链接
        shareDataEvent.platformName = platformName   //分享平台
        shareDataEvent.imageResId = R.mipmap.ic_launcher     //分享logo
        ShareUtil.setShareSource("邀请好友")
        //执行分享,并得到分享结果
        val shareUtil = ShareUtil()
        // context!! relies on show() having run, which the earlier shareResult null check already
        // implies.
        shareUtil.share(context!!.applicationContext, shareDataEvent, object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {
                val res = "分享成功！：$hashMap"
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
            }

            override fun onCancel(platform: Platform, action: Int) {
            }
        })
    }
}
