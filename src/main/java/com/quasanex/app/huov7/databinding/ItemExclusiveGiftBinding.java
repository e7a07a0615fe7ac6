/*
 * Gives typed access to the icon, game-name and gift-count views of the item_exclusive_gift
 * layout, whose root is a LinearLayout. inflate builds the tree without attaching it, adds it to
 * the parent when asked, and passes it to bind. bind finds the three children in order and fails
 * on the first missing one by throwing NullPointerException with that view's name; otherwise it
 * builds the binding.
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

public final class ItemExclusiveGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGiftCount;

  private ItemExclusiveGiftBinding(@NonNull LinearLayout root, @NonNull ImageView ivIcon,
      @NonNull TextView tvGameName, @NonNull TextView tvGiftCount) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvGameName = tvGameName;
    this.tvGiftCount = tvGiftCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemExclusiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item's root; with true it would return the parent,
    // and bind would search the parent.
    View root = inflater.inflate(R.layout.item_exclusive_gift, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExclusiveGiftBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    // Labeled block: each lookup sets missingId first, so a break carries that view's name to the
    // throw; for example, a missing tv_gift_count gives a message ending in "tvGiftCount".
    missingId: {
      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "tvGameName";
      // The ID is read from a different R class than the other lookups, but the search is still
      // confined to rootView.
      TextView tvGameName = rootView.findViewById(com.wangle.dongyoudi.R.id.tv_game_name);
      if (tvGameName == null) {
        break missingId;
      }

      missingId = "tvGiftCount";
      TextView tvGiftCount = rootView.findViewById(R.id.tv_gift_count);
      if (tvGiftCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemExclusiveGiftBinding((LinearLayout) rootView, ivIcon, tvGameName, tvGiftCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
