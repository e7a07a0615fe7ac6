/*
 * Binds AchievementActivity's views by id and wires its clicks in the ButterKnife binding pattern.
 * The constructor fills ten view fields on the activity and puts debounced listeners on the back,
 * refresh and score mall views, all forwarding to the activity's single onClick. unbind clears the
 * same fields and listeners, and only once; a second call throws.
 */
package com.quasanex.app.huov7.task.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.wangle.dongyoudi.R;

public class AchievementActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; the null check there makes a repeat unbind throw rather than touch the
   * views again.
   */
  private AchievementActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View viewIvTitleleft;

  private View viewIvRefresh;

  private View viewLlScoreMall;

  @UiThread
  public AchievementActivity_ViewBinding(final AchievementActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_downManager = Utils.findRequiredViewAsType(source, R.id.iv_downManager, "field 'iv_downManager'", ImageView.class);
    // The tv_share view is bound to the field tvRecord; the id and field name differ, so a change
    // to tv_share in the layout affects tvRecord.
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvRecord'", TextView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tv_my_score = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tv_my_score'", TextView.class);
    // The back and refresh views are both stored on the activity and given a click, so each is
    // found once with findRequiredView and then cast; the text names both uses in the error if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    // castView throws if the view found is not an ImageView.
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    viewIvTitleleft = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClick'");
    target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_score_mall gets a click but no field, so it is held only in viewLlScoreMall.
    view = Utils.findRequiredView(source, R.id.ll_score_mall, "method 'onClick'");
    viewLlScoreMall = view;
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
    AchievementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so a second unbind fails at the check above.
    this.target = null;

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.iv_share = null;
    target.iv_downManager = null;
    target.iv_refresh = null;
    target.tvRecord = null;
    target.swiperefresh = null;
    target.recyclerView = null;
    target.appBarLayout = null;
    target.tv_my_score = null;

    // Listeners are detached before the references go, so the views no longer reach the activity
    // through them.
    viewIvTitleleft.setOnClickListener(null);
    viewIvTitleleft = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewLlScoreMall.setOnClickListener(null);
    viewLlScoreMall = null;
  }
}
