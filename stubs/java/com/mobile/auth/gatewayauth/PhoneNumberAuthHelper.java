/*
 * Stand-in for the one-tap phone sign-in SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth).
 * No carrier is asked. Every answer is posted to the main thread, to the listener that was set
 * when the request was made:
 * - checkEnvAvailable: onTokenSuccess with code CODE_ENV_AVAILABLE ("600024");
 * - accelerateVerify: onTokenSuccess with the vendor name VENDOR;
 * - getVerifyToken: onTokenSuccess with code CODE_SUCCESS ("600000") and a fresh random token.
 * How a server checks such a token: every token handed out is kept in a static registry in this
 * process; the server stand-in accepts an accessToken when isIssuedToken(token) is true.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PhoneNumberAuthHelper {

    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_ENV_AVAILABLE = "600024";
    public static final String VENDOR = "stand-in";

    private static final Set<String> ISSUED_TOKENS = Collections.synchronizedSet(new HashSet<String>());
    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener authListener;
    private String authSDKInfo;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.setAuthListener(listener);
        return instance;
    }

    /** True when the token was handed out by getVerifyToken in this process. */
    public static boolean isIssuedToken(String token) {
        return token != null && ISSUED_TOKENS.contains(token);
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String authSDKInfo) {
        this.authSDKInfo = authSDKInfo;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.authListener = listener;
    }

    /**
     * Always reports the device as able to use one-tap sign-in and ignores type. The SDK checks
     * the SIM and cellular data and reports an unusable device through onTokenFailed.
     */
    public void checkEnvAvailable(int type) {
        TokenRet ret = new TokenRet();
        ret.setCode(CODE_ENV_AVAILABLE);
        ret.setMsg("终端支持认证");
        ret.setVendorName(VENDOR);
        answer(authListener, ret);
    }

    public void accelerateVerify(int timeout, final PreLoginResultListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenSuccess(VENDOR);
            }
        });
    }

    /**
     * Never fails and ignores timeout. The SDK asks the carrier over the cellular network and
     * reports failures through onTokenFailed.
     */
    public void getVerifyToken(int timeout) {
        String token = UUID.randomUUID().toString().replace("-", "");
        ISSUED_TOKENS.add(token);
        TokenRet ret = new TokenRet();
        ret.setCode(CODE_SUCCESS);
        ret.setMsg("获取token成功");
        ret.setVendorName(VENDOR);
        ret.setToken(token);
        answer(authListener, ret);
    }

    private void answer(final TokenResultListener listener, TokenRet ret) {
        if (listener == null) {
            return;
        }
        final String json = ret.toJsonString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenSuccess(json);
            }
        });
    }
}
