/*
 * Meets ViewBinding for a layout whose root is a BGASwipeItemLayout, which getRoot returns as is
 * from the rootView field.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvivex.views.recyclerview.swipe.BGASwipeItemLayout;

public final class ItemCollectionGameBinding implements ViewBinding {
  @NonNull
  private BGASwipeItemLayout rootView;

  @Override
  @NonNull
  public BGASwipeItemLayout getRoot() {
    return rootView;
  }

}
