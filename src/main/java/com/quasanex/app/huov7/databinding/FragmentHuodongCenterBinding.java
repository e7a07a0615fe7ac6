/*
 * Holds a LinearLayout root for the activity center screen and returns it from getRoot; it exposes
 * no child views.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 活动中心对应的ViewBinding
 */
public final class FragmentHuodongCenterBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
