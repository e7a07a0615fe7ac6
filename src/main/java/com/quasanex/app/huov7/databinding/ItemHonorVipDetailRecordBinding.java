/*
 * Wraps one record row rooted in a LinearLayout and gives typed access to its more-icon, its
 * right-hand container and four text views. inflate expands item_honor_vip_detail_record and
 * passes the root to bind. bind finds each child by ID, stops at the first one that is absent, and
 * only then calls the private constructor.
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
 * A view binding for the layout resource <code>item_honor_vip_detail_record</code>.
 */
public final class ItemHonorVipDetailRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final LinearLayout llRightContainer;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind after every lookup has succeeded, so each final field is set exactly
   * once and is non-null.
   */
  private ItemHonorVipDetailRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moreIcon, @NonNull LinearLayout rightContainer,
      @NonNull TextView content, @NonNull TextView date, @NonNull TextView remark,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.ivMore = moreIcon;
    this.llRightContainer = rightContainer;
    this.tvContent = content;
    this.tvDate = date;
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
  public static ItemHonorVipDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params. Attaching is then done by
    // hand, so with attachToParent true the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_honor_vip_detail_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided <code>View</code> to a new instance of
   * {@link ItemHonorVipDetailRecordBinding}.
   *
   * @param rootView root view of the inflated hierarchy
   */
  @NonNull
  public static ItemHonorVipDetailRecordBinding bind(@NonNull View rootView) {
    // Missing resource IDs.
    String missingId;

    // Lookups run in this fixed order and the first miss aborts binding. If both iv_more and
    // tv_date are absent, the message names only ivMore.
    ImageView moreIcon = (ImageView) rootView.findViewById(R.id.iv_more);
    if (moreIcon == null) {
      missingId = "ivMore";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes ll_right_container is a LinearLayout. A view of another type there fails
    // with ClassCastException, not with the missing-ID message.
    LinearLayout rightContainer = (LinearLayout) rootView.findViewById(R.id.ll_right_container);
    if (rightContainer == null) {
      missingId = "llRightContainer";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView content = (TextView) rootView.findViewById(R.id.tv_content);
    if (content == null) {
      missingId = "tvContent";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView date = (TextView) rootView.findViewById(R.id.tv_date);
    if (date == null) {
      missingId = "tvDate";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView remark = (TextView) rootView.findViewById(R.id.tv_remark);
    if (remark == null) {
      missingId = "tvRemark";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Unlike the other lookups, the ID for tv_time comes from another package's R class rather
    // than this module's R.
    TextView time = (TextView) rootView.findViewById(com.wangle.dongyoudi.R.id.tv_time);
    if (time == null) {
      missingId = "tvTime";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself is cast only after all six children are found, so a root of another type
    // throws ClassCastException at this point.
    return new ItemHonorVipDetailRecordBinding((LinearLayout) rootView, moreIcon, rightContainer,
        content, date, remark, time);
  }
}
