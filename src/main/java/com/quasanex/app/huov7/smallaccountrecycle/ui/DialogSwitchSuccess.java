/*
 * Builds the success dialog from a view binding and wires its two buttons to the caller's
 * listener. Only one dialog is held at a time. showDialog first dismisses any earlier dialog, and
 * dismissDialog drops the reference, so the next show starts fresh.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.game.sdk.log.T;
import com.quasanex.app.huov7.databinding.LayoutGetRechargeCardSuccessDialogBinding;

/**
 * Tells that a claim or exchange went through and shows the code it gave: "复制" copies the code
 * and confirms, "去查看" opens where the code is kept. One instance may be shown again and again.
 */
public class DialogSwitchSuccess {

    private Dialog dialog;

    public void showDialog(Context context, String cdk, ConfirmDialogListener listener) {
        dismissDialog();
        LayoutGetRechargeCardSuccessDialogBinding binding = LayoutGetRechargeCardSuccessDialogBinding.inflate(LayoutInflater.from(context));
        binding.tvCdkey.setText(cdk == null ? "" : cdk);
        // The button labels are set in code here rather than taken from the layout.
        binding.tvCopy.setText("复制");
        binding.tvGameDetail.setText("去查看");
        binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // With no clipboard service or no code, nothing is copied and no toast appears,
                // but the listener still receives onConfirm.
                if (clipboard != null && cdk != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("cdk", cdk));
                    T.show(context, "复制成功");
                }
                // Neither button closes the dialog by itself; the listener decides whether to
                // dismiss it.
                if (listener != null) listener.onConfirm();
            }
        });
        binding.tvGameDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCheck();
            }
        });
        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        // Touching outside does not close the dialog; only setCanceledOnTouchOutside is changed,
        // so the back key still can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // The reference is cleared even when the dialog was not showing.
        dialog = null;
    }

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCheck();
    }
}
