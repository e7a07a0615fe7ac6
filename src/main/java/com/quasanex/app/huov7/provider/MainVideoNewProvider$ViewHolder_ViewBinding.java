/*
 * Connects a MainVideoNewProvider.ViewHolder to its layout. The constructor looks up the title
 * text view and the horizontal video list under the given root view and stores both on the holder.
 * unbind later clears both references.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.MyRecyclerView;
import com.wangle.dongyoudi.R;

public class MainVideoNewProvider$ViewHolder_ViewBinding implements Unbinder {
  private MainVideoNewProvider.ViewHolder target;

  @UiThread
  public MainVideoNewProvider$ViewHolder_ViewBinding(MainVideoNewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.rcl_main_video = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rcl_main_video, "field 'rcl_main_video'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainVideoNewProvider.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.rcl_main_video = null;
  }
}
