/*
 * Generated ButterKnife binding that fills the dialog helper's banner and close-icon fields from a
 * source view and clears them on unbind.
 */
package com.quasanex.app.huov7.vip.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.convenientbanner.ConvenientBanner;

public final class VipPrivilegeIntroduceDialogUtil_ViewBinding implements Unbinder {
  private VipPrivilegeIntroduceDialogUtil target;

  @UiThread
  public VipPrivilegeIntroduceDialogUtil_ViewBinding(VipPrivilegeIntroduceDialogUtil target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipPrivilegeIntroduceDialogUtil target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.ivClose = null;
  }
}
