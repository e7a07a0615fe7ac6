/*
 * Shows a dialog announcing an experience gain. It shrinks the number's text as the digit count
 * grows, and animates the number when it is 10 or more. Closing it with tvClose can chain into an
 * upgrade tip for the given level when isUpdateLevel is true.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.LayoutExpUpdateTipDialogBinding;

public class HonorVipExpUpdateTipDialogUtil {
    private Dialog dialog;
    private Context context;
    private LayoutExpUpdateTipDialogBinding binding;

    public void showExpUpdateTip(Context context, boolean isUpdateLevel ,int expValue , int level){
        dismissDialog();
        this.context = context;
        binding = LayoutExpUpdateTipDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(binding.getRoot());

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is the screen width minus 85dp, and height wraps the content.
        params.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context,85f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Text shrinks as digits grow: 4 digits use 28dp, 5 use 24dp, and 6 or more use 20dp,
        // while values up to 999 keep the layout's size. For example, 12345 lands in the second
        // branch and gets 24dp.
        if (expValue > 999 && expValue <= 9999){
            binding.tvPre.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
            binding.tvExp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        }else if (expValue > 9999 && expValue <= 99999){
            binding.tvPre.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            binding.tvExp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        }else if (expValue > 99999){
            binding.tvPre.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            binding.tvExp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        }

        // Values below 10 are set as plain text; larger ones go through setNumberWithAnim after a
        // duration of 800 is set.
        if (expValue < 10){
            binding.tvExp.setText(String.valueOf(expValue));
        }else {
            binding.tvExp.setDuration(800);
            binding.tvExp.setNumberWithAnim(expValue);
        }

        binding.tvClose.setOnClickListener(v -> {
            // Calls dismiss directly, leaving the dialog and binding fields set. The upgrade tip
            // then opens on a fresh HonorVipUpgradeTipDialogUtil using the stored context.
            dialog.dismiss();
            if (isUpdateLevel){
                HonorVipUpgradeTipDialogUtil honorVipUpgradeTipDialogUtil = new HonorVipUpgradeTipDialogUtil();
                honorVipUpgradeTipDialogUtil.show(this.context,level);
            }
        });
    }

    public void dismissDialog(){
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
            binding = null;
        }
    }
}
