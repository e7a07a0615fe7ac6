/*
 * Binds a ShareVideoUtil to its layout. It stores view_out in the target and attaches a debouncing
 * click listener to each of five share containers, all of which forward to the target's single
 * onClick. The containers are kept in fields so that unbind can detach their listeners. unbind
 * then nulls the target and the views, and a second call throws.
 */
package com.quasanex.app.huov7.util;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public final class ShareVideoUtil_ViewBinding implements Unbinder {
  private ShareVideoUtil target;

  /**
   * The container views are held only so that unbind can remove their listeners.
   */
  private View weixinContainer;

  private View pyqContainer;

  private View qqContainer;

  private View kjContainer;

  private View fuzhiContainer;

  @UiThread
  public ShareVideoUtil_ViewBinding(final ShareVideoUtil target, View source) {
    this.target = target;

    // view_out gets no listener here; findRequiredView throws if the id is missing from the
    // source.
    target.view_out = Utils.findRequiredView(source, R.id.view_out, "field 'view_out'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_weixin_container, "method 'onClick'");
    weixinContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every container routes to the same onClick, so the target must tell them apart by the id
        // of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq_container, "method 'onClick'");
    pyqContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_container, "method 'onClick'");
    qqContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kj_container, "method 'onClick'");
    kjContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fuzhi_container, "method 'onClick'");
    fuzhiContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareVideoUtil target = this.target;
    // Bindings can be cleared only once; a second call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_out = null;

    // Clearing the listeners releases the anonymous listener objects, which hold the final target
    // reference.
    weixinContainer.setOnClickListener(null);
    weixinContainer = null;
    pyqContainer.setOnClickListener(null);
    pyqContainer = null;
    qqContainer.setOnClickListener(null);
    qqContainer = null;
    kjContainer.setOnClickListener(null);
    kjContainer = null;
    fuzhiContainer.setOnClickListener(null);
    fuzhiContainer = null;
  }
}
