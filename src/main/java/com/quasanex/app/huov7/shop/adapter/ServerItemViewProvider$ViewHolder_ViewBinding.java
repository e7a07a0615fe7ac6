/*
 * Fills the single checkbox field of a ServerItemViewProvider.ViewHolder with the view that has id
 * rb_small_select under the source view, and sets it back to null on unbind.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ServerItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private ServerItemViewProvider.ViewHolder target;

  @UiThread
  public ServerItemViewProvider$ViewHolder_ViewBinding(ServerItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if it is not a CheckBox.
    target.rb_small_select = Utils.findRequiredViewAsType(source, R.id.rb_small_select, "field 'rb_small_select'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerItemViewProvider.ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_small_select = null;
  }
}
