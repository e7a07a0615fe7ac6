/*
 * Shows the account cancellation notice and only lets the user continue after ticking a consent
 * checkbox. Ticking the box makes the next button clickable and swaps its background, and
 * unticking reverts both. Tapping the notice link opens the cancellation agreement page in the
 * rule viewer. The next button goes to phone verification when AccountManageActivity holds a
 * mobile number, and otherwise straight to property confirmation.
 */
package com.quasanex.app.huov7.accountCancellation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureRuleActivity
import com.quasanex.app.huov7.ui.AccountManageActivity
import com.quasanex.app.huov7.util.StatusBarUtils
import kotlinx.android.synthetic.main.activity_account_cancellation.*

/**
 * 注销帐号页面
 */
class AccountCancellationActivity : ImmerseActivity() {

    private fun initViews() {
        iv_titleLeft.visibility = View.VISIBLE
        iv_titleLeft.setOnClickListener { finish() }
        tv_titleName.text = "注销账号"
        // Once initViews has disabled tv_next, this checkbox is the only thing that makes it
        // clickable again.
        cb_read_tip.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                tv_next.isClickable = true
                tv_next.background = resources.getDrawable(R.drawable.tv_next_bg)
            } else {
                tv_next.isClickable = false
                tv_next.background = resources.getDrawable(R.drawable.tv_next_default_bg)
            }
        }
        tv_cancellation_tip.setOnClickListener { //账号注销须知
            SnatchTreasureRuleActivity.start(mContext, "账号注销须知", "https://static.app.example/public/accountcancelagreement.html")
        }
        tv_next.setOnClickListener {
            // TextUtils.isEmpty treats null and "" alike, so either skips the SMS step and goes
            // straight to property confirmation.
            if (!TextUtils.isEmpty(AccountManageActivity.mobile)) {///有手机号
                PhoneVerificationActivity.start(mContext)
            } else {
                PropertyConfirmActivity.start(mContext)
            }
        }
        // Setting the listener made it clickable: it waits for the box, which starts unticked.
        tv_next.isClickable = false
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_cancellation)
        initViews()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountCancellationActivity::class.java))
        }
    }
}
