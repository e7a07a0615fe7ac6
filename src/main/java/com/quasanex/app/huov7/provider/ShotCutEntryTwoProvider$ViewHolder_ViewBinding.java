/*
 * Binds the three LinearLayout containers of a ShotCutEntryTwoProvider.ViewHolder and nulls them
 * in unbind, which keeps the field list identical in both methods.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ShotCutEntryTwoProvider$ViewHolder_ViewBinding implements Unbinder {
  private ShotCutEntryTwoProvider.ViewHolder target;

  @UiThread
  public ShotCutEntryTwoProvider$ViewHolder_ViewBinding(ShotCutEntryTwoProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the found view is not a LinearLayout,
    // so the item layout must provide all three.
    target.ll_new_game_container = Utils.findRequiredViewAsType(source, R.id.ll_new_game_container, "field 'll_new_game_container'", LinearLayout.class);
    target.ll_open_server_container = Utils.findRequiredViewAsType(source, R.id.ll_open_server_container, "field 'll_open_server_container'", LinearLayout.class);
    target.ll_activity_center_container = Utils.findRequiredViewAsType(source, R.id.ll_activity_center_container, "field 'll_activity_center_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShotCutEntryTwoProvider.ViewHolder target = this.target;
    // A null target means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_new_game_container = null;
    target.ll_open_server_container = null;
    target.ll_activity_center_container = null;
  }
}
