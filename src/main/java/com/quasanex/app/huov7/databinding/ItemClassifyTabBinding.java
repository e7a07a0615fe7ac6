/*
 * Exposes a TextView root through ViewBinding, where getRoot simply returns the held rootView
 * field.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemClassifyTabBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
