/*
 * Binds the exclusive customer service layout, whose root is a LinearLayout holding a top image, a
 * service text and a LollipopFixedWebView. inflate delegates to bind, which checks these three by
 * ID in order and returns a binding exposing the text and the web view, or throws when one is
 * absent.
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
 * 荣耀vip -- "专属客服" fragment对应的ViewBinding
 */
public final class FragmentHonorVipExclusiveServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final LollipopFixedWebView webView;

  private FragmentHonorVipExclusiveServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTop, @NonNull TextView tvService,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.serviceText = tvService;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipExclusiveServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; with attachToParent true the root is added to
    // parent as its last child.
    View root = inflater.inflate(R.layout.fragment_honor_vip_exclusive_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipExclusiveServiceBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first so that a missing view can be named in the exception.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_top;
      missingName = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_service;
      missingName = "tvService";
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      // This ID is taken from a different R class than the other lookups; the view must still
      // carry that ID under the root or bind throws naming webView.
      id = com.wangle.dongyoudi.R.id.webView;
      missingName = "webView";
      LollipopFixedWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new FragmentHonorVipExclusiveServiceBinding((LinearLayout) rootView, ivTop,
          tvService, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
