package com.quasanex.app.huov7.snatchtreasure.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.views.convenientbanner.holder.Holder

/**
 * Supplies image views to the convenient banner, one page per image URL string.
 */
class TreasureImageHolderView : Holder<String> {
    lateinit var imageView: ImageView
    override fun createView(context: Context): View {
        imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return imageView
    }

    /**
     * Uses the view made in createView(context), so that call must run first or the lateinit read throws.
     */
    override fun updateUI(context: Context, position: Int, url: String) {
        GlideUtils.loadRounded(imageView, url)
    }
}
