/*
 * Wraps HttpNoLoginCallbackDecode for requests made by a signed-in user. onSuccess peeks at the
 * reply's code before the parent decodes it. On a session error it clears LoginControl's login and
 * SdkConstant.isLogin and, unless quiet, shows a toast. The reply then goes to the parent's normal
 * decoding in every case.
 */
package com.game.sdk.http;

import android.content.Context;

import com.game.sdk.SdkConstant;
import com.game.sdk.log.T;
import com.welvivex.control.LoginControl;

import org.json.JSONObject;

import java.util.Map;

/**
 * Decodes the answer of an encrypted request of a signed-in user: as HttpNoLoginCallbackDecode
 * (code >= 400 fails, the data is authcode-decoded with the request's authkey and its signature
 * checked with the server's key), and an answer CODE_SESSION_ERROR (1002: the user_token is unknown
 * or expired) also ends the login on this device; unless made quiet, it tells the user so.
 */
public abstract class HttpCallbackDecode<E> extends HttpNoLoginCallbackDecode<E> {
    private final Context context;
    /**
     * Fixed at construction; the two-argument constructor leaves it false.
     */
    private final boolean quiet;

    public HttpCallbackDecode(Context context, String authkey) {
        this(context, authkey, false);
    }

    /** quiet: a session error ends the login without a toast (for checks made in the background). */
    public HttpCallbackDecode(Context context, String authkey, boolean quiet) {
        super(context, authkey);
        this.context = context;
        this.quiet = quiet;
    }

    @Override
    public void onSuccess(Map<String, String> headers, byte[] t) {
        try {
            // The whole reply is parsed as JSON only to read "code"; a missing code gives "",
            // which matches nothing.
            String code = new JSONObject(new String(t, "UTF-8")).optString("code");
            if (CODE_SESSION_ERROR.equals(code)) {
                // Both the stored login and the shared isLogin flag are cleared here, before the
                // subclass's callbacks run.
                LoginControl.clearLogin();
                SdkConstant.isLogin = false;
                // A null context also suppresses the toast.
                if (!quiet && context != null) {
                    T.show(context, "登录已过期，请重新登录");
                }
            }
        } catch (Exception e) {
            // not JSON: the decoder below reports it
        }
        // Reached on every path, so a session error still reaches the parent's decoding.
        super.onSuccess(headers, t);
    }
}
