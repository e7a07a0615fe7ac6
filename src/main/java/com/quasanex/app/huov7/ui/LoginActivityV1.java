/*
 * Handles account-name login and registration. onCreate finds the views, pre-fills the last
 * successful account and, if asked, tries an automatic login. onClick either switches the form
 * between login and register or calls submit. submit checks the fields and the consent tick, turns
 * a request bean into JSON, signs it with HttpParamsBuild and sends it to the endpoint for the
 * current mode. Both the auto-login listener and the request callback set loggedIn before they
 * finish, and onDestroy reads that flag to decide whether to post the cancel event.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LoginRequestBean;
import com.quasanex.app.huov7.model.LoginResultBean;
import com.quasanex.app.huov7.model.UserNameRegisterRequestBean;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.NotApplyConfirmDialogUtil;
import com.quasanex.app.huov7.video.model.LoginCancelEvent;
import com.welvivex.control.LoginControl;
import com.welvivex.log.SP;

import org.greenrobot.eventbus.EventBus;

/**
 * Login and register by account name and password (user/login, user/register). A success keeps the
 * session (LoginControl), sets SdkConstant.isLogin and posts LOGIN_SUCCESS_KEY on the EventBus;
 * leaving without it posts LoginCancelEvent. The user agreement and privacy policy must be agreed
 * to first: without the tick, the consent prompt asks, and agreeing there ticks it and goes on.
 */
public class LoginActivityV1 extends ImmerseActivity implements View.OnClickListener {

    /** The String event posted after a login or register succeeded. */
    public static final String LOGIN_SUCCESS_KEY = "com.quasanex.app.huov7.LOGIN_SUCCESS";
    /**
     * Intent extra; when true, onCreate asks AuthLoginUtil to check the session saved on the
     * device.
     */
    public static final String EXTRA_AUTO_LOGIN = "autoLogin";
    /**
     * Preference key for the account name, written only after a successful login or register.
     */
    private static final String SP_LAST_ACCOUNT = "login_last_account";

    private EditText etAccount;
    private EditText etPassword;
    private TextView tvTitle;
    private TextView btnLogin;
    private TextView tvSwitch;
    private CheckBox cbAgree;
    /**
     * A single dialog instance is kept so that onDestroy can dismiss it whether or not it is
     * showing.
     */
    private final NotApplyConfirmDialogUtil consentDialog = new NotApplyConfirmDialogUtil();
    /**
     * false means login mode. It is read when submit builds the request and again inside the
     * callback when the response arrives, not captured at send time.
     */
    private boolean registerMode = false;
    /**
     * Set by both success paths before finish(), so onDestroy can tell a completed login from the
     * user leaving.
     */
    private boolean loggedIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v1);
        etAccount = findViewById(R.id.et_login_account);
        etPassword = findViewById(R.id.et_login_password);
        tvTitle = findViewById(R.id.tv_login_title);
        btnLogin = findViewById(R.id.btn_login);
        tvSwitch = findViewById(R.id.tv_login_switch);
        cbAgree = findViewById(R.id.cb_login_agree);
        findViewById(R.id.iv_login_back).setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvSwitch.setOnClickListener(this);
        String lastAccount = SP.getString(SP_LAST_ACCOUNT);
        if (!TextUtils.isEmpty(lastAccount)) {
            etAccount.setText(lastAccount);
        }
        // Auto login: a session still saved on this device and accepted by the server is enough.
        if (getIntent().getBooleanExtra(EXTRA_AUTO_LOGIN, false)) {
            // A failed check does nothing and leaves the manual form open.
            AuthLoginUtil.getInstance().checkLogin(this, new AuthLoginUtil.OnLoginListener() {
                @Override
                public void onLoginSuccess() {
                    loggedIn = true;
                    EventBus.getDefault().post(LOGIN_SUCCESS_KEY);
                    finish();
                }

                @Override
                public void onLoginFailure(String msg) {
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_login_back) {
            finish();
        } else if (id == R.id.tv_login_switch) {
            // Toggling only relabels the form; the typed account and password are kept.
            registerMode = !registerMode;
            tvTitle.setText(registerMode ? "账号注册" : "账号登录");
            btnLogin.setText(registerMode ? "注册" : "登录");
            tvSwitch.setText(registerMode ? "已有账号？去登录" : "没有账号？立即注册");
        } else if (id == R.id.btn_login) {
            submit();
        }
    }

    private void submit() {
        // The account is trimmed but the password is not, so spaces inside or around a password
        // are sent as typed.
        final String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            T.show(this, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            T.show(this, "请输入密码");
            return;
        }
        // When the box is unticked nothing is sent. Confirming the dialog ticks the box and calls
        // submit again, which reads the fields afresh and now passes this check. Cancelling leaves
        // the box unticked.
        if (!cbAgree.isChecked()) {
            consentDialog.show(this, new NotApplyConfirmDialogUtil.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    cbAgree.setChecked(true);
                    submit();
                }

                @Override
                public void cancel() {
                }
            });
            return;
        }
        String json;
        if (registerMode) {
            UserNameRegisterRequestBean bean = new UserNameRegisterRequestBean();
            bean.setUsername(account);
            bean.setPassword(password);
            json = GsonUtil.getGson().toJson(bean);
        } else {
            LoginRequestBean bean = new LoginRequestBean();
            bean.setUsername(account);
            bean.setPassword(password);
            json = GsonUtil.getGson().toJson(bean);
        }
        // The callback is given the authkey of this same HttpParamsBuild, which pairs it with this
        // request's params.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(json);
        HttpCallbackDecode<LoginResultBean> callback = new HttpCallbackDecode<LoginResultBean>(this,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(LoginResultBean data) {
                // A null payload changes no state and leaves the screen open.
                if (data == null) {
                    return;
                }
                // mem_id arrives as a string. A value that is not numeric throws here, before the
                // token or the login flag is set.
                LoginControl.setMemId(Integer.parseInt(data.getMem_id()));
                LoginControl.setUserToken(data.getUser_token());
                SdkConstant.isLogin = true;
                // The account is saved only now, so a failed attempt never replaces the pre-filled
                // name.
                SP.putString2(SP_LAST_ACCOUNT, account).apply();
                loggedIn = true;
                T.show(LoginActivityV1.this, registerMode ? "注册成功" : "登录成功");
                EventBus.getDefault().post(LOGIN_SUCCESS_KEY);
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure the server's message is shown and the form stays, ready for another
                // try.
                T.show(LoginActivityV1.this, msg);
            }
        };
        callback.setShowTs(true);
        // The loading dialog cannot be dismissed, so the user cannot act on the form while the
        // request is in flight.
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        callback.setLoadMsg(registerMode ? "注册中..." : "正在登录...");
        RxVolley.a(AppApi.getUrl(registerMode ? "user/register" : "user/login"),
                httpParamsBuild.getHttpParams(), callback);
    }

    @Override
    protected void onDestroy() {
        consentDialog.dismiss();
        // This covers the back icon, the system back and any other destroy without a success.
        if (!loggedIn) {
            EventBus.getDefault().post(new LoginCancelEvent());
        }
        super.onDestroy();
    }
}
