/*
 * Looks up the WebView and the progress bar under a given root view and assigns them to
 * BbsWebActivity's bound fields. unbind sets both fields to null and throws IllegalStateException
 * if the bindings were already cleared.
 */
package com.quanevan;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.LollipopFixedWebView;
import com.wangle.dongyoudi.R;

public class BbsWebActivity_ViewBinding implements Unbinder {
    private BbsWebActivity target;

    @UiThread
    public BbsWebActivity_ViewBinding(BbsWebActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
        // The progress bar id comes from a different R class than the WebView id.
        target.progressBar = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BbsWebActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
    }
}
