// Stand-in for RxVolley's RxVolley (the library isn't served): the request builder and the shared
// queue, under the decompiled names the app calls: a(url, params, callback) posts a form;
// Builder.a(...) sets retry policy, url, params, method, callback, tag or cache flag by argument
// type, and Builder.a() sends.
package com.kymjs.rxvolley;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.http.Request;
import com.kymjs.rxvolley.http.RequestQueue;
import com.kymjs.rxvolley.http.RetryPolicy;
import com.welvivex.rxvolley.OkHttpStack;

import okhttp3.OkHttpClient;

public class RxVolley {
    private static RequestQueue requestQueue;

    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new OkHttpStack(new OkHttpClient()));
        }
        return requestQueue;
    }

    public static synchronized void setRequestQueue(RequestQueue queue) {
        requestQueue = queue;
    }

    /** A form POST of params to url. */
    public static void a(String url, HttpParams params, HttpCallback callback) {
        new Builder().a(url).a(params).a(1).a(callback).a();
    }

    public static class Builder {
        private String url;
        private HttpParams params;
        private int method = 0;
        private HttpCallback callback;
        private RetryPolicy retryPolicy;
        private Object tag;

        public Builder a(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder a(String url) {
            this.url = url;
            return this;
        }

        public Builder a(HttpParams params) {
            this.params = params;
            return this;
        }

        public Builder a(int method) {
            this.method = method;
            return this;
        }

        public Builder a(HttpCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder a(Object tag) {
            this.tag = tag;
            return this;
        }

        /** Answers are never cached by this stand-in, so the flag is only kept for the callers. */
        public Builder a(boolean shouldCache) {
            return this;
        }

        public void a() {
            getRequestQueue().add(new Request<Object>(method, url, params, callback, retryPolicy, tag));
        }
    }
}
