/*
 * Submits the account cancellation request and, once the server accepts it, logs the user out both
 * on the server and locally. The next button posts an empty base request to account/accountCancel.
 * A success reply triggers logout, and a failure shows its message only when the code is "400".
 * Logout queues the user/logout request, then at once clears the stored login, finishes this
 * screen and reinitializes the SDK, without waiting for the reply. A successful reply broadcasts
 * the logout over EventBus and reopens MainActivity.
 */
package com.quasanex.app.huov7.accountCancellation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.accountCancellation.model.PropertyDetailDataBean
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.LogoutEvent
import com.quasanex.app.huov7.model.MessageCountUpdateEvent
import com.quasanex.app.huov7.ui.MainActivity
import com.quasanex.app.huov7.util.StatusBarUtils
import com.game.sdk.HuosdkManager
import com.game.sdk.SdkConstant
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.listener.OnInitSdkListener
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.control.LoginControl
import com.welvivex.log.T
import kotlinx.android.synthetic.main.activity_account_cancellation_remind.*
import org.greenrobot.eventbus.EventBus

/**
 * 注销提醒页面
 */
class AccountCancellationRemindActivity : ImmerseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_cancellation_remind)
        initViews()
    }

    private fun initViews() {
        iv_titleLeft.visibility = View.VISIBLE
        iv_titleLeft.setOnClickListener { finish() }
        tv_titleName.text = "注销提醒"
        tv_next.setOnClickListener {
            requestAccountCancel()
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    /**
     * 提交账号注销申请
     */
    private fun requestAccountCancel() {
        // No cancellation-specific fields are added: the body is just the serialized
        // BaseRequestBean.
        var map = BaseRequestBean()
        var httpParams = HttpParamsBuild(GsonUtil.getGson().toJson(map))
        var url = AppApi.getUrl("account/accountCancel")
        var httpCallback = object : HttpCallbackDecode<PropertyDetailDataBean>(mActivity, httpParams.authkey) {

            // The returned bean is not read, so any decoded success moves straight on to logout.
            override fun onDataSuccess(data: PropertyDetailDataBean?) {
                logout()
            }

            override fun onFailure(code: String, msg: String) {
                // Failures with any other code do nothing in this handler and leave the user on
                // this screen.
                if (code == "400") {
                    T.show(mActivity, msg)
                }
            }
        }
        httpCallback.isShowTs = false
        httpCallback.setLoadingCancel(false)
        httpCallback.isShowLoading = false
        RxVolley.a(url, httpParams.getHttpParams(), httpCallback)
    }

    /**
     * 注销操作
     */
    private fun logout() {
        var map = BaseRequestBean()
        var httpParams = HttpParamsBuild(GsonUtil.getGson().toJson(map))
        val url = AppApi.getUrl("user/logout")
        // This callback can run after the finish() below, because the request is not awaited.
        var httpCallback = object : HttpCallbackDecode<Any>(mContext, httpParams.authkey) {
            override fun onDataSuccess(data: Any) {
                // Posting it as sticky keeps the LogoutEvent for subscribers that register later,
                // such as screens created after this one.
                EventBus.getDefault().postSticky(LogoutEvent())
                EventBus.getDefault().post(MessageCountUpdateEvent(false, 0, 0))
                SdkConstant.isRefreshVideo = true
                MainActivity.start(mContext, 4)
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(code: String, msg: String) {
            }
        }
        httpCallback.isShowTs = false
        httpCallback.setLoadingCancel(false)
        httpCallback.isShowLoading = false
        RxVolley.a(
            url,
            httpParams.getHttpParams(),
            httpCallback
        )

        // These steps run as soon as the request is queued, so the local login state is cleared
        // even if user/logout fails.
        LoginControl.clearLogin()
        finish()
        // Both init callbacks are empty, so the result of reinitializing the SDK is not acted on
        // here.
        HuosdkManager.getInstance().initSdk(this, object : OnInitSdkListener {
            override fun initSuccess(code: String, msg: String) {

            }

            override fun initError(code: String, msg: String) {

            }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountCancellationRemindActivity::class.java))
        }
    }
}
