/*
 * Binding whose getRoot returns the stored FrameLayout root, narrowing the ViewBinding return type
 * from View.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
