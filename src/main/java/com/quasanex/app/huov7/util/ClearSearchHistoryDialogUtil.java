package com.quasanex.app.huov7.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;

public class ClearSearchHistoryDialogUtil {
    /**
     * Held for the life of this helper and used to inflate the layout and compute sizes.
     */
    private Context context;
    private Dialog dialog;


    public ClearSearchHistoryDialogUtil(Context context) {
        this.context = context;
    }

    public void show(String content, boolean isShowIKnow) {
        showWithListener(content,  isShowIKnow, null);
    }


    public void showWithListener(String content, boolean isShowIKnow, final OnBottonClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_clear_search_history, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen width minus 30 dp, e.g. a 1080 px screen at density 3 gives 1080 -
        // 90 = 990 px.
        params.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 30);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // An outside touch closes the dialog without calling either listener method.
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before text and click handlers are bound; the views come from the
        // inflated view held locally, so they are still set up right after showing.
        dialog.show();

        // 内容
        TextView tvTipMsg = view.findViewById(com.wangle.dongyoudi.R.id.tv_tip_msg);
        // 两个按钮区域
        View llTwoBtContainer = view.findViewById(R.id.ll_two_bt_container);
        TextView tvCancel = view.findViewById(com.wangle.dongyoudi.R.id.tv_cancel);
        TextView tvCommit = view.findViewById(com.wangle.dongyoudi.R.id.tv_commit);
        // 单个按钮区域
        View llIKnowContainer = view.findViewById(R.id.ll_i_know_container);


        // 设置内容
        if (!TextUtils.isEmpty(content)) {
            // Null or empty content leaves the layout's own text in place.
            tvTipMsg.setText(content);
        }

        // 设置是否显示一个按钮
        if (isShowIKnow) {
            llTwoBtContainer.setVisibility(View.GONE);
            llIKnowContainer.setVisibility(View.VISIBLE);
        } else {
            llTwoBtContainer.setVisibility(View.VISIBLE);
            llIKnowContainer.setVisibility(View.GONE);
        }

        // 设置取消按钮点击事件
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either button works without a listener and just closes the dialog.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        // 设置确定按钮点击事件
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommit();
                }
                dismiss();
            }
        });

        // 设置知道了按钮点击事件
        llIKnowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single-button mode never reaches the listener, even when one was passed.
                dismiss();
            }
        });
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Only the two-button mode calls these methods, each just before the dialog is dismissed.
     */
    public interface OnBottonClickListener {

         /**
         * 按取消按钮时的回调
         */
        void onCancel();

        /**
         * 按提交按钮时的回调
         */
        void onCommit();
    }
}
