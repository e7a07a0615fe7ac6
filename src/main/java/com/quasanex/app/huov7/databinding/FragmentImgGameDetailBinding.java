/*
 * Holds a LinearLayout root for the game detail gallery and returns it from getRoot, without child
 * view fields.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 游戏详情-画廊fragment对应的ViewBinding
 */
public final class FragmentImgGameDetailBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
