/*
 * Finds the start and test tab layouts in the row and stores them in llStartTab and llTestTab of
 * GameTestNewTabViewProvider.ViewHolder. unbind nulls both fields. Each lookup is required and
 * must be a LinearLayout, or building the binding fails.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GameTestNewTabViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private GameTestNewTabViewProvider.ViewHolder target;

  @UiThread
  public GameTestNewTabViewProvider$ViewHolder_ViewBinding(GameTestNewTabViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.llStartTab = Utils.findRequiredViewAsType(source, R.id.ll_start_tab, "field 'llStartTab'", LinearLayout.class);
    target.llTestTab = Utils.findRequiredViewAsType(source, R.id.ll_test_tab, "field 'llTestTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTestNewTabViewProvider.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStartTab = null;
    target.llTestTab = null;
  }
}
