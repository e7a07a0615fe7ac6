/*
 * Fills the two @BindView fields of ExchangeGameGiftFragment from a source view and clears them
 * again on unbind. Each view is looked up by id with Utils.findRequiredViewAsType, which is given
 * the field name for its error message. unbind nulls both fields and its own target, so a second
 * unbind throws IllegalStateException.
 */
package com.quasanex.app.huov7.task.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wangle.dongyoudi.R;

public class ExchangeGameGiftFragment_ViewBinding implements Unbinder {
  private ExchangeGameGiftFragment target;

  @UiThread
  public ExchangeGameGiftFragment_ViewBinding(ExchangeGameGiftFragment target, View source) {
    this.target = target;

    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeGameGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what marks the bindings as cleared for the check above.
    this.target = null;

    target.swrefresh = null;
    target.recyclerView = null;
  }
}
