/*
 * Gives typed access to the views of the activity_my_exchange_gift_detail layout. inflate builds
 * that layout, may add it to a parent, and passes the root to bind. bind finds each required child
 * by ID and throws a NullPointerException naming the first one absent; otherwise it calls the
 * private constructor. The constructor keeps the RelativeLayout root (returned by getRoot), the
 * title wrapped in IncludeCommTitleBinding, and six TextViews as public fields.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class ActivityMyExchangeGiftDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding that bind builds from the view with ID title, not the raw view
   * itself.
   */
  @NonNull
  public final IncludeCommTitleBinding title;

  @NonNull
  public final TextView tvCopyCdk;

  @NonNull
  public final TextView tvGamename;

  @NonNull
  public final TextView tvGiftContent;

  @NonNull
  public final TextView tvGiftDesc;

  @NonNull
  public final TextView tvGiftNumber;

  @NonNull
  public final TextView tvGiftname;

  /**
   * Parameter order must match the argument order in bind. The TextViews share a type, so swapping
   * two of them would still compile but show data in the wrong view.
   */
  private ActivityMyExchangeGiftDetailBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout llGetGift,
      @NonNull IncludeCommTitleBinding title, @NonNull TextView tvCopyCdk,
      @NonNull TextView tvGamename, @NonNull TextView tvGiftContent, @NonNull TextView tvGiftDesc,
      @NonNull TextView tvGiftNumber, @NonNull TextView tvGiftname) {
    this.rootView = rootView;
    this.title = title;
    this.tvCopyCdk = tvCopyCdk;
    this.tvGamename = tvGamename;
    this.tvGiftContent = tvGiftContent;
    this.tvGiftDesc = tvGiftDesc;
    this.tvGiftNumber = tvGiftNumber;
    this.tvGiftname = tvGiftname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyExchangeGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyExchangeGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from the parent's type without attaching it yet.
    View root = inflater.inflate(R.layout.activity_my_exchange_gift_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly. The
    // add runs before bind, so if a required view is missing, the exception is thrown with the
    // root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyExchangeGiftDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    // Any failed check breaks to the throw after this block, and only a complete set of views
    // returns from inside it. missingId holds the field name, not the resource name: a layout
    // lacking tv_gift_desc fails with "Missing required view with ID: tvGiftDesc".
    missing: {
      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missing;
      }

      missingId = "line1";
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missing;
      }

      missingId = "line2";
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missing;
      }

      missingId = "llGetGift";
      LinearLayout llGetGift = rootView.findViewById(R.id.ll_get_gift);
      if (llGetGift == null) {
        break missing;
      }

      View title;
      missingId = "title";
      title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missing;
      }
      // The title view is wrapped before the remaining TextViews are checked, so any exception
      // from IncludeCommTitleBinding.bind surfaces ahead of a missing-TextView error.
      IncludeCommTitleBinding binding_title = IncludeCommTitleBinding.bind(title);

      missingId = "tvCopyCdk";
      TextView tvCopyCdk = rootView.findViewById(R.id.tv_copy_cdk);
      if (tvCopyCdk == null) {
        break missing;
      }

      missingId = "tvGamename";
      TextView tvGamename = rootView.findViewById(R.id.tv_gamename);
      if (tvGamename == null) {
        break missing;
      }

      missingId = "tvGiftContent";
      TextView tvGiftContent = rootView.findViewById(R.id.tv_gift_content);
      if (tvGiftContent == null) {
        break missing;
      }

      missingId = "tvGiftDesc";
      TextView tvGiftDesc = rootView.findViewById(R.id.tv_gift_desc);
      if (tvGiftDesc == null) {
        break missing;
      }

      missingId = "tvGiftNumber";
      TextView tvGiftNumber = rootView.findViewById(R.id.tv_gift_number);
      if (tvGiftNumber == null) {
        break missing;
      }

      missingId = "tvGiftname";
      TextView tvGiftname = rootView.findViewById(R.id.tv_giftname);
      if (tvGiftname == null) {
        break missing;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when every child was found.
      return new ActivityMyExchangeGiftDetailBinding((RelativeLayout) rootView, line, line1, line2,
          llGetGift, binding_title, tvCopyCdk, tvGamename, tvGiftContent, tvGiftDesc, tvGiftNumber,
          tvGiftname);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
