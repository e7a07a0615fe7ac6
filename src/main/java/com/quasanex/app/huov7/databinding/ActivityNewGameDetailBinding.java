/*
 * Implements ViewBinding over an AndroidX SwipeRefreshLayout root; getRoot, the class's only
 * method, returns the stored rootView field unchanged.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityNewGameDetailBinding implements ViewBinding {
  @NonNull
  private SwipeRefreshLayout rootView;

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
