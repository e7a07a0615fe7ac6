/*
 * Binds the honor VIP experience record layout: inflate builds activity_honor_vip_exp_record and
 * passes its root to bind, which looks up each required child by id and throws on the first one
 * absent. The record list, refresh layout and title-left icon become public final fields, so
 * callers use them without their own lookups, while getRoot returns the LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class ActivityHonorVipExpRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView titleLeftIcon;

  /**
   * Only called from bind after all five lookups succeeded, so every field stored here is
   * non-null.
   */
  private ActivityHonorVipExpRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView titleLeftIcon, @NonNull LinearLayout topContainer,
      @NonNull RecyclerView recordList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
    this.titleLeftIcon = titleLeftIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHonorVipExpRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the XML root are not applied to the
    // inflated view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHonorVipExpRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by hand below so bind receives the layout's own
    // root, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_honor_vip_exp_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHonorVipExpRecordBinding bind(@NonNull View rootView) {
    // Holds the id name of the first missing view; each break leaves the labeled block and falls
    // through to the throw.
    String id;
    missingId: {
      ImageView titleLeftIcon = rootView.findViewById(com.wangle.dongyoudi.R.id.iv_titleLeft);
      if (titleLeftIcon == null) {
        id = "ivTitleLeft";
        break missingId;
      }

      LinearLayout topContainer = rootView.findViewById(R.id.ll_top_container);
      if (topContainer == null) {
        id = "llTopContainer";
        break missingId;
      }

      RecyclerView recordList = rootView.findViewById(R.id.rlv_honor_vip_detail_record);
      if (recordList == null) {
        id = "rlvHonorVipDetailRecord";
        break missingId;
      }

      SwipeRefreshLayout refreshLayout = rootView.findViewById(com.wangle.dongyoudi.R.id.swrefresh);
      if (refreshLayout == null) {
        id = "swrefresh";
        break missingId;
      }

      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        id = "tvTitle";
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityHonorVipExpRecordBinding((LinearLayout) rootView, titleLeftIcon,
          topContainer, recordList, refreshLayout, titleText);
    }
    // For a layout lacking ll_top_container, the message ends in llTopContainer and the later
    // three lookups are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
