/*
 * Binds the weekend coupon layout. inflate builds the tree and defers to bind, which finds the top
 * image, the coupon list and the get-coupon, my-coupon and time texts by ID in that order,
 * returning a binding that exposes the list and three texts over the LinearLayout root or throwing
 * for the first absent view.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * 荣耀vip -- "周末代金券" fragment对应的ViewBinding
 */
public final class FragmentHonorVipWeekendCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final TextView getCouponText;

  @NonNull
  public final TextView myCouponText;

  @NonNull
  public final TextView timeText;

  /**
   * Reached only from bind once every lookup has succeeded.
   */
  private FragmentHonorVipWeekendCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTop, @NonNull RecyclerView rlvCoupons,
      @NonNull TextView tvGetCoupon, @NonNull TextView tvMyCoupon,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.couponList = rlvCoupons;
    this.getCouponText = tvGetCoupon;
    this.myCouponText = tvMyCoupon;
    this.timeText = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipWeekendCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_honor_vip_weekend_coupon, parent, false);
    // Only reached with attachToParent true; the unattached root is added as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipWeekendCouponBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first so that a missing view can be named in the exception.
    int id;
    String missingName;
    // A break skips the remaining lookups and the constructor, so no partial binding is ever
    // built.
    missingId: {
      id = R.id.iv_top;
      missingName = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rlv_coupons;
      missingName = "rlvCoupons";
      RecyclerView rlvCoupons = rootView.findViewById(id);
      if (rlvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_get_coupon;
      missingName = "tvGetCoupon";
      TextView tvGetCoupon = rootView.findViewById(id);
      if (tvGetCoupon == null) {
        break missingId;
      }

      id = R.id.tv_my_coupon;
      missingName = "tvMyCoupon";
      TextView tvMyCoupon = rootView.findViewById(id);
      if (tvMyCoupon == null) {
        break missingId;
      }

      // tv_time comes from a different R class than the first four IDs; the view is still required
      // under this root.
      id = com.wangle.dongyoudi.R.id.tv_time;
      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new FragmentHonorVipWeekendCouponBinding((LinearLayout) rootView, ivTop, rlvCoupons,
          tvGetCoupon, tvMyCoupon, tvTime);
    }
    // If rlv_coupons is missing, the first lookup passed and the message ends with 'rlvCoupons'.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
