/*
 * Builds and shows one modal tip dialog whose layout, texts and button actions are picked by an
 * integer type from 1 to 5. showTipDialog first closes any dialog this instance already shows,
 * then inflates a fresh binding, sizes the window, shows it, and fills the views for the chosen
 * case. The button handlers close the dialog through dismissDialog, which drops the dialog and
 * binding so the next call starts clean. The context from the latest call is kept so click
 * handlers can start activities later.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.LayoutDoublecardAndRebateTipBinding;
import com.quasanex.app.huov7.honor_vip.model.UpdateNewGameRebateEvent;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipPrivilegeDetailActivity;
import com.quasanex.app.huov7.monthcard.ui.MonthCardActivity;

import org.greenrobot.eventbus.EventBus;

/*
 * 加倍卡与返利提示弹窗
 * */
public class HonorVipDoubleCardAndRebateTipDialogUtil {
    /**
     * Dialog shown by this instance, or null once dismissDialog has run; both public methods key
     * off it.
     */
    private Dialog dialog;
    /**
     * Kept from the latest showTipDialog call so the click lambdas in cases 3 and 5 can start
     * activities after the call has returned.
     */
    private Context context;
    private LayoutDoublecardAndRebateTipBinding binding;

    public interface OnComfirmReceiveListener{
        void onConfirm();
    }

    /*
    * type 1 =>确认领取返利
    *      2 =>返利领取成功
    *      3 =>当前还未开通省钱卡，暂不能购买省钱加倍卡
    *      4 =>当前省钱卡已过期，暂不能购买省钱加倍卡
    *      5 =>当前加倍卡没有可用次数
    *
    * rebateCount 已入账的平台币数量
    * */
    @SuppressLint("SetTextI18n")
    public void showTipDialog(Context context, int type, float rebateCount, OnComfirmReceiveListener listener){
        // Closing the previous dialog first means reusing one instance never leaves two windows
        // open or a stale binding behind.
        dismissDialog();
        this.context = context;
        binding = LayoutDoublecardAndRebateTipBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(binding.getRoot());

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is the screen width minus 115dp, leaving a margin on each side, and height wraps
        // the content.
        params.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 115f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        // Outside touches and the back key are both disabled, so the dialog closes only through
        // its own buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The window is shown before the views are filled; the switch below edits the already
        // attached binding.
        dialog.show();

        // A type outside 1 to 5 matches no case, so the dialog appears with the layout's default
        // texts and no click handlers set here.
        switch (type){
            case 1:
                // 确认领取返利
                binding.icon.setVisibility(View.GONE);
                binding.rebateCount.setVisibility(View.GONE);
                binding.tipContent.setVisibility(View.VISIBLE);
                binding.twoButtonContainer.setVisibility(View.VISIBLE);
                binding.bottomCancel.setVisibility(View.GONE);

                binding.title.setText("温馨提示");
                binding.tipContent.setText("48小时内可享累充金额30%平台币返利，返利上限为累充1000元，时间还未结束，是否确认领取现在的奖励？");
                binding.firstButton.setText("取消");
                binding.secondButton.setText("确认");
                binding.firstButton.setOnClickListener(v -> dismissDialog());
                // The listener runs before the dialog closes, and a null listener still lets this
                // button close it.
                binding.secondButton.setOnClickListener(v -> {
                    if (listener != null){
                        listener.onConfirm();
                    }
                    dismissDialog();
                });
                break;
            case 2:
                binding.icon.setVisibility(View.VISIBLE);
                binding.rebateCount.setVisibility(View.VISIBLE);
                binding.tipContent.setVisibility(View.GONE);
                binding.twoButtonContainer.setVisibility(View.GONE);
                binding.bottomCancel.setVisibility(View.VISIBLE);

                binding.title.setText("领取成功");
                // rebateCount is a float, so concatenation prints a decimal part, e.g. 12 shows as
                // 12.0.
                binding.rebateCount.setText(rebateCount+"平台币已入账");
                binding.bottomCancel.setText("开心收下");
                binding.bottomCancel.setOnClickListener(v -> {
                    // Posts an UpdateNewGameRebateEvent on the default EventBus before closing, so
                    // subscribers can refresh after the rebate is collected.
                    EventBus.getDefault().post(new UpdateNewGameRebateEvent());
                    dismissDialog();
                });
                break;
            case 3:
            case 4:
                // 当前还未开通省钱卡/当前省钱卡已过期，暂不能购买省钱加倍卡
                binding.icon.setVisibility(View.GONE);
                binding.rebateCount.setVisibility(View.GONE);
                binding.tipContent.setVisibility(View.VISIBLE);
                binding.twoButtonContainer.setVisibility(View.VISIBLE);
                binding.bottomCancel.setVisibility(View.GONE);

                binding.title.setText("温馨提示");
                // Types 3 and 4 share one layout and differ only in this prefix of the tip text.
                String tempMsg = "";
                if (type == 3){
                    tempMsg = "您当前还未开通省钱卡，";
                }else if (type == 4){
                    tempMsg = "您当前省钱卡已过期，";
                }
                binding.tipContent.setText(tempMsg+"购买加倍卡将不能正常使用，为避免您不必要的损失，您当前暂不能购买省钱加倍卡哦");
                binding.firstButton.setText("省钱卡");
                binding.secondButton.setText("我知道了");
                binding.firstButton.setOnClickListener(v -> {
                    MonthCardActivity.start(this.context,0);
                    dismissDialog();
                });
                binding.secondButton.setOnClickListener(v -> dismissDialog());
                break;
            case 5:
                // 当前加倍卡没有可用次数，可前往荣誉中心开通福利
                binding.icon.setVisibility(View.GONE);
                binding.rebateCount.setVisibility(View.GONE);
                binding.tipContent.setVisibility(View.VISIBLE);
                binding.twoButtonContainer.setVisibility(View.VISIBLE);
                binding.bottomCancel.setVisibility(View.GONE);

                binding.title.setText("温馨提示");
                binding.tipContent.setText("您当前加倍卡没有可用次数\n可前往荣誉中心开通福利");
                // Only type 5 centres the tip text; each call inflates a new binding, so this
                // gravity does not carry over to later dialogs.
                binding.tipContent.setGravity(Gravity.CENTER);
                binding.firstButton.setText("去开通");
                binding.secondButton.setText("我知道了");
                binding.firstButton.setOnClickListener(v -> {
                    HonorVipPrivilegeDetailActivity.startAtPosition(this.context,5);
                    dismissDialog();
                });
                binding.secondButton.setOnClickListener(v -> dismissDialog());
                break;
        }
    }

    /**
     * Does nothing when no dialog is open; otherwise dismisses it and clears both references,
     * which is why click handlers and the next showTipDialog can call it freely.
     */
    public void dismissDialog(){
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
            binding = null;
        }
    }

}
