/*
 * Binds the lucky-buy screen layout: inflate builds activity_luckybuy and hands its root to bind,
 * which looks up twenty child views by id in a fixed order and throws on the first one missing.
 * The found views pass through the private constructor into public final fields such as the two
 * RecyclerViews, the VerticalSwipeRefreshLayout and the pay, cancel and countdown texts, so the
 * screen reads them directly. getRoot returns the RelativeLayout root.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.VerticalSwipeRefreshLayout;

public final class ActivityLuckybuyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyRecordText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView goodsFilterIcon;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final LinearLayout gameNameContainer;

  @NonNull
  public final TextView gotoTopText;

  /**
   * Bound to the generic recyclerView id, separate from priceAreaRecyclerView, which has its own
   * id.
   */
  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final RecyclerView priceAreaRecyclerView;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView ruleDesText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView titleLeftIcon;

  /**
   * Typed as the app's VerticalSwipeRefreshLayout; the view under the swiperefresh id has to be
   * that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final VerticalSwipeRefreshLayout refreshLayout;

  /**
   * Parameters arrive grouped by view type, not in field order; with four ImageViews and nine
   * TextViews side by side, swapped arguments still compile, so bind's call must keep this exact
   * order.
   */
  private ActivityLuckybuyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView goodsFilterIcon, @NonNull ImageView searchIcon,
      @NonNull ImageView titleLeftIcon, @NonNull LinearLayout gameNameContainer,
      @NonNull LinearLayout titleContainer, @NonNull RecyclerView priceAreaRecyclerView,
      @NonNull RecyclerView listRecyclerView, @NonNull RelativeLayout containerLayout,
      @NonNull RelativeLayout topContainer, @NonNull VerticalSwipeRefreshLayout refreshLayout,
      @NonNull TextView buyRecordText, @NonNull TextView cancelText,
      @NonNull TextView countDownText, @NonNull TextView gameNameText,
      @NonNull TextView gotoTopText, @NonNull TextView payText, @NonNull TextView ruleDesText,
      @NonNull TextView tipText, @NonNull TextView titleNameText) {
    this.rootView = rootView;
    this.buyRecordText = buyRecordText;
    this.cancelText = cancelText;
    this.containerLayout = containerLayout;
    this.countDownText = countDownText;
    this.closeIcon = closeIcon;
    this.goodsFilterIcon = goodsFilterIcon;
    this.gameNameText = gameNameText;
    this.gameNameContainer = gameNameContainer;
    this.gotoTopText = gotoTopText;
    this.listRecyclerView = listRecyclerView;
    this.priceAreaRecyclerView = priceAreaRecyclerView;
    this.payText = payText;
    this.ruleDesText = ruleDesText;
    this.searchIcon = searchIcon;
    this.titleLeftIcon = titleLeftIcon;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckybuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params declared on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckybuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView keeps root as the layout's own RelativeLayout,
    // and attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_luckybuy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckybuyBinding bind(@NonNull View rootView) {
    // Set just before each early break and read only by the throw after the labeled block.
    String id;
    missingId: {
      // Lookups run top to bottom, so with both iv_close and iv_search absent the error names
      // ivClose, the first failure.
      ImageView closeIcon = rootView.findViewById(R.id.iv_close);
      if (closeIcon == null) {
        id = "ivClose";
        break missingId;
      }

      ImageView goodsFilterIcon = rootView.findViewById(com.wangle.dongyoudi.R.id.iv_goods_filter);
      if (goodsFilterIcon == null) {
        id = "ivGoodsFilter";
        break missingId;
      }

      ImageView searchIcon = rootView.findViewById(com.wangle.dongyoudi.R.id.iv_search);
      if (searchIcon == null) {
        id = "ivSearch";
        break missingId;
      }

      ImageView titleLeftIcon = rootView.findViewById(com.wangle.dongyoudi.R.id.iv_titleLeft);
      if (titleLeftIcon == null) {
        id = "ivTitleLeft";
        break missingId;
      }

      LinearLayout gameNameContainer = rootView.findViewById(R.id.ll_game_name_container);
      if (gameNameContainer == null) {
        id = "llGameNameContainer";
        break missingId;
      }

      LinearLayout titleContainer = rootView.findViewById(R.id.ll_title_container);
      if (titleContainer == null) {
        id = "llTitleContainer";
        break missingId;
      }

      RecyclerView priceAreaRecyclerView = rootView.findViewById(R.id.priceAreaRecyclerView);
      if (priceAreaRecyclerView == null) {
        id = "priceAreaRecyclerView";
        break missingId;
      }

      // The field name differs from the id here: listRecyclerView comes from recyclerView, and the
      // error text uses the id-based name.
      RecyclerView listRecyclerView = rootView.findViewById(com.wangle.dongyoudi.R.id.recyclerView);
      if (listRecyclerView == null) {
        id = "recyclerView";
        break missingId;
      }

      RelativeLayout containerLayout = rootView.findViewById(com.wangle.dongyoudi.R.id.rl_container);
      if (containerLayout == null) {
        id = "rlContainer";
        break missingId;
      }

      RelativeLayout topContainer = rootView.findViewById(R.id.rl_top_container);
      if (topContainer == null) {
        id = "rlTopContainer";
        break missingId;
      }

      // findViewById infers VerticalSwipeRefreshLayout from the assignment, so a plain view under
      // this id fails with ClassCastException rather than the missing-view message.
      VerticalSwipeRefreshLayout refreshLayout =
          rootView.findViewById(com.wangle.dongyoudi.R.id.swiperefresh);
      if (refreshLayout == null) {
        id = "swiperefresh";
        break missingId;
      }

      TextView buyRecordText = rootView.findViewById(com.wangle.dongyoudi.R.id.tv_buy_record);
      if (buyRecordText == null) {
        id = "tvBuyRecord";
        break missingId;
      }

      TextView cancelText = rootView.findViewById(com.wangle.dongyoudi.R.id.tv_cancel);
      if (cancelText == null) {
        id = "tvCancel";
        break missingId;
      }

      TextView countDownText = rootView.findViewById(R.id.tv_count_down);
      if (countDownText == null) {
        id = "tvCountDown";
        break missingId;
      }

      TextView gameNameText = rootView.findViewById(com.wangle.dongyoudi.R.id.tv_game_name);
      if (gameNameText == null) {
        id = "tvGameName";
        break missingId;
      }

      TextView gotoTopText = rootView.findViewById(R.id.tv_goto_top);
      if (gotoTopText == null) {
        id = "tvGotoTop";
        break missingId;
      }

      TextView payText = rootView.findViewById(R.id.tv_pay);
      if (payText == null) {
        id = "tvPay";
        break missingId;
      }

      TextView ruleDesText = rootView.findViewById(R.id.tv_rule_des);
      if (ruleDesText == null) {
        id = "tvRuleDes";
        break missingId;
      }

      TextView tipText = rootView.findViewById(com.wangle.dongyoudi.R.id.tv_tip);
      if (tipText == null) {
        id = "tvTip";
        break missingId;
      }

      // Last of the twenty checks; passing it means every argument in the constructor call below
      // is non-null.
      TextView titleNameText = rootView.findViewById(com.wangle.dongyoudi.R.id.tv_titleName);
      if (titleNameText == null) {
        id = "tvTitleName";
        break missingId;
      }

      // The cast matches getRoot's return type; a layout whose root is another class throws
      // ClassCastException here even after all lookups passed.
      return new ActivityLuckybuyBinding((RelativeLayout) rootView, closeIcon, goodsFilterIcon,
          searchIcon, titleLeftIcon, gameNameContainer, titleContainer, priceAreaRecyclerView,
          listRecyclerView, containerLayout, topContainer, refreshLayout, buyRecordText,
          cancelText, countDownText, gameNameText, gotoTopText, payText, ruleDesText, tipText,
          titleNameText);
    }
    // If only tv_pay is missing, the first sixteen lookups succeed, this throws with the message
    // ending in tvPay, and the last three lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
