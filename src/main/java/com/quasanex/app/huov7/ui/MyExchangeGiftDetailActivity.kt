/*
 * Shows one exchanged gift, received as a Serializable MineExchangeGiftBean under the "bean" extra
 * that start() writes. onCreate inflates the view binding before calling bindViews. bindViews
 * fills the text views and wires the back button and the code-copy button.
 */
package com.quasanex.app.huov7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.databinding.ActivityMyExchangeGiftDetailBinding
import com.quasanex.app.huov7.task.model.MineExchangeGiftBean
import com.quasanex.app.huov7.util.StatusBarUtils
import com.game.sdk.log.T

/**
 * 我的兑换礼包详情页
 */
class MyExchangeGiftDetailActivity: ImmerseActivity() {

    /**
     * lateinit, so bindViews must only run after onCreate assigns it, or the access throws.
     */
    private lateinit var binding: ActivityMyExchangeGiftDetailBinding

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this,true)
    }

    fun bindViews() {
        // The non-null cast throws if the extra is missing, so the activity must be opened through
        // start().
        val mExchangeGiftBean = intent.getSerializableExtra("bean") as MineExchangeGiftBean

        binding.title.ivTitleLeft.setOnClickListener {
            finish()
        }
        binding.tvGamename.text = mExchangeGiftBean.gameName
        binding.title.tvTitleName.text = "礼包详情"
        binding.tvGiftname.text = mExchangeGiftBean.giftName
        binding.tvGiftNumber.text = mExchangeGiftBean.code
        binding.tvGiftContent.text = mExchangeGiftBean.content
        binding.tvGiftDesc.text = mExchangeGiftBean.useDesc
        binding.tvCopyCdk.setOnClickListener {
            // Copies the same code shown in tvGiftNumber, then confirms with a toast.
            BaseAppUtil.copyToClipboard(context, mExchangeGiftBean.code)
            T.show(context, "复制成功")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyExchangeGiftDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindViews()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, bean: MineExchangeGiftBean) {
            val intent = Intent(context, MyExchangeGiftDetailActivity::class.java)
            // The key must match the one read in bindViews.
            intent.putExtra("bean",bean)
            context.startActivity(intent)
        }
    }
}
