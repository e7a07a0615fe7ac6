/*
 * Binds the six view fields of OrderListRcyAadapter.GameListViewHolder, one checkbox and five
 * texts, to views in an inflated order row. unbind nulls them again. ButterKnife.bind in the
 * holder's constructor finds this class by name.
 */
package com.quasanex.app.huov7.rebate.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class OrderListRcyAadapter$GameListViewHolder_ViewBinding implements Unbinder {
  private OrderListRcyAadapter.GameListViewHolder target;

  @UiThread
  public OrderListRcyAadapter$GameListViewHolder_ViewBinding(
      OrderListRcyAadapter.GameListViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, if the id is missing from
    // source or the view is not the requested type.
    target.cbOrder = Utils.findRequiredViewAsType(source, R.id.cb_order, "field 'cbOrder'", CheckBox.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListRcyAadapter.GameListViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbOrder = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvPayWay = null;
  }
}
