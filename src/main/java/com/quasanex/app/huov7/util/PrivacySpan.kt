/*
 * Tappable span that opens PrivacyPolicyActivity with argument 1 and sets
 * SdkConstant.clickAgreement to 1, like AgreementSpan. It is drawn in the same blue without an
 * underline.
 */
package com.quasanex.app.huov7.util

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.ui.PrivacyPolicyActivity
import com.game.sdk.SdkConstant

class PrivacySpan(val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        PrivacyPolicyActivity.start(context, 1)
        SdkConstant.clickAgreement = 1
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.color = context.resources.getColor(R.color.color_blue_3b86ff)
        paint.isUnderlineText = false
    }
}
