/*
 * Connects the views of the activity_newbie_welfare_layout resource to typed fields, so a screen
 * can use them without its own lookups. inflate builds the view tree from that resource, may add
 * it to a parent, then hands the root to bind. bind finds each required child by ID and stops with
 * a NullPointerException at the first one absent; otherwise it passes them all to the private
 * constructor in a fixed order. The constructor keeps the LinearLayout root, returned by getRoot,
 * plus the views exposed as public final fields. Most IDs come from the app's R class, but two are
 * taken from another package's R class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.newbiewelfare.view.StickyScrollView;

public final class ActivityNewbieWelfareLayoutBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout. If the layout's top view is some other
   * type, the cast throws ClassCastException and no binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleLeft;

  /**
   * Declared as StickyScrollView, so the view under nested_sv must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException instead of the missing-view
   * NullPointerException.
   */
  @NonNull
  public final StickyScrollView nestedSv;

  /**
   * These RelativeLayout fields are only found and stored. The binding changes none of their
   * visibility or children, so showing or hiding each section is left to the caller.
   */
  @NonNull
  public final RelativeLayout rlCouponGiftContainer;

  @NonNull
  public final RelativeLayout rlLimitEggContainer;

  @NonNull
  public final RelativeLayout rlNewCouponContainer;

  @NonNull
  public final RelativeLayout rlRechargeCardContainer;

  @NonNull
  public final RelativeLayout rlSaveMoneyCardContainer;

  @NonNull
  public final RelativeLayout rlSaveMoneySecretContainer;

  /**
   * No adapter or layout manager is set on this or the other RecyclerView fields. A RecyclerView
   * without a layout manager shows no items, so the caller must supply both.
   */
  @NonNull
  public final RecyclerView rlvExclusiveGameCoupon;

  @NonNull
  public final RecyclerView rlvNewbieCoupons;

  @NonNull
  public final RecyclerView rlvRechargeCard;

  /**
   * The TextView fields are stored as found and the binding writes no text to them. Each shows
   * whatever the layout gives it until the caller sets it.
   */
  @NonNull
  public final TextView tvNewCoupon;

  @NonNull
  public final TextView tvNewbieGet;

  @NonNull
  public final TextView tvNewbieRechargeCard;

  @NonNull
  public final TextView tvNewbieRuleOne;

  @NonNull
  public final TextView tvNewbieRuleThree;

  @NonNull
  public final TextView tvNewbieRuleTwo;

  @NonNull
  public final TextView tvNolimitAmount;

  @NonNull
  public final TextView tvRechargeCard;

  @NonNull
  public final TextView tvSaveMoneySecret;

  @NonNull
  public final TextView tvSeeMore;

  /**
   * Parameters must stay in the same order as the arguments in bind's return statement. Many share
   * a type, such as RelativeLayout or TextView, so swapping two would still compile but bind the
   * wrong view to a field.
   */
  private ActivityNewbieWelfareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCouponGift, @NonNull ImageView ivEggBg, @NonNull ImageView ivSaveMoney,
      @NonNull ImageView ivTitleLeft, @NonNull LinearLayout llIndicatorsContainer,
      @NonNull LinearLayout llTitleContainer, @NonNull StickyScrollView nestedSv,
      @NonNull RelativeLayout rlCouponGiftContainer,
      @NonNull RelativeLayout rlExlusiveCouponContainer,
      @NonNull RelativeLayout rlFiveCouponContainer, @NonNull RelativeLayout rlLimitEggContainer,
      @NonNull RelativeLayout rlNewCouponContainer, @NonNull RelativeLayout rlRechargeCardContainer,
      @NonNull RelativeLayout rlRechargeCardTitle, @NonNull RelativeLayout rlSaveMoneyCardContainer,
      @NonNull RelativeLayout rlSaveMoneySecretContainer, @NonNull RelativeLayout rlTopContainer,
      @NonNull RecyclerView rlvExclusiveGameCoupon, @NonNull RecyclerView rlvNewbieCoupons,
      @NonNull RecyclerView rlvRechargeCard, @NonNull TextView tvNewCoupon,
      @NonNull TextView tvNewbieGet, @NonNull TextView tvNewbieRechargeCard,
      @NonNull TextView tvNewbieRuleOne, @NonNull TextView tvNewbieRuleThree,
      @NonNull TextView tvNewbieRuleTwo, @NonNull TextView tvNolimitAmount,
      @NonNull TextView tvRechargeCard, @NonNull TextView tvSaveMoneySecret,
      @NonNull TextView tvSeeMore, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivTitleLeft = ivTitleLeft;
    this.nestedSv = nestedSv;
    this.rlCouponGiftContainer = rlCouponGiftContainer;
    this.rlLimitEggContainer = rlLimitEggContainer;
    this.rlNewCouponContainer = rlNewCouponContainer;
    this.rlRechargeCardContainer = rlRechargeCardContainer;
    this.rlSaveMoneyCardContainer = rlSaveMoneyCardContainer;
    this.rlSaveMoneySecretContainer = rlSaveMoneySecretContainer;
    this.rlvExclusiveGameCoupon = rlvExclusiveGameCoupon;
    this.rlvNewbieCoupons = rlvNewbieCoupons;
    this.rlvRechargeCard = rlvRechargeCard;
    this.tvNewCoupon = tvNewCoupon;
    this.tvNewbieGet = tvNewbieGet;
    this.tvNewbieRechargeCard = tvNewbieRechargeCard;
    this.tvNewbieRuleOne = tvNewbieRuleOne;
    this.tvNewbieRuleThree = tvNewbieRuleThree;
    this.tvNewbieRuleTwo = tvNewbieRuleTwo;
    this.tvNolimitAmount = tvNolimitAmount;
    this.tvRechargeCard = tvRechargeCard;
    this.tvSaveMoneySecret = tvSaveMoneySecret;
    this.tvSeeMore = tvSeeMore;
  }

  /**
   * Returns the view passed to bind. For a binding made by inflate, that is the freshly inflated
   * top view, already inside parent when attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewbieWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityNewbieWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from the parent's type without attaching it yet.
    View root = inflater.inflate(R.layout.activity_newbie_welfare_layout, parent, false);
    // The add happens before bind, so if a required view is missing, the exception is thrown with
    // the root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required IDs, but the view itself must be a
   * LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityNewbieWelfareLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    // Every failed check breaks out of this labeled block to the throw below. Only a complete set
    // of views reaches the return inside it, so the throw runs only on failure.
    missing: {
      // missingId is set before each lookup and holds the field name, not the resource name. For
      // example, a layout without iv_egg_bg passes the iv_coupon_gift check, then fails with
      // "Missing required view with ID: ivEggBg", and no later lookups run.
      missingId = "ivCouponGift";
      ImageView ivCouponGift = rootView.findViewById(R.id.iv_coupon_gift);
      if (ivCouponGift == null) {
        break missing;
      }

      missingId = "ivEggBg";
      ImageView ivEggBg = rootView.findViewById(R.id.iv_egg_bg);
      if (ivEggBg == null) {
        break missing;
      }

      missingId = "ivSaveMoney";
      ImageView ivSaveMoney = rootView.findViewById(R.id.iv_save_money);
      if (ivSaveMoney == null) {
        break missing;
      }

      missingId = "ivTitleLeft";
      // This ID and tvTitleName come from a different R class than the rest, so they must match
      // IDs defined in that package's resources, not in com.quasanex.app.huov7.R.
      ImageView ivTitleLeft = rootView.findViewById(com.wangle.dongyoudi.R.id.iv_titleLeft);
      if (ivTitleLeft == null) {
        break missing;
      }

      missingId = "llIndicatorsContainer";
      LinearLayout llIndicatorsContainer = rootView.findViewById(R.id.ll_indicators_container);
      if (llIndicatorsContainer == null) {
        break missing;
      }

      missingId = "llTitleContainer";
      LinearLayout llTitleContainer = rootView.findViewById(R.id.ll_title_container);
      if (llTitleContainer == null) {
        break missing;
      }

      missingId = "nestedSv";
      // The generic findViewById result is cast here to StickyScrollView, so a view of the wrong
      // class under nested_sv fails at this line rather than through the missing-view path.
      StickyScrollView nestedSv = rootView.findViewById(R.id.nested_sv);
      if (nestedSv == null) {
        break missing;
      }

      missingId = "rlCouponGiftContainer";
      RelativeLayout rlCouponGiftContainer = rootView.findViewById(R.id.rl_coupon_gift_container);
      if (rlCouponGiftContainer == null) {
        break missing;
      }

      missingId = "rlExlusiveCouponContainer";
      RelativeLayout rlExlusiveCouponContainer =
          rootView.findViewById(R.id.rl_exlusive_coupon_container);
      if (rlExlusiveCouponContainer == null) {
        break missing;
      }

      missingId = "rlFiveCouponContainer";
      RelativeLayout rlFiveCouponContainer = rootView.findViewById(R.id.rl_five_coupon_container);
      if (rlFiveCouponContainer == null) {
        break missing;
      }

      missingId = "rlLimitEggContainer";
      RelativeLayout rlLimitEggContainer = rootView.findViewById(R.id.rl_limit_egg_container);
      if (rlLimitEggContainer == null) {
        break missing;
      }

      missingId = "rlNewCouponContainer";
      RelativeLayout rlNewCouponContainer = rootView.findViewById(R.id.rl_new_coupon_container);
      if (rlNewCouponContainer == null) {
        break missing;
      }

      missingId = "rlRechargeCardContainer";
      RelativeLayout rlRechargeCardContainer =
          rootView.findViewById(R.id.rl_recharge_card_container);
      if (rlRechargeCardContainer == null) {
        break missing;
      }

      missingId = "rlRechargeCardTitle";
      RelativeLayout rlRechargeCardTitle = rootView.findViewById(R.id.rl_recharge_card_title);
      if (rlRechargeCardTitle == null) {
        break missing;
      }

      missingId = "rlSaveMoneyCardContainer";
      RelativeLayout rlSaveMoneyCardContainer =
          rootView.findViewById(R.id.rl_save_money_card_container);
      if (rlSaveMoneyCardContainer == null) {
        break missing;
      }

      missingId = "rlSaveMoneySecretContainer";
      RelativeLayout rlSaveMoneySecretContainer =
          rootView.findViewById(R.id.rl_save_money_secret_container);
      if (rlSaveMoneySecretContainer == null) {
        break missing;
      }

      missingId = "rlTopContainer";
      RelativeLayout rlTopContainer = rootView.findViewById(R.id.rl_top_container);
      if (rlTopContainer == null) {
        break missing;
      }

      missingId = "rlvExclusiveGameCoupon";
      // Lookup order only decides which name the exception reports when several views are absent;
      // the earliest missing one in this sequence wins.
      RecyclerView rlvExclusiveGameCoupon = rootView.findViewById(R.id.rlv_exclusive_game_coupon);
      if (rlvExclusiveGameCoupon == null) {
        break missing;
      }

      missingId = "rlvNewbieCoupons";
      RecyclerView rlvNewbieCoupons = rootView.findViewById(R.id.rlv_newbie_coupons);
      if (rlvNewbieCoupons == null) {
        break missing;
      }

      missingId = "rlvRechargeCard";
      RecyclerView rlvRechargeCard = rootView.findViewById(R.id.rlv_recharge_card);
      if (rlvRechargeCard == null) {
        break missing;
      }

      missingId = "tvNewCoupon";
      TextView tvNewCoupon = rootView.findViewById(R.id.tv_new_coupon);
      if (tvNewCoupon == null) {
        break missing;
      }

      missingId = "tvNewbieGet";
      TextView tvNewbieGet = rootView.findViewById(R.id.tv_newbie_get);
      if (tvNewbieGet == null) {
        break missing;
      }

      missingId = "tvNewbieRechargeCard";
      TextView tvNewbieRechargeCard = rootView.findViewById(R.id.tv_newbie_recharge_card);
      if (tvNewbieRechargeCard == null) {
        break missing;
      }

      missingId = "tvNewbieRuleOne";
      TextView tvNewbieRuleOne = rootView.findViewById(R.id.tv_newbie_rule_one);
      if (tvNewbieRuleOne == null) {
        break missing;
      }

      missingId = "tvNewbieRuleThree";
      TextView tvNewbieRuleThree = rootView.findViewById(R.id.tv_newbie_rule_three);
      if (tvNewbieRuleThree == null) {
        break missing;
      }

      missingId = "tvNewbieRuleTwo";
      TextView tvNewbieRuleTwo = rootView.findViewById(R.id.tv_newbie_rule_two);
      if (tvNewbieRuleTwo == null) {
        break missing;
      }

      missingId = "tvNolimitAmount";
      TextView tvNolimitAmount = rootView.findViewById(R.id.tv_nolimit_amount);
      if (tvNolimitAmount == null) {
        break missing;
      }

      missingId = "tvRechargeCard";
      TextView tvRechargeCard = rootView.findViewById(R.id.tv_recharge_card);
      if (tvRechargeCard == null) {
        break missing;
      }

      missingId = "tvSaveMoneySecret";
      TextView tvSaveMoneySecret = rootView.findViewById(R.id.tv_save_money_secret);
      if (tvSaveMoneySecret == null) {
        break missing;
      }

      missingId = "tvSeeMore";
      TextView tvSeeMore = rootView.findViewById(R.id.tv_see_more);
      if (tvSeeMore == null) {
        break missing;
      }

      // This is the last check, and like ivTitleLeft it resolves through the other package's R
      // class. Reaching the return therefore means every earlier lookup succeeded.
      missingId = "tvTitleName";
      TextView tvTitleName = rootView.findViewById(com.wangle.dongyoudi.R.id.tv_titleName);
      if (tvTitleName == null) {
        break missing;
      }

      // Argument order here must match the constructor's parameter order. The cast throws
      // ClassCastException if the root is not a LinearLayout, even after all children were found.
      return new ActivityNewbieWelfareLayoutBinding((LinearLayout) rootView, ivCouponGift, ivEggBg,
          ivSaveMoney, ivTitleLeft, llIndicatorsContainer, llTitleContainer, nestedSv,
          rlCouponGiftContainer, rlExlusiveCouponContainer, rlFiveCouponContainer,
          rlLimitEggContainer, rlNewCouponContainer, rlRechargeCardContainer, rlRechargeCardTitle,
          rlSaveMoneyCardContainer, rlSaveMoneySecretContainer, rlTopContainer,
          rlvExclusiveGameCoupon, rlvNewbieCoupons, rlvRechargeCard, tvNewCoupon, tvNewbieGet,
          tvNewbieRechargeCard, tvNewbieRuleOne, tvNewbieRuleThree, tvNewbieRuleTwo, tvNolimitAmount,
          tvRechargeCard, tvSaveMoneySecret, tvSeeMore, tvTitleName);
    }
    // Reached only through break missing. The message ends with the field name held in missingId,
    // such as tvSeeMore when only tv_see_more is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
