/*
 * Connects StartServerInfoViewProvider.ViewHolder to its row. The constructor finds the TextView
 * with id tv_info and assigns it to tvInfo, and fails at once if the view is absent or of another
 * type. unbind nulls that field and throws on a repeat call.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class StartServerInfoViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private StartServerInfoViewProvider.ViewHolder holder;

  @UiThread
  public StartServerInfoViewProvider$ViewHolder_ViewBinding(
      StartServerInfoViewProvider.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StartServerInfoViewProvider.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvInfo = null;
  }
}
