/*
 * Generated view binding that sets the fragment's RecyclerView field from the view with id
 * rv_download_complete under the given root, and nulls it on unbind.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DownloadCompleteFragment_ViewBinding implements Unbinder {
    private DownloadCompleteFragment target;

    @UiThread
    public DownloadCompleteFragment_ViewBinding(DownloadCompleteFragment target, View source) {
        this.target = target;

        // Throws if the view is absent or not a RecyclerView, naming the field in the message.
        target.rv_download_complete = Utils.findRequiredViewAsType(source, R.id.rv_download_complete, "field 'rv_download_complete'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadCompleteFragment target = this.target;
        // A second unbind fails here because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_download_complete = null;
    }
}
