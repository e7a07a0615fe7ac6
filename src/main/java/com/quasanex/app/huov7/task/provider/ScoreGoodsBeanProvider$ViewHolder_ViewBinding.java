/*
 * Binds the two view fields of ScoreGoodsBeanProvider.ViewHolder and releases them later. The
 * constructor looks up the image and the text view by id in the row view and stores them in the
 * holder; unbind clears them again.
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

public class ScoreGoodsBeanProvider$ViewHolder_ViewBinding implements Unbinder {
  private ScoreGoodsBeanProvider.ViewHolder target;

  @UiThread
  public ScoreGoodsBeanProvider$ViewHolder_ViewBinding(ScoreGoodsBeanProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_score_img = Utils.findRequiredViewAsType(source, R.id.iv_score_img, "field 'iv_score_img'", ImageView.class);
    target.tv_exchange_score = Utils.findRequiredViewAsType(source, R.id.tv_exchange_score, "field 'tv_exchange_score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreGoodsBeanProvider.ViewHolder target = this.target;
    // target also serves as the bound flag: it is nulled before the fields are cleared, so a
    // second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_score_img = null;
    target.tv_exchange_score = null;
  }
}
