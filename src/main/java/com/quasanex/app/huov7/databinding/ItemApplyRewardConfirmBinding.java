/*
 * Meets ViewBinding for a layout rooted in a CardView; getRoot returns the held rootView field as
 * is.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemApplyRewardConfirmBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

}
