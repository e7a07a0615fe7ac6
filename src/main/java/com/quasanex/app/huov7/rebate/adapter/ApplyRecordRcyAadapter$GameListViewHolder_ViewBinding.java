/*
 * Binds each view field of ApplyRecordRcyAadapter.GameListViewHolder to its view in an inflated
 * apply-record row, and nulls those fields again on unbind. ButterKnife.bind, called in the
 * holder's constructor, finds this class by its name and runs the constructor. unbind is the one
 * reverse step.
 */
package com.quasanex.app.huov7.rebate.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivex.views.imageview.roundedimageview.RoundedImageView;
import com.wangle.dongyoudi.R;

public class ApplyRecordRcyAadapter$GameListViewHolder_ViewBinding implements Unbinder {
  private ApplyRecordRcyAadapter.GameListViewHolder target;

  @UiThread
  public ApplyRecordRcyAadapter$GameListViewHolder_ViewBinding(
      ApplyRecordRcyAadapter.GameListViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception whose text names the field. It does so when source
    // lacks the id or the view has another type, so a layout missing any of these six ids stops
    // the holder from being created.
    target.riv_game_icon = Utils.findRequiredViewAsType(source, R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvQuary = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_quary, "field 'tvQuary'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRecordRcyAadapter.GameListViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call reaches this check with
    // null and throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_game_icon = null;
    target.tvTime = null;
    target.tvGameName = null;
    target.tvMoney = null;
    target.tvQuary = null;
    target.tvStatus = null;
  }
}
