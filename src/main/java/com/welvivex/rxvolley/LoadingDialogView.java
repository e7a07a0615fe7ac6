/*
 * A dialog with no title bar, a transparent background and no dimming, showing a title text and a
 * row of dots that grows from one to three and starts again while the dialog is visible. show
 * posts a message to the handler, which redraws the dots and reposts itself every 300 ms until
 * isShowing turns false. A tap anywhere on the content dismisses the dialog when the cancelable
 * field allows it.
 */
package com.welvivex.rxvolley;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import core.base.R;

/***************************
 * 自定义加载对话框
 */
public class LoadingDialogView extends Dialog {
    private TextView titleView;   //标题
    private TextView pointView;   //点
    /**
     * Read by the tap listener, and kept equal to the dialog's own flag through setCancelable.
     */
    private boolean cancelable = true;

    public LoadingDialogView(Context context) {
        super(context);
        initView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setCancelable(boolean flag) {
        cancelable = flag;
        super.setCancelable(flag);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void show() {
        // The message is queued before super.show; when both run on the handler's thread, it is
        // handled only after show returns, so the first isShowing check sees the dialog as
        // visible.
        handler.sendEmptyMessage(1);
        super.show();
    }

    private void initView() {
        View rootView = View.inflate(getContext(), R.layout.loding_dialog_layout, null);
        // Must come before setContentView, since Android refuses window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setDimAmount(0.0f);
        setContentView(rootView);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    LoadingDialogView.this.dismiss();
                }
            }
        });
        titleView = (TextView) findViewById(R.id.tv);
        pointView = (TextView) findViewById(R.id.tv_point);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    /**
     * Created without a Looper argument, so it binds to the thread that constructs the dialog, and
     * that thread must have a Looper.
     */
    private Handler handler = new Handler() {
        private int count = 0;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                StringBuilder builder = new StringBuilder();
                // count cycles 1, 2, 3, 1, …, and the dot string has that many dots.
                if (count >= 3) {
                    count = 0;
                }
                count++;
                for (int i = 0; i < count; i++) {
                    builder.append('·');
                }
                pointView.setText(builder.toString());
                if (isShowing()) {
                    handler.sendEmptyMessageDelayed(1, 300);
                } else {
                    // Resetting when the dialog is hidden makes the next show start again from one
                    // dot.
                    count = 0;
                }
            }
        }
    };

}
