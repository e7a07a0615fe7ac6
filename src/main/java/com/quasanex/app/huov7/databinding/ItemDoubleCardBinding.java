/*
 * Gives typed access to the views of the item_double_card layout. inflate builds the view tree
 * from the layout, may add it to a parent, and passes the root to bind. bind looks up each
 * required child by ID in a fixed order and stops at the first absent one; otherwise it hands all
 * of them to the private constructor. An instance only holds these view references, so callers can
 * reach the card's name, price, level, count and remaining-count views without further lookups.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class ItemDoubleCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final LinearLayout llRemaincountContainer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDoubleCardName;

  @NonNull
  public final TextView tvExtraCount;

  @NonNull
  public final TextView tvNeedLevel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemainCount;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemDoubleCardBinding(@NonNull RelativeLayout root, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llPriceContainer, @NonNull LinearLayout llRemaincountContainer,
      @NonNull TextView tvCount, @NonNull TextView tvDoubleCardName,
      @NonNull TextView tvExtraCount, @NonNull TextView tvNeedLevel, @NonNull TextView tvPrice,
      @NonNull TextView tvRemainCount) {
    this.root = root;
    this.llContainer = llContainer;
    this.llPriceContainer = llPriceContainer;
    this.llRemaincountContainer = llRemaincountContainer;
    this.tvCount = tvCount;
    this.tvDoubleCardName = tvDoubleCardName;
    this.tvExtraCount = tvExtraCount;
    this.tvNeedLevel = tvNeedLevel;
    this.tvPrice = tvPrice;
    this.tvRemainCount = tvRemainCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDoubleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps inflate
    // from attaching it; with true, inflate would return the parent and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.item_double_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleCardBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    // Each failed lookup breaks out of this labeled block with missingId naming that view, which
    // skips the constructor and reaches the throw; for example, if tv_count is absent, the three
    // containers are found first, missingId becomes "tvCount", and the message ends in tvCount.
    missingId: {
      missingId = "llContainer";
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      missingId = "llPriceContainer";
      LinearLayout llPriceContainer = rootView.findViewById(R.id.ll_price_container);
      if (llPriceContainer == null) {
        break missingId;
      }

      missingId = "llRemaincountContainer";
      LinearLayout llRemaincountContainer = rootView.findViewById(R.id.ll_remaincount_container);
      if (llRemaincountContainer == null) {
        break missingId;
      }

      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvDoubleCardName";
      TextView tvDoubleCardName = rootView.findViewById(R.id.tv_double_card_name);
      if (tvDoubleCardName == null) {
        break missingId;
      }

      missingId = "tvExtraCount";
      TextView tvExtraCount = rootView.findViewById(R.id.tv_extra_count);
      if (tvExtraCount == null) {
        break missingId;
      }

      missingId = "tvNeedLevel";
      TextView tvNeedLevel = rootView.findViewById(R.id.tv_need_level);
      if (tvNeedLevel == null) {
        break missingId;
      }

      missingId = "tvPrice";
      // This ID is taken from a different R class than the other lookups, but the search still
      // covers only rootView's subtree.
      TextView tvPrice = rootView.findViewById(com.wangle.dongyoudi.R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvRemainCount";
      TextView tvRemainCount = rootView.findViewById(R.id.tv_remain_count);
      if (tvRemainCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new ItemDoubleCardBinding((RelativeLayout) rootView, llContainer, llPriceContainer,
          llRemaincountContainer, tvCount, tvDoubleCardName, tvExtraCount, tvNeedLevel, tvPrice,
          tvRemainCount);
    }
    // Reached only through a break; the message names just the first missing view, not all of
    // them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
