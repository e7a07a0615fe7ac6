/*
 * Wraps PhoneNumberAuthHelper to confirm that a phone number belongs to the device. init must run
 * first: it creates the static helper with a listener that detaches itself, checks the environment
 * and starts acceleration. startNumberAuth then installs a new listener and asks for a verify
 * token. On a success whose code is 600000 and whose token is non-empty, the token and the number
 * are posted to the sms/verifyMobile endpoint. The helper and the listeners live in static fields
 * shared by every caller.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.text.TextUtils;

import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.VerifyPhoneNumberRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class VerifyPhoneNumberUtil {

    private static String TAG = "VerifyPhoneNumberUtil";
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile VerifyPhoneNumberUtil instance = null;


    /**
     * This stays null until initAuthHelper runs; startNumberAuth and preloadVerify use it without
     * a check, so calling them first throws NullPointerException.
     */
    private static PhoneNumberAuthHelper authHelper = null;
    private static TokenResultListener initTokenListener = null;
    private static TokenResultListener verifyTokenListener = null;

    private VerifyPhoneNumberUtil() {
    }

    public static VerifyPhoneNumberUtil getInstance() {
        if (instance == null) {
            synchronized (AuthLoginUtil.class) {
                if (instance == null) {
                    instance = new VerifyPhoneNumberUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化号码认证SDK并检查环境
     *
     * @param context     上下文
     */
    private void initAuthHelper(Context context) {
        initTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                L.b(TAG, "initAliVerifyPhoneNumber 获取token成功：" + s);
                // Each callback detaches the auth listener, so an init result is handled only
                // once.
                authHelper.setAuthListener(null);
            }

            @Override
            public void onTokenFailed(String s) {
                L.b(TAG, "initAliVerifyPhoneNumber 获取token失败：" + s);
                authHelper.setAuthListener(null);
            }
        };
        authHelper = PhoneNumberAuthHelper.getInstance(context, initTokenListener);
        authHelper.getReporter().setLoggerEnable(false);
        authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        authHelper.checkEnvAvailable(1);

    }

    public void init(Context context) {
        initAuthHelper(context);
        preloadVerify();
    }

    /**
     * 本机号码校验入口
     *
     * @param context 上下文
     */
    public void startNumberAuth(Context context, String phoneNumber) {
        // Each call replaces the previous listener with a new one that captures this call's
        // context and phone number.
        verifyTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String token) {
                L.b(TAG, "numAuth 获取token成功：" + token);
                try {
                    TokenRet tokenRet = TokenRet.fromJson(token);

                    // The constant is on the left, so a null code simply fails the check; any
                    // other code, or an empty token, ends without submitting anything.
                    if ("600000".equals(tokenRet.getCode())) {
                        if(!TextUtils.isEmpty(tokenRet.getToken())){
                            submitVerifyToken(context,tokenRet.getToken(),phoneNumber);
                        }
                    }
                    // The listener is detached on every path, including the parse error path
                    // below, so no further results reach it.
                    authHelper.setAuthListener(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    authHelper.setAuthListener(null);
                }
            }

            @Override
            public void onTokenFailed(String s) {
                L.b(TAG, "numAuth 获取token失败：" + s);
                authHelper.setAuthListener(null);
            }
        };
        // The listener must be installed before getVerifyToken is called, which here receives 5000
        // as its argument.
        authHelper.setAuthListener(verifyTokenListener);
        authHelper.getVerifyToken(5000);
    }


    /**
     * 加速本机号码校验
     */
    private void preloadVerify() {
        // Both outcomes are only passed to L.b; nothing waits for acceleration to finish before
        // startNumberAuth can run.
        authHelper.accelerateVerify(5000, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                L.b(TAG, "accelerateVerify：" + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String message) {
                L.b(TAG, "accelerateVerify：" + vendor + "， " + message);
            }
        });
    }

    /**
     *提交token和手机号到后台校验
     */
    private void submitVerifyToken(Context context, String accessToken, String mobile){
        VerifyPhoneNumberRequestBean requestBean = new VerifyPhoneNumberRequestBean();
        requestBean.setMobile(mobile);
        requestBean.setAccessToken(accessToken);

        // The bean is serialised to JSON with Gson and wrapped by HttpParamsBuild, whose auth key
        // is then given to the decoding callback.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<Object> httpCallDecode = new HttpCallbackDecode<Object>(context,httpParamsBuild.getAuthkey(),true) {
            @Override
            public void onDataSuccess(Object data) {
                L.b(TAG,"返回的数据为：" + (data != null?data.toString():"null"));
            }

            @Override
            public void onFailure(String errCode, String msg) {
                L.b(TAG,errCode + " " + msg);
            }

            @Override
            public void onDataSuccess(Object data, String code, String msg) {
                L.b(TAG,"返回的code = " + code + "  " + "返回的msg = " + msg);
                // Unlike the other callbacks, this one also calls the parent implementation after
                // its own line.
                super.onDataSuccess(data, code, msg);
            }
        };
        httpCallDecode.setShowTs(true);
        httpCallDecode.setLoadingCancel(false);
        // The URL is built by AppApi.getUrl from the sms/verifyMobile path and passed along with
        // the built params and the callback.
        RxVolley.a(AppApi.getUrl("sms/verifyMobile"), httpParamsBuild.getHttpParams(), httpCallDecode);
    }
}
