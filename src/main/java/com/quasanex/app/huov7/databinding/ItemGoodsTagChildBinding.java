/*
 * Implements ViewBinding where the item is a lone TextView. getRoot returns that TextView from
 * rootView.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGoodsTagChildBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return this.rootView;
  }
}
