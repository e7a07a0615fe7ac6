/*
 * Binds the weekly-welfare layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_welfare_week and passes the root to bind. bind looks up each required view by
 * id in a fixed order and hands the four day containers to the nested binding classes' bind
 * methods. The result holds the root LinearLayout, the day icons and arrows, four nested day
 * bindings and two TextViews. If any lookup returns null, bind throws a NullPointerException
 * naming that view, so a partly filled binding is never returned.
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
 * The constructor is private, so instances come only from bind, which sets every field once after
 * all lookups succeed.
 */
public final class FragmentWelfareWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFirstDay;

  @NonNull
  public final ImageView ivFirstDayArrow;

  @NonNull
  public final ImageView ivFoursDay;

  @NonNull
  public final ImageView ivFoursDayArrow;

  @NonNull
  public final ImageView ivSecondDay;

  @NonNull
  public final ImageView ivSecondDayArrow;

  @NonNull
  public final ImageView ivThirdDay;

  @NonNull
  public final ImageView ivThirdDayArrow;

  /**
   * Nested binding wrapping the first-day container; that section's own views are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final FragmentWelfareWeekFirstdayBinding llFirstDayContent;

  /**
   * Unlike the other three day containers, this one is typed as
   * LayoutEveryweekWelfareWeekendBinding, so the fourth-day content follows that binding class's
   * rules.
   */
  @NonNull
  public final LayoutEveryweekWelfareWeekendBinding llFoursDayContent;

  @NonNull
  public final FragmentWelfareWeekSeconddayBinding llSecondDayContent;

  @NonNull
  public final FragmentWelfareWeekThirddayBinding llThirdDayContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView weekBounsTip;

  /**
   * Called only from bind after every lookup has passed, so each argument is non-null when it
   * arrives.
   */
  private FragmentWelfareWeekBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFirstDay,
      @NonNull ImageView ivFirstDayArrow, @NonNull ImageView ivFoursDay,
      @NonNull ImageView ivFoursDayArrow, @NonNull ImageView ivSecondDay,
      @NonNull ImageView ivSecondDayArrow, @NonNull ImageView ivThirdDay,
      @NonNull ImageView ivThirdDayArrow, @NonNull ImageView ivTop,
      @NonNull LinearLayout llContent, @NonNull FragmentWelfareWeekFirstdayBinding llFirstDayContent,
      @NonNull LayoutEveryweekWelfareWeekendBinding llFoursDayContent,
      @NonNull FragmentWelfareWeekSeconddayBinding llSecondDayContent,
      @NonNull FragmentWelfareWeekThirddayBinding llThirdDayContent,
      @NonNull LinearLayout llTipTitle, @NonNull TextView tvTitle, @NonNull TextView weekBounsTip) {
    this.rootView = rootView;
    this.ivFirstDay = ivFirstDay;
    this.ivFirstDayArrow = ivFirstDayArrow;
    this.ivFoursDay = ivFoursDay;
    this.ivFoursDayArrow = ivFoursDayArrow;
    this.ivSecondDay = ivSecondDay;
    this.ivSecondDayArrow = ivSecondDayArrow;
    this.ivThirdDay = ivThirdDay;
    this.ivThirdDayArrow = ivThirdDayArrow;
    this.llFirstDayContent = llFirstDayContent;
    this.llFoursDayContent = llFoursDayContent;
    this.llSecondDayContent = llSecondDayContent;
    this.llThirdDayContent = llThirdDayContent;
    this.tvTitle = tvTitle;
    this.weekBounsTip = weekBounsTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means the returned root is
    // always the layout's own root rather than the parent; parent is still passed so layout params
    // can be generated from it.
    View root = inflater.inflate(R.layout.fragment_welfare_week, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind; inflate only creates the tree and, if asked, attaches it.
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareWeekBinding bind(@NonNull View rootView) {
    // Each step records the name reported if that view is missing.
    int id;
    String missingId;
    // The labeled block lets any failed lookup break straight to the throw below; only a run where
    // every lookup succeeds reaches the return inside it.
    missingId: {
      // Lookups run top to bottom and stop at the first null. For example, if both iv_first_day
      // and tv_title were absent, the exception would name only ivFirstDay.
      id = R.id.iv_first_day;
      missingId = "ivFirstDay";
      ImageView ivFirstDay = rootView.findViewById(id);
      if (ivFirstDay == null) {
        break missingId;
      }

      id = R.id.iv_first_day_arrow;
      missingId = "ivFirstDayArrow";
      ImageView ivFirstDayArrow = rootView.findViewById(id);
      if (ivFirstDayArrow == null) {
        break missingId;
      }

      id = R.id.iv_fours_day;
      missingId = "ivFoursDay";
      ImageView ivFoursDay = rootView.findViewById(id);
      if (ivFoursDay == null) {
        break missingId;
      }

      id = R.id.iv_fours_day_arrow;
      missingId = "ivFoursDayArrow";
      ImageView ivFoursDayArrow = rootView.findViewById(id);
      if (ivFoursDayArrow == null) {
        break missingId;
      }

      id = R.id.iv_second_day;
      missingId = "ivSecondDay";
      ImageView ivSecondDay = rootView.findViewById(id);
      if (ivSecondDay == null) {
        break missingId;
      }

      id = R.id.iv_second_day_arrow;
      missingId = "ivSecondDayArrow";
      ImageView ivSecondDayArrow = rootView.findViewById(id);
      if (ivSecondDayArrow == null) {
        break missingId;
      }

      id = R.id.iv_third_day;
      missingId = "ivThirdDay";
      ImageView ivThirdDay = rootView.findViewById(id);
      if (ivThirdDay == null) {
        break missingId;
      }

      id = R.id.iv_third_day_arrow;
      missingId = "ivThirdDayArrow";
      ImageView ivThirdDayArrow = rootView.findViewById(id);
      if (ivThirdDayArrow == null) {
        break missingId;
      }

      // ivTop is required like the day icons; if it is absent, binding ends here.
      id = R.id.iv_top;
      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_first_day_content;
      missingId = "llFirstDayContent";
      View llFirstDayContent = rootView.findViewById(id);
      if (llFirstDayContent == null) {
        break missingId;
      }
      // The container view goes to the nested binding's bind, which runs its own lookups. It can
      // throw, naming an inner view such as tvGetvip, before the remaining views here are checked.
      FragmentWelfareWeekFirstdayBinding binding_llFirstDayContent = FragmentWelfareWeekFirstdayBinding.bind(llFirstDayContent);

      id = R.id.ll_fours_day_content;
      missingId = "llFoursDayContent";
      View llFoursDayContent = rootView.findViewById(id);
      if (llFoursDayContent == null) {
        break missingId;
      }
      // The fourth container must satisfy whatever LayoutEveryweekWelfareWeekendBinding.bind
      // checks, or binding stops inside that call.
      LayoutEveryweekWelfareWeekendBinding binding_llFoursDayContent = LayoutEveryweekWelfareWeekendBinding.bind(llFoursDayContent);

      id = R.id.ll_second_day_content;
      missingId = "llSecondDayContent";
      View llSecondDayContent = rootView.findViewById(id);
      if (llSecondDayContent == null) {
        break missingId;
      }
      FragmentWelfareWeekSeconddayBinding binding_llSecondDayContent = FragmentWelfareWeekSeconddayBinding.bind(llSecondDayContent);

      id = R.id.ll_third_day_content;
      missingId = "llThirdDayContent";
      View llThirdDayContent = rootView.findViewById(id);
      if (llThirdDayContent == null) {
        break missingId;
      }
      FragmentWelfareWeekThirddayBinding binding_llThirdDayContent = FragmentWelfareWeekThirddayBinding.bind(llThirdDayContent);

      id = R.id.ll_tip_title;
      missingId = "llTipTitle";
      LinearLayout llTipTitle = rootView.findViewById(id);
      if (llTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.week_bouns_tip;
      missingId = "weekBounsTip";
      TextView weekBounsTip = rootView.findViewById(id);
      if (weekBounsTip == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other view type throws
      // ClassCastException here, even after all lookups have passed.
      return new FragmentWelfareWeekBinding((LinearLayout) rootView, ivFirstDay, ivFirstDayArrow,
          ivFoursDay, ivFoursDayArrow, ivSecondDay, ivSecondDayArrow, ivThirdDay, ivThirdDayArrow,
          ivTop, llContent, binding_llFirstDayContent, binding_llFoursDayContent,
          binding_llSecondDayContent, binding_llThirdDayContent, llTipTitle, tvTitle, weekBounsTip);
    }
    // Reached only through a break; concat appends the recorded name, giving for example "Missing
    // required view with ID: ivTop".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
