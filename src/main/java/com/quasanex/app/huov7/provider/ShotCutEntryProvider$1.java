package com.quasanex.app.huov7.provider;

import android.content.Context;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.log.L;
import com.game.sdk.log.T;

/**
 * Response callback built with null arguments; success results are ignored.
 */
class ShotCutEntryProvider$1 extends HttpCallbackDecode<Object> {
    Context context;

    @Override
    public void onDataSuccess(Object o, String code, String msg) {
        super.onDataSuccess(o, code, msg);
    }

    @Override
    public void onDataSuccess(Object data) {

    }

    protected ShotCutEntryProvider$1() {
        super(null, null);
    }

    @Override
    public void onFailure(String code, String msg) {
        L.log("", code + " " + msg);
        // Only code "500" shows a toast; other failures are logged only. code must be non-null
        // here.
        if (code.equals("500")) {
            T.show(context, msg);
        }
    }
}
