/*
 * Butter Knife binding for StartServerFragment: the constructor finds the title bar's left icon,
 * title text, tab layout, pager and down icon in the source view and writes them into the
 * fragment's fields. The two icons also get debounced click listeners that call the fragment's
 * onClick. unbind reverses this, nulling the fields and removing the listeners, and may run only
 * once. Most ids come from com.wangle.dongyoudi.R and the down icon's from this module's R.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.welvivex.views.viewpager.SViewPager;

public class StartServerFragment_ViewBinding implements Unbinder {
  private StartServerFragment target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View viewIvTitleleft;

  private View viewIvTitleDown;

  @UiThread
  public StartServerFragment_ViewBinding(final StartServerFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted text when the view is absent, naming both the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, com.wangle.dongyoudi.R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, com.wangle.dongyoudi.R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleleft = view;
    // Butter Knife's debouncing listener drops a click that follows another too closely, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpList = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.vp_list, "field 'vpList'", SViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_down, "field 'ivTitleDown' and method 'onClick'");
    target.ivTitleDown = Utils.castView(view, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    viewIvTitleDown = view;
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
    StartServerFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tablayout = null;
    target.ivTitleDown = null;
    target.vpList = null;

    // The listeners held the fragment, so they are removed along with the fields.
    viewIvTitleleft.setOnClickListener(null);
    viewIvTitleleft = null;
    viewIvTitleDown.setOnClickListener(null);
    viewIvTitleDown = null;
  }
}
