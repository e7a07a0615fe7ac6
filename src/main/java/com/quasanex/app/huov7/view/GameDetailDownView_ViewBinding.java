/*
 * Binds a GameDetailDownView's progress bar, status text and share text from a source view tree,
 * and sends clicks on the progress bar and the share text to the target's single onClick through
 * debounced listeners. The constructor fills the target's fields and keeps the two clickable
 * views, so that unbind can detach their listeners. unbind clears everything once and throws if it
 * is called again.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GameDetailDownView_ViewBinding implements Unbinder {
  private GameDetailDownView target;

  /**
   * Kept only so unbind can remove the click listener that the constructor sets on it.
   */
  private View pbDownView;

  private View tvShareView;

  @UiThread
  public GameDetailDownView_ViewBinding(GameDetailDownView target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.pb_down, "field 'pbDown' and method 'onClick'");
    target.pbDown = Utils.castView(view, R.id.pb_down, "field 'pbDown'", ProgressBar.class);
    pbDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDownStatus = Utils.findRequiredViewAsType(source, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    // The share view's id comes from a different R class than the other two ids.
    view = Utils.findRequiredView(source, com.wangle.dongyoudi.R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, com.wangle.dongyoudi.R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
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
    GameDetailDownView target = this.target;
    // Because target is nulled on the first call, a second unbind fails here instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbDown = null;
    target.tvDownStatus = null;
    target.tvShare = null;

    pbDownView.setOnClickListener(null);
    pbDownView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
