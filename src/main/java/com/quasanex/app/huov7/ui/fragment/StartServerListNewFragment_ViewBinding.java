/*
 * Binds four view fields of a StartServerListNewFragment to views found by id under a source view,
 * and clears them again in unbind. Utils.findRequiredViewAsType fails when a view is absent or has
 * the wrong type, so the layout must contain all four ids. Each binding instance can be unbound
 * only once.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wangle.dongyoudi.R;

public class StartServerListNewFragment_ViewBinding implements Unbinder {
  private StartServerListNewFragment target;

  @UiThread
  public StartServerListNewFragment_ViewBinding(StartServerListNewFragment target, View source) {
    this.target = target;

    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg, "field 'tvTipMsg'", TextView.class);
    // This id comes from the com.quasanex.app.huov7 resource class, while the other three come from
    // com.wangle.dongyoudi; each lookup must stay on the R class that holds its id.
    target.rl_day_category = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rl_day_category, "field 'rl_day_category'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartServerListNewFragment target = this.target;
    // Because this.target is nulled right after the check, a second unbind call throws here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipMsg = null;
    target.rl_day_category = null;
    target.recyclerView = null;
    target.swrefresh = null;
  }
}
