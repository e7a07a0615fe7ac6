/*
 * Shows a full-screen dialog listing a ticket string in a scrollable text view. Each showCode call
 * first dismisses the dialog kept from an earlier call, inflates a fresh layout, binds the
 * annotated fields to it and stores the new dialog so dismiss can close it. The close icon, the
 * space view and a touch outside all close it.
 */
package com.quasanex.app.huov7.snatchtreasure.view

import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.quasanex.app.huov7.R

/**
 * Description:所有中奖码
 */
class MyAllTreasureCodeDialogUtil {
    private var dialog: Dialog? = null
    @BindView(R.id.tv_all_code)
    lateinit var tv_all_code: TextView
    @BindView(R.id.iv_close)
    lateinit var iv_close: ImageView
    @BindView(R.id.space)
    lateinit var space: View

    /**
     * The bound fields are rebound on every call, so after a second call they refer only to the
     * newest layout.
     */
    fun showCode(context: Context, ticket: String) {
        dismiss()
        val view: View = LayoutInflater.from(context)
                .inflate(R.layout.layout_treasure_code_dialog, null)
        ButterKnife.bind(this, view)
        val dialog = Dialog(context, R.style.dialog_bg_style_status_bar)
        this.dialog = dialog
        dialog.setContentView(view)
        val window: Window = dialog.getWindow()!!
        val lp = window.getAttributes()
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.setAttributes(lp)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        // Without a movement method the text view would not scroll, so a long ticket list would be
        // cut off at the view's height.
        tv_all_code.movementMethod = ScrollingMovementMethod.getInstance()
        tv_all_code.text = ticket
        space.setOnClickListener { dismiss() }
        iv_close.setOnClickListener { dismiss() }
    }

    /**
     * Returns null when no dialog has been shown yet. The dismissed dialog stays referenced, so
     * calling again just dismisses it again.
     */
    fun dismiss(): Unit? {
        return dialog?.dismiss()
    }
}
