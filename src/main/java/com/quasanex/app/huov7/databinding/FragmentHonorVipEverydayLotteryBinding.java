/*
 * Binds the daily lottery layout to typed views: inflate builds the tree from its layout resource
 * and hands the root to bind, which finds each required child by ID in a fixed order and returns a
 * binding exposing the root, the lottery list and the record text, or throws for the first view it
 * cannot find.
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
 * 荣耀vip -- "每日抽奖" fragment对应的ViewBinding
 */
public final class FragmentHonorVipEverydayLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lotteryList;

  @NonNull
  public final TextView lotteryRecordText;

  private FragmentHonorVipEverydayLotteryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTop, @NonNull RecyclerView rlvLottery,
      @NonNull TextView tvLotteryRecord) {
    this.rootView = rootView;
    this.lotteryList = rlvLottery;
    this.lotteryRecordText = tvLotteryRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipEverydayLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout parameters only; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_honor_vip_everyday_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipEverydayLotteryBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first so that a missing view can be named in the exception.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_top;
      missingName = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rlv_lottery;
      missingName = "rlvLottery";
      RecyclerView rlvLottery = rootView.findViewById(id);
      if (rlvLottery == null) {
        break missingId;
      }

      id = R.id.tv_lottery_record;
      missingName = "tvLotteryRecord";
      TextView tvLotteryRecord = rootView.findViewById(id);
      if (tvLotteryRecord == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all child lookups
      // passed.
      return new FragmentHonorVipEverydayLotteryBinding((LinearLayout) rootView, ivTop, rlvLottery,
          tvLotteryRecord);
    }
    // Reached only by a break, so missingName names the failed lookup, e.g. an absent rlv_lottery
    // gives 'Missing required view with ID: rlvLottery'.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
