/*
 * Runs the mine tab as one pull-to-refresh layout. loadUserInfo is the single path that fills the
 * header. It is reached from the first lazy view, a pull, a login-success string event and a
 * PersonalCenterUpdateEvent. It shows the guest header without a request when no token is held.
 * userInfo is null exactly while the guest header is up, and a header tap opens login only then.
 * The privacy and agreement entries open directly, while every other entry goes through
 * AuthLoginUtil.checkLogin before openSignedIn.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AddressBean;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.monthcard.ui.MonthCardReceiveRecordActivity;
import com.quasanex.app.huov7.share.ui.GoldExchangeActivity;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.DeliveryAddressActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.PrivacyPolicyActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.vip.ui.VipBuyRecordActivity;
import com.bumptech.glide.Glide;
import com.welvivex.control.LoginControl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The mine tab: the user's nickname, account and portrait from user/detail (a guest sees
 * "登录/注册" and a tap on the header opens login), and the entries of the user's own screens that
 * only this tab opens (account, delivery address, VIP purchase and month-card records, gold
 * exchange). The entries that need an account check the login first. Pull to reload; it also reloads after a
 * login, a logout and a PersonalCenterUpdateEvent.
 */
public class UserCenterFragment extends AutoLazyFragment implements View.OnClickListener {
    private SwipeRefreshLayout refreshLayout;
    private ImageView ivPortrait;
    private TextView tvNickname;
    private TextView tvAccount;
    /**
     * Set only by a successful user/detail response and cleared by showGuest.
     */
    private UserInfoResultBean userInfo;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout's root is the refresh layout itself, so inflating it gives the view the
        // fragment shows.
        refreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.fragment_user_center, container, false);
        setContentView(refreshLayout);
        ivPortrait = findViewById(R.id.iv_user_portrait);
        tvNickname = findViewById(R.id.tv_user_nickname);
        tvAccount = findViewById(R.id.tv_user_account);
        findViewById(R.id.ll_user_header).setOnClickListener(this);
        findViewById(R.id.tv_user_account_manage).setOnClickListener(this);
        findViewById(R.id.tv_user_address).setOnClickListener(this);
        findViewById(R.id.tv_user_vip_records).setOnClickListener(this);
        findViewById(R.id.tv_user_month_card_records).setOnClickListener(this);
        findViewById(R.id.tv_user_gold_exchange).setOnClickListener(this);
        findViewById(R.id.tv_user_privacy).setOnClickListener(this);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUserInfo();
            }
        });
        // Registered before the first load so a login or logout during it is handled; unregistered
        // in onDestroyViewLazy.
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
    public void onLogoutEvent(LogoutEvent event) {
        // A logout shows the guest header without asking the server.
        showGuest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalCenterUpdateEvent(PersonalCenterUpdateEvent event) {
        loadUserInfo();
    }

    private void showGuest() {
        userInfo = null;
        // The views are found in onCreateViewLazy; until then only userInfo is cleared.
        if (tvNickname == null) {
            return;
        }
        tvNickname.setText("登录/注册");
        tvAccount.setText("");
        ivPortrait.setImageResource(R.mipmap.ic_launcher);
        // Ends a pull that found no token, since no request will stop the spinner.
        refreshLayout.setRefreshing(false);
    }

    private void loadUserInfo() {
        // Without a token no request is sent.
        if (TextUtils.isEmpty(LoginControl.getToken())) {
            showGuest();
            return;
        }
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<UserInfoResultBean> callback = new HttpCallbackDecode<UserInfoResultBean>(mContext,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // The callback stops here when the views have not been found.
                if (tvNickname == null) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                // An empty response stops the spinner but keeps whatever the header showed.
                if (data == null) {
                    return;
                }
                userInfo = data;
                tvNickname.setText(data.getNickname());
                tvAccount.setText("账号：" + data.getUsername());
                // Without a portrait URL the previous image stays.
                if (!TextUtils.isEmpty(data.getPortrait())) {
                    Glide.with(ivPortrait).load(data.getPortrait()).into(ivPortrait);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (tvNickname == null) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                // A failure keeps the shown info unless the token has gone meanwhile.
                if (TextUtils.isEmpty(LoginControl.getToken())) {
                    showGuest();
                }
            }
        };
        callback.setShowTs(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_user_privacy) {
            // The privacy and agreement pages need no login; they differ only in the number
            // passed, 1 or 2.
            PrivacyPolicyActivity.start(mContext, 1);
        } else if (id == R.id.tv_user_agreement) {
            PrivacyPolicyActivity.start(mContext, 2);
        } else if (id == R.id.ll_user_header) {
            // A signed-in user's header tap does nothing.
            if (userInfo == null) {
                AuthLoginUtil.getInstance().startLogin(mContext, false);
            }
        } else {
            AuthLoginUtil.getInstance().checkLogin(mContext, new AuthLoginUtil.OnLoginListener() {
                @Override
                public void onLoginSuccess() {
                    // The clicked id is captured, so the entry tapped before the login check is
                    // the one opened.
                    openSignedIn(id);
                }

                @Override
                public void onLoginFailure(String msg) {
                    // A failed check sends the user to login, and the entry is not opened
                    // afterwards by this code.
                    AuthLoginUtil.getInstance().startLogin(mContext, false);
                }
            });
        }
    }

    /** Opens the entry of a signed-in user. */
    private void openSignedIn(int id) {
        if (id == R.id.tv_user_account_manage) {
            AccountManageActivity.start(mContext);
        } else if (id == R.id.tv_user_address) {
            openAddress();
        } else if (id == R.id.tv_user_vip_records) {
            VipBuyRecordActivity.start(mContext);
        } else if (id == R.id.tv_user_month_card_records) {
            MonthCardReceiveRecordActivity.start(mContext);
        } else if (id == R.id.tv_user_gold_exchange) {
            GoldExchangeActivity.start(mContext);
        }
    }

    /** The saved address opens for editing; without one the screen opens to add it. */
    private void openAddress() {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<AddressBean> callback = new HttpCallbackDecode<AddressBean>(mContext,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AddressBean data) {
                // A non-empty id is parsed to a long and the screen opens with true; otherwise it
                // opens with 0 and false.
                if (data != null && !TextUtils.isEmpty(data.getId())) {
                    DeliveryAddressActivity.start(mContext, Long.parseLong(data.getId()), true);
                } else {
                    DeliveryAddressActivity.start(mContext, 0L, false);
                }
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/address/receivingAddress"), httpParamsBuild.getHttpParams(), callback);
    }
}
