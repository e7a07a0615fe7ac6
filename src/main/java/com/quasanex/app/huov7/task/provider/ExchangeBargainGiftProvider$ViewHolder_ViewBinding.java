/*
 * Fills and clears the four view fields of ExchangeBargainGiftProvider.ViewHolder. The constructor
 * looks each id up in the row view, and unbind later nulls the fields so the holder stops
 * referencing the views.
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

public class ExchangeBargainGiftProvider$ViewHolder_ViewBinding implements Unbinder {
  private ExchangeBargainGiftProvider.ViewHolder target;

  @UiThread
  public ExchangeBargainGiftProvider$ViewHolder_ViewBinding(
      ExchangeBargainGiftProvider.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // the layout ids and the field types must stay in step.
    target.iv_score_img = Utils.findRequiredViewAsType(source, R.id.iv_score_img, "field 'iv_score_img'", ImageView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_exchange_score = Utils.findRequiredViewAsType(source, R.id.tv_exchange_score, "field 'tv_exchange_score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeBargainGiftProvider.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of repeating the
    // work silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_score_img = null;
    target.tv_coin = null;
    target.tv_score = null;
    target.tv_exchange_score = null;
  }
}
