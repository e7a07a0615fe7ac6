/*
 * Binds and releases the four views of a ChooseSaleGameListProvider.ViewHolder. The constructor
 * finds each view in the inflated row by id, checks its type and writes it into the holder's
 * fields. A missing or wrongly typed view fails at that point. unbind() nulls those fields and the
 * stored target, so it can run only once.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivex.views.imageview.roundedimageview.RoundedImageView;
import com.wangle.dongyoudi.R;

public class ChooseSaleGameListProvider$ViewHolder_ViewBinding implements Unbinder {
  private ChooseSaleGameListProvider.ViewHolder target;

  @UiThread
  public ChooseSaleGameListProvider$ViewHolder_ViewBinding(
      ChooseSaleGameListProvider.ViewHolder target, View source) {
    this.target = target;

    // The ids come from two R classes: the imported one here and the fully qualified app class in
    // the next lines. All four must resolve to views in the same row.
    target.iv_game_img = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'iv_game_img'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_recharge_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_recharge_count, "field 'tv_recharge_count'", TextView.class);
    target.tv_sale = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_sale, "field 'tv_sale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSaleGameListProvider.ViewHolder target = this.target;
    // A second unbind() throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_game_img = null;
    target.tv_game_name = null;
    target.tv_recharge_count = null;
    target.tv_sale = null;
  }
}
