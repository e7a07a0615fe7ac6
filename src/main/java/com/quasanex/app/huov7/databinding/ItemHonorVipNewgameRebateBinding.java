/*
 * Binds one rebate row rooted in a LinearLayout and exposes the game icon, the platform image and
 * five text views as final fields. inflate expands item_honor_vip_newgame_rebate with
 * attachToParent false, optionally adds the root to parent by hand, and delegates to bind. bind
 * looks up eight child views in a fixed order. It throws NullPointerException naming the first one
 * that is absent, and only after all eight are found does it call the private constructor.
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
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

/**
 * A view binding for the layout resource <code>item_honor_vip_newgame_rebate</code>.
 */
public final class ItemHonorVipNewgameRebateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the riv_game_icon view. When that view is absent, bind reports it as rivGameIcon
   * rather than by this field's name.
   */
  @NonNull
  public final RoundedImageView gameIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final ImageView platformType;

  /**
   * Bound from the tv_get_rebate ID, so a missing view is reported as tvGetRebate, not as
   * rebateButton.
   */
  @NonNull
  public final TextView rebateButton;

  @NonNull
  public final TextView tvRebateCount;

  @NonNull
  public final TextView tvRebateEndTime;

  @NonNull
  public final TextView tvTotalRechargeAmount;

  /**
   * Called only from bind once every lookup has passed, so each field it assigns is non-null for
   * the binding's lifetime.
   */
  private ItemHonorVipNewgameRebateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView platformType,
      @NonNull RoundedImageView gameIcon, @NonNull TextView gameName,
      @NonNull TextView rebateButton, @NonNull TextView rebateCount,
      @NonNull TextView rebateEndTime, @NonNull TextView totalRechargeAmount) {
    this.rootView = rootView;
    this.platformType = platformType;
    this.gameIcon = gameIcon;
    this.tvGameName = gameName;
    this.rebateButton = rebateButton;
    this.tvRebateCount = rebateCount;
    this.tvRebateEndTime = rebateEndTime;
    this.tvTotalRechargeAmount = totalRechargeAmount;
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
  public static ItemHonorVipNewgameRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. With attachToParent true it must be
    // non-null, because addView below is called on it directly.
    View root = inflater.inflate(R.layout.item_honor_vip_newgame_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided <code>View</code> to a new instance of
   * {@link ItemHonorVipNewgameRebateBinding}.
   *
   * @param rootView root view of the inflated hierarchy
   */
  @NonNull
  public static ItemHonorVipNewgameRebateBinding bind(@NonNull View rootView) {
    // Missing resource IDs.
    String missingId;

    // Each lookup stops binding on a miss, and this one runs first. If both iv_icon and
    // tv_rebate_count are absent, only ivIcon appears in the message.
    ImageView icon = (ImageView) rootView.findViewById(R.id.iv_icon);
    if (icon == null) {
      missingId = "ivIcon";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView platformType = (ImageView) rootView.findViewById(R.id.iv_platform_type);
    if (platformType == null) {
      missingId = "ivPlatformType";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // riv_game_icon and tv_game_name take their IDs from another package's R class, while every
    // other lookup here uses this module's R.
    RoundedImageView gameIcon = (RoundedImageView) rootView.findViewById(com.wangle.dongyoudi.R.id.riv_game_icon);
    if (gameIcon == null) {
      missingId = "rivGameIcon";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView gameName = (TextView) rootView.findViewById(com.wangle.dongyoudi.R.id.tv_game_name);
    if (gameName == null) {
      missingId = "tvGameName";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView rebateButton = (TextView) rootView.findViewById(R.id.tv_get_rebate);
    if (rebateButton == null) {
      missingId = "tvGetRebate";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView rebateCount = (TextView) rootView.findViewById(R.id.tv_rebate_count);
    if (rebateCount == null) {
      missingId = "tvRebateCount";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView rebateEndTime = (TextView) rootView.findViewById(R.id.tv_rebate_end_time);
    if (rebateEndTime == null) {
      missingId = "tvRebateEndTime";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This is the last lookup, so reaching the constructor below means all eight views were found.
    TextView totalRechargeAmount = (TextView) rootView.findViewById(R.id.tv_total_recharge_amount);
    if (totalRechargeAmount == null) {
      missingId = "tvTotalRechargeAmount";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout only after every child lookup succeeds, so a wrong root
    // type surfaces as ClassCastException rather than as a missing-ID error.
    return new ItemHonorVipNewgameRebateBinding((LinearLayout) rootView, icon, platformType,
        gameIcon, gameName, rebateButton, rebateCount, rebateEndTime, totalRechargeAmount);
  }
}
