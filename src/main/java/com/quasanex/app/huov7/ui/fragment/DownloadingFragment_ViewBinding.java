/*
 * Generated view binding that sets the fragment's RecyclerView field from the view with id
 * rv_downloading under the given root, and nulls it on unbind.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DownloadingFragment_ViewBinding implements Unbinder {
    private DownloadingFragment target;

    @UiThread
    public DownloadingFragment_ViewBinding(DownloadingFragment target, View source) {
        this.target = target;

        // Throws if no matching view exists or it is not a RecyclerView, naming the field in the
        // message.
        target.rv_downloading = Utils.findRequiredViewAsType(source, R.id.rv_downloading, "field 'rv_downloading'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadingFragment target = this.target;
        // A repeated unbind throws because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_downloading = null;
    }
}
