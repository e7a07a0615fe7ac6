/*
 * Binds MainActivity's view fields from a root view and sends clicks on five tab containers to
 * target.onClick. The constructor must run once, after the layout exists. unbind then clears every
 * field and detaches the listeners. The binding keeps its own reference to each clickable view, so
 * it can still detach that view's listener after the activity's fields have been set to null.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.viewpager.SViewPager;

/**
 * Holds onto the target activity only between construction and unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private MainActivity target;

  /**
   * Together with the four fields below, this keeps each clickable view so that unbind can remove
   * its listener.
   */
  private View viewRlTabMain;

  private View viewRlTabService;

  private View viewRlTabMine;

  private View viewRlTabRebate;

  private View viewRlTabServer;

  /**
   * A missing id, or a view of the wrong type, fails right here, and the quoted field description
   * appears in the error message.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.ivQuickNav = Utils.findRequiredViewAsType(source, R.id.iv_quick_nav, "field 'ivQuickNav'", ImageView.class);
    target.tvTabMain = Utils.findRequiredViewAsType(source, R.id.tv_tab_main, "field 'tvTabMain'", TextView.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
    target.ivTabServer = Utils.findRequiredViewAsType(source, R.id.iv_tab_server, "field 'ivTabServer'", ImageView.class);
    target.tvTabServer = Utils.findRequiredViewAsType(source, R.id.tv_tab_server, "field 'tvTabServer'", TextView.class);
    target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    target.ivTabMain = Utils.findRequiredViewAsType(source, R.id.iv_tab_main, "field 'ivTabMain'", ImageView.class);
    target.ivTabService = Utils.findRequiredViewAsType(source, R.id.iv_tab_service, "field 'ivTabService'", ImageView.class);
    target.tvTabService = Utils.findRequiredViewAsType(source, R.id.tv_tab_service, "field 'tvTabService'", TextView.class);
    target.ivTabMine = Utils.findRequiredViewAsType(source, R.id.iv_tab_mine, "field 'ivTabMine'", ImageView.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", SViewPager.class);
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
    // The view is found once and then cast separately, because the same view serves both as the
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.rl_tab_main, "field 'rlTabMain' and method 'onClick'");
    target.rlTabMain = Utils.castView(view, R.id.rl_tab_main, "field 'rlTabMain'", RelativeLayout.class);
    viewRlTabMain = view;
    // ButterKnife's debouncing listener ignores further clicks on any of these listeners until the
    // main thread has run its re-enable, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five tabs call the same onClick, which has to tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_service, "field 'rlTabService' and method 'onClick'");
    target.rlTabService = Utils.castView(view, R.id.rl_tab_service, "field 'rlTabService'", RelativeLayout.class);
    viewRlTabService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_mine, "field 'rlTabMine' and method 'onClick'");
    target.rlTabMine = Utils.castView(view, R.id.rl_tab_mine, "field 'rlTabMine'", RelativeLayout.class);
    viewRlTabMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_rebate, "field 'rlTabRebate' and method 'onClick'");
    target.rlTabRebate = Utils.castView(view, R.id.rl_tab_rebate, "field 'rlTabRebate'", RelativeLayout.class);
    viewRlTabRebate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_server, "field 'rlTabServer' and method 'onClick'");
    target.rlTabServer = Utils.castView(view, R.id.rl_tab_server, "field 'rlTabServer'", RelativeLayout.class);
    viewRlTabServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from reaching views after it has been unbound.
    target.ivQuickNav = null;
    target.tvTabMain = null;
    target.llBottomContainer = null;
    target.ivTabServer = null;
    target.tvTabServer = null;
    target.tvTabMine = null;
    target.rlTabMain = null;
    target.rlTabService = null;
    target.rlTabMine = null;
    target.ivTabMain = null;
    target.ivTabService = null;
    target.tvTabService = null;
    target.ivTabMine = null;
    target.mainVp = null;
    target.tv_msg_count = null;
    target.rlTabServer = null;
    target.rlTabRebate = null;

    // Each listener captures target. Removing the listeners breaks the path from the views back to
    // the activity.
    viewRlTabMain.setOnClickListener(null);
    viewRlTabMain = null;
    viewRlTabService.setOnClickListener(null);
    viewRlTabService = null;
    viewRlTabMine.setOnClickListener(null);
    viewRlTabMine = null;
    viewRlTabRebate.setOnClickListener(null);
    viewRlTabRebate = null;
    viewRlTabServer.setOnClickListener(null);
    viewRlTabServer = null;
  }
}
