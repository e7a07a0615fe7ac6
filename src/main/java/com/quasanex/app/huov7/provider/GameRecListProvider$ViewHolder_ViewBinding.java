/*
 * Binds the single nested RecyclerView of a recommendation row to
 * GameRecListProvider.ViewHolder.recyclerView and clears it on unbind. The lookup is required, so
 * a missing or mistyped view fails as soon as the binding is built.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wangle.dongyoudi.R;

public class GameRecListProvider$ViewHolder_ViewBinding implements Unbinder {
  private GameRecListProvider.ViewHolder target;

  @UiThread
  public GameRecListProvider$ViewHolder_ViewBinding(GameRecListProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRecListProvider.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
