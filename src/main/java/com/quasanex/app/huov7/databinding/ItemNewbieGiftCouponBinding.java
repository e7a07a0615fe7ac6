/*
 * Binds a LinearLayout-rooted layout that holds one required TextView, tvAmount. Callers either
 * let inflate build the view tree from item_newbie_gift_coupon and pass it on to bind, or hand an
 * existing view straight to bind; both paths end with a binding holding the root and the text
 * view.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class ItemNewbieGiftCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  private ItemNewbieGiftCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewbieGiftCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it while attaching is left to the
    // next step; parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_newbie_gift_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewbieGiftCouponBinding bind(@NonNull View rootView) {
    TextView tvAmount = rootView.findViewById(R.id.tv_amount);
    // A layout lacking tv_amount fails here with a NullPointerException whose message ends in
    // tvAmount, before the root is ever cast to LinearLayout.
    if (tvAmount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvAmount"));
    }

    return new ItemNewbieGiftCouponBinding((LinearLayout) rootView, tvAmount);
  }
}
