/*
 * Base HTTP callback that unwraps a JSON envelope of code, msg and data, decodes the data with the
 * authkey given at construction, checks its RSA signature, then maps the verified payload with
 * Gson into the subclass's type argument E. The HTTP client calls onPreStart, one of the onSuccess
 * or onFailure paths, then onFinish. Loading and toast options are plain fields that onPreStart
 * and onFailure read, so the setters must be called before the request is sent. Subclasses get
 * results through onDataSuccess and errors through the two-argument onFailure.
 */
package com.game.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.game.sdk.SdkConstant;
import com.game.sdk.domain.NotProguard;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.AuthCodeUtil;
import com.game.sdk.util.RSAUtils;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpCallback;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

@NotProguard
public abstract class HttpNoLoginCallbackDecode<E> extends HttpCallback {

    public static final String CODE_RSA_KEY_ERROR = "1001";
    public static final String CODE_SESSION_ERROR = "1002";
    private static final String TAG = HttpNoLoginCallbackDecode.class
            .getSimpleName();
    private String loadMsg;
    private LoadWaitDialogUtil loadingDialogView;
    private boolean showLoading = false;
    private boolean loadingCancel = true;
    private boolean showTs = false;
    private Context activity;
    private String authkey;

    public HttpNoLoginCallbackDecode(Context activity, String authkey) {
        this.activity = activity;
        this.authkey = authkey;
    }

    public String getLoadMsg() {
        return loadMsg;
    }

    /**
     * Finds E from the subclass's declared generic superclass, so the subclass must extend this
     * type directly with a concrete argument, or the cast to ParameterizedType throws. A plain
     * class such as StartUpBean comes back as itself. Any other Type is resolved through a
     * reflective rawTypeName field, and if that lookup fails the result falls back to
     * Collection.class.
     */
    protected Class<E> getTClass() {
        Type mySuperclass = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) mySuperclass).getActualTypeArguments()[0];
        if (type instanceof Class) {
            return (Class<E>) type;
        } else {
            try {
                Field rawTypeField = type.getClass().getDeclaredField("rawTypeName");
                rawTypeField.setAccessible(true);
                String rawTypeName = (String) rawTypeField.get(type);
                Class<E> rawTypeClass = (Class<E>) Class.forName(rawTypeName);
                return rawTypeClass;
            } catch (Exception e) {
            }
            return (Class<E>) Collection.class;
        }
    }

    public boolean isLoadingCancel() {
        return loadingCancel;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public boolean isShowTs() {
        return showTs;
    }

    @Override
    public final void onFailure(int errorNo, String strMsg, String header) {
        L.a(TAG, "onFailure=" + header);
        onFailure(errorNo + "", "连接失败，请稍后重试！");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The dialog exists only when onPreStart ran with showLoading set, and errors while
        // closing it are logged rather than rethrown.
        if (null != loadingDialogView) {
            try {
                loadingDialogView.a();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPreStart() {
        super.onPreStart();
        // 显示加载框
        if (showLoading) {
            loadingDialogView = new LoadWaitDialogUtil(loadingCancel, loadMsg);
            loadingDialogView.a(activity);
        }
    }

    @Override
    public final void onSuccess(String t) {
        L.a(TAG, "http_result=" + t);
        try {
            // optInt gives 0 when code is missing, so a reply without a code is handled as a
            // success.
            JSONObject mainObj = new JSONObject(t);
            String data = mainObj.optString("data");
            Integer code = mainObj.optInt("code");
            String msg = mainObj.optString("msg");
            // A code of 400 or more, for example 401, reports the server msg as a failure and
            // skips decoding.
            if (code >= 400) {
                onFailure(code + "", msg);
                return;
            }
            // data==null
            if (TextUtils.isEmpty(data) || "null".equals(data)) {
                // Empty data or the text "null" still counts as a success: both onDataSuccess
                // overloads get null, one-argument first. For example, code 200 with data "" calls
                // onDataSuccess(null) and then onDataSuccess(null, "200", msg).
                onDataSuccess(null);
                onDataSuccess(null, code + "", msg);
            } else {
                // 解密
                String authcodeDecode = AuthCodeUtil.authcodeDecode(data,
                        authkey);
                L.b(TAG, "http_result_authd=" + authcodeDecode);
                // The decoded text must be JSON with sign and responcedata fields, otherwise this
                // throws and ends in the catch below.
                JSONObject objSign = new JSONObject(authcodeDecode);
                String sign = objSign.optString("sign");
                String responcedata = objSign.optString("responcedata");
                // 公钥
                String rsaKey = SdkConstant.RSA_PUBLIC_KEY;
                L.a(TAG, "http_result_rsaKey=" + rsaKey);
                // The decrypted payload is parsed only after its signature checks out against the
                // server's public key (a setting); an unverified payload never reaches onDataSuccess.
                boolean isVerify = RSAUtils.verify(responcedata.getBytes(),
                        rsaKey, sign);
                if (isVerify) {
                    Gson gson = new Gson();
                    E t1 = gson.fromJson(responcedata, getTClass());
                    onDataSuccess(t1);
                    onDataSuccess(t1, code + "", msg);
                    L.a(TAG, "签名验证通过");
                } else {
                    onFailure("-1", "数据认证失败，请稍后再试");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            onFailure("-1", "服务器忙，请稍后再试");
        }
    }

    @Override
    public void onSuccess(Map<String, String> headers, byte[] t) {
        super.onSuccess(headers, t);
    }

    /**
     * The default only shows a message when showTs is set, falling back to a fixed text when msg
     * is null, so subclasses override this to react to errors.
     */
    public void onFailure(String code, String msg) {
        if (showTs) {
            T.show(activity, msg == null ? "连接失败" : msg);
        }
    }

    @NotProguard
    public abstract void onDataSuccess(E data);

    /**
     * Optional hook that is called right after the one-argument form with the same data, plus the
     * envelope's code as a string and its msg.
     */
    public void onDataSuccess(E data, String code, String msg) {
    }

    public void setLoadMsg(String loadMsg) {
        this.loadMsg = loadMsg;
    }

    public void setLoadingCancel(boolean loadingCancel) {
        this.loadingCancel = loadingCancel;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setShowTs(boolean showTs) {
        this.showTs = showTs;
    }
}
