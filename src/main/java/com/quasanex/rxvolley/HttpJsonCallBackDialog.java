/*
 * Turns RxVolley's string answer into typed callbacks and can show a loading dialog around the
 * request. NetRequest.execute sets the tag and, when asked, the dialog Context before the request
 * starts. onPreStart then shows a dialog, and onFinish dismisses it. onSuccess reads code and msg
 * first and reports every answer it doesn't reject to onJsonSuccess. Only after that does it parse
 * the text into T, whose class it finds from the subclass's generic superclass.
 */
package com.quasanex.rxvolley;

import android.content.Context;

import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpCallback;
import android.app.ProgressDialog;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The answer of a plain request: the server's JSON {code, msg, data} parsed whole into T (the type
 * argument of the subclass). A code of 400 or more, or an answer that isn't JSON of that shape,
 * goes to onDataFailure(code, msg, answer); a failed transport to onFailure(code, msg, detail).
 * While the request runs, a loading dialog shows when NetRequest asked for one.
 */
public abstract class HttpJsonCallBackDialog<T> extends HttpCallback {
    /**
     * Holds the owner key that NetRequest.execute stores here; it is the same value as the
     * request's tag.
     */
    private Object tag;
    private Context dialogContext;
    private ProgressDialog loadingDialog;

    public abstract void onDataSuccess(T data);

    /** The server answered with a failure code, or with something that can't be read. */
    public void onDataFailure(int code, String msg, String data) {
    }

    /** Every readable answer below code 400, before it is parsed: its code, msg and raw JSON. */
    public void onJsonSuccess(int code, String msg, String data) {
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String completionInfo) {
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * With null, onPreStart shows no dialog. The value stays set for later requests made with this
     * callback.
     */
    void setDialogContext(Context context) {
        this.dialogContext = context;
    }

    @Override
    public void onPreStart() {
        super.onPreStart();
        if (dialogContext != null) {
            loadingDialog = new ProgressDialog(dialogContext);
            loadingDialog.setMessage("加载中...");
            loadingDialog.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that a reused callback builds a fresh dialog the next time it starts.
            loadingDialog = null;
        }
    }

    @Override
    public void onSuccess(String t) {
        int code;
        String msg;
        T data;
        try {
            JSONObject json = new JSONObject(t);
            // optInt gives 0 when code is missing or not a number, so {"msg":"ok"} counts as a
            // success.
            code = json.optInt("code");
            msg = json.optString("msg");
            if (code >= 400) {
                onDataFailure(code, msg, t);
                return;
            }
            // If a subclass's onJsonSuccess throws, the catch below takes the exception and
            // reports it as a parse failure with code -1.
            onJsonSuccess(code, msg, t);
            data = new Gson().fromJson(t, dataType());
        } catch (Exception e) {
            onDataFailure(-1, "数据解析失败", t);
            return;
        }
        // This call sits outside the try, so an exception from onDataSuccess reaches the caller
        // instead of becoming onDataFailure.
        onDataSuccess(data);
    }

    private Type dataType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            // For new HttpJsonCallBackDialog<User>() {} this gives User. A subclass of a subclass
            // sees its own parent here, and that parent may not be parameterized.
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        // With Object, Gson builds plain maps and lists instead of a model class.
        return Object.class;
    }
}
