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

/**
 * A view binding for the layout resource <code>item_half_price_coupon</code>.
 */
public final class ItemHalfPriceCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFullPrice;

  @NonNull
  public final TextView tvHalfPrice;

  private ItemHalfPriceCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView fullPrice, @NonNull TextView halfPrice) {
    this.rootView = rootView;
    this.tvAmount = amount;
    this.tvFullPrice = fullPrice;
    this.tvHalfPrice = halfPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  /**
   * Inflates a new instance of this view binding.
   *
   * @param inflater layout inflater
   * @param parent ViewGroup where this hierarchy should be attached to
   * @param attachToParent whether this hierarchy should be attached to {@param parent}
   */
  @NonNull
  public static ItemHalfPriceCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.item_half_price_coupon, parent, false);
    // With attachToParent true a null parent throws here, so callers must pass a parent in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided <code>View</code> to a new instance of
   * {@link ItemHalfPriceCouponBinding}.
   *
   * @param rootView root view of the inflated hierarchy
   */
  @NonNull
  public static ItemHalfPriceCouponBinding bind(@NonNull View rootView) {
    // Missing resource IDs.
    String missingId;

    // Views are looked up in declaration order and the first missing one throws, so only one
    // missing ID is reported per failure.
    TextView amount = (TextView) rootView.findViewById(R.id.tv_amount);
    if (amount == null) {
      missingId = "tvAmount";
      // The message carries the camel-cased ID, for example tvAmount for tv_amount, to name which
      // view the layout lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView fullPrice = (TextView) rootView.findViewById(R.id.tv_full_price);
    if (fullPrice == null) {
      missingId = "tvFullPrice";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView halfPrice = (TextView) rootView.findViewById(R.id.tv_half_price);
    if (halfPrice == null) {
      missingId = "tvHalfPrice";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the layout root to be a LinearLayout; any other root type fails this cast at bind
    // time.
    return new ItemHalfPriceCouponBinding((LinearLayout) rootView, amount, fullPrice, halfPrice);
  }
}
