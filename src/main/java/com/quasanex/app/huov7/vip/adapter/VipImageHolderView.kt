/*
 * Supplies the page view for a convenient-banner carousel of HuodongNoticeBean items. createView
 * builds a single ImageView, and updateUI later fills it with the bean's image through
 * GlideUtils.loadRounded.
 */
package com.quasanex.app.huov7.vip.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.quasanex.app.huov7.model.HuodongNoticeBean
import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.views.convenientbanner.holder.Holder

class VipImageHolderView : Holder <HuodongNoticeBean>{

    /**
     * Assigned in createView. A call to updateUI before createView would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var imageView : ImageView

    override fun createView(context: Context): View {
        imageView = ImageView(context)
        // FIT_XY stretches the image to fill the view's bounds without keeping its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return imageView
    }

    override fun updateUI(context: Context,
                          position: Int,
                          bean: HuodongNoticeBean) {
        GlideUtils.loadRounded(imageView, bean.image)
    }
}
