/*
 * Fills the five view fields of a SelectSmallAccountItemProvider.ViewHolder from its row view when
 * ButterKnife.bind runs in the holder's constructor. unbind clears them again.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SelectSmallAccountItemProvider$ViewHolder_ViewBinding implements Unbinder {
  private SelectSmallAccountItemProvider.ViewHolder target;

  /**
   * If an id is missing from source, or the view has another class, the lookup throws
   * IllegalStateException naming the quoted field. A bad layout therefore fails as soon as the
   * holder is built.
   */
  @UiThread
  public SelectSmallAccountItemProvider$ViewHolder_ViewBinding(
      SelectSmallAccountItemProvider.ViewHolder target, View source) {
    this.target = target;

    target.tv_small_account_name = Utils.findRequiredViewAsType(source, R.id.tv_small_account_name, "field 'tv_small_account_name'", TextView.class);
    target.tv_recharge_total = Utils.findRequiredViewAsType(source, R.id.tv_recharge_total, "field 'tv_recharge_total'", TextView.class);
    target.tv_recycle_total = Utils.findRequiredViewAsType(source, R.id.tv_recycle_total, "field 'tv_recycle_total'", TextView.class);
    target.cb_select_account = Utils.findRequiredViewAsType(source, R.id.cb_select_account, "field 'cb_select_account'", CheckBox.class);
    // The container is looked up without a type check because the field is a plain View.
    target.ll_checkbox_container = Utils.findRequiredView(source, R.id.ll_checkbox_container, "field 'll_checkbox_container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSmallAccountItemProvider.ViewHolder target = this.target;
    // unbind works only once; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views so they can be reclaimed
    // with the row.
    target.tv_small_account_name = null;
    target.tv_recharge_total = null;
    target.tv_recycle_total = null;
    target.cb_select_account = null;
    target.ll_checkbox_container = null;
  }
}
