// Stand-in for RxVolley's interf.IHttpStack (the library isn't served): the transport that sends one
// request and hands back its response; the app's OkHttpStack implements it.
package com.kymjs.rxvolley.interf;

import com.kymjs.rxvolley.http.Request;
import com.kymjs.rxvolley.http.URLHttpResponse;
import com.kymjs.rxvolley.toolbox.HttpParamsEntry;

import java.io.IOException;
import java.util.ArrayList;

public interface IHttpStack {
    URLHttpResponse performRequest(Request<?> request, ArrayList<HttpParamsEntry> additionalHeaders)
            throws IOException;
}
