/*
 * Binds the views of one achievement reset record row. inflate builds the layout without attaching
 * it, adds it to the parent only on request, and passes the result to bind. bind finds the date,
 * task name and time TextViews by id and wraps them, together with the LinearLayout root, in a new
 * binding.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class ItemAchievementResetDetailRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView time;

  private ItemAchievementResetDetailRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull TextView taskName, @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.taskName = taskName;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementResetDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own top view rather than the
    // parent, so bind receives the row itself, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.item_achievement_reset_detail_record, parent, false);
    if (attachToParent) {
      // parent is declared nullable but is dereferenced here, so a caller passing attachToParent
      // true must also supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementResetDetailRecordBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets id and missingId before its lookup, so a break out of this labeled block
    // leaves missingId naming the first absent view, and later views go unchecked.
    missingId: {
      id = R.id.tv_date;
      missingId = "tvDate";
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      missingId = "tvTaskName";
      TextView taskName = rootView.findViewById(id);
      if (taskName == null) {
        break missingId;
      }

      id = com.wangle.dongyoudi.R.id.tv_time;
      missingId = "tvTime";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemAchievementResetDetailRecordBinding((LinearLayout) rootView, date, taskName,
          time);
    }
    // Reached only through a break: for example, a row lacking tv_task_name yields "Missing
    // required view with ID: tvTaskName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
