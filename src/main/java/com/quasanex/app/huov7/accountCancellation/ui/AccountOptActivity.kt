/*
 * Account management screen whose only action is the entry into account cancellation. The back
 * arrow closes it. Tapping the cancellation row launches AccountCancellationActivity, which leads
 * on to phone verification or property confirmation.
 */
package com.quasanex.app.huov7.accountCancellation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.util.StatusBarUtils
import kotlinx.android.synthetic.main.activity_account_opt.*

/**
 * 账号管理页面
 */
class AccountOptActivity : ImmerseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_opt)
        initViews()
    }

    private fun initViews() {
        iv_titleLeft.visibility = View.VISIBLE
        iv_titleLeft.setOnClickListener { finish() }
        tv_titleName.text = "账号管理"
        ll_account_cancellation.setOnClickListener {    //账号注销跳转
            AccountCancellationActivity.start(mContext)
        }
    }

    // Overrides the ImmerseActivity hook with the same transparent, dark-font status bar setup
    // that the cancellation screens use.
    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    // Launcher that needs only a Context and passes no extras to the screen.
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountOptActivity::class.java))
        }
    }
}
