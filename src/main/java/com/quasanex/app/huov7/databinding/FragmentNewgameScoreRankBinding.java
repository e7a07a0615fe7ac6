/*
 * Holds a ConstraintLayout as this binding's root view, and the getRoot override returns that same
 * stored field unchanged.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentNewgameScoreRankBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
