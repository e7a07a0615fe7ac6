// Stand-in for RxVolley's client.HttpParams (the library isn't served): the form fields and headers
// of a request, sent URL-encoded, or as multipart/form-data when files are put (put(key, File)). Callers use put and its decompiled name a; e() gives the fields as
// a query string ("?k=v&...").
package com.kymjs.rxvolley.client;

import com.kymjs.rxvolley.toolbox.HttpParamsEntry;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.net.URLEncoder;
import java.util.ArrayList;

public class HttpParams {
    private final ArrayList<HttpParamsEntry> urlParams = new ArrayList<>();
    private final ArrayList<HttpParamsEntry> headers = new ArrayList<>();
    private final ArrayList<Map.Entry<String, File>> files = new ArrayList<>();

    public void put(String key, String value) {
        for (HttpParamsEntry entry : urlParams) {
            if (entry.a.equals(key)) {
                entry.b = value;
                return;
            }
        }
        urlParams.add(new HttpParamsEntry(key, value));
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    /** A file part; a key may repeat (e.g. "image[]"). */
    public void put(String key, File file) {
        files.add(new AbstractMap.SimpleImmutableEntry<>(key, file));
    }

    public List<Map.Entry<String, File>> getFileParams() {
        return files;
    }

    public void a(String key, String value) {
        put(key, value);
    }

    public void a(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void putHeaders(String key, String value) {
        headers.add(new HttpParamsEntry(key, value));
    }

    public ArrayList<HttpParamsEntry> getUrlParams() {
        return urlParams;
    }

    public ArrayList<HttpParamsEntry> getHeaders() {
        return headers;
    }

    /** The fields as a query string: "?k1=v1&k2=v2", values URL-encoded in UTF-8. */
    public StringBuilder e() {
        StringBuilder sb = new StringBuilder();
        for (HttpParamsEntry entry : urlParams) {
            sb.append(sb.length() == 0 ? "?" : "&");
            sb.append(encode(entry.a)).append('=').append(encode(entry.b));
        }
        return sb;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
