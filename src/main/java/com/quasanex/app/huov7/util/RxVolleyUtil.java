/*
 * Issues HTTP requests through RxVolley.Builder and gives each one a fresh retry policy.
 * requestWithDialog tags its callback and then goes through requestIfOnline. requestIfOnline
 * checks connectivity first; when the device is offline it calls the callback's onFailure at once
 * and never builds a request. sendRequest skips that check and hands the builder a different set
 * of arguments.
 */
package com.quasanex.app.huov7.util;

import android.util.Log;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.http.DefaultRetryPolicy;
import com.kymjs.rxvolley.http.RetryPolicy;
import com.welvivex.application.BaseApplication;

public class RxVolleyUtil {

    /**
     * 15000 ms timeout, one retry, backoff multiplier 1.0, so the retry also waits 15 s. Every
     * request gets a policy of its own: a policy counts its retries and grows its timeout on each.
     */
    private static RetryPolicy retryPolicy() {
        return new DefaultRetryPolicy(15000, 1, 1.0f);
    }

    public static void requestWithDialog(String url, HttpParams httpParams, HttpJsonCallBackDialog httpJsonCallBack){
        // The tag is computed by NetRequest.keyOf from the URL and is set before any request is
        // built.
        httpJsonCallBack.setTag(NetRequest.keyOf(url));
        requestIfOnline(url,httpParams,httpJsonCallBack);
    }

    public static void sendRequest(String url, HttpParams params, HttpCallback callback){
        // Unlike requestIfOnline, this path runs no connectivity check, and null params reach the
        // builder unchanged.
        RxVolley.Builder builder = new RxVolley.Builder();
        builder.a(retryPolicy());
        builder.a(url);
        builder.a(params);
        builder.a(1);
        builder.a(callback);
        builder.a();
    }

   private static void requestIfOnline(String url, HttpParams httpParams, HttpCallback httpJsonCallBack) {
        if(!BaseAppUtil.isNetworkConnected(BaseApplication.getInstance())) {
            // On the offline path the failure callback runs synchronously with code 502, and
            // nothing is passed to the builder.
            httpJsonCallBack.onFailure(502,"手机可能未连接网络","由于无网络，再请求前被拦截");
        }else {//在线
            RxVolley.Builder builder = new RxVolley.Builder();
            Log.e("","getHttp: 重连了一次");
             builder.a(retryPolicy());
            builder.a(url);

             // Null params are replaced by an empty HttpParams, so the builder never receives null
             // here.
             HttpParams params = httpParams==null?new HttpParams():httpParams;
             builder.a(params);
            // The cast selects the a(Object) overload, so the URL goes to a different overload
            // from the String call above.
            builder.a((Object) url);
             builder.a(false);
             builder.a(httpJsonCallBack);
            builder.a();
        }
    }

}
