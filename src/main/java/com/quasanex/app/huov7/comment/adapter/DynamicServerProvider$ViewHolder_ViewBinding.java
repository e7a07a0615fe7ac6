/*
 * Binds the single text view of a dynamic-server row into DynamicServerProvider.ViewHolder and
 * nulls it again on unbind. A second unbind throws instead of silently doing nothing.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DynamicServerProvider$ViewHolder_ViewBinding implements Unbinder {
  private DynamicServerProvider.ViewHolder target;

  @UiThread
  public DynamicServerProvider$ViewHolder_ViewBinding(DynamicServerProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_content is missing or is not a TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicServerProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind detect itself.
    this.target = null;

    target.tv_content = null;
  }
}
