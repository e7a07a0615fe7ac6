/*
 * Binding that exposes a SwipeRefreshLayout as its root, returned by getRoot so callers get the
 * refresh container's own type.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityGameDetailBinding implements ViewBinding {
  @NonNull
  private SwipeRefreshLayout rootView;

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
