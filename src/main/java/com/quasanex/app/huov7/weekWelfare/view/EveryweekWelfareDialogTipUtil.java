/*
 * Shows a modal tip dialog that reports which weekly-welfare reward was granted. The caller passes
 * a reward type and an amount, and the matching icon and text are filled into a view-binding
 * layout. The single dialog and its binding are kept in fields so that dismissDialog can close
 * them. Each new call closes any earlier dialog first.
 */
package com.quasanex.app.huov7.weekWelfare.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.LayoutEveryweekWelfareTipDialogBinding;

public class EveryweekWelfareDialogTipUtil {

    /**
     * Holds the dialog currently shown, or null. dismissDialog resets this field and binding
     * together.
     */
    private Dialog dialog;
    private LayoutEveryweekWelfareTipDialogBinding binding;

    @SuppressLint("SetTextI18n")
    public void showTipDialog(Context context, int getType, int account) {
        // Closes a dialog left from an earlier call before the fields are overwritten, so only one
        // tip is ever held at a time.
        dismissDialog();
        binding = LayoutEveryweekWelfareTipDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the width to the screen width minus 115dp. For example, a 1080px-wide screen at 3x
        // density gives 1080 - 345 = 735px.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 115.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // With both cancel paths turned off, touching outside or pressing back does not close the
        // dialog. Only the button's listener does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Types 1 to 5 choose the icon and text. Only types 3, 4 and 5 show the amount. Any other
        // value leaves the layout's default content.
        switch (getType) {
            case 1:
                binding.icon.setImageResource(R.mipmap.everyweek_welfare_vip_icon);
                binding.preTip.setVisibility(View.GONE);
                binding.midAccount.setVisibility(View.GONE);
                binding.tipContent.setText("VIP（2天体验）卡已生效");
                break;
            case 2:
                binding.icon.setImageResource(R.mipmap.everyweek_welfare_monthcard_icon);
                binding.preTip.setVisibility(View.GONE);
                binding.midAccount.setVisibility(View.GONE);
                binding.tipContent.setText("省钱卡（1天体验）卡已生效");
                break;
            case 3:
                binding.icon.setImageResource(R.mipmap.everyweek_welfare_ptb_icon);
                binding.preTip.setVisibility(View.VISIBLE);
                binding.midAccount.setVisibility(View.VISIBLE);
                binding.preTip.setText("额外");
                binding.midAccount.setText(String.valueOf(account));
                binding.tipContent.setText("平台币已入账");
                break;
            case 4:
                binding.icon.setImageResource(R.mipmap.everyweek_welfare_coupon_icon);
                binding.preTip.setVisibility(View.GONE);
                binding.midAccount.setVisibility(View.VISIBLE);
                binding.midAccount.setText(String.valueOf(account));
                binding.tipContent.setText("元无门槛券已入账");
                break;
            case 5:
                binding.icon.setImageResource(R.mipmap.everyweek_welfare_score_icon);
                binding.preTip.setVisibility(View.GONE);
                binding.midAccount.setVisibility(View.VISIBLE);
                binding.midAccount.setText(String.valueOf(account));
                binding.tipContent.setText("积分已入账");
                break;
        }
        // The click closes the dialog and clears both fields through the same path an outside
        // caller would use.
        binding.button.setOnClickListener(view -> {
            dismissDialog();
        });
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            binding = null;
        }
    }

}
