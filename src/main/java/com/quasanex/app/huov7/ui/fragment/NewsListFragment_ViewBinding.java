/*
 * Looks up NewsListFragment's recycler view and swipe-refresh layout by id in the source view and
 * assigns them to the fragment's fields. unbind nulls both fields and drops the target. Both ids
 * are required, so a layout missing either one fails in the constructor.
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

public class NewsListFragment_ViewBinding implements Unbinder {

    private NewsListFragment target;

    @UiThread
    public NewsListFragment_ViewBinding(
            NewsListFragment target, View source) {
        this.target = target;

        target.recyclerView
                = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);
        target.swrefresh
                = Utils.findRequiredViewAsType(source, R.id.swrefresh,
                "field 'swrefresh'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewsListFragment target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        // From here on the fragment's view fields are null.
        target.swrefresh = null;
    }
}
