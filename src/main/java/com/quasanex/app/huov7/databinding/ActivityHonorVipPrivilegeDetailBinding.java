/*
 * Binding whose getRoot returns the stored LinearLayout root, narrowing the ViewBinding return
 * type from View.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityHonorVipPrivilegeDetailBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
