/*
 * Links a downloading-game item view to its child views. The constructor looks up each required
 * child by id, stores it in the target's fields, and attaches debounced click listeners to the
 * delete icon and the option area that forward to the target's onClick. unbind reverses this by
 * clearing the fields and listeners. The two methods are meant to be paired exactly once, since a
 * second unbind throws.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class NewDownloadingGameView_ViewBinding implements Unbinder {
  private NewDownloadingGameView target;

  /**
   * Kept so unbind can detach the listener from the delete icon after the target's fields are
   * cleared.
   */
  private View ivDeleteView;

  private View llDownOptionView;

  @UiThread
  public NewDownloadingGameView_ViewBinding(final NewDownloadingGameView target, View source) {
    this.target = target;

    View view;
    // Ids come from two different resource classes, so the layout has to supply views from both.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvGameName = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvDownSize = Utils.findRequiredViewAsType(source, R.id.tv_down_size, "field 'tvDownSize'", TextView.class);
    target.tvDownSpeed = Utils.findRequiredViewAsType(source, R.id.tv_down_speed, "field 'tvDownSpeed'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // The debouncing listener collapses rapid repeated taps into one, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivDownStatus = Utils.findRequiredViewAsType(source, R.id.iv_down_status, "field 'ivDownStatus'", ImageView.class);
    target.tvDownStatus = Utils.findRequiredViewAsType(source, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_down_option, "field 'llDownOption' and method 'onClick'");
    target.llDownOption = Utils.castView(view, R.id.ll_down_option, "field 'llDownOption'", LinearLayout.class);
    llDownOptionView = view;
    // Shares the same onClick as the delete icon, so the target must tell the two apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivGameImg = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDownloadingGameView target = this.target;
    // Throws on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;
    target.tvGameName = null;
    target.tvDownSize = null;
    target.tvDownSpeed = null;
    target.progressBar = null;
    target.ivDelete = null;
    target.ivDownStatus = null;
    target.tvDownStatus = null;
    target.llDownOption = null;
    target.ivGameImg = null;

    // Detaching the listeners drops their references to the target, which would otherwise stay
    // reachable through the views.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    llDownOptionView.setOnClickListener(null);
    llDownOptionView = null;
  }
}
