/*
 * Binds a SpendRecordRcyAadapter.GameListViewHolder to its row. The constructor finds six views by
 * id in the source view and assigns them to the holder's fields. unbind sets all six fields to
 * null, and it can run only once.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SpendRecordRcyAadapter$GameListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which the null check uses to reject a
   * second call.
   */
  private SpendRecordRcyAadapter.GameListViewHolder target;

  @UiThread
  public SpendRecordRcyAadapter$GameListViewHolder_ViewBinding(
      SpendRecordRcyAadapter.GameListViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent from source, and the typed form casts the view
    // to the given class.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The remark container is only used for clicks, so it stays a plain View and uses the untyped
    // lookup.
    target.ll_remark_cotainer = Utils.findRequiredView(source, R.id.ll_remark_cotainer, "field 'll_remark_cotainer'");
    target.iv_right_arrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'iv_right_arrow'", ImageView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpendRecordRcyAadapter.GameListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's fields so a repeated call fails at the check above.
    this.target = null;

    target.tv_date = null;
    target.tv_time = null;
    target.tv_type = null;
    target.ll_remark_cotainer = null;
    target.iv_right_arrow = null;
    target.tv_amount = null;
  }
}
