/*
 * Binds GoldExchangeActivity's title bar, tvGold, tvPtb, etPtb, the hint and the exchange button
 * from the inflated source view. Taps on the left title icon go to the activity's onClick through
 * a debouncing listener. The constructor fills the activity's fields, and unbind, which may run
 * only once, clears every field and the listener.
 */
package com.quasanex.app.huov7.share.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GoldExchangeActivity_ViewBinding implements Unbinder {
  private GoldExchangeActivity target;

  /**
   * Kept apart from target.ivTitleLeft so that unbind can still reach the view and remove its
   * listener after the fields are nulled.
   */
  private View viewIvTitleleft;

  @UiThread
  public GoldExchangeActivity_ViewBinding(final GoldExchangeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type, so a layout change shows up here rather than as a null field later.
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvPtb = Utils.findRequiredViewAsType(source, R.id.tv_ptb, "field 'tvPtb'", TextView.class);
    target.etPtb = Utils.findRequiredViewAsType(source, R.id.et_ptb, "field 'etPtb'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnExchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    view = Utils.findRequiredView(source, com.wangle.dongyoudi.R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, com.wangle.dongyoudi.R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleleft = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldExchangeActivity target = this.target;
    // A second unbind throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huoSdkRlTitle = null;
    target.ivTitleDown = null;
    target.tvGold = null;
    target.tvPtb = null;
    target.etPtb = null;
    target.tvHint = null;
    target.btnExchange = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;

    viewIvTitleleft.setOnClickListener(null);
    viewIvTitleleft = null;
  }
}
