/*
 * Implements ViewBinding over a RelativeLayout root; its single method getRoot returns whatever
 * the rootView field holds.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityNewUserGetGiftBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
