/*
 * Shows a full-screen dialog telling the user they did not win, filled from a WinningInfo with the
 * period and the winner's avatar, nickname and ticket. As in the other helpers, the previous
 * dialog is dismissed before a new one is built, and the fields are bound to the freshly inflated
 * layout, so they are usable only after showNotWin. A link to join the next period shows only when
 * currentPeriodId is non-zero. That link opens the detail screen with the given id and that
 * period.
 */
package com.quasanex.app.huov7.snatchtreasure.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.snatchtreasure.model.WinningInfo
import com.quasanex.app.huov7.snatchtreasure.ui.TreasureDetailActivity
import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

class TreasureNotWinDialogUtil {
    private var dialog: Dialog? = null
    @BindView(R.id.tv_winning_number)
    lateinit var tv_winning_number: TextView
    /**
     * This id and the one below come from com.wangle.dongyoudi.R rather than the app's R, yet both
     * must be found in the inflated layout for binding to succeed.
     */
    @BindView(com.wangle.dongyoudi.R.id.tv_nick_name)
    lateinit var tv_nick_name: TextView
    @BindView(com.wangle.dongyoudi.R.id.riv_head_img)
    lateinit var riv_head_img: RoundedImageView
    @BindView(R.id.tv_period)
    lateinit var tv_period: TextView
    @BindView(R.id.tv_join_next)
    lateinit var tv_join_next: TextView
    @BindView(R.id.iv_close)
    lateinit var iv_close:ImageView

    /**
     * The id is not used for display; it is only passed on to the detail screen together with the
     * next period.
     */
    fun showNotWin(bean: WinningInfo,id:Long,context: Context) {
        dismiss()
        val view: View = LayoutInflater.from(context)
                .inflate(R.layout.layout_not_win_tip_dialog, null)
        ButterKnife.bind(this, view)
        val dialog = Dialog(context, R.style.dialog_bg_style_status_bar)
        this.dialog = dialog
        dialog.setContentView(view)
        GlideUtils.loadRoundedWithPlaceholder(riv_head_img,bean.winner.avatar,R.mipmap.default_portrait_icon)
        tv_period.text = "${bean.period}期获奖用户"
        tv_nick_name.text ="${bean.winner.nickname}"
        tv_winning_number.text = "获奖号码：${bean.winner.lotteryTicket}"
        // For example, a currentPeriodId of 0 gives GONE, so the click handler below never fires
        // with period 0, while 15 gives VISIBLE and a click would open period 15.
        tv_join_next.visibility=if (bean.currentPeriodId==0) View.GONE  else View.VISIBLE
        val window: Window = dialog.window!!
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        iv_close.setOnClickListener {
            dismiss()
        }
        // Starting the detail screen does not dismiss this dialog; only the close icon or a touch
        // outside does.
        tv_join_next.setOnClickListener {
            TreasureDetailActivity.start(context,id,bean.currentPeriodId.toLong())
        }
    }

    fun dismiss(): Unit? {
        return dialog?.dismiss()
    }
}
