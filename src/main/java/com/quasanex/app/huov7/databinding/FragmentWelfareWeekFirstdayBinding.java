/*
 * Binds the first-day section of the weekly-welfare layout. FragmentWelfareWeekBinding.bind calls
 * bind here with the first-day container. It looks up tv_getvip, then tv_go_mission_hall, and
 * wraps both with the root. A missing view stops the lookups and throws a NullPointerException
 * carrying that view's field name.
 */
package com.quasanex.app.huov7.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class FragmentWelfareWeekFirstdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGetvip;

  @NonNull
  public final TextView tvGoMissionHall;

  private FragmentWelfareWeekFirstdayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGetvip, @NonNull TextView tvGoMissionHall) {
    this.rootView = rootView;
    this.tvGetvip = tvGetvip;
    this.tvGoMissionHall = tvGoMissionHall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareWeekFirstdayBinding bind(@NonNull View rootView) {
    // Each step records the name reported if that view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_getvip;
      missingId = "tvGetvip";
      TextView tvGetvip = rootView.findViewById(id);
      if (tvGetvip == null) {
        break missingId;
      }

      id = R.id.tv_go_mission_hall;
      missingId = "tvGoMissionHall";
      TextView tvGoMissionHall = rootView.findViewById(id);
      if (tvGoMissionHall == null) {
        break missingId;
      }

      // The container handed in must be a LinearLayout, since it is cast here to become the
      // binding's root; any other type throws ClassCastException.
      return new FragmentWelfareWeekFirstdayBinding((LinearLayout) rootView, tvGetvip,
          tvGoMissionHall);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
