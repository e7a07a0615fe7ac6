/*
 * Hosts DealFragment in fl_content under its own title bar, with the back icon closing the screen.
 */
package com.quasanex.app.huov7.shop.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.shop.ui.fragment.DealFragment

/**
 * The trading home as a screen of its own (the home shortcut "交易/回收"): the same DealFragment the
 * main tab shows.
 */
class DealNewActivity : ImmerseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DealNewActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deal_new)
        findViewById<TextView>(R.id.tv_titleName).text = "交易"
        findViewById<View>(R.id.iv_titleLeft).setOnClickListener { finish() }
        // Only on a fresh start: after recreation the FragmentManager restores the fragment
        // itself, and replacing it again would discard the restored one for a new instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, DealFragment.newInstance()).commit()
        }
    }
}
