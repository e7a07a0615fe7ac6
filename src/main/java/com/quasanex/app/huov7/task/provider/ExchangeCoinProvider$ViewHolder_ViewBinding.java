/*
 * Fills and clears the four view fields of ExchangeCoinProvider.ViewHolder. The constructor looks
 * each id up in the row view, and unbind nulls the fields again so the holder stops referencing
 * the views.
 */
package com.quasanex.app.huov7.task.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ExchangeCoinProvider$ViewHolder_ViewBinding implements Unbinder {
  private ExchangeCoinProvider.ViewHolder target;

  @UiThread
  public ExchangeCoinProvider$ViewHolder_ViewBinding(
      ExchangeCoinProvider.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, so the layout and the field types must match.
    target.iv_score_img = Utils.findRequiredViewAsType(source, R.id.iv_score_img, "field 'iv_score_img'", ImageView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_exchange_score = Utils.findRequiredViewAsType(source, R.id.tv_exchange_score, "field 'tv_exchange_score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCoinProvider.ViewHolder target = this.target;
    // target is nulled before the fields, so calling unbind a second time throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_score_img = null;
    target.tv_coin = null;
    target.tv_score = null;
    target.tv_exchange_score = null;
  }
}
