/*
 * Binds and releases the four views of the sign tip dialog: the constructor looks up the
 * description, close and enter text views and a divider from the source view, and unbind sets them
 * back to null.
 */
package com.quasanex.app.huov7.task.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wangle.dongyoudi.R;

public final class SignTipDialogUtil_ViewBinding implements Unbinder {
  private SignTipDialogUtil target;

  @UiThread
  public SignTipDialogUtil_ViewBinding(SignTipDialogUtil target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // tvDesc is resolved through one R class, while this id and the next two are resolved through
    // com.quasanex.app.huov7.R, so each id must exist in its own R class.
    target.tvClose = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_enter, "field 'tvEnter'", TextView.class);
    // The divider is bound as a plain View, since the dialog uses no TextView methods on it.
    target.lineDevider = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.line_devider, "field 'lineDevider'");
  }

  /**
   * Throws if called twice; the class is final and this method has no CallSuper.
   */
  @Override
  public void unbind() {
    SignTipDialogUtil target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvClose = null;
    target.tvEnter = null;
    target.lineDevider = null;
  }
}
