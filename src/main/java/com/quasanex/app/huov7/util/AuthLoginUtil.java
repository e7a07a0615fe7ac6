/*
 * Gates app actions on the account. checkLogin asks user/isLogin whether the saved token still
 * holds, setting SdkConstant.isLogin to true on a good answer and to false when no token is saved.
 * startLogin opens LoginActivityV1. checkVerify reads user/detail and turns the bound phone and
 * the real-name state into exactly one of five listener calls. Answers arrive through listeners
 * after the request, except checkLogin's no-token case, which calls back before it returns. One
 * shared instance serves every caller and keeps no state of its own.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.welvivex.control.LoginControl;

/**
 * The login gate of the app's actions: whether the user is signed in (asked of the server), the way
 * to the login screen, and whether the signed-in account has a bound phone and a real name.
 */
public class AuthLoginUtil {

    /** Real-name states of the account, as user/detail gives them in identify_status. */
    public static final int IDENTIFY_NONE = 0;
    public static final int IDENTIFY_VERIFYING = 1;
    public static final int IDENTIFY_VERIFIED = 2;

    /**
     * volatile is what lets the unlocked first check below see a fully built instance, never a
     * half-constructed one.
     */
    private static volatile AuthLoginUtil instance;

    private AuthLoginUtil() {
    }

    public static AuthLoginUtil getInstance() {
        if (instance == null) {
            synchronized (AuthLoginUtil.class) {
                // The second check, made under the class lock, stops two threads that both passed
                // the first check from each building an instance.
                if (instance == null) {
                    instance = new AuthLoginUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Asks the server whether this device's session is valid. Without a saved token no request is
     * made. A session the server refuses is ended on this device (HttpCallbackDecode).
     */
    public void checkLogin(Context context, final OnLoginListener listener) {
        // A null or empty token ends the check here with no request, synchronously: the listener
        // hears 未登录 before checkLogin returns.
        if (TextUtils.isEmpty(LoginControl.getToken())) {
            SdkConstant.isLogin = false;
            listener.onLoginFailure("未登录");
            return;
        }
        // The body is an empty BaseRequestBean, and the authkey handed to the callback comes from
        // this same params build.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(context, httpParamsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(Object data) {
                SdkConstant.isLogin = true;
                listener.onLoginSuccess();
            }

            @Override
            public void onFailure(String code, String msg) {
                // SdkConstant.isLogin is left untouched on this path and keeps whatever value it
                // had before.
                listener.onLoginFailure(msg);
            }
        };
        callback.setShowTs(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/isLogin"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Opens the login screen.
     *
     * @param autoLogin true: the screen signs in at once with the last saved account
     */
    public void startLogin(Context context, boolean autoLogin) {
        Intent intent = new Intent(context, LoginActivityV1.class);
        intent.putExtra(LoginActivityV1.EXTRA_AUTO_LOGIN, autoLogin);
        // Starting an activity from a non-Activity context, such as the application, throws unless
        // FLAG_ACTIVITY_NEW_TASK is set; an Activity context keeps the current task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Reads the account's bound phone and real-name state from user/detail: no bound phone →
     * onNeedBind; otherwise by the real-name state onVerified / onVerifying / onNeedVerify. When the
     * state can't be had (no session, no answer) → onVerifyError.
     */
    public void checkVerify(Context context, final OnVerifyListener listener) {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<VerifyInfo> callback = new HttpCallbackDecode<VerifyInfo>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(VerifyInfo data) {
                // A null answer gives the error callback rather than any of the state callbacks.
                if (data == null) {
                    listener.onVerifyError();
                } else if (TextUtils.isEmpty(data.mobile)) {
                    listener.onNeedBind();
                } else if (data.identify_status == IDENTIFY_VERIFIED) {
                    listener.onVerified();
                } else if (data.identify_status == IDENTIFY_VERIFYING) {
                    listener.onVerifying();
                } else {
                    // Any status other than 1 or 2 lands here, IDENTIFY_NONE and unknown values
                    // alike.
                    listener.onNeedVerify();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.onVerifyError();
            }
        };
        callback.setShowTs(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    /** The fields of user/detail the verify check reads. */
    public static class VerifyInfo {
        public String mobile;
        public int identify_status;
    }

    /**
     * onLoginFailure may run inside checkLogin itself, before it returns, when no token is saved.
     */
    public interface OnLoginListener {
        void onLoginSuccess();

        void onLoginFailure(String msg);
    }

    /**
     * Each path of checkVerify, success or failure, calls exactly one of these methods.
     */
    public interface OnVerifyListener {
        /** Phone bound and real name confirmed. */
        void onVerified();

        /** Phone bound, real name sent and not yet confirmed. */
        void onVerifying();

        /** Phone bound, no real name. */
        void onNeedVerify();

        /** No bound phone. */
        void onNeedBind();

        /** The state could not be read. */
        void onVerifyError();
    }
}
