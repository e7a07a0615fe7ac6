/*
 * Binds the fragment_rank layout to typed fields: inflate builds the view tree and hands it to
 * bind, which looks up seven child views by ID in a fixed order and passes them with the root to
 * the private constructor. Once construction succeeds every field is final and non-null, and
 * getRoot returns the LinearLayout that bind received. Any lookup that finds no view aborts
 * binding with an exception, so a partly filled binding is never returned.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.welvivex.views.viewpager.SViewPager;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView downloadRank;

  @NonNull
  public final TextView hotRank;

  @NonNull
  public final TextView newRank;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final SViewPager vpRank;

  private FragmentRankBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout llTabContainer, @NonNull SlidingTabLayout tablayout,
      @NonNull TextView downloadRank, @NonNull TextView hotRank, @NonNull TextView newRank,
      @NonNull SViewPager vpRank) {
    this.rootView = rootView;
    this.container = container;
    this.downloadRank = downloadRank;
    this.hotRank = hotRank;
    this.newRank = newRank;
    this.llTabContainer = llTabContainer;
    this.tablayout = tablayout;
    this.vpRank = vpRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so the root comes back unattached, then added
    // by hand; passing true with a null parent throws when addView is called on null.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set just before each lookup, so a break leaves it naming the view that failed;
    // for example, with tv_hot_rank absent the first four lookups pass and the message ends in
    // tvHotRank.
    missingId: {
      missingId = "flContainer";
      FrameLayout container = rootView.findViewById(R.id.fl_container);
      if (container == null) {
        break missingId;
      }

      missingId = "llTabContainer";
      LinearLayout llTabContainer = rootView.findViewById(R.id.ll_tab_container);
      if (llTabContainer == null) {
        break missingId;
      }

      missingId = "tablayout";
      SlidingTabLayout tablayout = rootView.findViewById(com.wangle.dongyoudi.R.id.tablayout);
      if (tablayout == null) {
        break missingId;
      }

      missingId = "tvDownloadRank";
      TextView downloadRank = rootView.findViewById(R.id.tv_download_rank);
      if (downloadRank == null) {
        break missingId;
      }

      missingId = "tvHotRank";
      TextView hotRank = rootView.findViewById(R.id.tv_hot_rank);
      if (hotRank == null) {
        break missingId;
      }

      missingId = "tvNewRank";
      TextView newRank = rootView.findViewById(R.id.tv_new_rank);
      if (newRank == null) {
        break missingId;
      }

      missingId = "vpRank";
      SViewPager vpRank = rootView.findViewById(R.id.vp_rank);
      if (vpRank == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRankBinding((LinearLayout) rootView, container, llTabContainer, tablayout,
          downloadRank, hotRank, newRank, vpRank);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
