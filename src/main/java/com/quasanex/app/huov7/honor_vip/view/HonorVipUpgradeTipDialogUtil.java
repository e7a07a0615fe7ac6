/*
 * Shows a congratulation dialog for reaching an honor VIP level, with that level's icon and title.
 * A check button opens HonorVipPrivilegeDetailActivity for the level and then closes the dialog.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.LayoutHonorVipUpgradeTipDialogBinding;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipPrivilegeDetailActivity;
import com.game.sdk.SdkConstant;

public class HonorVipUpgradeTipDialogUtil {

  private Dialog dialog;
  private LayoutHonorVipUpgradeTipDialogBinding binding;

  public void show(Context context, int level) {
    binding = LayoutHonorVipUpgradeTipDialogBinding.inflate(LayoutInflater.from(context));
    dialog = new Dialog(context, R.style.dialog_bg_style);

    dialog.setContentView(binding.getRoot());
    // Icons are indexed from zero while levels start at 1, so level 3 reads honorVipLevelIcons[2].
    // level must lie between 1 and the array length.
    binding.ivLevel.setBackgroundResource(SdkConstant.honorVipLevelIcons[level - 1]);
    binding.tvCheck.setOnClickListener(view -> {
      // The level and a second argument of 0 go to the detail screen before the dialog closes.
      HonorVipPrivilegeDetailActivity.startWithLevel(context, level, 0);
      dismiss();
    });
    binding.tvTitle.setText("恭喜您晋升VIP" + level);

    Window dialogWindow = dialog.getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    // Width is the screen width minus 115 dp, so a 1080 px screen at density 3 gives 735 px.
    lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 115f);
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialogWindow.setAttributes(lp);

    // Outside touches do not close the dialog, but cancelable is left at the Dialog default.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
      binding = null;
    }
  }


}
