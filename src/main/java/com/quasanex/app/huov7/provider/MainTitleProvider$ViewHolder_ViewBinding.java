/*
 * Wires the title bar's holder to its search text view and two icon views, looking each one up by
 * id in the inflated row. unbind clears the holder reference first and then the three fields, so
 * any later call throws.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainTitleProvider$ViewHolder_ViewBinding implements Unbinder {
  private MainTitleProvider.ViewHolder holder;

  @UiThread
  public MainTitleProvider$ViewHolder_ViewBinding(MainTitleProvider.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing from source or the view has a different class.
    holder.main_tj_gameSearch = Utils.findRequiredViewAsType(source, R.id.main_tj_gameSearch, "field 'main_tj_gameSearch'", TextView.class);
    holder.iv_tj_downManager = Utils.findRequiredViewAsType(source, R.id.iv_tj_downManager, "field 'iv_tj_downManager'", ImageView.class);
    holder.iv_tj_msg = Utils.findRequiredViewAsType(source, R.id.iv_tj_msg, "field 'iv_tj_msg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTitleProvider.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.main_tj_gameSearch = null;
    holder.iv_tj_downManager = null;
    holder.iv_tj_msg = null;
  }
}
