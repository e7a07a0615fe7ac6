/*
 * Gives typed access to the views of the item_double_card_layout layout. inflate builds the tree
 * without attaching it, adds it to a parent on request, and passes it to bind. bind looks up nine
 * children by ID in a fixed order and fails on the first one that is missing. If all are found, it
 * builds the binding. The binding keeps seven of these children in fields, including the check
 * box, the container views and the earn, multiple, level and remaining-count text views.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class ItemDoubleCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CheckBox cbDoubleCard;

  @NonNull
  public final LinearLayout llCbContainer;

  @NonNull
  public final LinearLayout llLimitedEditionContainer;

  @NonNull
  public final TextView tvEarnCount;

  @NonNull
  public final TextView tvMultiple;

  @NonNull
  public final TextView tvNeedLevel;

  @NonNull
  public final TextView tvRemainCount;

  /**
   * Private so instances come only from bind; it receives fl_container and
   * ll_remaincount_container as well, though no field stores them.
   */
  private ItemDoubleCardLayoutBinding(@NonNull RelativeLayout root, @NonNull CheckBox cbDoubleCard,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llCbContainer,
      @NonNull LinearLayout llLimitedEditionContainer,
      @NonNull LinearLayout llRemaincountContainer, @NonNull TextView tvEarnCount,
      @NonNull TextView tvMultiple, @NonNull TextView tvNeedLevel, @NonNull TextView tvRemainCount) {
    this.root = root;
    this.cbDoubleCard = cbDoubleCard;
    this.llCbContainer = llCbContainer;
    this.llLimitedEditionContainer = llLimitedEditionContainer;
    this.tvEarnCount = tvEarnCount;
    this.tvMultiple = tvMultiple;
    this.tvNeedLevel = tvNeedLevel;
    this.tvRemainCount = tvRemainCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDoubleCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent supplies layout params but inflate still returns
    // the root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_double_card_layout, parent, false);
    // The parent is required here, since addView is called on it without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleCardLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    // Labeled block: a null result from any lookup breaks out with missingId naming it; for
    // example, a layout without fl_container fails after cb_double_card is found, with the message
    // ending "flContainer".
    missingId: {
      missingId = "cbDoubleCard";
      CheckBox cbDoubleCard = rootView.findViewById(R.id.cb_double_card);
      if (cbDoubleCard == null) {
        break missingId;
      }

      // fl_container must exist too; its absence fails bind even though the binding exposes no
      // field for it.
      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "llCbContainer";
      LinearLayout llCbContainer = rootView.findViewById(R.id.ll_cb_container);
      if (llCbContainer == null) {
        break missingId;
      }

      missingId = "llLimitedEditionContainer";
      LinearLayout llLimitedEditionContainer = rootView.findViewById(R.id.ll_limited_edition_container);
      if (llLimitedEditionContainer == null) {
        break missingId;
      }

      // ll_remaincount_container is required in the same way, although the binding exposes no
      // field for it.
      missingId = "llRemaincountContainer";
      LinearLayout llRemaincountContainer = rootView.findViewById(R.id.ll_remaincount_container);
      if (llRemaincountContainer == null) {
        break missingId;
      }

      missingId = "tvEarnCount";
      TextView tvEarnCount = rootView.findViewById(R.id.tv_earn_count);
      if (tvEarnCount == null) {
        break missingId;
      }

      missingId = "tvMultiple";
      TextView tvMultiple = rootView.findViewById(R.id.tv_multiple);
      if (tvMultiple == null) {
        break missingId;
      }

      missingId = "tvNeedLevel";
      TextView tvNeedLevel = rootView.findViewById(R.id.tv_need_level);
      if (tvNeedLevel == null) {
        break missingId;
      }

      missingId = "tvRemainCount";
      TextView tvRemainCount = rootView.findViewById(R.id.tv_remain_count);
      if (tvRemainCount == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout throws ClassCastException for any other root type.
      return new ItemDoubleCardLayoutBinding((RelativeLayout) rootView, cbDoubleCard, flContainer,
          llCbContainer, llLimitedEditionContainer, llRemaincountContainer, tvEarnCount,
          tvMultiple, tvNeedLevel, tvRemainCount);
    }
    // Reached only through a break, so it reports just the first view that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
