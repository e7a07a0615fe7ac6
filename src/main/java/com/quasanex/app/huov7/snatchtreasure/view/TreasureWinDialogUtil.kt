/*
 * Builds and shows a full-screen prize dialog for a WinningInfo. showWinDialog first dismisses any
 * earlier dialog, inflates the layout and binds the views with ButterKnife. It then switches on
 * type: type 1 shows the activation code and copy button, while types 0 and 2 show the prize
 * image. The dialog is kept in a field so that dismissDialog and the close button can close it,
 * and the copy button puts the shown code on the clipboard.
 */
package com.quasanex.app.huov7.snatchtreasure.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.snatchtreasure.model.WinningInfo
import com.quasanex.app.huov7.util.GlideUtils
import com.game.sdk.log.T
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

class TreasureWinDialogUtil {
    /**
     * Holds the dialog on screen. It is replaced on each showWinDialog call and read by
     * dismissDialog.
     */
    private var dialog: Dialog? = null

    @BindView(R.id.tv_treasure_name)
    lateinit var tv_treasure_name: TextView

    @BindView(R.id.tv_tip_title)
    lateinit var tv_tip_title: TextView

    @BindView(R.id.tv_tip_msg)
    lateinit var tv_tip_msg: TextView

    @BindView(R.id.ll_active_code_container)
    lateinit var ll_active_code_container: LinearLayout

    @BindView(R.id.tv_card_password)
    lateinit var tv_card_password: TextView

    @BindView(R.id.tv_copy)
    lateinit var tv_copy: TextView

    @BindView(R.id.riv_treasure_img)
    lateinit var riv_treasure_img: RoundedImageView

    @BindView(R.id.iv_close)
    lateinit var iv_close: ImageView

    /**
     * The view is lateinit, so calling this before showWinDialog has bound the views throws.
     */
    fun  getTvCardPassword():TextView{
        return tv_card_password
    }
    // 1：激活码；0、2：显示奖品图片
    fun showWinDialog(bean: WinningInfo,context: Context) {
        // Closes any earlier dialog before the field is overwritten, so only one stays open.
        dismissDialog()
        val dialog_view = LayoutInflater.from(context).inflate(R.layout.layout_win_tip_dialog, null)
        // Rebinds every @BindView field to the new view on each call. This must run before the
        // setText calls below.
        ButterKnife.bind(this, dialog_view)

        val dialog = Dialog(context, R.style.dialog_bg_style_status_bar)
        dialog.setContentView(dialog_view)
        this.dialog = dialog
        tv_treasure_name.setText(bean.name)
        // A type other than 0, 1 or 2 matches no branch, so those views keep their layout
        // defaults.
        when (bean.type) {
            1 -> {
                ll_active_code_container.setVisibility(View.VISIBLE)
                tv_copy.setVisibility(View.VISIBLE)
                riv_treasure_img.setVisibility(View.GONE)
                tv_card_password.setText(bean.ActivationCode.toString())
                tv_tip_title.setText("激活方式")
            }
            0,2 -> {
                ll_active_code_container.setVisibility(View.GONE)
                tv_copy.setVisibility(View.GONE)
                riv_treasure_img.setVisibility(View.VISIBLE)
                GlideUtils.loadRoundedWithPlaceholder(riv_treasure_img, bean.icon, R.mipmap.default_icon_1)
                tv_tip_title.setText("温馨提示")

            }
        }
        // Lets a long description scroll inside its TextView.
        tv_tip_msg.movementMethod = ScrollingMovementMethod.getInstance()
        tv_tip_msg.setText(bean.desc)

        // The !! throws if the dialog has no window.
        val window = dialog.getWindow()!!
        val params = window.getAttributes()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.setAttributes(params)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        iv_close.setOnClickListener {
            dismissDialog()
        }
        tv_copy.setOnClickListener {
            // Reads the code back from the view rather than the bean, and trims it.
            val copy_txt = getTvCardPassword().text.toString().trim()
            copyToClipboard(context,copy_txt)
            T.show(context, "已复制")
        }


    }
    /**
     * Returns null when no dialog has been shown yet.
     */
    fun dismissDialog(): Unit? {
        return dialog?.dismiss()
    }
    private fun copyToClipboard(context: Context,text:String) {

        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null label gives the clip no description label.
        val mClipData = ClipData.newPlainText(null, text)
        cm.setPrimaryClip(mClipData)
    }
}
