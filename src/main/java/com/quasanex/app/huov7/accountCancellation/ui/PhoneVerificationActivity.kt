/*
 * Runs the phone-verification step of account cancellation: it shows the phone number held in
 * AccountManageActivity.phoneNumber, sends an SMS code to it and checks the code the user types.
 * sendSmsCode posts to sms/send and, on success, starts a countdown that locks the send button.
 * The next button checks that the code is not empty, then verifyCode posts the phone and code to
 * sms/verify. On success that request opens PropertyConfirmActivity. The countdown keeps its
 * remaining seconds in the send button's tag and ticks once a second on mainHandler.
 */
package com.quasanex.app.huov7.accountCancellation.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.accountCancellation.model.VerifySmsCodeRequestBean
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.SmsSendRequestBean
import com.quasanex.app.huov7.model.SmsSendResultBean
import com.quasanex.app.huov7.ui.AccountManageActivity
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.log.T
import kotlinx.android.synthetic.main.activity_phone_verification.*

import kotlin.jvm.JvmStatic

/**
 * 自主注销 第一步：验证手机号
 */

class PhoneVerificationActivity : ImmerseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No launch flags are added, so the new screen joins the caller's task like any plain
            // startActivity call.
            val intent = Intent(context, PhoneVerificationActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_phone_verification)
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
        tv_titleName.text = "手机验证"
        //手机号
        tv_phone.text = AccountManageActivity.phoneNumber
        //获取验证码
        tv_get_identifying_code.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                sendSmsCode()
            }
        })
        //下一步
        tv_next.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The trim predicate strips every leading and trailing character at or below a
                // space, which covers control characters as well as blanks.
                val code = et_identifying_code.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(code)) {
                    T.show(mContext, "请输入验证码");
                    return
                }
                // verifyCode repeats this empty check and also checks the phone number, so it does
                // not depend on this guard.
                verifyCode()
            }
        })
        et_identifying_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
                // This fires only when the length is exactly 4. Typing the fourth character hides
                // the keyboard, but pasting six characters at once jumps past 4 and leaves it
                // open.
                if (s.length == 4) {
                    hideKeyboard(et_identifying_code)
                }
            }
        })
    }

    /**
     * 发送短信验证码
     */
    private fun sendSmsCode() {
        val phone = tv_phone.text.toString().trim { it <= ' ' }
        // The number is read back from the displayed text. An empty or malformed value stops here
        // with a toast, and no request is sent.
        if (!CommonUtil.isMobileNumber(phone)) {
            T.show(mActivity, "请输入正确的手机号")
            return
        }
        val requestBean = SmsSendRequestBean()
        requestBean.mobile = phone
        requestBean.smstype = "2"
        // The callback below is given the authkey from this same builder, so the request params
        // and the response decoding must come from one HttpParamsBuild instance.
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
        val httpCallback = object : HttpCallbackDecode<SmsSendResultBean>(mActivity,
                paramsBuild.authkey) {
            override fun onDataSuccess(data: SmsSendResultBean) {
                // A successful send starts the countdown at 60. Each tick subtracts 1, so the
                // button becomes usable again after about 60 seconds.
                updateCountdownButton(60)
            }
        }
        httpCallback.isShowTs = true
        // The loading dialog cannot be cancelled and stays up until the send request finishes.
        httpCallback.isLoadingCancel = false
        httpCallback.isShowLoading = true
        httpCallback.loadMsg = "发送中..."
        RxVolley.a(AppApi.getUrl("sms/send"), paramsBuild.getHttpParams(), httpCallback)
    }

    /**
     * 更新验证码按钮状态
     *
     * @param remainingTime 剩余时间
     */

    @SuppressLint("SetTextI18n")
    private fun updateCountdownButton(remainingTime: Int) {
        // The tag holds the live remaining time, and each delayed tick reads it back instead of a
        // captured value. For example, 60 shows "已发送(60秒)", one second later 59 is drawn, and at 0
        // the button's text, colour and clickability are restored.
        tv_get_identifying_code.tag = remainingTime
        if (remainingTime <= 0) {
            tv_get_identifying_code.text = "获取验证码"
            tv_get_identifying_code.setTextColor(resources.getColor(R.color.color_blue_55a0f8))
            tv_get_identifying_code.isClickable = true
        } else {
            // Making the button unclickable during the countdown keeps a second send, and a second
            // chain of ticks, from starting.
            tv_get_identifying_code.isClickable = false
            tv_get_identifying_code.setTextColor(resources.getColor(R.color.text_gray_d0))
            tv_get_identifying_code.text = "已发送(" + remainingTime + "秒)"
            mainHandler.postDelayed(object : Runnable {
                override fun run() {
                    val curTime = tv_get_identifying_code.tag as Int
                    updateCountdownButton(curTime - 1)
                }
            }, 1000)
        }
    }

    /**
     * 验证手机验证码
     */
    private fun verifyCode() {
        val phone = tv_phone.text.toString().trim { it <= ' ' }
        if (!CommonUtil.isMobileNumber(phone)) {
            T.show(mActivity, "请输入正确的手机号")
            return
        }
        val code = et_identifying_code.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(code)) {
            T.show(mActivity, "请输入验证码")
            return
        }

        val requestBean = VerifySmsCodeRequestBean()
        requestBean.mobile = phone
        requestBean.smscode = code
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
        val httpCallback = object : HttpCallbackDecode<Any>(mActivity,
                paramsBuild.authkey) {
            // The verified screen is opened without calling finish, so pressing back returns here.
            override fun onDataSuccess(data: Any?) {
                PropertyConfirmActivity.start(mContext)
            }

            // Only code "400" produces a message, and it adds that the next page cannot be
            // entered. Other failures stay silent because isShowTs is false.
            override fun onFailure(code: String, msg: String) {
                if (code=="400"){
                    T.show(mActivity,"$msg,无法进入下一页")
                }
            }
        }
        httpCallback.isShowTs = false
        httpCallback.isLoadingCancel = false
        httpCallback.isShowLoading = false

        RxVolley.a(AppApi.getUrl("sms/verify"), paramsBuild.getHttpParams(), httpCallback)
    }

    fun hideKeyboard(view: View) {
        val imm = view.context
                .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 requests a plain hide with no extra conditions.
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
