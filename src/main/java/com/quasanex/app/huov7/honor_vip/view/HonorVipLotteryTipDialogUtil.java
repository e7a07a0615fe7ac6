/*
 * Shows a fixed-width result dialog after a lottery draw, but only while
 * HonorVipPrivilegeDetailActivity is the top activity of the running task. show chooses the title
 * and button text from the status, then loads the given image and description. The dialog cannot
 * be cancelled, so the confirm button is the only way to close it. The optional listener runs
 * before the dialog is dismissed.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.LayoutLotteryTipDialogBinding;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipPrivilegeDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;

public class HonorVipLotteryTipDialogUtil {
	private Dialog dialog;
	private LayoutLotteryTipDialogBinding binding;

	public interface OnDissmissListener{
		void onDismiss();
	}

	public HonorVipLotteryTipDialogUtil() {
	}

	/**
	 * Status 1 shows the win texts and any other value shows the consolation texts. When the
	 * top-activity check fails, nothing is built and the listener is never called.
	 */
	public void show(Context context, int statue, String image, String desc, OnDissmissListener listener) {
		dismiss();
		if(!isTopActivity(HonorVipPrivilegeDetailActivity.class,context)){
			return;
    }
		binding = LayoutLotteryTipDialogBinding.inflate(LayoutInflater.from(context));
		dialog = new Dialog(context, R.style.dialog_bg_style);
		dialog.setContentView(binding.getRoot());
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// On a 1080 px wide screen at density 3, this gives 1080 - 345 = 735 px.
		lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx
				(context, 115f);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);

		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
		if (statue == 1){
			binding.tvTitle.setText("恭喜您抽中");
			binding.tvConfirm.setText("我收下了");
		}else {
			binding.tvTitle.setText("非常遗憾");
			binding.tvConfirm.setText("我知道了");
		}
		binding.tvDesc.setText(desc);
		GlideUtils.loadImage(binding.ivImage,image);
		// The listener is called first and may be null.
		binding.tvConfirm.setOnClickListener(v -> {
			if (listener != null){
				listener.onDismiss();
			}
			dismiss();
		});

	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
			binding = null;
		}
	}

	/**
	 * Compares the class name of the task's top activity, read through getRunningTasks(1), with
	 * the given class's name. getRunningTasks must return at least one entry, or get(0) throws.
	 */
	public static boolean isTopActivity(Class clazz, Context context){
		ActivityManager am =  (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		String currentClazz = cn.getClassName();
		String activityName = clazz.getName();
		if (currentClazz.equals(activityName)){
			return true;
		}
		return false;
	}
}
