/*
 * Implements ViewBinding whose root is the app's own RoundAngleRelativeLayout. getRoot returns
 * that custom layout from the rootView field as it is.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.vip.view.RoundAngleRelativeLayout;

public final class ItemGoodsGameClassifyBinding implements ViewBinding {
  @NonNull
  private RoundAngleRelativeLayout rootView;

  @Override
  @NonNull
  public RoundAngleRelativeLayout getRoot() {
    return this.rootView;
  }
}
