/*
 * Shows a one-button dialog that displays a caller-supplied result text. showScoreDialog first
 * closes any dialog this object already holds and then builds a new one. The dialog is sized to
 * the screen width minus 30 dp and is shown. Tapping the button records a click through
 * AddMobClickUtill and closes the dialog, and so does a touch outside it.
 */
package com.quasanex.app.huov7.everyDayCheckGift.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.util.AddMobClickUtill;

public class EveryDayCheckGift_dialog {
	/**
	 * Holds the most recently shown dialog, so that a later show or dismiss acts on it.
	 */
	private Dialog dialog;

    /**
     * 显示提示框
     */
	public void showScoreDialog(final Context context, String result) {
		// Closes the previous dialog before the field is replaced, so repeated calls never leave
		// an earlier dialog on screen.
		dismissDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_every_day_check_gift, null);// 得到加载view
        dialog = new Dialog(context, R.style.dialog_bg_style);// 创建自定义样式dialog
        dialog.setContentView(view);
        TextView tex_ok = (TextView) view.findViewById(R.id.dialog_cancel);// 确定按钮
        tex_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click is recorded before the dialog closes, and only on the button path;
				// closing by an outside touch records nothing.
				AddMobClickUtill.onGetEverydayGiftClick();
				dismissDialog();
			}
		});
        TextView tex_message = (TextView) view.findViewById(R.id.tv_score);
        tex_message.setText(result);
        // set width
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, if dpToPx returns 90 on a screen 1080 pixels wide, the dialog is 990 pixels
        // wide and leaves a margin on the sides.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 30.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

	}
	
	/**
	 * 确认点击事件
	 */
	public interface ConfirmDialogListener {
	}

	/**
	 * 关闭对话框
	 */
	public void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
