/*
 * Binds the views of FeedbackEndProvider.ViewHolder and clears them again, in the same way as the
 * two @BindView fields. The constructor finds and assigns both views. unbind sets them to null and
 * may be called only once.
 */
package com.quasanex.app.huov7.feedback.provider;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wangle.dongyoudi.R;

public class FeedbackEndProvider$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackEndProvider.ViewHolder target;

  @UiThread
  public FeedbackEndProvider$ViewHolder_ViewBinding(FeedbackEndProvider.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife throws if the view is missing or has another type, and the message names the
    // field; binding therefore fails at once rather than later with a null.
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.tv_no_more_data = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_no_more_data, "field 'tv_no_more_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackEndProvider.ViewHolder target = this.target;
    // A second call to unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call sees the bindings as already
    // released.
    this.target = null;

    target.rl_container = null;
    target.tv_no_more_data = null;
  }
}
