/*
 * Shows a tip dialog with two actions: one opens IdentifyWebActivity on the
 * "web/indentify/appindex_new" URL, and the other only closes the dialog. The request params and
 * auth key come from an HttpParamsBuild made from the JSON of a fresh WebRequestBean. The one
 * dialog field is shared by showDialog and dismissDialog, and before the first showDialog call
 * dismissDialog does nothing.
 */
package com.quasanex.app.huov7.task.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class VerifyTipDialogUtil {
    private Dialog dialog;

    public void showDialog(final Context context) {
        // Closes the dialog from any earlier call first, because the field is about to be
        // overwritten and the old dialog could not be reached afterwards.
        dismissDialog();
        View localView = LayoutInflater.from(context).inflate(R.layout.verify_dialog_tip, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(localView);

        TextView gotoVerifyView = (TextView) localView.findViewById(R.id.tv_goto_verify);
        TextView cancelView = (TextView) localView.findViewById(com.wangle.dongyoudi.R.id.tv_cancel);

        gotoVerifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebRequestBean bean = new WebRequestBean();
                // Every click serializes a new, unmodified bean, so the params and auth key are
                // built from the same JSON each time.
                HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
                String url = AppApi.getUrl("web/indentify/appindex_new");
                IdentifyWebActivity.start(context, url,httpParamsBuild.getHttpParams().e().toString(),httpParamsBuild.getAuthkey());
                // Closes the dialog after the activity is started, so the tip is gone when the
                // user comes back.
                dismissDialog();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the screen width minus 80 dp converted by dpToPx. For example, on a 1080 px
        // wide screen where dpToPx returns 240, the width is 840 px. The height follows the
        // content.
        lp.width = BaseAppUtil.getScreenWidth(context)-BaseAppUtil.dpToPx(context,80.0F);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * This method only dismisses the dialog and keeps the reference, so calling it again just
     * dismisses the same dialog again.
     */
    public void dismissDialog(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }
}
