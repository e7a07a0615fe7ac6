/*
 * Attaches the row's views to a RecycleSwitchRecordItemProvider.ViewHolder and later detaches
 * them. ButterKnife.bind in the holder's constructor finds this class by the holder's binary name
 * plus "_ViewBinding" and runs its constructor with the row view. That constructor fills all
 * fifteen view fields in one pass, and unbind clears them again. The holder and this object share
 * those fields, so every view field of the holder is null after unbind.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.TimeTextView;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;
import com.wangle.dongyoudi.R;

public class RecycleSwitchRecordItemProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings were already cleared.
   */
  private RecycleSwitchRecordItemProvider.ViewHolder target;

  /**
   * Each lookup searches the source hierarchy by id. If a view is missing or is not of the
   * requested class, the lookup throws IllegalStateException with a message built from the quoted
   * field description. A layout that lacks any of these ids therefore fails when the holder is
   * created, not on its first bind.
   */
  @UiThread
  public RecycleSwitchRecordItemProvider$ViewHolder_ViewBinding(
      RecycleSwitchRecordItemProvider.ViewHolder target, View source) {
    this.target = target;

    target.riv_game_icon = Utils.findRequiredViewAsType(source, R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.iv_platform_type = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_platform_type, "field 'iv_platform_type'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.iv_expired = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_expired, "field 'iv_expired'", ImageView.class);
    target.iv_retired = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_retired, "field 'iv_retired'", ImageView.class);
    // Both containers are looked up without a type check because the holder declares them as plain
    // View.
    target.ll_redeem_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_redeem_container, "field 'll_redeem_container'");
    target.tv_redeem = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_redeem, "field 'tv_redeem'", TextView.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_count_down, "field 'tv_count_down'", TimeTextView.class);
    target.tv_amount_area = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_amount_area, "field 'tv_amount_area'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.ll_redeem_amount_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_redeem_amount_container, "field 'll_redeem_amount_container'");
    target.tv_redeem_area = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_redeem_area, "field 'tv_redeem_area'", TextView.class);
    target.tv_redeem_amount = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_redeem_amount, "field 'tv_redeem_amount'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleSwitchRecordItemProvider.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, so double unbinding shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views so they can be reclaimed
    // together with the row.
    target.riv_game_icon = null;
    target.iv_platform_type = null;
    target.tv_game_name = null;
    target.tv_nickName = null;
    target.iv_expired = null;
    target.iv_retired = null;
    target.ll_redeem_container = null;
    target.tv_redeem = null;
    target.tv_count_down = null;
    target.tv_amount_area = null;
    target.tv_amount = null;
    target.ll_redeem_amount_container = null;
    target.tv_redeem_area = null;
    target.tv_redeem_amount = null;
    target.tv_date = null;
  }
}
