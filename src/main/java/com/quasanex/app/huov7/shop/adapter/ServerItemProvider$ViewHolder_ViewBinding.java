/*
 * Fills the text view and checkbox fields of a ServerItemProvider.ViewHolder with views found
 * under the source row view, and sets them back to null on unbind. The target is kept only so
 * unbind can clear it.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wangle.dongyoudi.R;

public class ServerItemProvider$ViewHolder_ViewBinding implements Unbinder {
  private ServerItemProvider.ViewHolder target;

  @UiThread
  public ServerItemProvider$ViewHolder_ViewBinding(ServerItemProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field name appears in the error thrown if the view is missing.
    target.tv_server_name = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tv_server_name'", TextView.class);
    target.rb_small_select = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rb_small_select, "field 'rb_small_select'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerItemProvider.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_server_name = null;
    target.rb_small_select = null;
  }
}
