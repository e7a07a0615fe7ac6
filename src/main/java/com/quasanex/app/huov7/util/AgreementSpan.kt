/*
 * Makes a stretch of text a tappable link that opens the user agreement page and sets
 * SdkConstant.clickAgreement to 1 when tapped.
 */
package com.quasanex.app.huov7.util

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureRuleActivity
import com.game.sdk.SdkConstant

class AgreementSpan(val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        SnatchTreasureRuleActivity.start(context, "用户协议", "https://static.example/public/memagreement.html")
        SdkConstant.clickAgreement = 1
    }

    /**
     * Called when the span is drawn: it colours the link in the app's blue and removes the default
     * underline.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.color = context.resources.getColor(R.color.color_blue_3b86ff)
        paint.isUnderlineText = false
    }
}
