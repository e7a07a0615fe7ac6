/*
 * Keeps at most one sign tip open per instance. show always calls dismiss first, then inflates a
 * fresh view and rebinds the ButterKnife fields to it, so the fields always point at the newest
 * dialog's views. The go button opens SigninNewActivity with the caller's context and then closes
 * the tip.
 */
package com.quasanex.app.huov7.task.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.ui.SigninNewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 签到提示弹窗: a line of text with "close" and, when asked for, "go to sign-in".
 */
public class SignTipDialogUtil {
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.line_devider)
    View lineDevider;

    private Dialog dialog;

    /**
     * Any open tip is closed first. With showEnter false only the close button (without the
     * divider) is shown.
     */
    public void show(final Context context, String desc, boolean showEnter) {
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_tip, null);
        // The four fields are rebound on every show and are filled only after the first show.
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        tvDesc.setText(desc);
        tvClose.setText("关闭");
        tvEnter.setText("去签到");
        tvEnter.setVisibility(showEnter ? View.VISIBLE : View.GONE);
        lineDevider.setVisibility(showEnter ? View.VISIBLE : View.GONE);
        tvClose.setOnClickListener(v -> dismiss());
        tvEnter.setOnClickListener(v -> {
            SigninNewActivity.start(context);
            dismiss();
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window size is set after setContentView and before show. The width is the screen
        // width less BaseAppUtil.dpToPx(context, 80), and the height follows the content.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 80.0F);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // A tap outside closes the dialog without clearing the field. The next show's dismiss()
        // then calls dismiss on the already closed dialog before replacing it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismiss() {
        // Does nothing when no dialog is held. Clearing the field makes a second call do nothing
        // as well.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
