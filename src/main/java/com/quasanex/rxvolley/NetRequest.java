/*
 * Builds and starts one request for each execute call on an owner object. The owner's key becomes
 * both the callback's tag and the request tag. When setShowDialog(true) was given, contextOf picks
 * a Context for the loading dialog based on the owner's type. Params default to an empty set, so
 * execute works without setParams.
 */
package com.quasanex.rxvolley;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.http.DefaultRetryPolicy;

/**
 * A plain request made for an owner (an activity, fragment, dialog, view or any object): the form
 * POST of the params to a url, answered through an HttpJsonCallBackDialog. Requests are tagged with
 * their owner's key, so they can be cancelled together.
 */
public class NetRequest {
    private final Object owner;
    private HttpParams params;
    /**
     * No dialog shows unless setShowDialog is called.
     */
    private boolean showDialog = false;

    private NetRequest(Object owner) {
        this.owner = owner;
    }

    public static NetRequest create(Object owner) {
        return new NetRequest(owner);
    }

    /** The request tag of an owner (its class name and hash code). */
    public static Object keyOf(Object owner) {
        return com.welvivex.rxvolley.NetRequest.keyOf(owner);
    }

    public NetRequest setParams(HttpParams params) {
        this.params = params;
        return this;
    }

    /** Shows a loading dialog while the request runs (needs an owner that gives a Context). */
    public NetRequest setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public <T> void execute(String url, HttpJsonCallBackDialog<T> callback) {
        Object tag = keyOf(owner);
        callback.setTag(tag);
        // contextOf may return null, for a fragment with no activity (getActivity is null before
        // attach and after detach) or for an owner of another type. In that case no dialog shows.
        if (showDialog) {
            callback.setDialogContext(contextOf(owner));
        }
        // Volley's DefaultRetryPolicy here means a 15000 ms timeout, one retry and a backoff
        // multiplier of 1.0.
        new RxVolley.Builder()
                .a(new DefaultRetryPolicy(15000, 1, 1.0f))
                .a(url)
                .a(params == null ? new HttpParams() : params)
                .a(1)
                .a(tag)
                .a(false)
                .a(callback)
                .a();
    }

    private static Context contextOf(Object owner) {
        if (owner instanceof Context) {
            return (Context) owner;
        } else if (owner instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) owner).getActivity();
        } else if (owner instanceof Dialog) {
            return ((Dialog) owner).getContext();
        } else if (owner instanceof View) {
            return ((View) owner).getContext();
        }
        return null;
    }
}
