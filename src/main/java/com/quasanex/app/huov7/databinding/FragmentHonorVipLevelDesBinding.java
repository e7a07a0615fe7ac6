/*
 * Binds the VIP level description layout, whose CardView root holds four sections that each have
 * their own binding class. bind finds each section's view by ID in order and immediately passes it
 * to that section's static bind, so the resulting object nests four child bindings instead of
 * plain views. inflate creates the tree and defers to bind; a missing section view makes bind
 * throw naming it, and the CardView cast fails for any other root type.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * 荣耀vip -- "vip等级说明" fragment对应的ViewBinding
 */
public final class FragmentHonorVipLevelDesBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView and bind only accepts a root of that type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each of the four nested fields is the binding for one section subtree, created by that class's
   * bind on the section's view.
   */
  @NonNull
  public final LayoutHonorValueExplainBinding valueExplainBinding;

  @NonNull
  public final LayoutHonorValueIncreaseBehaviorBinding valueIncreaseBehaviorBinding;

  @NonNull
  public final LayoutHonorValueUpgradeAndDowngradeBinding valueUpgradeAndDowngradeBinding;

  @NonNull
  public final LayoutHonorVipLevelExplainBinding vipLevelExplainBinding;

  private FragmentHonorVipLevelDesBinding(@NonNull CardView rootView,
      @NonNull LayoutHonorValueExplainBinding includeHonorValueExplain,
      @NonNull LayoutHonorValueIncreaseBehaviorBinding includeHonorValueIncreaseBehavior,
      @NonNull LayoutHonorValueUpgradeAndDowngradeBinding includeHonorValueUpgradeAndDowngrade,
      @NonNull LayoutHonorVipLevelExplainBinding includeHonorVipLevelExplain) {
    this.rootView = rootView;
    this.valueExplainBinding = includeHonorValueExplain;
    this.valueIncreaseBehaviorBinding = includeHonorValueIncreaseBehavior;
    this.valueUpgradeAndDowngradeBinding = includeHonorValueUpgradeAndDowngrade;
    this.vipLevelExplainBinding = includeHonorVipLevelExplain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipLevelDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns the CardView root itself, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.fragment_honor_vip_level_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipLevelDesBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first so that a missing view can be named in the exception.
    int id;
    String missingName;
    // Unlike the flat bindings, each step both finds a view and binds it before the next lookup,
    // so an exception raised inside a nested bind escapes before later sections are checked.
    missingId: {
      id = R.id.include_honor_value_explain;
      missingName = "includeHonorValueExplain";
      View includeHonorValueExplain = rootView.findViewById(id);
      if (includeHonorValueExplain == null) {
        break missingId;
      }
      LayoutHonorValueExplainBinding binding_includeHonorValueExplain = LayoutHonorValueExplainBinding.bind(includeHonorValueExplain);

      id = R.id.include_honor_value_increase_behavior;
      missingName = "includeHonorValueIncreaseBehavior";
      View includeHonorValueIncreaseBehavior = rootView.findViewById(id);
      if (includeHonorValueIncreaseBehavior == null) {
        break missingId;
      }
      LayoutHonorValueIncreaseBehaviorBinding binding_includeHonorValueIncreaseBehavior = LayoutHonorValueIncreaseBehaviorBinding.bind(includeHonorValueIncreaseBehavior);

      id = R.id.include_honor_value_upgrade_and_downgrade;
      missingName = "includeHonorValueUpgradeAndDowngrade";
      View includeHonorValueUpgradeAndDowngrade = rootView.findViewById(id);
      if (includeHonorValueUpgradeAndDowngrade == null) {
        break missingId;
      }
      LayoutHonorValueUpgradeAndDowngradeBinding binding_includeHonorValueUpgradeAndDowngrade = LayoutHonorValueUpgradeAndDowngradeBinding.bind(includeHonorValueUpgradeAndDowngrade);

      id = R.id.include_honor_vip_level_explain;
      missingName = "includeHonorVipLevelExplain";
      View includeHonorVipLevelExplain = rootView.findViewById(id);
      if (includeHonorVipLevelExplain == null) {
        break missingId;
      }
      LayoutHonorVipLevelExplainBinding binding_includeHonorVipLevelExplain = LayoutHonorVipLevelExplainBinding.bind(includeHonorVipLevelExplain);

      return new FragmentHonorVipLevelDesBinding((CardView) rootView,
          binding_includeHonorValueExplain, binding_includeHonorValueIncreaseBehavior,
          binding_includeHonorValueUpgradeAndDowngrade, binding_includeHonorVipLevelExplain);
    }
    // missingName names the section view whose lookup failed, e.g. 'includeHonorVipLevelExplain'
    // when include_honor_vip_level_explain is absent; failures inside nested binds do not pass
    // through here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
