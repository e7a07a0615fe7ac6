/*
 * Binds and releases the tab strip and pager of the score detail fragment: the constructor fills
 * the fragment's fields from the layout and unbind sets them back to null.
 */
package com.quasanex.app.huov7.task.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvivex.views.viewpager.SViewPager;
import com.wangle.dongyoudi.R;

public class ScoreDetailFragment_ViewBinding implements Unbinder {
  private ScoreDetailFragment target;

  /**
   * Both ids must be present in source and have these types, or the lookup fails.
   */
  @UiThread
  public ScoreDetailFragment_ViewBinding(ScoreDetailFragment target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
  }

  /**
   * Throws on a second call, since the first call has already cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScoreDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
