/*
 * Shows at most one success notice at a time. show closes any earlier notice first, and the
 * confirm button or a tap outside closes it. Only the body text depends on type.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * Shown after a special gift was paid for: what was bought and where it now is. type 1 is a
 * half-price coupon pack (its coupons go to my coupons); other types are gift packs (my gifts).
 */
public class Speciial_gift_pay_success_dialog {

    private Dialog dialog;

    public void show(Context context, int type) {
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_special_gift_pay_success, null);
        TextView title = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_content);
        title.setText("购买成功");
        // type 1 gets the coupon text; every other value, including 0, gets the gift-pack text.
        content.setText(type == 1 ? "优惠券已发放到您的账户，可在「我的优惠券」中查看" : "礼包已发放到您的账户，可在「我的礼包」中查看");
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismiss() {
        // The field is cleared even when the dialog is no longer showing, for example after a tap
        // outside closed it.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
