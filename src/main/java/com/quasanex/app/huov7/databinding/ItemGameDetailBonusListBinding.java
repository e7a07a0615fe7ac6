/*
 * Implements ViewBinding with a CardView root. getRoot returns whatever CardView the rootView
 * field holds, with no inflation or lookup.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemGameDetailBonusListBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return this.rootView;
  }
}
