/*
 * Connects the two views of a GameListNewFragment layout to its fields, and clears them again on
 * unbind.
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

public class GameListNewFragment_ViewBinding implements Unbinder {
  private GameListNewFragment target;

  @UiThread
  public GameListNewFragment_ViewBinding(final GameListNewFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field name goes into
    // the error when it does not.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameListNewFragment target = this.target;
    // unbind works only once. The target is dropped first, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swrefresh = null;
  }
}
