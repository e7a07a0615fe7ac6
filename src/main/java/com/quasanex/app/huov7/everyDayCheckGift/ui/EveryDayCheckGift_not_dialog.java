/*
 * Shows a fixed-text one-button dialog, built like the score dialog but with no result text and no
 * click tracking. showNotDialog closes any dialog this object already holds, then inflates, sizes
 * and shows a new one. The button or a touch outside closes it.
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

public class EveryDayCheckGift_not_dialog {
	/**
	 * Only the latest dialog is kept; dismissDialog acts on this reference and does nothing while
	 * it is null.
	 */
	private Dialog dialog;

	/**
	 * 显示提示框
	 */
	public void showNotDialog(final Context context) {
		// Prevents a second, stacked dialog when this method is called again before the first one
		// is closed.
		dismissDialog();
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_every_day_check_gift_not, null);// 得到加载view
		dialog = new Dialog(context, R.style.dialog_bg_style);// 创建自定义样式dialog
		dialog.setContentView(view);
		TextView tex_ok = (TextView) view.findViewById(R.id.dialog_cancel);// 确定按钮
		tex_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog();
			}
		});
		// set width
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The width is the screen width minus the pixel value of 30 dp, and the height follows the
		// content.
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
