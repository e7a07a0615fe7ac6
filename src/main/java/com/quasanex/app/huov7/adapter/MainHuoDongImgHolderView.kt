package com.quasanex.app.huov7.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.quasanex.app.huov7.model.HuodongNoticeBean
import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.views.convenientbanner.holder.Holder

class MainHuoDongImgHolderView : Holder<HuodongNoticeBean> {

    lateinit var imageView: ImageView

    /**
     * Builds the banner page view; the ImageView is kept so updateUI can fill it, which
     * means that call must follow this one.
     */
    override fun createView(context: Context): View {
        imageView = ImageView(context)
        // FIT_XY stretches the image to the page without keeping its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return imageView
    }

    override fun updateUI(context: Context , position: Int , data: HuodongNoticeBean) {
        GlideUtils.loadRounded(imageView , data.image)
    }
}
