/*
 * Exposes a BGASwipeItemLayout as the root view of this list item; getRoot returns the stored root
 * field.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvivex.views.recyclerview.swipe.BGASwipeItemLayout;

public final class ItemDownloadGameBinding implements ViewBinding {
  @NonNull
  private BGASwipeItemLayout root;

  @Override
  @NonNull
  public BGASwipeItemLayout getRoot() {
    return root;
  }
}
