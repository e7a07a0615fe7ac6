/*
 * Butter Knife binding for TimeLimitGiftFragment: the constructor writes the gift list and the
 * show-all icon into the fragment's fields, throwing when either view is absent. unbind nulls both
 * fields and may run only once.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class TimeLimitGiftFragment_ViewBinding implements Unbinder {
  private TimeLimitGiftFragment target;

  @UiThread
  public TimeLimitGiftFragment_ViewBinding(final TimeLimitGiftFragment target, View source) {
    this.target = target;

    target.rcv_timelimit_gift = Utils.findRequiredViewAsType(source, R.id.rcv_timelimit_gift, "field 'rcv_timelimit_gift'", RecyclerView.class);
    target.iv_show_all_gift = Utils.findRequiredViewAsType(source, R.id.iv_show_all_gift, "field 'iv_show_all_gift'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLimitGiftFragment target = this.target;
    // Clearing target first makes a second call fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_timelimit_gift = null;
    target.iv_show_all_gift = null;
  }
}
