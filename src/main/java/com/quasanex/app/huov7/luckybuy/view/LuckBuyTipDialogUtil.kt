/*
 * Builds and shows a one-button notice dialog. Each showDialog call inflates a fresh view and a
 * new Dialog and stores it in the field, which the confirm button reads when tapped.
 */
package com.quasanex.app.huov7.luckybuy.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.quasanex.app.huov7.R

/**
 * Tells why an account can't be bought now: type 1 someone else holds it (locked by an unpaid order),
 * type 2 it is sold.
 */
class LuckBuyTipDialogUtil {
    private var dialog: Dialog? = null

    fun showDialog(context: Context, type: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_lucky_buy_tip, null)
        // Only type 1 gets the locked text; any other value, 0 or negative included, gets the sold
        // text.
        view.findViewById<TextView>(R.id.tv_content).text =
                if (type == 1) "该账号已被他人锁定，对方未支付时会重新上架，请稍后再来" else "手慢了，该账号已被抢购，去看看其他账号吧"
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dialog?.dismiss() }
        dialog!!.show()
    }
}
