/*
 * Shows the invite-friends earnings page. When it is created lazily it requests "share/detail" for
 * the app's game id and keeps the returned share data. refreshStats then fills in the rule text,
 * income and friend count, using "0" when a count is missing. The invite button checks login
 * first; on success it reloads the detail and opens the share dialog with whatever share data is
 * held at that moment. Error code 1002 from either path starts the login flow.
 */
package com.quasanex.app.huov7.share.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.share.ui.dialog.ShareToMakeMoneyDialogUtil;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 首页-主页面-赚钱
 */

public class MainMakeMoneyFragment extends AutoLazyFragment {

    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_friends)
    TextView tvFriends;

    /**
     * Null until a load succeeds; refreshStats and the share dialog both read it.
     */
    ShareResultBean.DateBean shareData;

    public static MainMakeMoneyFragment newInstance() {
        MainMakeMoneyFragment mainClassifyFragment = new MainMakeMoneyFragment();
        return mainClassifyFragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before loading, since refreshStats writes to the bound text
        // views.
        setContentView(R.layout.fragment_main_make_money);
        initViews();
        onLazyLoad();
    }

    private void initViews() {

    }

    protected void onLazyLoad() {
        loadShareDetail();
    }

    private void loadShareDetail() {
        HttpParams params = AppApi.buildParams("share/detail");
        params.a("gameid", SdkConstant.HS_APPID);
        NetRequest request = NetRequest.create(this);
        request.setParams(params);
        request.execute(AppApi.getUrl("share/detail"), new HttpJsonCallBackDialog<ShareResultBean>() {

            @Override
            public void onDataSuccess(ShareResultBean data) {
                // A null response or missing data leaves the previous shareData and displayed
                // stats unchanged.
                if (data != null && data.getData() != null) {
                    shareData = data.getData();
                    refreshStats();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String showMsg) {
                super.onFailure(errorNo,strMsg, showMsg);
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String showMsg) {
                // Code 1002 restarts MainActivity at index 0 and opens login; any other code gets
                // the default failure handling.
                if(errorNo == 1002){
                    MainActivity.start(getContext(),0);
                    AuthLoginUtil.getInstance().startLogin(context, false);//需要登录
                }else{
                    super.onDataFailure(errorNo,strMsg,showMsg);

                }
            }
        });
    }

    /**
     * Empty counts show "0" while empty rule text leaves tv_des as it was; for example, sharetotal
     * "" and memcnt "12" show income "0" and friends "12", and null data shows "0" for both.
     */
    public void refreshStats() {
        if (shareData != null) {
                    String shareregulation = shareData.getShareRegulation();
            String sharetotal = shareData.getSharetotal();
            String memcnt = shareData.getMemcnt();

            if (!TextUtils.isEmpty(shareregulation)) {

                tv_des.setText(shareregulation);
            }

            if (!TextUtils.isEmpty(sharetotal)) {
                tvIncome.setText(sharetotal);
            }else{
                tvIncome.setText("0");
            }
            if (!TextUtils.isEmpty(memcnt)) {
                tvFriends.setText(memcnt);
            }else{
                tvFriends.setText("0");
            }

        }else{
            tvIncome.setText("0");
            tvFriends.setText("0");
        }


    }
    @OnClick({R.id.tv_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite:
                // The reload is asynchronous, so the dialog gets shareData as it stands now; if no
                // load has succeeded yet, the dialog only shows its "no share info" toast.
                AuthLoginUtil.getInstance().checkLogin(context, new AuthLoginUtil.OnLoginListener() {//需要登录
                    @Override
                    public void onLoginSuccess() {//登录成功
                        loadShareDetail();
                        ShareToMakeMoneyDialogUtil shareToMakeMoneyDialogUtil = new ShareToMakeMoneyDialogUtil();
                        shareToMakeMoneyDialogUtil.showDialog(context,shareData);

                    }

                    @Override
                    public void onLoginFailure(String loginCode) {//登录失败
                        // Only login code "1002" restarts login; other failure codes are ignored.
                        if(loginCode.equals("1002")){
                            AuthLoginUtil.getInstance().startLogin(context, false);//需要登录
                        }
                    }
                });

                break;
        }
    }

}
