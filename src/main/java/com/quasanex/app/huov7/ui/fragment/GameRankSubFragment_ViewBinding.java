/*
 * Binds GameRankSubFragment's tab strip, drawer-button container and pager, and sends clicks on
 * the container and the drawer icon to the fragment's onClick through debouncing listeners.
 * Missing or mistyped ids fail in the constructor. unbind clears the three fields and both
 * listeners and throws if it is called again.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.welvivex.views.viewpager.SViewPager;

public class GameRankSubFragment_ViewBinding implements Unbinder {
  private GameRankSubFragment target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View openDrawerContainerView;

  private View openDrawerIconView;

  @UiThread
  public GameRankSubFragment_ViewBinding(final GameRankSubFragment target, View source) {
    this.target = target;

    View view;
    target.tablayout_sub = Utils.findRequiredViewAsType(source, R.id.tablayout_sub, "field 'tablayout_sub'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_open_drawer_container, "field 'rl_open_drawer_container' and method 'onClick'");
    target.rl_open_drawer_container = Utils.castView(view, R.id.rl_open_drawer_container, "field 'rl_open_drawer_container'", RelativeLayout.class);
    openDrawerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vp_sub_gameList = Utils.findRequiredViewAsType(source, R.id.vp_sub_gameList, "field 'vp_sub_gameList'", SViewPager.class);
    // The icon has no fragment field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_open_drawer, "method 'onClick'");
    openDrawerIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRankSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared, so any later unbind call fails the check above.
    this.target = null;

    target.tablayout_sub = null;
    target.rl_open_drawer_container = null;
    target.vp_sub_gameList = null;

    openDrawerContainerView.setOnClickListener(null);
    openDrawerContainerView = null;
    openDrawerIconView.setOnClickListener(null);
    openDrawerIconView = null;
  }
}
