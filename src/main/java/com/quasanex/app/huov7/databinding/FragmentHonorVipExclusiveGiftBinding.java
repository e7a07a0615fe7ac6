/*
 * Binds the exclusive gift layout: inflate creates the view tree and passes its root to bind,
 * which requires the top image, the no-data container and the gift list by ID, in that order,
 * before building a binding that exposes the container and the list alongside the root
 * LinearLayout.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * 荣耀vip -- "专属礼包" fragment对应的ViewBinding
 */
public final class FragmentHonorVipExclusiveGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nodataContainer;

  @NonNull
  public final RecyclerView privilegeGiftList;

  /**
   * Only bind calls this private constructor, and only once all three lookups have returned
   * non-null views.
   */
  private FragmentHonorVipExclusiveGiftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTop, @NonNull LinearLayout llNodataContainer,
      @NonNull RecyclerView rlvPrivilegeGift) {
    this.rootView = rootView;
    this.nodataContainer = llNodataContainer;
    this.privilegeGiftList = rlvPrivilegeGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipExclusiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_honor_vip_exclusive_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipExclusiveGiftBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first so that a missing view can be named in the exception.
    int id;
    String missingName;
    // Each break lands on the throw after this block, so the first absent view in lookup order
    // ends binding and later views are not searched.
    missingId: {
      id = R.id.iv_top;
      missingName = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_nodata_container;
      missingName = "llNodataContainer";
      LinearLayout llNodataContainer = rootView.findViewById(id);
      if (llNodataContainer == null) {
        break missingId;
      }

      id = R.id.rlv_privilege_gift;
      missingName = "rlvPrivilegeGift";
      RecyclerView rlvPrivilegeGift = rootView.findViewById(id);
      if (rlvPrivilegeGift == null) {
        break missingId;
      }

      return new FragmentHonorVipExclusiveGiftBinding((LinearLayout) rootView, ivTop,
          llNodataContainer, rlvPrivilegeGift);
    }
    // If ll_nodata_container is missing, missingName is 'llNodataContainer', so the message ends
    // with that name rather than the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
