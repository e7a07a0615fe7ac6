/*
 * Shows the account's remaining assets as the second step of account cancellation and lets the
 * user continue to the reminder step. On creation it sends an empty BaseRequestBean to
 * account/accountPropertyDetail. The five counts in the returned PropertyDetailDataBean are then
 * written into their text views. The next button does not depend on this request, so the user can
 * continue while it is still loading or after it has failed.
 */
package com.quasanex.app.huov7.accountCancellation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.accountCancellation.model.PropertyDetailDataBean
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.util.StatusBarUtils
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.log.T
import kotlinx.android.synthetic.main.activity_property_confirm.*

import kotlin.jvm.JvmStatic

/**
 * 自主注销 第二步：账号资产确认
 */
class PropertyConfirmActivity : ImmerseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No launch flags are set here, matching the first step's start method.
            val intent = Intent(context, PropertyConfirmActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_property_confirm)
        initViews()
    }

    private fun initViews() {
        //返回
        iv_titleLeft.visibility = View.VISIBLE
        iv_titleLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })
        tv_titleName.text = "账号资产确认"

        tv_next.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Navigation here does not wait for loadPropertyDetail and does not look at its
                // result.
                AccountCancellationRemindActivity.start(mContext)
            }
        })
        // The request is sent once per creation, so a recreated activity fetches the data again.
        loadPropertyDetail()
    }

    private fun loadPropertyDetail() {
        val requestBean = BaseRequestBean()
        // No request fields are set, so only what HttpParamsBuild adds to the JSON identifies the
        // account.
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
        val httpCallback = object : HttpCallbackDecode<PropertyDetailDataBean>(mActivity,
                paramsBuild.authkey) {
            override fun onDataSuccess(bean: PropertyDetailDataBean?) {
                // A null bean leaves every count view showing its layout default text.
                if (bean!=null){
                    // Each number is shown through toString, so values appear without any
                    // formatting.
                    tv_ptb_count.text = bean.ptbAmount.toString()
                    tv_score_count.text = bean.score.toString()
                    tv_coupon_count.text = bean.couponCount.toString()
                    tv_vip_count.text =  bean.vipDays.toString()
                    tv_monthcard_count.text =  bean.monthCardDays.toString()
                }
            }

            // Only failures with code "400" show the server message. Other failures stay silent,
            // because isShowTs is false and no loading dialog is shown.
            override fun onFailure(code: String, msg: String) {
                if (code=="400"){
                    T.show(mActivity,msg)
                }
            }
        }
        httpCallback.isShowTs = false
        httpCallback.isLoadingCancel = false
        httpCallback.isShowLoading = false

        RxVolley.a(AppApi.getUrl("account/accountPropertyDetail"), paramsBuild.getHttpParams(), httpCallback)
    }
}
