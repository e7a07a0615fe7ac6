// Stand-in for RxVolley's http.RequestQueue (the library isn't served): runs each request on a
// background thread through an IHttpStack (by default the app's OkHttpStack over OkHttp), retries
// as its RetryPolicy allows, and answers the callback on the main thread.
package com.kymjs.rxvolley.http;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.interf.IHttpStack;
import com.kymjs.rxvolley.toolbox.HttpParamsEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final IHttpStack stack;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<Request<?>> current = new HashSet<>();

    public RequestQueue(IHttpStack stack) {
        this.stack = stack;
    }

    /**
     * Each request goes straight to the stack on a pool thread here, since this stub keeps no
     * cache; RxVolley's queue can first answer a request from its disk cache when caching is asked
     * for.
     */
    public <T> Request<T> add(final Request<T> request) {
        synchronized (current) {
            current.add(request);
        }
        final HttpCallback callback = request.getCallback();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && !request.isCanceled()) {
                    callback.onPreStart();
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        perform(request);
                    }
                });
            }
        });
        return request;
    }

    /** Cancels every request whose tag equals the given one; their callbacks are not called. */
    public void cancelAll(Object tag) {
        synchronized (current) {
            for (Request<?> request : current) {
                if (tag != null && tag.equals(request.getTag())) {
                    request.cancel();
                }
            }
        }
    }

    private void perform(final Request<?> request) {
        int code = -1;
        String message = null;
        byte[] body = null;
        HashMap<String, String> headers = new HashMap<>();
        while (true) {
            try {
                URLHttpResponse response = stack.performRequest(request, new ArrayList<HttpParamsEntry>());
                code = response.getResponseCode();
                message = response.getResponseMessage();
                body = readAll(response.getContentStream());
                headers = response.getHeaders();
                break;
            } catch (IOException e) {
                message = e.toString();
                try {
                    request.getRetryPolicy().retry(e);
                } catch (Exception lastError) {
                    break;
                }
            }
        }
        final int fCode = code;
        final String fMessage = message;
        final byte[] fBody = body;
        final HashMap<String, String> fHeaders = headers;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (current) {
                    current.remove(request);
                }
                HttpCallback callback = request.getCallback();
                if (callback == null || request.isCanceled()) {
                    return;
                }
                if (fBody != null && fCode >= 200 && fCode < 300) {
                    callback.onSuccess(fHeaders, fBody);
                } else {
                    String text = fBody == null ? null : new String(fBody, Charset.forName("UTF-8"));
                    callback.onFailure(fCode, fMessage, text);
                }
                callback.onFinish();
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
