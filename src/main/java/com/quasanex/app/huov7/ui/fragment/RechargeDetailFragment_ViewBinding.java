/*
 * Looks up RechargeDetailFragment's swipe-refresh layout and recycler view by id in the source
 * view and stores them in the fragment's fields. unbind later clears both fields along with the
 * target. Both ids are required, so the constructor fails if the layout lacks either one or a view
 * has the wrong type.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wangle.dongyoudi.R;

public class RechargeDetailFragment_ViewBinding implements Unbinder {

    private RechargeDetailFragment target;

    @UiThread
    public RechargeDetailFragment_ViewBinding(
            RechargeDetailFragment target, View source) {
        this.target = target;

        target.swrefresh
                = Utils.findRequiredViewAsType(source, R.id.swrefresh,
                "field 'swrefresh'", SwipeRefreshLayout.class);
        target.recyclerView
                = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RechargeDetailFragment target = this.target;
        // A repeated unbind throws, because the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After unbinding, the fragment's view fields are null and must not be used.
        target.swrefresh = null;
        target.recyclerView = null;
    }
}
