/*
 * Finds the required view v_line in the source tree and assigns it to a ListGameGiftItem's vLine
 * field. unbind nulls the field and throws if the binding was already cleared.
 */
package com.quasanex.app.huov7.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ListGameGiftItem_ViewBinding implements Unbinder {
  private ListGameGiftItem target;

  @UiThread
  public ListGameGiftItem_ViewBinding(ListGameGiftItem target, View source) {
    this.target = target;

    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListGameGiftItem target = this.target;
    // Because target is nulled on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;
  }
}
