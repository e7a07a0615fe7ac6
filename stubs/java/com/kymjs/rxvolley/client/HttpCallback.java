// Stand-in for RxVolley's client.HttpCallback (the library isn't served): the answers of one
// request, all delivered on the main thread: onPreStart, then onSuccess (headers and bytes, which by
// default hands the body on as a UTF-8 string) or onFailure(code, message, body), then onFinish.
package com.kymjs.rxvolley.client;

import java.nio.charset.Charset;
import java.util.Map;

public abstract class HttpCallback {

    public void onPreStart() {
    }

    public void onSuccess(String t) {
    }

    public void onSuccess(Map<String, String> headers, byte[] t) {
        onSuccess(new String(t, Charset.forName("UTF-8")));
    }

    public void onFailure(int errorNo, String strMsg, String completionInfo) {
    }

    public void onFinish() {
    }
}
