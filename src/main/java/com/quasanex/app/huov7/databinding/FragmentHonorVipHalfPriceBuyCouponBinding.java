/*
 * Binds the half-price coupon purchase layout. inflate creates the view tree and calls bind, which
 * looks up five views by ID in a fixed order: the top image, the list, then the buy, buy-record
 * and time texts. When all exist it returns a binding exposing the list and the three texts over
 * the LinearLayout root; otherwise it throws naming the first absent one.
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
 * 荣耀vip -- "半价购买优惠券" fragment对应的ViewBinding
 */
public final class FragmentHonorVipHalfPriceBuyCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView halfList;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView buyRecordText;

  @NonNull
  public final TextView timeText;

  /**
   * Private and called only from bind, so every public field is non-null once a binding exists.
   */
  private FragmentHonorVipHalfPriceBuyCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTop, @NonNull RecyclerView rlvHalfList, @NonNull TextView tvBuy,
      @NonNull TextView tvBuyRecord, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.halfList = rlvHalfList;
    this.buyText = tvBuy;
    this.buyRecordText = tvBuyRecord;
    this.timeText = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipHalfPriceBuyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_honor_vip_half_price_buy_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipHalfPriceBuyCouponBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first so that a missing view can be named in the exception.
    int id;
    String missingName;
    // Lookups stop at the first miss: if both tv_buy and tv_time are absent, the block breaks at
    // tv_buy and the message names tvBuy.
    missingId: {
      id = R.id.iv_top;
      missingName = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rlv_half_list;
      missingName = "rlvHalfList";
      RecyclerView rlvHalfList = rootView.findViewById(id);
      if (rlvHalfList == null) {
        break missingId;
      }

      // The three text IDs here come from a different R class than the first two lookups; each
      // must still resolve to a view under this root.
      id = com.wangle.dongyoudi.R.id.tv_buy;
      missingName = "tvBuy";
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = com.wangle.dongyoudi.R.id.tv_buy_record;
      missingName = "tvBuyRecord";
      TextView tvBuyRecord = rootView.findViewById(id);
      if (tvBuyRecord == null) {
        break missingId;
      }

      id = com.wangle.dongyoudi.R.id.tv_time;
      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentHonorVipHalfPriceBuyCouponBinding((LinearLayout) rootView, ivTop,
          rlvHalfList, tvBuy, tvBuyRecord, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
