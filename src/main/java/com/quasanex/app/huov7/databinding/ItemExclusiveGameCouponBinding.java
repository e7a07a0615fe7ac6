/*
 * Gives typed access to the game icon, amount and game-name views of the
 * item_exclusive_game_coupon layout, whose root is a LinearLayout. inflate builds the tree without
 * attaching it, adds it to a parent when asked, and calls bind. bind looks up the three children
 * in order and throws at the first absent one; otherwise it passes them to the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class ItemExclusiveGameCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGameName;

  private ItemExclusiveGameCouponBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivGameIcon, @NonNull TextView tvAmount, @NonNull TextView tvGameName) {
    this.root = root;
    this.ivGameIcon = ivGameIcon;
    this.tvAmount = tvAmount;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemExclusiveGameCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the item root rather than the parent, so
    // bind searches the right subtree.
    View root = inflater.inflate(R.layout.item_exclusive_game_coupon, parent, false);
    // Here parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExclusiveGameCouponBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    // Labeled block: a null lookup breaks out with missingId naming that view; for example, a
    // missing tv_amount yields a message ending in "tvAmount".
    missingId: {
      missingId = "ivGameIcon";
      ImageView ivGameIcon = rootView.findViewById(R.id.iv_game_icon);
      if (ivGameIcon == null) {
        break missingId;
      }

      missingId = "tvAmount";
      TextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvGameName";
      // This ID comes from another R class, but the lookup still searches only within rootView.
      TextView tvGameName = rootView.findViewById(com.wangle.dongyoudi.R.id.tv_game_name);
      if (tvGameName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemExclusiveGameCouponBinding((LinearLayout) rootView, ivGameIcon, tvAmount,
          tvGameName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
