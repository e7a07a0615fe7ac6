/*
 * Binds the download manager's back icon, SViewPager and SlidingTabLayout from a root view into
 * DownloadManagerActivity's fields, and clears them on unbind; binding must come before the
 * activity uses them, and unbinding is allowed only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasanex.app.huov7.R;
import com.welvivex.views.viewpager.SViewPager;

public class DownloadManagerActivity_ViewBinding implements Unbinder {
  private DownloadManagerActivity target;

  @UiThread
  public DownloadManagerActivity_ViewBinding(final DownloadManagerActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // its message.
    target.iv_download_back = Utils.findRequiredViewAsType(source, R.id.iv_download_back, "field 'iv_download_back'", ImageView.class);
    target.vp_download = Utils.findRequiredViewAsType(source, R.id.vp_download, "field 'vp_download'", SViewPager.class);
    target.tablayout_download = Utils.findRequiredViewAsType(source, R.id.tablayout_download, "field 'tablayout_download'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadManagerActivity target = this.target;
    // Throws on a second call, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_download_back = null;
    target.vp_download = null;
    target.tablayout_download = null;
  }
}
