/*
 * Attaches the seven shortcut containers of a ShotCutEntryOneProvider.ViewHolder to their views in
 * the item layout and detaches them on unbind. The constructor and unbind touch the same seven
 * fields, so a field added to the holder needs a line in both places.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ShotCutEntryOneProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder only between construction and unbind; a null target marks the binding
   * as released.
   */
  private ShotCutEntryOneProvider.ViewHolder target;

  @UiThread
  public ShotCutEntryOneProvider$ViewHolder_ViewBinding(ShotCutEntryOneProvider.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or the view there is not a
    // LinearLayout, so every container must exist in the inflated layout.
    target.ll_netease_game_container = Utils.findRequiredViewAsType(source, R.id.ll_netease_game_container, "field 'll_netease_game_container'", LinearLayout.class);
    target.ll_snatch_coupon_container = Utils.findRequiredViewAsType(source, R.id.ll_snatch_coupon_container, "field 'll_snatch_coupon_container'", LinearLayout.class);
    target.ll_make_money_container = Utils.findRequiredViewAsType(source, R.id.ll_make_money_container, "field 'll_make_money_container'", LinearLayout.class);
    target.ll_deal_and_recycler_container = Utils.findRequiredViewAsType(source, R.id.ll_deal_and_recycler_container, "field 'll_deal_and_recycler_container'", LinearLayout.class);
    target.ll_snatch_treasure_container = Utils.findRequiredViewAsType(source, R.id.ll_snatch_treasure_container, "field 'll_snatch_treasure_container'", LinearLayout.class);
    target.ll_vip_welfare_container = Utils.findRequiredViewAsType(source, R.id.ll_vip_welfare_container, "field 'll_vip_welfare_container'", LinearLayout.class);
    target.ll_month_card_container = Utils.findRequiredViewAsType(source, R.id.ll_month_card_container, "field 'll_month_card_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShotCutEntryOneProvider.ViewHolder target = this.target;
    // A second unbind call throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_netease_game_container = null;
    target.ll_snatch_coupon_container = null;
    target.ll_make_money_container = null;
    target.ll_deal_and_recycler_container = null;
    target.ll_snatch_treasure_container = null;
    target.ll_vip_welfare_container = null;
    target.ll_month_card_container = null;
  }
}
