/*
 * Shows a non-cancelable confirmation dialog whose text links to the user agreement and the
 * privacy policy through AgreementSpan and PrivacySpan. The agree and deny buttons report to an
 * optional OnButtonClickListener and then close the dialog. BackKeyListener blocks the back key
 * and outside touches are ignored, so those two buttons are the only way out.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil

class NotApplyConfirmDialogUtil {
    private var dialog: Dialog? = null

    fun show(context: Context,listener: OnButtonClickListener?) {
        dismiss()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_not_apply_confirm_dialog, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog?.setContentView(view)
        val window = dialog?.window!!
        val lp = window.attributes
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
        val containsAgreement = "您可以通过阅读完整的《乐玩盒用户协议》、《乐玩盒隐私政策》来了解详细信息。"
        val spannableStringBuilder = SpannableStringBuilder(containsAgreement)
        // each bracketed title, brackets included, is 9 characters long
        val agreementIndexStart: Int = containsAgreement.indexOf("《", 0, false)
        // Worked example: the first 《 is at index 10, so the agreement span covers 10 up to 19,
        // with the end exclusive.
        val agreementIndexEnd = agreementIndexStart + 9
        spannableStringBuilder.setSpan(AgreementSpan(context),agreementIndexStart,agreementIndexEnd,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val privacyIndexStart: Int = containsAgreement.lastIndexOf("《")
        // The second 《 is at 20, which gives 20 up to 29; the indices depend on this exact
        // wording, so editing the sentence means recounting them.
        val privacyIndexEnd = privacyIndexStart + 9
        spannableStringBuilder.setSpan(PrivacySpan(context),privacyIndexStart,privacyIndexEnd,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        view.findViewById<TextView>(R.id.tv_rule_tip).apply {
            isLongClickable = false
            // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
            setText(spannableStringBuilder,TextView.BufferType.SPANNABLE)
        }
        val tv_1 = view.findViewById<TextView>(R.id.tv_agree)
        val tv_2 = view.findViewById<TextView>(R.id.tv_deny)
        tv_1.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        tv_2.setOnClickListener {
            listener?.cancel()
            dismiss()
        }
        dialog?.setOnKeyListener(BackKeyListener)
    }

    /**
     * Closes the dialog but keeps the reference; the next show replaces it.
     */
    fun dismiss() = this.dialog?.dismiss()


    interface OnButtonClickListener {
        fun onConfirm()

        fun cancel()
    }
}
