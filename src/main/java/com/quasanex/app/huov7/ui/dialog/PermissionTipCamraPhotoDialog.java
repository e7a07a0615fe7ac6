/*
 * Keeps at most one dialog at a time. showDialog closes any earlier one first, and both buttons
 * close the dialog before calling the listener, so the listener runs with nothing open and may
 * show a new dialog. A null listener is allowed; the buttons then only close the dialog.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;

/**
 * Tells why the app asks for the camera and photo permissions before it asks: "去授权" goes on
 * (onConfirm), "取消" drops it (cancel). Either closes the dialog.
 */
public class PermissionTipCamraPhotoDialog {

    public interface ConfirmDialogListener {
        void onConfirm();

        void cancel();
    }

    /**
     * Null when nothing is shown. dismissDialog resets it, so calling it twice does nothing the
     * second time.
     */
    private Dialog dialog;

    public void showDialog(Context context, final ConfirmDialogListener listener) {
        dismissDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission_tip_camera_photo, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_permission_tip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        view.findViewById(R.id.tv_permission_tip_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is 60dp narrower than the screen. For example, a 1080px-wide screen where
        // 60dp is 180px gives a width of 900px.
        params.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        // Taps outside the dialog are ignored, so the choice has to come from one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
