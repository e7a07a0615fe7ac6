/*
 * Binds the three plain View containers of a ShotCutEntryProvider.ViewHolder and releases them in
 * unbind. Unbind must follow the constructor and may run only once.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ShotCutEntryProvider$ViewHolder_ViewBinding implements Unbinder {
  private ShotCutEntryProvider.ViewHolder target;

  @UiThread
  public ShotCutEntryProvider$ViewHolder_ViewBinding(ShotCutEntryProvider.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView does no type cast, which matches the holder's View fields. It still throws
    // if an id is missing from source.
    target.ll_snatch_coupon_container = Utils.findRequiredView(source, R.id.ll_snatch_coupon_container, "field 'll_snatch_coupon_container'");
    target.ll_start_server_container = Utils.findRequiredView(source, R.id.ll_start_server_container, "field 'll_start_server_container'");
    target.ll_game_video_container = Utils.findRequiredView(source, R.id.ll_game_video_container, "field 'll_game_video_container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShotCutEntryProvider.ViewHolder target = this.target;
    // Nulling target before the fields means a repeated unbind throws instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_snatch_coupon_container = null;
    target.ll_start_server_container = null;
    target.ll_game_video_container = null;
  }
}
