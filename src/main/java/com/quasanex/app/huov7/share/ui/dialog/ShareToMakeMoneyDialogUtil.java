package com.quasanex.app.huov7.share.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NotifyShareOkRequestBean;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.task.model.DailyTaskEvent;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.log.T;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 赚钱--邀请好友--分享方式拉起对话框工具类
 */
public class ShareToMakeMoneyDialogUtil {
    /**
     * Only the most recent dialog is held; showDialog dismisses it before building a new one, so
     * repeated calls never stack dialogs.
     */
    private Dialog dialog;
    Context context;
    ShareResultBean.DateBean shareData;
    @BindView(R.id.space_top)
    View space_top;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_wx_circle)
    LinearLayout llWxCircle;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_qzone)
    LinearLayout llQzone;
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;

    public ShareToMakeMoneyDialogUtil() {
    }

    /**
     * Every option closes the dialog after acting, including the copy option and the case where
     * share data is missing.
     */
    @OnClick({R.id.ll_wx, R.id.ll_wx_circle, R.id.ll_qq, R.id.ll_qzone, R.id.ll_copy})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_wx:
                shareToPlatform(Wechat.NAME);
                break;
            case R.id.ll_wx_circle:
                shareToPlatform(WechatMoments.NAME);
                break;
            case R.id.ll_qq:
                shareToPlatform(QQ.NAME);
                break;
            case R.id.ll_qzone:
                shareToPlatform(QZone.NAME);
                break;
            case R.id.ll_copy:
                copyLink();
                break;
        }
        dismissDialog();
    }

    /**
     * Null share data shows a toast and returns without building a dialog. The context and data
     * are stored first either way, so later clicks read whatever was passed last.
     */
    public void showDialog(Context context, ShareResultBean.DateBean shareData) {
        dismissDialog();
        this.context = context;
        this.shareData = shareData;

        if(shareData == null){
            T.show(context, "暂未获取到分享信息，请稍后再试");
            return;
        }

        // The view is bound before the dialog is created, because the click on space_top below
        // needs the bound field.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_option_make_money, null);
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        // A tap on the top spacer closes the dialog, together with the outside-touch cancel set
        // below.
        space_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full device width and MATCH_PARENT height let the spacer fill the screen above the
        // options, so that the spacer takes the outside taps.
        lp.width = BaseAppUtil.getDeviceWidth(context);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The platform is notified before the share runs, so the notify request goes out even if the
     * user cancels or the share fails.
     */
    private void shareToPlatform(String shareChannel) {
        if (shareData == null) {
            T.show(context, "暂未获取到分享信息，请稍后再试");
            return;
        }
        //通知平台分享
        notifyShareRequest();

        ShareDataEvent shareDataEvent = new ShareDataEvent();
        // A missing share text becomes an empty string and a missing title falls back to a fixed
        // app title. The URL is passed through as it is.
        shareDataEvent.shareText = TextUtils.isEmpty(shareData.getSharetext()) ? "" : shareData.getSharetext();
        shareDataEvent.title = TextUtils.isEmpty(shareData.getTitle()) ? "星河娱乐" : shareData.getTitle();
        shareDataEvent.url = shareData.getUrl();
        shareDataEvent.titleUrl = shareData.getUrl();
        shareDataEvent.platformName = shareChannel;
        shareDataEvent.imageResId = R.mipmap.ic_launcher;

        // The share source is set on ShareUtil itself rather than on this instance, so it stays in
        // effect for any later share.
        ShareUtil.setShareSource("邀请好友");
        // 分享
        new ShareUtil().share(context.getApplicationContext(),
                shareDataEvent, new PlatformActionListener() {

                    @Override
                    public void onCancel(Platform platform, int action) {
                    }

                    @Override
                    public void onComplete(Platform platform, int action,
                                           HashMap<String, Object> result) {
                        String res = "分享成功！：" + result;

                        // Only a completed share reports the share id. Cancel and error report
                        // nothing.
                        reportShareResult(shareData.getShareid());
                    }

                    @Override
                    public void onError(Platform platform, int action,
                                        Throwable throwable) {
                    }
                });
    }

    /**
     * On success this posts a DailyTaskEvent on the default EventBus, so listeners can refresh
     * task state. Failures are ignored.
     */
    private void notifyShareRequest() {
        HttpParams params = AppApi.buildParams("share/notifyNew");
        NetRequest request = NetRequest.create(this);
        request.setParams(params);
        request.execute(AppApi.getUrl("share/notifyNew"), new HttpJsonCallBackDialog<Object>() {

            @Override
            public void onDataSuccess(Object data) {
                String s = "data ==> " + data;
                EventBus.getDefault().post(new DailyTaskEvent());
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String showMsg) {
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String showMsg) {

            }
        });
    }

    /**
     * 复制链接
     */
    private void copyLink() {
        // Copying a link also counts as a share: it sends the same notify request as a platform
        // share.
        if (shareData != null) {
            notifyShareRequest();
            BaseAppUtil.copyToClipboard(context, shareData.getUrl());
            T.show(context, "链接已复制到剪贴板");
        } else {
            T.show(context, "暂未获取到分享信息，请稍后再试");
        }
    }

    /**
     * This is safe to call before any dialog exists, and safe to call again after one is
     * dismissed.
     */
    public void dismissDialog(){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * 上报分享结果
     * @param shareid
     */
    private void reportShareResult(String shareid){
        NotifyShareOkRequestBean requestBean = new NotifyShareOkRequestBean();
        requestBean.setShareid(shareid);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // The callback is built with the auth key from the same HttpParamsBuild, so the response
        // decodes with the key used for the request.
        HttpCallbackDecode<ShareResultBean> callback = new HttpCallbackDecode<ShareResultBean>(context, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(ShareResultBean data) {

            }
        };
        // Toast, loading and cancel handling are all off, so the report runs silently in the
        // background.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("share/notify"), httpParamsBuild.getHttpParams(), callback);
    }

}
