/*
 * Binds ThisWeekHotGameProvider.ViewHolder to its row. The title text, the horizontal game list, a
 * divider and the indicator container are looked up by id and stored in the holder, and unbind
 * nulls them again. Every lookup is required, so a layout that lacks any of these ids fails when
 * the binding is constructed.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.wangle.dongyoudi.R;

public class ThisWeekHotGameProvider$ViewHolder_ViewBinding implements Unbinder {
  private ThisWeekHotGameProvider.ViewHolder holder;

  @UiThread
  public ThisWeekHotGameProvider$ViewHolder_ViewBinding(
      ThisWeekHotGameProvider.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    holder.recyclerView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recyclerView_recommend_game, "field 'recyclerView'", Home_MyRecyclerView.class);
    // The divider is kept as a plain View, so no type check is made for it.
    holder.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    holder.ll_indicators = Utils.findRequiredViewAsType(source, R.id.ll_indicators, "field 'll_indicators'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ThisWeekHotGameProvider.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared first, so a repeated unbind hits the null check above.
    this.holder = null;

    holder.tv_title_name = null;
    holder.recyclerView = null;
    holder.view_divider = null;
    holder.ll_indicators = null;
  }
}
