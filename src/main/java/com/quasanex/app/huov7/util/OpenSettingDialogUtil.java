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
 */
public class OpenSettingDialogUtil {

    private Dialog dialog;

    public void showDialog(Context context, String msg, final OpenSettingListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_open_setting_tip, null);
        dialog = new Dialog(context, R.style.base_tip_dialog);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_tip_msg)).setText(msg);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        cancel.setText("取消");
        confirm.setText("去设置");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.openSetting();
            }
        });
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public interface OpenSettingListener {
        void openSetting();

        void cancel();
    }
}
