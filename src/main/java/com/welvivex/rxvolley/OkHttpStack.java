/*
 * Runs RxVolley requests through OkHttp, using a client the caller supplies. performRequest
 * derives a client for each request with that request's timeout, copies the URL and headers into
 * an OkHttp request, and sets the method through applyMethod. It then executes the call
 * synchronously and converts the result with parseResponse. buildBody supplies the body for POST,
 * PUT and PATCH.
 */
package com.welvivex.rxvolley;

import com.kymjs.rxvolley.http.Request;
import com.kymjs.rxvolley.http.URLHttpResponse;
import com.kymjs.rxvolley.interf.IHttpStack;
import com.kymjs.rxvolley.toolbox.HttpParamsEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpStack implements IHttpStack {

    /**
     * Set once by the constructor. Each request derives from it through newBuilder, which shares
     * its connection pool and dispatcher and keeps its other settings, changing only the three
     * timeouts.
     */
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public URLHttpResponse performRequest(Request<?> request,
                                          ArrayList<HttpParamsEntry> additionalHeaders)
            throws IOException {
        // The same timeout covers the read, connect and write phases; a 10000 ms request timeout
        // gives 10000 ms for each.
        int readTimeoutMs = request.getTimeoutMs();
        OkHttpClient.Builder okBuilder = client.newBuilder();
        okBuilder.readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS);
        okBuilder.connectTimeout(readTimeoutMs, TimeUnit.MILLISECONDS);
        okBuilder.writeTimeout(readTimeoutMs, TimeUnit.MILLISECONDS);
        OkHttpClient client1 = okBuilder.build();

        //Use okhttp3.Request.Builder to build request
        okhttp3.Request.Builder okRequestBuilder = new okhttp3.Request.Builder();

        //set url
        okRequestBuilder.url(request.getUrl());
        //set headers
        for (HttpParamsEntry httpHeaderParam : request.getHeaders()) {
            okRequestBuilder.addHeader(httpHeaderParam.a, httpHeaderParam.b);
        }

        // Each entry's a and b go in as addHeader's name and value. Additional headers follow the
        // request's own, and since addHeader appends, a name present in both lists is sent twice.
        for (HttpParamsEntry entry : additionalHeaders) {
            okRequestBuilder.addHeader(entry.a, entry.b);
        }

        applyMethod(okRequestBuilder, request);

        //new call
        Call call = client1.newCall(okRequestBuilder.build());
        // Blocks the calling thread until a response arrives or an IOException is thrown.
        Response okHttpResponse = call.execute();
        return parseResponse(okHttpResponse);
    }


    private URLHttpResponse parseResponse(Response response)
            throws IOException {
        URLHttpResponse urlHttpResponse = new URLHttpResponse();
        int responseCode = response.code();// 获取返回码
        if (responseCode == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }

        urlHttpResponse.a(responseCode);
        urlHttpResponse.c(response.message());
        // The body stream is passed on unread, so reading and closing it falls to whoever consumes
        // the URLHttpResponse.
        urlHttpResponse.a(response.body().byteStream());
        // OkHttp reports -1 here when the body length is unknown.
        urlHttpResponse.a(response.body().contentLength());
        urlHttpResponse.a(response.header("Content-Encoding"));
        // The content type is set only when the body declares one.
        if (null != response.body().contentType()) {
            urlHttpResponse.b(response.body().contentType().toString());
        }
        HashMap<String, String> responseHeaders = new HashMap<String, String>();
        Headers responseHeader = response.headers();
        for (int i = 0, size = responseHeader.size(); i < size; i++) {
            final String name = responseHeader.name(i), value = responseHeader
                    .value(i);
            // A header name that appears more than once keeps only its last value, because put
            // replaces the earlier one.
            if (name != null) {
                responseHeaders.put(name, value);
            }
        }
        urlHttpResponse.a(responseHeaders);

        return urlHttpResponse;
    }

    private static void applyMethod(okhttp3.Request.Builder builder, Request<?> request)
            throws IOException {
        // Numbers 0 to 7 map to GET, POST, PUT, DELETE, HEAD, OPTIONS, TRACE and PATCH. Any other
        // number throws IllegalStateException before a call is built.
        switch (request.getMethod()) {
            case 0: // GET
                builder.get();
                break;
            case 1: // POST
                // OkHttp requires a body for POST, PUT and PATCH, and buildBody always returns
                // one.
                builder.post(buildBody(request));
                break;
            case 2: // PUT
                builder.put(buildBody(request));
                break;
            case 3: // DELETE
                builder.delete();
                break;
            case 4: // HEAD
                builder.head();
                break;
            case 5:
                builder.method("OPTIONS", (RequestBody) null);
                break;
            case 6:
                builder.method("TRACE", (RequestBody) null);
                break;
            case 7: // PATCH
                builder.patch(buildBody(request));
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }

    private static RequestBody buildBody(Request<?> request) {
        // Both branches use the request's content type, so even an empty body sent when getBody
        // returns null carries that media type.
        final byte[] postBody = request.getBody();
        // Missing body bytes give an empty body.
        if (postBody == null)       // such as 'GET'
            return RequestBody.create(MediaType.parse(request.getBodyContentType()), new byte[0]);
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), postBody);
    }
}
