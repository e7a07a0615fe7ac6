/*
 * Binds the root, image and text views of the empty-state row into EmptyProvider.ViewHolder.
 * item_root is kept as a plain View because only its background is changed. unbind nulls all three
 * fields and throws on a second call.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class EmptyProvider$ViewHolder_ViewBinding implements Unbinder {
  private EmptyProvider.ViewHolder target;

  @UiThread
  public EmptyProvider$ViewHolder_ViewBinding(EmptyProvider.ViewHolder target, View source) {
    this.target = target;

    // Fails construction if the layout has no item_root view.
    target.item_root = Utils.findRequiredView(source, R.id.item_root, "field 'item_root'");
    target.iv_empty_view = Utils.findRequiredViewAsType(source, R.id.iv_empty_view, "field 'iv_empty_view'", ImageView.class);
    target.tv_empty_data = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tv_empty_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes later unbind calls throw rather than repeat the work.
    this.target = null;

    target.item_root = null;
    target.iv_empty_view = null;
    target.tv_empty_data = null;
  }
}
