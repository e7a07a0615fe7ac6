/*
 * Binds and releases the three views of a ChooseSmallAccountListProvider.ViewHolder: nickname,
 * selection checkbox and recharge total. The constructor requires each id to exist with the given
 * type and stores the view on the holder. unbind() clears those fields and the target.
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

public class ChooseSmallAccountListProvider$ViewHolder_ViewBinding implements Unbinder {
  private ChooseSmallAccountListProvider.ViewHolder target;

  @UiThread
  public ChooseSmallAccountListProvider$ViewHolder_ViewBinding(
      ChooseSmallAccountListProvider.ViewHolder target, View source) {
    this.target = target;

    // All three ids come from the app's imported R class.
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.rb_small_select = Utils.findRequiredViewAsType(source, R.id.rb_small_select, "field 'rb_small_select'", CheckBox.class);
    target.tv_recharge_total = Utils.findRequiredViewAsType(source, R.id.tv_recharge_total, "field 'tv_recharge_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSmallAccountListProvider.ViewHolder target = this.target;
    // Clearing target first makes any later unbind() throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nickName = null;
    target.rb_small_select = null;
    target.tv_recharge_total = null;
  }
}
