/*
 * Each call inflates, fills and shows one new dialog and keeps it in the dialog field. The shorter
 * overload passes a null button text, which type 2 turns into its default.
 */
package com.quasanex.app.huov7.task.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quasanex.app.huov7.R

/**
 * Tip about a task: its name and how to complete it. Type 1 has one "知道了" button; type 2 has
 * "取消" and a go button (its text given, or "去完成") that tells the listener.
 */
class TaskTipDialogUtil {

    /**
     * onConfirm is called only for type 2. cancel is called whenever the cancel view is tapped,
     * and only type 2 shows that view.
     */
    interface Listener {
        fun onConfirm()
        fun cancel()
    }

    /**
     * Holds the last dialog shown; a new call replaces it without closing the earlier one.
     */
    var dialog: Dialog? = null

    fun showTipDialog(context: Context, title: String, content: String, type: Int, listener: Listener?) {
        showTipDialog(context, title, content, null, type, listener)
    }

    fun showTipDialog(context: Context, title: String, content: String, buttonText: String?, type: Int, listener: Listener?) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_task_tip, null)
        val d = Dialog(context)
        d.setContentView(view)
        view.findViewById<TextView>(R.id.tv_task_tip_title).text = title
        view.findViewById<TextView>(R.id.tv_task_tip_content).text = content
        val cancelView = view.findViewById<TextView>(R.id.tv_task_tip_cancel)
        val confirmView = view.findViewById<TextView>(R.id.tv_task_tip_confirm)
        // Any type other than 2 gets the one-button form, the same as type 1.
        if (type == 2) {
            cancelView.visibility = View.VISIBLE
            confirmView.text = buttonText ?: "去完成"
        } else {
            cancelView.visibility = View.GONE
            confirmView.text = "知道了"
        }
        cancelView.setOnClickListener {
            d.dismiss()
            listener?.cancel()
        }
        confirmView.setOnClickListener {
            d.dismiss()
            // For any other type the button only closes the dialog, and the listener hears
            // nothing.
            if (type == 2) listener?.onConfirm()
        }
        dialog = d
        d.show()
    }
}
