/*
 * Binds StartServerInfo2ViewProvider.ViewHolder's only field, tvInfo, to the view with id tv_info,
 * and throws if that view is missing or is not a TextView. unbind nulls the field, and a second
 * call throws because the holder reference is already cleared.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class StartServerInfo2ViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private StartServerInfo2ViewProvider.ViewHolder holder;

  @UiThread
  public StartServerInfo2ViewProvider$ViewHolder_ViewBinding(
      StartServerInfo2ViewProvider.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StartServerInfo2ViewProvider.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvInfo = null;
  }
}
