/*
 * Gives typed access to the views of the item_everyday_lottery_layout layout: two images, three
 * containers and five text views. inflate builds the tree from the layout, attaches it to a parent
 * only on request, and calls bind on the root. bind looks up all ten children in declaration order
 * and throws at the first absent ID. Otherwise it passes them, with the root cast to
 * RelativeLayout, to the private constructor. Callers then read the public fields instead of
 * calling findViewById each time the item is shown.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class ItemEverydayLotteryLayoutBinding implements ViewBinding {
  /**
   * Root of the item; bind obtains it by casting the view it was given, so the layout's root
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivLottoryIcon;

  @NonNull
  public final ImageView ivOpenLottery;

  @NonNull
  public final LinearLayout llOpenLotteryContainer;

  @NonNull
  public final LinearLayout llPrizeContainer;

  @NonNull
  public final LinearLayout llRemaincountContainer;

  /**
   * Unlike the other text fields, this one uses a text_ prefix, matching its ID text_remain_count
   * rather than tv_.
   */
  @NonNull
  public final TextView textRemainCount;

  @NonNull
  public final TextView tvLotteryDes;

  @NonNull
  public final TextView tvOpenLottery;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSuffix;

  /**
   * Private constructor; bind is the only caller shown here, and it passes only views it has
   * checked to be non-null.
   */
  private ItemEverydayLotteryLayoutBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivLottoryIcon, @NonNull ImageView ivOpenLottery,
      @NonNull LinearLayout llOpenLotteryContainer, @NonNull LinearLayout llPrizeContainer,
      @NonNull LinearLayout llRemaincountContainer, @NonNull TextView textRemainCount,
      @NonNull TextView tvLotteryDes, @NonNull TextView tvOpenLottery, @NonNull TextView tvPre,
      @NonNull TextView tvSuffix) {
    this.root = root;
    this.ivLottoryIcon = ivLottoryIcon;
    this.ivOpenLottery = ivOpenLottery;
    this.llOpenLotteryContainer = llOpenLotteryContainer;
    this.llPrizeContainer = llPrizeContainer;
    this.llRemaincountContainer = llRemaincountContainer;
    this.textRemainCount = textRemainCount;
    this.tvLotteryDes = tvLotteryDes;
    this.tvOpenLottery = tvOpenLottery;
    this.tvPre = tvPre;
    this.tvSuffix = tvSuffix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEverydayLotteryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so inflate returns the item root; attaching here would make it
    // return the parent instead, and bind would then search the parent.
    View root = inflater.inflate(R.layout.item_everyday_lottery_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached, so both paths share the same lookups and
    // failure message.
    return bind(root);
  }

  @NonNull
  public static ItemEverydayLotteryLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    // Labeled block: every lookup first records its name in missingId, and a null result breaks
    // out to the throw; for example, if tv_pre is missing, eight views are found first and the
    // message ends in "tvPre".
    missingId: {
      missingId = "ivLottoryIcon";
      ImageView ivLottoryIcon = rootView.findViewById(R.id.iv_lottory_icon);
      if (ivLottoryIcon == null) {
        break missingId;
      }

      missingId = "ivOpenLottery";
      ImageView ivOpenLottery = rootView.findViewById(R.id.iv_open_lottery);
      if (ivOpenLottery == null) {
        break missingId;
      }

      missingId = "llOpenLotteryContainer";
      LinearLayout llOpenLotteryContainer = rootView.findViewById(R.id.ll_open_lottery_container);
      if (llOpenLotteryContainer == null) {
        break missingId;
      }

      missingId = "llPrizeContainer";
      LinearLayout llPrizeContainer = rootView.findViewById(R.id.ll_prize_container);
      if (llPrizeContainer == null) {
        break missingId;
      }

      missingId = "llRemaincountContainer";
      LinearLayout llRemaincountContainer = rootView.findViewById(R.id.ll_remaincount_container);
      if (llRemaincountContainer == null) {
        break missingId;
      }

      missingId = "textRemainCount";
      TextView textRemainCount = rootView.findViewById(R.id.text_remain_count);
      if (textRemainCount == null) {
        break missingId;
      }

      missingId = "tvLotteryDes";
      TextView tvLotteryDes = rootView.findViewById(R.id.tv_lottery_des);
      if (tvLotteryDes == null) {
        break missingId;
      }

      missingId = "tvOpenLottery";
      TextView tvOpenLottery = rootView.findViewById(R.id.tv_open_lottery);
      if (tvOpenLottery == null) {
        break missingId;
      }

      missingId = "tvPre";
      TextView tvPre = rootView.findViewById(R.id.tv_pre);
      if (tvPre == null) {
        break missingId;
      }

      missingId = "tvSuffix";
      TextView tvSuffix = rootView.findViewById(R.id.tv_suffix);
      if (tvSuffix == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeed; the cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new ItemEverydayLotteryLayoutBinding((RelativeLayout) rootView, ivLottoryIcon,
          ivOpenLottery, llOpenLotteryContainer, llPrizeContainer, llRemaincountContainer,
          textRemainCount, tvLotteryDes, tvOpenLottery, tvPre, tvSuffix);
    }
    // Reached only through a break, so the message names only the first view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
