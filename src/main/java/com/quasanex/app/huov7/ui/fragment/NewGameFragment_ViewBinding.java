/*
 * Binds NewGameFragment's swipe-refresh container and list. The constructor finds both by id under
 * the source view, each required and type-checked. unbind sets them back to null so the fragment
 * stops referencing the views.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class NewGameFragment_ViewBinding implements Unbinder {
  private NewGameFragment target;

  @UiThread
  public NewGameFragment_ViewBinding(NewGameFragment target, View source) {
    this.target = target;

    target.srf_main_newgame = Utils.findRequiredViewAsType(source, R.id.srf_main_newgame, "field 'srf_main_newgame'", SwipeRefreshLayout.class);
    target.recy_main_newgame = Utils.findRequiredViewAsType(source, R.id.recy_main_newgame, "field 'recy_main_newgame'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameFragment target = this.target;
    // A binding can be unbound only once. After the first call the stored target is null and this
    // check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srf_main_newgame = null;
    target.recy_main_newgame = null;
  }
}
