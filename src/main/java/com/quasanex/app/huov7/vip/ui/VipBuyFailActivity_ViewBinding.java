/*
 * Binds VipBuyFailActivity's back icon and buy-again text to their views in the constructor and
 * clears both in unbind.
 */
package com.quasanex.app.huov7.vip.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wangle.dongyoudi.R;

public class VipBuyFailActivity_ViewBinding implements Unbinder {
  private VipBuyFailActivity target;

  /**
   * findRequiredViewAsType throws if a view is missing or of the wrong type, naming the field in
   * the message.
   */
  @UiThread
  public VipBuyFailActivity_ViewBinding(final VipBuyFailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'ivBack'", ImageView.class);
    target.tvBuyAgain = Utils.findRequiredViewAsType(source, R.id.tv_buy_again, "field 'tvBuyAgain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipBuyFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.ivBack = null;
    target.tvBuyAgain = null;
  }
}
