/*
 * Holds a FrameLayout as this binding's root view, and getRoot returns that stored field
 * unchanged.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentRebateGameListBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
