/*
 * Wires and clears the two view fields of WhiteNoMoreDataProvider.ViewHolder through ButterKnife's
 * Unbinder contract, finding each view by id in the given source view.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wangle.dongyoudi.R;

public class WhiteNoMoreDataProvider$ViewHolder_ViewBinding implements Unbinder {
  private WhiteNoMoreDataProvider.ViewHolder target;

  @UiThread
  public WhiteNoMoreDataProvider$ViewHolder_ViewBinding(WhiteNoMoreDataProvider.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.tv_no_more_data = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_no_more_data, "field 'tv_no_more_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteNoMoreDataProvider.ViewHolder target = this.target;
    // The target is nulled after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_container = null;
    target.tv_no_more_data = null;
  }
}
