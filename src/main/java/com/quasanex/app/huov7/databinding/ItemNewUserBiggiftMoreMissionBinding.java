/*
 * Implements ViewBinding for a CardView-rooted layout; getRoot simply returns whatever CardView
 * the rootView field currently holds.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemNewUserBiggiftMoreMissionBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
