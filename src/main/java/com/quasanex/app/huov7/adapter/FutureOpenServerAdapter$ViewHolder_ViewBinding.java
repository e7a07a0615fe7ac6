/*
 * Wires the six view fields of a FutureOpenServerAdapter.ViewHolder to child views found under the
 * source view, and later clears them. The constructor looks up each id and throws if a view is
 * missing or has the wrong type. unbind drops the target and nulls every field so the holder no
 * longer holds the views; a binding can be released only once.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class FutureOpenServerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a second unbind call is detected
   * and rejected.
   */
  private FutureOpenServerAdapter.ViewHolder target;

  @UiThread
  public FutureOpenServerAdapter$ViewHolder_ViewBinding(FutureOpenServerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
    target.tv_vip_level = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tv_vip_level'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    // ll_container is fetched as a plain View with no type check, matching the View type of the
    // holder field.
    target.ll_container = Utils.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.tv_game_zone = Utils.findRequiredViewAsType(source, R.id.tv_game_zone, "field 'tv_game_zone'", TextView.class);
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FutureOpenServerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_game_icon = null;
    target.tv_vip_level = null;
    target.tv_game_name = null;
    target.ll_container = null;
    target.tv_game_zone = null;
    target.tv_open_time = null;
  }
}
