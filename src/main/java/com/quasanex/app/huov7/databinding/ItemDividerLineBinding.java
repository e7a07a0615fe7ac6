/*
 * Meets ViewBinding for a layout whose root is a plain View, which getRoot returns from the
 * rootView field.
 */
package com.quasanex.app.huov7.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDividerLineBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
