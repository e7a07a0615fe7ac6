/*
 * Wires the views of SnatchTreasureRecordActivity in the ButterKnife binding pattern. The
 * constructor looks up the tab layout, view pager and title by id and puts a debounced click on
 * the back button that calls the activity's onClick; unbind reverses all of it. The constructor
 * runs once before unbind, and unbind may run only once.
 */
package com.quasanex.app.huov7.snatchtreasure.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.wangle.dongyoudi.R;
import com.welvivex.views.viewpager.SViewPager;

public class SnatchTreasureRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; set to null there, which is how a second call
   * is detected.
   */
  private SnatchTreasureRecordActivity target;

  private View viewIvTitleleft;

  @UiThread
  public SnatchTreasureRecordActivity_ViewBinding(final SnatchTreasureRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    viewIvTitleleft = view;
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
    SnatchTreasureRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.tv_titleName = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a
    // listener that reaches the activity.
    viewIvTitleleft.setOnClickListener(null);
    viewIvTitleleft = null;
  }
}
