/*
 * Shows a two-button prompt in which one button closes the dialog and the other opens a web page
 * for identity verification. showVerifyDialog closes any dialog this object already holds and then
 * builds a new one. The verify button builds request parameters from a new WebRequestBean, passes
 * them with a URL from AppApi to IdentifyWebActivity.start, and then closes the dialog. The layout
 * comes from this app's R class, but the two button ids come from com.wangle.dongyoudi.R.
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
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.ui.IdentifyWebActivity;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;

public class EveryDayCheckVertify_dialog {
    /**
     * Holds the dialog currently shown by this object; each call to showVerifyDialog replaces it.
     */
    private Dialog dialog;

    /**
     * 显示提示框
     */
    public void showVerifyDialog(final Context context) {
        // An open prompt is closed first, so a second call replaces it instead of stacking a new
        // one on top.
        dismissDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_everyday_gift_verify, null);// 得到加载view
        dialog = new Dialog(context, R.style.dialog_bg_style);// 创建自定义样式dialog
        dialog.setContentView(view);
        // These ids are looked up in another R class, so the inflated layout must contain views
        // with those ids or findViewById returns null.
        TextView continueTV = (TextView) view.findViewById(com.wangle.dongyoudi.R.id.tv_cancel);// 继续领取
        TextView verifyTV = (TextView) view.findViewById(com.wangle.dongyoudi.R.id.tv_confirm);// 前往实名
        continueTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; nothing is launched from this button.
                dismissDialog();
            }
        });

        verifyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开实名认证网页
                WebRequestBean webRequestBean = new WebRequestBean();
                // The default WebRequestBean is serialized to JSON with the shared Gson instance,
                // and HttpParamsBuild derives both the parameter string and the auth key from that
                // JSON.
                HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(webRequestBean));
                // The activity receives the endpoint URL, the string form of getHttpParams().e()
                // and the auth key that goes with it, so these must come from the same builder.
                IdentifyWebActivity.start(context, AppApi.getUrl("web/indentify/appindex_new"), httpParamsBuild.getHttpParams().e().toString(), httpParamsBuild.getAuthkey());
                // The dialog closes only after the activity start has been requested, so the click
                // does both in a single step.
                dismissDialog();
            }
        });
        // set width
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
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
