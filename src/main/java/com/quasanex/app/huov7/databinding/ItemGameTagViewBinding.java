/*
 * Implements ViewBinding whose root is a TagFlowLayout from the flow-layout library. getRoot
 * returns the rootView field unchanged.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemGameTagViewBinding implements ViewBinding {
  @NonNull
  private TagFlowLayout rootView;

  @Override
  @NonNull
  public TagFlowLayout getRoot() {
    return this.rootView;
  }
}
