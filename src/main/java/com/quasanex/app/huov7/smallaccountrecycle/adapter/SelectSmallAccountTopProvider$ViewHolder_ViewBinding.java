/*
 * Fills the five view fields of a SelectSmallAccountTopProvider.ViewHolder from its header view
 * when ButterKnife.bind runs in the holder's constructor. unbind clears them again. The icon and
 * game name ids come from the com.wangle.dongyoudi R class, and the other three come from
 * com.quasanex.app.huov7.R.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivex.views.imageview.roundedimageview.RoundedImageView;
import com.wangle.dongyoudi.R;

public class SelectSmallAccountTopProvider$ViewHolder_ViewBinding implements Unbinder {
  private SelectSmallAccountTopProvider.ViewHolder target;

  /**
   * Each lookup throws IllegalStateException naming the quoted field when the id is missing or the
   * view has a different class. The header layout must therefore contain all five views.
   */
  @UiThread
  public SelectSmallAccountTopProvider$ViewHolder_ViewBinding(
      SelectSmallAccountTopProvider.ViewHolder target, View source) {
    this.target = target;

    target.riv_game_icon = Utils.findRequiredViewAsType(source, R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.iv_platform_type = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_platform_type, "field 'iv_platform_type'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_small_account_total = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_small_account_total, "field 'tv_small_account_total'", TextView.class);
    target.tv_recyclable_amount = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_recyclable_amount, "field 'tv_recyclable_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSmallAccountTopProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the first unbind succeeds; the null check above makes any later call throw.
    this.target = null;

    // Clearing the fields drops the holder's references to the header views.
    target.riv_game_icon = null;
    target.iv_platform_type = null;
    target.tv_game_name = null;
    target.tv_small_account_total = null;
    target.tv_recyclable_amount = null;
  }
}
