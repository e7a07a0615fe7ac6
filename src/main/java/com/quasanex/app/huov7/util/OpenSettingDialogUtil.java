/*
 * Builds the shared two-button tip dialog. showTip inflates dialog_open_setting_tip, writes the
 * message and the confirm label, and binds each button to close the dialog and then run its
 * Runnable. showDialog and the two Wi-Fi tips only choose the texts and the two actions.
 */
package com.quasanex.app.huov7.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;

/**
 * Tells why a permission is needed and offers to open the app's settings page; the listener does the opening.
 * {@link #showTip} is the two-button tip dialog that the Wi-Fi tips (DownloadTipDialogUtil,
 * PlayVideoTipDialogUtil) show too.
 */
public class OpenSettingDialogUtil {

    public void showDialog(Context context, String msg, final OpenSettingListener listener) {
        // The listener must not be null: its bound method references throw NullPointerException
        // before the dialog is built.
        showTip(context, msg, "去设置", listener::openSetting, listener::cancel);
    }

    /** Shows msg with cancel and confirm buttons; either button closes the dialog, then runs its action. */
    static void showTip(Context context, String msg, String confirmText, Runnable onConfirm, Runnable onCancel) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_open_setting_tip, null);
        final Dialog dialog = new Dialog(context, R.style.base_tip_dialog);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_tip_msg)).setText(msg);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        cancel.setText("取消");
        confirm.setText(confirmText);
        // Dismiss comes first, so an action that opens another dialog or screen finds this one
        // already closed.
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            onCancel.run();
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.run();
        });
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog spans the screen width less 60dp.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        // Outside touches don't close it, but back still can, since setCancelable keeps its
        // default; in that case neither Runnable runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public interface OpenSettingListener {
        void openSetting();

        void cancel();
    }
}
