/*
 * Binding whose getRoot returns the stored CoordinatorLayout root, giving callers the coordinating
 * container's own type instead of View.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyCommentListBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
