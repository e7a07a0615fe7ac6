/*
 * Builds a modal dialog where the user picks one of two conversion plans for their remaining
 * membership days and then moves on to a confirmation step. The single shared instance holds the
 * dialog now on screen. show() closes any earlier one first, and dismissDialog() can also be
 * called from elsewhere, as the transform dialog does after a successful conversion. The selected
 * plan lives in a local planType that the two row listeners update. Confirm passes planType with
 * remainingDays to VipTransformConfirmTipDialogUtil, and this dialog stays open underneath.
 */
package com.quasanex.app.huov7.vip.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.game.sdk.log.T

//兑换补偿方案
class VipCompensatePlanDialogUtil private constructor() {

    companion object {

        /**
         * Created lazily under a lock, so every caller shares one instance and therefore one
         * tracked dialog.
         */
        val instance: VipCompensatePlanDialogUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VipCompensatePlanDialogUtil() }
    }

    /**
     * Holds only the most recently shown dialog, or null when none is tracked.
     */
    private var dialog: Dialog? = null

    fun dismissDialog() {
        dialog?.dismiss()
        // Clearing the reference makes a repeated dismissDialog call a no-op.
        dialog = null
    }

    //planType 1:转换成平台币 2:转换成省钱卡天数
    fun show(context: Context, remainingDays: Int) {
        // Without this, an earlier dialog would stay on screen with no reference left to dismiss
        // it.
        dismissDialog()

        val view = LayoutInflater.from(context)
                .inflate(R.layout.vip_compensate_plan_layout, null)
        val dialog = Dialog(context, R.style.dialog_bg_style).also {
            this.dialog = it
        }
        dialog.setContentView(view)

        // A tap anywhere on the root view also closes the dialog, not only close or cancel.
        view.setOnClickListener { dismissDialog() }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismissDialog() }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismissDialog() }

        val cardLayout = view.findViewById<RelativeLayout>(R.id.layout)
        val cardCheckBox = view.findViewById<CheckBox>(R.id.checkBox2)
        val coinLayout = view.findViewById<RelativeLayout>(R.id.layout1)
        val coinCheckBox = view.findViewById<CheckBox>(R.id.checkBox1)
        // The platform-coin row starts selected, which matches planType's starting value of 1.
        coinLayout.setBackgroundResource(R.drawable.vip_plan_selected_bg)
        coinCheckBox.isChecked = true
        cardCheckBox.isChecked = false

        // Every show() call starts again at 1. Both row listeners switch it between 1 (coins) and
        // 2 (card days), and confirm reads it.
        var planType = 1
        cardLayout.setOnClickListener {
            //兑换省钱卡天数
            cardLayout.setBackgroundResource(R.drawable.vip_plan_selected_bg)
            cardCheckBox.isChecked = true
            coinLayout.setBackgroundResource(R.drawable.vip_plan_default_bg)
            coinCheckBox.isChecked = false
            planType = 2
        }
        coinLayout.setOnClickListener {
            //兑换平台币
            cardLayout.setBackgroundResource(R.drawable.vip_plan_default_bg)
            cardCheckBox.isChecked = false
            coinLayout.setBackgroundResource(R.drawable.vip_plan_selected_bg)
            coinCheckBox.isChecked = true
            planType = 1
        }

        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Only exactly zero blocks confirmation. Any other value, including a negative one,
            // goes on to the confirm dialog.
            if (remainingDays == 0) {
                T.show(context, "当前会员剩余天数0，无法转换")
                return@setOnClickListener
            }
            VipTransformConfirmTipDialogUtil.instance.showConfirmTip(context,
                    planType, remainingDays)
        }

        val window = dialog.window!!
        val params = window.attributes
        window.attributes = params.also {
            // Width is screen width minus 85dp: if dpToPx returns 255, a 1080px screen gives
            // 825px. A height of -2 is WRAP_CONTENT.
            it.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 85f)
            it.height = -2
        }

        // Back presses and outside taps do not close the dialog. Only the close icon, cancel, a
        // root-view tap or dismissDialog do.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

}
