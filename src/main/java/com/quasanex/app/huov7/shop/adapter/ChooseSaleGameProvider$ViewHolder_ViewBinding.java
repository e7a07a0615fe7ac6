/*
 * Binds and releases the five views of a ChooseSaleGameProvider.ViewHolder, including the
 * selection checkbox. The constructor finds each view in the row by id, checks its type and stores
 * it on the holder. unbind() nulls every field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivex.views.imageview.roundedimageview.RoundedImageView;
import com.wangle.dongyoudi.R;

public class ChooseSaleGameProvider$ViewHolder_ViewBinding implements Unbinder {
  private ChooseSaleGameProvider.ViewHolder target;

  @UiThread
  public ChooseSaleGameProvider$ViewHolder_ViewBinding(ChooseSaleGameProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_game_img = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'iv_game_img'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_recharge_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_recharge_count, "field 'tv_recharge_count'", TextView.class);
    target.tv_sale = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_sale, "field 'tv_sale'", TextView.class);
    // The checkbox gets the same required lookup as the text views, so a row layout without
    // rb_small_select fails at binding time.
    target.rb_small_select = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rb_small_select, "field 'rb_small_select'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSaleGameProvider.ViewHolder target = this.target;
    // Clearing target before the fields is what makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_game_img = null;
    target.tv_game_name = null;
    target.tv_recharge_count = null;
    target.tv_sale = null;
    target.rb_small_select = null;
  }
}
