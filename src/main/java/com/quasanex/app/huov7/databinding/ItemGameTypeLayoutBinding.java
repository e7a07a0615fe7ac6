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

/**
 * A view binding for the layout resource <code>item_game_type_layout</code>.
 */
public final class ItemGameTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameClassify;

  private ItemGameTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameClassify) {
    this.rootView = rootView;
    this.gameClassify = gameClassify;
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
  public static ItemGameTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root view is returned rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_game_type_layout, parent, false);
    // When attachToParent is true, parent must be non-null despite the Nullable annotation, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided <code>View</code> to a new instance of {@link ItemGameTypeLayoutBinding}.
   *
   * @param rootView root view of the inflated hierarchy
   */
  @NonNull
  public static ItemGameTypeLayoutBinding bind(@NonNull View rootView) {
    // Missing resource IDs.
    String missingId;

    // The field is named gameClassify but the layout ID is tv_game_classify; renaming the ID in
    // the layout breaks this lookup.
    TextView gameClassify = (TextView) rootView.findViewById(R.id.tv_game_classify);
    // Fails fast with the camel-cased ID name, so a layout variant lacking this view crashes here
    // rather than later.
    if (gameClassify == null) {
      missingId = "tvGameClassify";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's root is a LinearLayout; a different root type throws
    // ClassCastException.
    return new ItemGameTypeLayoutBinding((LinearLayout) rootView, gameClassify);
  }
}
