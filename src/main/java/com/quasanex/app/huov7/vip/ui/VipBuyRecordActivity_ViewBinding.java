/*
 * Assigns VipBuyRecordActivity's title bar views, its SwipeRefreshLayout and its RecyclerView from
 * the source view when constructed. unbind nulls them again so the activity stops holding them.
 */
package com.quasanex.app.huov7.vip.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wangle.dongyoudi.R;

public class VipBuyRecordActivity_ViewBinding implements Unbinder {
  private VipBuyRecordActivity target;

  /**
   * Each lookup fails at once, with the field's name, when the layout lacks the id or the view has
   * another type, so a renamed view surfaces here.
   */
  @UiThread
  public VipBuyRecordActivity_ViewBinding(final VipBuyRecordActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'ivBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and cleared before the fields are nulled, so a second call finds
    // null and throws.
    VipBuyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.swiperefresh = null;
    target.recyclerView = null;
  }
}
