/*
 * Connects BbsFragment's spacer, WebView and progress bar fields to views inside the source view.
 * The constructor fills them in; unbind clears them and may be called only once.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LollipopFixedWebView;

public class BbsFragment_ViewBinding implements Unbinder {
    private BbsFragment target;

    @UiThread
    public BbsFragment_ViewBinding(BbsFragment target, View source) {
        this.target = target;

        // Looked up as a plain View, with no cast, because the field is declared as View.
        target.view_top_space = Utils.findRequiredView(source, R.id.view_top_space, "field 'view_top_space'");
        // The id comes from com.wangle.dongyoudi.R, matching the @BindView on the fragment's
        // webView field, while the other two ids use this package's R.
        target.webView = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.webView, "field 'webView'", LollipopFixedWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BbsFragment target = this.target;
        // A second unbind call fails here because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_top_space = null;
        target.webView = null;
        target.progressBar = null;
    }
}
