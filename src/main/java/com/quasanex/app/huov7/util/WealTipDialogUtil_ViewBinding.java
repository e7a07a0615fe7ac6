/*
 * Fills three TextView fields of a WealTipDialogUtil from its layout and nulls them again on
 * unbind, which throws if it is called a second time.
 */
package com.quasanex.app.huov7.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public final class WealTipDialogUtil_ViewBinding implements Unbinder {
  private WealTipDialogUtil target;

  @UiThread
  public WealTipDialogUtil_ViewBinding(WealTipDialogUtil target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or if the view is not a TextView.
    target.tv_card_password = Utils.findRequiredViewAsType(source, R.id.tv_card_password, "field 'tv_card_password'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.tv_i_know = Utils.findRequiredViewAsType(source, R.id.tv_i_know, "field 'tv_i_know'", TextView.class);
  }

  @Override
  public void unbind() {
    WealTipDialogUtil target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    target.tv_card_password = null;
    target.tv_copy = null;
    target.tv_i_know = null;
  }
}
