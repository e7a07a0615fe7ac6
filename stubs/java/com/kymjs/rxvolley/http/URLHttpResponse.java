// Stand-in for RxVolley's http.URLHttpResponse (the library isn't served): what a stack read from
// the server. The setters carry the one-letter names the app's OkHttp stacks call.
package com.kymjs.rxvolley.http;

import java.io.InputStream;
import java.util.HashMap;

public class URLHttpResponse {
    private int responseCode;
    private String responseMessage;
    private InputStream contentStream;
    /**
     * Length, encoding and type are only stored: this stub has no getters for them, and its queue
     * reads just code, message, body stream and headers.
     */
    private long contentLength;
    private String contentEncoding;
    private String contentType;
    private HashMap<String, String> headers = new HashMap<>();

    public void a(int responseCode) {
        this.responseCode = responseCode;
    }

    public void c(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void a(InputStream contentStream) {
        this.contentStream = contentStream;
    }

    public void a(long contentLength) {
        this.contentLength = contentLength;
    }

    public void a(String contentEncoding) {
        this.contentEncoding = contentEncoding;
    }

    public void b(String contentType) {
        this.contentType = contentType;
    }

    public void a(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public InputStream getContentStream() {
        return contentStream;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }
}
