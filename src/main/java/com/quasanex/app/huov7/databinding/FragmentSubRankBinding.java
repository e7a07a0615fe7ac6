/*
 * Binds the fragment_sub_rank layout: inflate creates the view tree and passes it to bind, which
 * finds a RecyclerView and a VerticalSwipeRefreshLayout by ID and stores them with the
 * LinearLayout root in final fields. If either lookup returns null, binding ends with a
 * NullPointerException that names that view.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.VerticalSwipeRefreshLayout;

public final class FragmentSubRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshLayout;

  private FragmentSubRankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull VerticalSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is set, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_sub_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubRankBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is assigned before each lookup, so if swrefresh is absent the message reads
    // Missing required view with ID: swrefresh.
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(com.wangle.dongyoudi.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "swrefresh";
      VerticalSwipeRefreshLayout refreshLayout = rootView.findViewById(com.wangle.dongyoudi.R.id.swrefresh);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSubRankBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
