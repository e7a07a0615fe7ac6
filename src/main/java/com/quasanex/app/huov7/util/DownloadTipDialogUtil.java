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
 * Asked before a game download starts off Wi-Fi: continue starts it, cancel drops it.
 */
public class DownloadTipDialogUtil {

    private Dialog dialog;

    public void show(Context context, final ButtonClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_tip, null);
        dialog = new Dialog(context, R.style.base_tip_dialog);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_tip_msg)).setText("当前为非WiFi网络，下载游戏将消耗手机流量，是否继续下载？");
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        cancel.setText("取消");
        confirm.setText("继续下载");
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
                listener.onContinue();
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

    public interface ButtonClickListener {
        void onContinue();

        void cancel();
    }
}
