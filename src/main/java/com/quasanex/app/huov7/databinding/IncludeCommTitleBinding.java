/*
 * Binds a shared title-bar layout whose root is a LinearLayout. bind checks seven views in order,
 * from huoSdkRlTitle to tvTitleRight. It breaks to a NullPointerException naming the first view
 * not found. Once all seven are present it builds the binding, which keeps ivTitleLeft and
 * tvTitleName as public fields.
 */
package com.quasanex.app.huov7.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class IncludeCommTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final TextView tvTitleName;

  private IncludeCommTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout huoSdkRlTitle, @NonNull ImageView ivSearch,
      @NonNull ImageView ivTipMsg, @NonNull ImageView ivTitleDown,
      @NonNull ImageView ivTitleLeft, @NonNull TextView tvTitleName,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.ivTitleLeft = ivTitleLeft;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommTitleBinding bind(@NonNull View rootView) {
    // Each step records the name reported if that view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.huo_sdk_rl_title;
      missingId = "huoSdkRlTitle";
      RelativeLayout huoSdkRlTitle = rootView.findViewById(id);
      if (huoSdkRlTitle == null) {
        break missingId;
      }

      // iv_search, iv_titleLeft, tv_titleName and tv_titleRight come from a second generated R
      // class rather than com.quasanex.app.huov7.R, so the layout must contain views carrying ids
      // from that class.
      id = com.wangle.dongyoudi.R.id.iv_search;
      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_tip_msg;
      missingId = "ivTipMsg";
      ImageView ivTipMsg = rootView.findViewById(id);
      if (ivTipMsg == null) {
        break missingId;
      }

      id = R.id.iv_title_down;
      missingId = "ivTitleDown";
      ImageView ivTitleDown = rootView.findViewById(id);
      if (ivTitleDown == null) {
        break missingId;
      }

      id = com.wangle.dongyoudi.R.id.iv_titleLeft;
      missingId = "ivTitleLeft";
      ImageView ivTitleLeft = rootView.findViewById(id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = com.wangle.dongyoudi.R.id.tv_titleName;
      missingId = "tvTitleName";
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = com.wangle.dongyoudi.R.id.tv_titleRight;
      missingId = "tvTitleRight";
      TextView tvTitleRight = rootView.findViewById(id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a root of another type throws
      // ClassCastException here, after all seven lookups have passed.
      return new IncludeCommTitleBinding((LinearLayout) rootView, huoSdkRlTitle, ivSearch, ivTipMsg,
          ivTitleDown, ivTitleLeft, tvTitleName, tvTitleRight);
    }
    // Reachable only through a break, so the message always names the view whose lookup returned
    // null, for example "Missing required view with ID: ivTipMsg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
