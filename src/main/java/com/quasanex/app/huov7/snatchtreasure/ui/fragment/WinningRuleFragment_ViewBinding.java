/*
 * Wires a WinningRuleFragment's two view fields to views found under a root view, and clears them
 * again on unbind. The constructor must run after that root view exists, and unbind may run only
 * once per binding.
 */
package com.quasanex.app.huov7.snatchtreasure.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wangle.dongyoudi.R;

public class WinningRuleFragment_ViewBinding implements Unbinder {
    private WinningRuleFragment target;

    @UiThread
    public WinningRuleFragment_ViewBinding(WinningRuleFragment target, View source) {
        this.target = target;

        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WinningRuleFragment target = this.target;
        // Checking before clearing makes a second unbind fail loudly, because the first call
        // already set the stored target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swrefresh = null;
        target.recyclerView = null;
    }
}
