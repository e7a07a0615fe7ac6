// Stand-in for RxVolley's http.Request (the library isn't served): one request as the stacks read
// it: method code (0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 OPTIONS, 6 TRACE, 7 PATCH), url,
// headers, form body and timeout.
package com.kymjs.rxvolley.http;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.toolbox.HttpParamsEntry;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class Request<T> {
    private final int method;
    private final String url;
    private final HttpParams params;
    private final HttpCallback callback;
    private final RetryPolicy retryPolicy;
    private final Object tag;
    private volatile boolean canceled;

    public Request(int method, String url, HttpParams params, HttpCallback callback,
                   RetryPolicy retryPolicy, Object tag) {
        this.method = method;
        this.params = params == null ? new HttpParams() : params;
        this.url = method == 0 || method == 3 ? url + queryFor(url, this.params) : url;
        this.callback = callback;
        this.retryPolicy = retryPolicy == null ? new DefaultRetryPolicy() : retryPolicy;
        this.tag = tag;
    }

    private static String queryFor(String url, HttpParams params) {
        String query = params.e().toString();
        if (query.isEmpty() || !url.contains("?")) {
            return query;
        }
        return "&" + query.substring(1);
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<HttpParamsEntry> getHeaders() {
        return params.getHeaders();
    }

    public int getTimeoutMs() {
        return retryPolicy.getCurrentTimeout();
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public HttpCallback getCallback() {
        return callback;
    }

    public Object getTag() {
        return tag;
    }

    private static final String BOUNDARY = "----StandInFormBoundary7MA4YWxk";

    public String getBodyContentType() {
        if (!params.getFileParams().isEmpty()) {
            return "multipart/form-data; boundary=" + BOUNDARY;
        }
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** The fields and files as multipart/form-data. */
    private byte[] multipartBody() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        Charset utf8 = Charset.forName("UTF-8");
        try {
            for (HttpParamsEntry entry : params.getUrlParams()) {
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.a
                        + "\"\r\n\r\n" + (entry.b == null ? "" : entry.b) + "\r\n").getBytes(utf8));
            }
            for (java.util.Map.Entry<String, java.io.File> file : params.getFileParams()) {
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                        + "\"; filename=\"" + file.getValue().getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(utf8));
                out.write(java.nio.file.Files.readAllBytes(file.getValue().toPath()));
                out.write("\r\n".getBytes(utf8));
            }
            out.write(("--" + BOUNDARY + "--\r\n").getBytes(utf8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The form fields URL-encoded, for the methods that carry a body; null for the others. */
    public byte[] getBody() {
        if (method == 0 || method == 3 || method == 4 || method == 5 || method == 6) {
            return null;
        }
        if (!params.getFileParams().isEmpty()) {
            return multipartBody();
        }
        String body = params.e().toString();
        if (body.startsWith("?")) {
            body = body.substring(1);
        }
        return body.getBytes(Charset.forName("UTF-8"));
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
