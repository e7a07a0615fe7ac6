/*
 * Keeps the last user detail in userInfo and uses it to decide what each tap does. loadUserInfo
 * fills the screen from the user/detail request, or shows the guest state at once when there is no
 * token. It runs on creation, on the login-success string event and on PersonalCenterUpdateEvent.
 * The phone number is also copied into AccountManageActivity's static fields, which the guest
 * state empties. Logout ends the session here without waiting for the server and tells other
 * screens through the event bus. The bus subscription lasts from onCreateViewLazy to
 * onDestroyViewLazy.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.accountCancellation.ui.AccountOptActivity;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.MessageCountUpdateEvent;
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.BindPhoneActivity;
import com.quasanex.app.huov7.ui.IdentifyWebActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.welvivex.control.LoginControl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The account: name, nickname, bound phone (tap to bind when there is none), real-name state (tap
 * to the real-name page unless confirmed), the account options (cancelling the account) and logout.
 * A guest sees the login button. In the video-only and bbs-and-deal modes it is the mine tab itself.
 */
public class AccountManageFragment extends AutoLazyFragment implements View.OnClickListener {
    private TextView tvName;
    private TextView tvNickname;
    private TextView tvPhone;
    private TextView tvIdentify;
    private TextView tvLogin;
    private TextView tvLogout;
    /**
     * Null for a guest and until the first detail answer arrives. onClick treats null as not
     * logged in.
     */
    private UserInfoResultBean userInfo;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_account_manage);
        tvName = findViewById(R.id.tv_account_name);
        tvNickname = findViewById(R.id.tv_account_nickname);
        tvPhone = findViewById(R.id.tv_account_phone);
        tvIdentify = findViewById(R.id.tv_account_identify);
        tvLogin = findViewById(R.id.tv_account_login);
        tvLogout = findViewById(R.id.tv_account_logout);
        findViewById(R.id.ll_account_phone).setOnClickListener(this);
        findViewById(R.id.ll_account_identify).setOnClickListener(this);
        findViewById(R.id.tv_account_opt).setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        EventBus.getDefault().register(this);
        loadUserInfo();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String event) {
        if (LoginActivityV1.LOGIN_SUCCESS_KEY.equals(event)) {
            loadUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalCenterUpdateEvent(PersonalCenterUpdateEvent event) {
        loadUserInfo();
    }

    private void showGuest() {
        userInfo = null;
        // The static phone fields are emptied together with the view so they don't keep the
        // previous user's number.
        AccountManageActivity.mobile = "";
        AccountManageActivity.phoneNumber = "";
        tvName.setText("未登录");
        tvNickname.setText("");
        tvPhone.setText("");
        tvIdentify.setText("");
        tvLogin.setVisibility(View.VISIBLE);
        tvLogout.setVisibility(View.GONE);
    }

    private void loadUserInfo() {
        // With no token, no request is sent.
        if (TextUtils.isEmpty(LoginControl.getToken())) {
            showGuest();
            return;
        }
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<UserInfoResultBean> callback = new HttpCallbackDecode<UserInfoResultBean>(mContext,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // A null answer is ignored, and the screen keeps what it showed.
                if (data == null || tvName == null) {
                    return;
                }
                userInfo = data;
                // Both static fields get the same number, which is empty when no phone is bound.
                AccountManageActivity.mobile = data.getMobile();
                AccountManageActivity.phoneNumber = data.getMobile();
                tvName.setText("账号：" + data.getUsername());
                tvNickname.setText("昵称：" + data.getNickname());
                tvPhone.setText(TextUtils.isEmpty(data.getMobile()) ? "未绑定" : data.getMobile());
                int status = data.getIdentify_status();
                // There are three labels: verified, under review, and not verified for any other
                // status.
                tvIdentify.setText(status == AuthLoginUtil.IDENTIFY_VERIFIED ? "已认证"
                        : status == AuthLoginUtil.IDENTIFY_VERIFYING ? "审核中" : "未认证");
                tvLogin.setVisibility(View.GONE);
                tvLogout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failed request switches to the guest view only if the token is gone by then.
                // With a token still present, the last shown details stay.
                if (TextUtils.isEmpty(LoginControl.getToken()) && tvName != null) {
                    showGuest();
                }
            }
        };
        // No toast and no loading indicator, so a background refresh is silent.
        callback.setShowTs(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_account_login) {
            AuthLoginUtil.getInstance().startLogin(mContext, false);
        } else if (userInfo == null) {
            AuthLoginUtil.getInstance().startLogin(mContext, false);
        } else if (id == R.id.ll_account_phone) {
            // When a number is already bound, the row does nothing; binding is offered only when
            // the number is empty.
            if (TextUtils.isEmpty(userInfo.getMobile())) {
                BindPhoneActivity.start(mContext);
            }
        } else if (id == R.id.ll_account_identify) {
            // Only IDENTIFY_NONE opens the real-name page; taps while under review or verified do
            // nothing. The page receives the request params as a string, together with their
            // authkey.
            if (userInfo.getIdentify_status() == AuthLoginUtil.IDENTIFY_NONE) {
                HttpParamsBuild hpb = new HttpParamsBuild(GsonUtil.getGson().toJson(new WebRequestBean()));
                IdentifyWebActivity.start(mContext, AppApi.getUrl("web/indentify/appindex_new"),
                        hpb.getHttpParams().e().toString(), hpb.getAuthkey());
            }
        } else if (id == R.id.tv_account_opt) {
            AccountOptActivity.start(mContext);
        } else if (id == R.id.tv_account_logout) {
            logout();
        }
    }

    /** Ends the session on the server and on this device; the login ends even when the server can't be reached. */
    private void logout() {
        // The request is sent and not awaited. Both callbacks are empty, so its answer, good or
        // bad, changes nothing here.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(mContext, httpParamsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(Object data) {
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        };
        callback.setShowTs(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/logout"), httpParamsBuild.getHttpParams(), callback);
        // Cleared before the events go out, so anything reacting to them already sees no token.
        // For example, loadUserInfo would then show the guest state.
        LoginControl.clearLogin();
        SdkConstant.isLogin = false;
        T.show(mContext, "已退出登录");
        // Posted as sticky, so a subscriber that registers later still receives the logout.
        EventBus.getDefault().postSticky(new LogoutEvent());
        EventBus.getDefault().post(new MessageCountUpdateEvent(false, 0, 0));
        // The view switches to the guest state right away instead of waiting for a reload.
        showGuest();
    }
}
