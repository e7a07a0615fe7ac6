/*
 * Shows a full-screen dialog with a paging banner of VIP privilege images, opened at a chosen
 * page. Callers create their own instance for a Context rather than sharing a singleton. On every
 * show(), ButterKnife binds the two annotated fields to the newly inflated view, so they can be
 * used only after show() has run. Each banner page holder receives the two tip strings and the
 * total image count.
 */
package com.quasanex.app.huov7.vip.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.vip.adapter.VipIntroduceImgHolderView
import com.welvivex.views.convenientbanner.ConvenientBanner
import com.welvivex.views.convenientbanner.holder.CBViewHolderCreator

/**
 * 用来进行VIP特权介绍弹窗展示
 */
class VipPrivilegeIntroduceDialogUtil(private val context: Context) {
    /**
     * This lateinit field is set only by ButterKnife.bind in show(). Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.convenientBanner)
    lateinit var convenientBanner: ConvenientBanner<in Any>

    @BindView(R.id.iv_close)
    lateinit var ivClose: ImageView

    private var dialog: Dialog? = null

    fun show(position: Int, vipIntroduceImages: ArrayList<Int>, valueAddTip: String, costTip: String) {
        // Closes this instance's previous dialog before the fields are rebound to a new view.
        dismissDialog()
        val rootView: View =
                LayoutInflater.from(context).inflate(R.layout.vip_privilege_introduce_dialog_layout, null)
        ButterKnife.bind(this, rootView)
        dialog = Dialog(context, R.style.dialog_bg_style_status_bar)
        dialog!!.setContentView(rootView)
        // MATCH_PARENT on both axes makes the dialog fill the window. The trailing let then
        // enables dismissal by outside touch.
        dialog!!.window!!.let {
            it.attributes = it.attributes.also { lp ->
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }.let { dialog!!.setCanceledOnTouchOutside(true) }
        // The dialog is shown before the banner is configured, so the banner is set up on a view
        // that is already attached.
        dialog!!.show()
        convenientBanner.setPointViewVisible(true)
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        // Two drawables are passed as the page-indicator dot images.
        convenientBanner.setPageIndicator(intArrayOf(R.drawable.vip_dot_indicator, R.drawable.vip_dot_focus_indicator))
        //设置可以循环滑动
        convenientBanner.setCanLoop(true)
        //设置数据
        convenientBanner.setPages(object : CBViewHolderCreator<Any> {
            override fun createHolder(): VipIntroduceImgHolderView {
                // A new holder is created for each page, and every holder is given the same tip
                // strings and image count.
                return VipIntroduceImgHolderView(valueAddTip, costTip, vipIntroduceImages.size)
            }
        }, vipIntroduceImages)
        // Looping is switched back off once the pages are set, before the banner jumps to the
        // requested page.
        convenientBanner.setCanLoop(false)
        convenientBanner.setcurrentitem(position)
        ivClose.setOnClickListener { dismissDialog() }
    }

    /**
     * Returns Unit when a dialog exists and null otherwise. The reference is kept after dismissal,
     * so a later call dismisses that same dialog again.
     */
    fun dismissDialog(): Unit? {
        return dialog?.dismiss()
    }
}
