/*
 * Exposes a RoundAngleRelativeLayout as the root view of this item binding; getRoot returns the
 * stored root field.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.vip.view.RoundAngleRelativeLayout;

public final class ItemFeedbackImgLayoutBinding implements ViewBinding {
  @NonNull
  private RoundAngleRelativeLayout root;

  @Override
  @NonNull
  public RoundAngleRelativeLayout getRoot() {
    return root;
  }
}
