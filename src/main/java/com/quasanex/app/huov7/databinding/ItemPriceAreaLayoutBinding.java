/*
 * Binds a LinearLayout-rooted layout holding a single required TextView, tvPriceArea. inflate
 * creates the views from item_price_area_layout and passes the root to bind; bind can also wrap a
 * view tree built elsewhere, as long as it contains tv_price_area and has a LinearLayout root.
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

public final class ItemPriceAreaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPriceArea;

  private ItemPriceAreaLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPriceArea) {
    this.rootView = rootView;
    this.tvPriceArea = tvPriceArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_price_area_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceAreaLayoutBinding bind(@NonNull View rootView) {
    TextView tvPriceArea = rootView.findViewById(R.id.tv_price_area);
    // Without tv_price_area under the root, binding stops here with a NullPointerException naming
    // tvPriceArea; the LinearLayout cast below then never runs.
    if (tvPriceArea == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvPriceArea"));
    }

    return new ItemPriceAreaLayoutBinding((LinearLayout) rootView, tvPriceArea);
  }
}
