/*
 * Binds the third-day section of the weekly-welfare layout. FragmentWelfareWeekBinding.bind passes
 * in the third-day container. bind finds tv_getthreermb, then tv_go_lotty, and wraps both with the
 * root. If either lookup returns null, it throws a NullPointerException whose message carries that
 * view's field name.
 */
package com.quasanex.app.huov7.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class FragmentWelfareWeekThirddayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGetthreermb;

  @NonNull
  public final TextView tvGoLotty;

  private FragmentWelfareWeekThirddayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGetthreermb, @NonNull TextView tvGoLotty) {
    this.rootView = rootView;
    this.tvGetthreermb = tvGetthreermb;
    this.tvGoLotty = tvGoLotty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareWeekThirddayBinding bind(@NonNull View rootView) {
    // Each step records the name reported if that view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_getthreermb;
      missingId = "tvGetthreermb";
      TextView tvGetthreermb = rootView.findViewById(id);
      if (tvGetthreermb == null) {
        break missingId;
      }

      id = R.id.tv_go_lotty;
      missingId = "tvGoLotty";
      TextView tvGoLotty = rootView.findViewById(id);
      if (tvGoLotty == null) {
        break missingId;
      }

      // Casting the container to LinearLayout makes it the root, so a container of another type
      // throws ClassCastException here.
      return new FragmentWelfareWeekThirddayBinding((LinearLayout) rootView, tvGetthreermb,
          tvGoLotty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
