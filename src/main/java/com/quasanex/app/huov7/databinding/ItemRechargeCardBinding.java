/*
 * Binds a LinearLayout-rooted layout with four required children: the CheckBox cbGameName, two
 * ImageViews ivCover and ivGameIcon, and the TextView tvRechargeCardName. inflate produces the
 * tree from item_recharge_card, optionally attaches it, and calls bind; bind resolves the children
 * one after another and builds the binding only when every lookup succeeds, otherwise throwing a
 * NullPointerException.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class ItemRechargeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGameName;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvRechargeCardName;

  private ItemRechargeCardBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGameName,
      @NonNull ImageView ivCover, @NonNull ImageView ivGameIcon,
      @NonNull TextView tvRechargeCardName) {
    this.rootView = rootView;
    this.cbGameName = cbGameName;
    this.ivCover = ivCover;
    this.ivGameIcon = ivGameIcon;
    this.tvRechargeCardName = tvRechargeCardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_recharge_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCardBinding bind(@NonNull View rootView) {
    // The nested checks resolve cb_game_name, iv_cover, iv_game_icon, then tv_recharge_card_name
    // in that order; the first null ends the chain and only its name goes into missingId.
    String missingId;
    missingId = "";
    CheckBox cbGameName = rootView.findViewById(R.id.cb_game_name);
    if (cbGameName == null) {
      missingId += "cbGameName";
    } else {
      ImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        missingId += "ivCover";
      } else {
        ImageView ivGameIcon = rootView.findViewById(R.id.iv_game_icon);
        if (ivGameIcon == null) {
          missingId += "ivGameIcon";
        } else {
          TextView tvRechargeCardName = rootView.findViewById(R.id.tv_recharge_card_name);
          if (tvRechargeCardName == null) {
            missingId += "tvRechargeCardName";
          } else {
            // Reached only with all four children found; a root that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new ItemRechargeCardBinding((LinearLayout) rootView, cbGameName, ivCover,
                ivGameIcon, tvRechargeCardName);
          }
        }
      }
    }
    // For example, with cb_game_name and iv_cover present but iv_game_icon absent, the message is
    // Missing required view with ID: ivGameIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
