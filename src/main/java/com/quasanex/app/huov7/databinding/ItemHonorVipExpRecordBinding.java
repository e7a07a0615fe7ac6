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

/**
 * A view binding for the layout resource <code>item_honor_vip_exp_record</code>.
 */
public final class ItemHonorVipExpRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  private ItemHonorVipExpRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView exp, @NonNull TextView remark, @NonNull TextView time) {
    this.rootView = rootView;
    this.tvDate = date;
    this.tvExp = exp;
    this.tvRemark = remark;
    this.tvTime = time;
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
  public static ItemHonorVipExpRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned, then attaches by hand only when asked.
    View root = inflater.inflate(R.layout.item_honor_vip_exp_record, parent, false);
    // A true attachToParent with a null parent throws, so parent may be null only when not
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided <code>View</code> to a new instance of
   * {@link ItemHonorVipExpRecordBinding}.
   *
   * @param rootView root view of the inflated hierarchy
   */
  @NonNull
  public static ItemHonorVipExpRecordBinding bind(@NonNull View rootView) {
    // Missing resource IDs.
    String missingId;

    // Views are resolved in order and the first missing one throws with its camel-cased ID, so one
    // failure names one view.
    TextView date = (TextView) rootView.findViewById(R.id.tv_date);
    if (date == null) {
      missingId = "tvDate";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView exp = (TextView) rootView.findViewById(R.id.tv_exp);
    if (exp == null) {
      missingId = "tvExp";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView remark = (TextView) rootView.findViewById(R.id.tv_remark);
    if (remark == null) {
      missingId = "tvRemark";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This ID is taken from the com.wangle.dongyoudi R class, unlike the others which use the
    // app's R, so both classes must agree on tv_time.
    TextView time = (TextView) rootView.findViewById(com.wangle.dongyoudi.R.id.tv_time);
    if (time == null) {
      missingId = "tvTime";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the layout root to be a LinearLayout; any other root type fails this cast.
    return new ItemHonorVipExpRecordBinding((LinearLayout) rootView, date, exp, remark, time);
  }
}
