/*
 * Binds a LinearLayout-rooted layout with two required children, an ImageView ivIcon and a
 * TextView tvContent. inflate builds the tree from item_olduser_welfare_layout, optionally adds it
 * to the parent, then delegates to bind, which looks up both children and constructs the binding
 * only when both are present.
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

public final class ItemOlduserWelfareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  private ItemOlduserWelfareLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOlduserWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own root that bind expects;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_olduser_welfare_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOlduserWelfareLayoutBinding bind(@NonNull View rootView) {
    // missingId collects the name of the first absent child; lookups run in field order, so if
    // iv_icon is absent tv_content is never searched for.
    String missingId;
    missingId = "";
    ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
    if (ivIcon == null) {
      missingId += "ivIcon";
    } else {
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        missingId += "tvContent";
      } else {
        return new ItemOlduserWelfareLayoutBinding((LinearLayout) rootView, ivIcon, tvContent);
      }
    }
    // Reached only after a lookup fails, e.g. a missing tv_content gives the message Missing
    // required view with ID: tvContent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
