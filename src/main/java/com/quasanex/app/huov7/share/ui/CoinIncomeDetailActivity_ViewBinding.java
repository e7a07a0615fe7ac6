/*
 * Sets the annotated fields of CoinIncomeDetailActivity to views found under the given source
 * view. Utils throws at once if a required id is missing or the view is of the wrong type. The
 * back-arrow view also gets a debouncing click listener that forwards to the activity's onClick,
 * and it is kept in a field so unbind can detach that listener later. unbind clears every bound
 * field and the stored target, so calling it a second time throws.
 */
package com.quasanex.app.huov7.share.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.LoadStatusView;
import com.wangle.dongyoudi.R;

public class CoinIncomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private CoinIncomeDetailActivity target;

  /**
   * This is kept only so unbind can remove the click listener it was given.
   */
  private View titleLeftView;

  @UiThread
  public CoinIncomeDetailActivity_ViewBinding(final CoinIncomeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is first fetched as a plain View because it serves both as the ivTitleLeft field,
    // after casting, and as the host of the click listener.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    target.ivTitleDown = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_friend_name, "field 'tvFriendName'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPtb = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_ptb, "field 'tvPtb'", TextView.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinIncomeDetailActivity target = this.target;
    // The target is cleared below, so a second unbind call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.tvTime = null;
    target.tvFriendName = null;
    target.tvOrderId = null;
    target.tvGameName = null;
    target.tvMoney = null;
    target.tvPtb = null;
    target.loadview = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the
    // listener captured through target.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
