/*
 * Implements ViewBinding over an AndroidX CoordinatorLayout root; getRoot, the class's only
 * method, returns the stored rootView field unchanged.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyQuestionAndAnswerBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
