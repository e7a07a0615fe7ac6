/*
 * Binds the new-game rebate layout. bind looks up, in order, a show-all rebate image, the top
 * image, the rebate list, the rebate record text and a time text under the root, and builds a
 * binding only when all five are present. The binding exposes the show-all image, the list and the
 * record text over the LinearLayout root; inflate builds the view tree first and hands its root to
 * bind.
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
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * 荣耀vip -- "新游返利" fragment对应的ViewBinding
 */
public final class FragmentHonorVipNewgameRebateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView showAllRebateImage;

  @NonNull
  public final RecyclerView rebateList;

  @NonNull
  public final TextView rebateRecordText;

  /**
   * Only bind reaches this constructor, after all five lookups succeed, so each exposed field is
   * non-null.
   */
  private FragmentHonorVipNewgameRebateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShowAllRebate, @NonNull ImageView ivTop,
      @NonNull RecyclerView rlvRebateList, @NonNull TextView tvRebateRecord,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.showAllRebateImage = ivShowAllRebate;
    this.rebateList = rlvRebateList;
    this.rebateRecordText = tvRebateRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipNewgameRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_honor_vip_newgame_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipNewgameRebateBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first so that a missing view can be named in the exception.
    int id;
    String missingName;
    missingId: {
      // This view is checked first, so it is the one reported when the layout lacks several
      // required views.
      id = R.id.iv_show_all_rebate;
      missingName = "ivShowAllRebate";
      ImageView ivShowAllRebate = rootView.findViewById(id);
      if (ivShowAllRebate == null) {
        break missingId;
      }

      id = R.id.iv_top;
      missingName = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rlv_rebate_list;
      missingName = "rlvRebateList";
      RecyclerView rlvRebateList = rootView.findViewById(id);
      if (rlvRebateList == null) {
        break missingId;
      }

      id = R.id.tv_rebate_record;
      missingName = "tvRebateRecord";
      TextView tvRebateRecord = rootView.findViewById(id);
      if (tvRebateRecord == null) {
        break missingId;
      }

      // Resolved through a different R class than the earlier lookups; an absent view with this ID
      // still stops binding.
      id = com.wangle.dongyoudi.R.id.tv_time;
      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new FragmentHonorVipNewgameRebateBinding((LinearLayout) rootView, ivShowAllRebate,
          ivTop, rlvRebateList, tvRebateRecord, tvTime);
    }
    // For example, a missing rlv_rebate_list gives 'Missing required view with ID: rlvRebateList'.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
