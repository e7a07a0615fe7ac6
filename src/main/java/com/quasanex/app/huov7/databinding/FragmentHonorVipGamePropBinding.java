/*
 * Binds the game-prop layout: inflate builds the views and bind finds the top image, the
 * apply-channel text and a LollipopFixedWebView under the root by ID, one after another, then
 * returns a binding that exposes the text and the web view over a LinearLayout root, or throws for
 * the first absent view.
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
import com.quasanex.app.huov7.view.LollipopFixedWebView;

/**
 * 荣耀vip -- "游戏道具" fragment对应的ViewBinding
 */
public final class FragmentHonorVipGamePropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyChannelText;

  @NonNull
  public final LollipopFixedWebView webView;

  private FragmentHonorVipGamePropBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTop, @NonNull TextView tvApplyChannel,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.applyChannelText = tvApplyChannel;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipGamePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return parent rather than the layout root, so attaching
    // separately keeps bind's argument the layout's own root.
    View root = inflater.inflate(R.layout.fragment_honor_vip_game_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipGamePropBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first so that a missing view can be named in the exception.
    int id;
    String missingName;
    // id and missingName are updated together before each lookup, so after a break they describe
    // the view that was not found.
    missingId: {
      id = R.id.iv_top;
      missingName = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_apply_channel;
      missingName = "tvApplyChannel";
      TextView tvApplyChannel = rootView.findViewById(id);
      if (tvApplyChannel == null) {
        break missingId;
      }

      id = com.wangle.dongyoudi.R.id.webView;
      missingName = "webView";
      LollipopFixedWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentHonorVipGamePropBinding((LinearLayout) rootView, ivTop, tvApplyChannel,
          webView);
    }
    // For example, with tv_apply_channel absent the text reads 'Missing required view with ID:
    // tvApplyChannel'.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
