/*
 * Binds the upgrade award layout: inflate creates the view tree and passes the root to bind, which
 * requires six views by ID, the top image followed by the amount, get-award,
 * upgrade-detail-record, upgrade-tip and use-condition texts. With all present it returns a
 * binding exposing the five texts over the LinearLayout root; otherwise it throws naming the first
 * missing view in that order.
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

/**
 * 荣耀vip -- "升级奖励" fragment对应的ViewBinding
 */
public final class FragmentHonorVipUpgradeAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView getAwardText;

  @NonNull
  public final TextView upgradeDetailRecordText;

  @NonNull
  public final TextView upgradeTipText;

  @NonNull
  public final TextView useConditionText;

  private FragmentHonorVipUpgradeAwardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTop, @NonNull TextView tvAmount, @NonNull TextView tvGetAward,
      @NonNull TextView tvUpgradeDetailRecord, @NonNull TextView tvUpgradeTip,
      @NonNull TextView tvUseCondition) {
    this.rootView = rootView;
    this.amountText = tvAmount;
    this.getAwardText = tvGetAward;
    this.upgradeDetailRecordText = tvUpgradeDetailRecord;
    this.upgradeTipText = tvUpgradeTip;
    this.useConditionText = tvUseCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipUpgradeAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately because inflating attached would return parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_honor_vip_upgrade_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipUpgradeAwardBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first so that a missing view can be named in the exception.
    int id;
    String missingName;
    // Each of the six lookups sets id and missingName first, then breaks to the throw on null;
    // reaching the return below proves all six were found.
    missingId: {
      id = R.id.iv_top;
      missingName = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      missingName = "tvAmount";
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_get_award;
      missingName = "tvGetAward";
      TextView tvGetAward = rootView.findViewById(id);
      if (tvGetAward == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_detail_record;
      missingName = "tvUpgradeDetailRecord";
      TextView tvUpgradeDetailRecord = rootView.findViewById(id);
      if (tvUpgradeDetailRecord == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tip;
      missingName = "tvUpgradeTip";
      TextView tvUpgradeTip = rootView.findViewById(id);
      if (tvUpgradeTip == null) {
        break missingId;
      }

      id = R.id.tv_use_condition;
      missingName = "tvUseCondition";
      TextView tvUseCondition = rootView.findViewById(id);
      if (tvUseCondition == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHonorVipUpgradeAwardBinding((LinearLayout) rootView, ivTop, tvAmount,
          tvGetAward, tvUpgradeDetailRecord, tvUpgradeTip, tvUseCondition);
    }
    // With only tv_use_condition absent, five lookups pass and the message names tvUseCondition.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
