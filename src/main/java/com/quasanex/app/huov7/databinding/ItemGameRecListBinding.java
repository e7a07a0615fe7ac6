/*
 * Implements ViewBinding whose root view is itself a RecyclerView. getRoot returns that
 * RecyclerView from the rootView field.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemGameRecListBinding implements ViewBinding {
  @NonNull
  private RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return this.rootView;
  }
}
