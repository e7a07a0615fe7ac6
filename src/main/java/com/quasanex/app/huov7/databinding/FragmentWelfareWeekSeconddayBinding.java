/*
 * Binds the second-day section of the weekly-welfare layout. FragmentWelfareWeekBinding.bind
 * passes in the second-day container. bind looks up tv_get_money, then tv_getmonthcard, and wraps
 * both with the root. The first lookup that returns null ends the process with a
 * NullPointerException naming that field.
 */
package com.quasanex.app.huov7.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class FragmentWelfareWeekSeconddayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGetMoney;

  @NonNull
  public final TextView tvGetmonthcard;

  private FragmentWelfareWeekSeconddayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGetMoney, @NonNull TextView tvGetmonthcard) {
    this.rootView = rootView;
    this.tvGetMoney = tvGetMoney;
    this.tvGetmonthcard = tvGetmonthcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareWeekSeconddayBinding bind(@NonNull View rootView) {
    // Each step records the name reported if that view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_get_money;
      missingId = "tvGetMoney";
      TextView tvGetMoney = rootView.findViewById(id);
      if (tvGetMoney == null) {
        break missingId;
      }

      id = R.id.tv_getmonthcard;
      missingId = "tvGetmonthcard";
      TextView tvGetmonthcard = rootView.findViewById(id);
      if (tvGetmonthcard == null) {
        break missingId;
      }

      // The cast makes the given container the root, so bind needs a LinearLayout; any other view
      // type fails here with ClassCastException.
      return new FragmentWelfareWeekSeconddayBinding((LinearLayout) rootView, tvGetMoney,
          tvGetmonthcard);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
