/*
 * Binds and releases the nickname, checkbox and recharge-total views of a
 * ChooseSmallAccountProvider.ViewHolder. The constructor looks up each required view by id and
 * type and stores it on the holder. unbind() nulls the fields and the target, so it works only
 * once.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ChooseSmallAccountProvider$ViewHolder_ViewBinding implements Unbinder {
  private ChooseSmallAccountProvider.ViewHolder target;

  @UiThread
  public ChooseSmallAccountProvider$ViewHolder_ViewBinding(ChooseSmallAccountProvider.ViewHolder target,
      View source) {
    this.target = target;

    // The ids are the same as in the list variant's binding, so both row layouts need all three
    // views.
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.rb_small_select = Utils.findRequiredViewAsType(source, R.id.rb_small_select, "field 'rb_small_select'", CheckBox.class);
    target.tv_recharge_total = Utils.findRequiredViewAsType(source, R.id.tv_recharge_total, "field 'tv_recharge_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSmallAccountProvider.ViewHolder target = this.target;
    // A repeated unbind() throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nickName = null;
    target.rb_small_select = null;
    target.tv_recharge_total = null;
  }
}
