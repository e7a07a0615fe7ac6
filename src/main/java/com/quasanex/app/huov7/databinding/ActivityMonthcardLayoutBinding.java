/*
 * Binding whose getRoot returns the stored RelativeLayout root, typed more narrowly than the View
 * the interface declares.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMonthcardLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
