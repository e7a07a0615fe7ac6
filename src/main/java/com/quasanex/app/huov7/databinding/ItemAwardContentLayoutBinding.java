/*
 * Binds an award content row. inflate builds the layout unattached, adds it to the parent only on
 * request, then calls bind. bind finds a divider View and a content TextView by id and wraps both
 * with the LinearLayout root.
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

public final class ItemAwardContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView content;

  private ItemAwardContentLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.divider = divider;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwardContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated row itself is returned, so bind sees the layout's top
    // view rather than the parent.
    View root = inflater.inflate(R.layout.item_award_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwardContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the first absent view;
    // divider is checked before tvContent.
    missingId: {
      id = R.id.divider;
      missingId = "divider";
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingId = "tvContent";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAwardContentLayoutBinding((LinearLayout) rootView, divider, content);
    }
    // Reached only by a break: for example, a missing tv_content produces "Missing required view
    // with ID: tvContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
