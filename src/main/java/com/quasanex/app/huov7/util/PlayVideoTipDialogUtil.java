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
 * Asked before a video plays off Wi-Fi: confirm plays it, cancel leaves it stopped.
 */
public class PlayVideoTipDialogUtil {

    private Dialog dialog;

    public void showDialog(Context context, final ButtonClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_play_video_tip, null);
        dialog = new Dialog(context, R.style.base_tip_dialog);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_tip_msg)).setText("当前为非WiFi网络，播放视频将消耗手机流量，是否继续播放？");
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        cancel.setText("取消");
        confirm.setText("继续播放");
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
                listener.confirm();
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
        void confirm();

        void cancel();
    }
}
