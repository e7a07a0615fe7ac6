/*
 * Binds a SpecialGirdProvider.ViewHolder to its row. The constructor looks up four views by id in
 * the source view and stores them in the holder's fields. unbind then clears those fields so the
 * holder no longer references the row's views.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.wangle.dongyoudi.R;

public class SpecialGirdProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, so a second unbind finds null and
   * throws.
   */
  private SpecialGirdProvider.ViewHolder target;

  @UiThread
  public SpecialGirdProvider$ViewHolder_ViewBinding(SpecialGirdProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is not found in source, and the typed form also casts
    // to the given class; the quoted string names the field in that error.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recyclerView_recommend_game, "field 'recyclerView'", Home_MyRecyclerView.class);
    // The divider is stored as a plain View, so it uses the untyped lookup.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.ll_indicators = Utils.findRequiredViewAsType(source, R.id.ll_indicators, "field 'll_indicators'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialGirdProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.recyclerView = null;
    target.view_divider = null;
    target.ll_indicators = null;
  }
}
