/*
 * Sets the annotated fields of CommRecordActivity to views found under the given source view, and
 * Utils throws if a required id is missing or the view has the wrong type. The back arrow gets a
 * debouncing click listener that calls the activity's onClick. unbind clears every field, detaches
 * that listener and nulls the target, so a second call throws IllegalStateException.
 */
package com.quasanex.app.huov7.share.ui;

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

import com.wangle.dongyoudi.R;

public class CommRecordActivity_ViewBinding implements Unbinder {
  private CommRecordActivity target;

  /**
   * This is kept only so unbind can remove the click listener it was given.
   */
  private View titleLeftView;

  @UiThread
  public CommRecordActivity_ViewBinding(final CommRecordActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This view is looked up once and used both for the ivTitleLeft field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    target.tv_time_text = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_time_text, "field 'tv_time_text'", TextView.class);
    target.tv_rewards_text = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_rewards_text, "field 'tv_rewards_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommRecordActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.swrefresh = null;
    target.tvTitleRight = null;
    target.tv_time_text = null;
    target.tv_rewards_text = null;

    // Detaching the listener releases its captured reference to the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
