/*
 * Binds the delivery address screen's title bar, tip text, three input fields and submit button
 * from a root view into DeliveryAddressActivity's fields, and clears them again on unbind. The
 * constructor must run before the activity touches those fields, and unbind may run only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DeliveryAddressActivity_ViewBinding implements Unbinder {
  private DeliveryAddressActivity target;

  @UiThread
  public DeliveryAddressActivity_ViewBinding(final DeliveryAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the source view or names a view of another
    // type; the quoted field name is what that error message names.
    target.iv_titleLeft = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.tv_tip_msg = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg, "field 'tv_tip_msg'", TextView.class);
    target.et_recipient_name = Utils.findRequiredViewAsType(source, R.id.et_recipient_name, "field 'et_recipient_name'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_delivery_address = Utils.findRequiredViewAsType(source, R.id.et_delivery_address, "field 'et_delivery_address'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAddressActivity target = this.target;
    // A second unbind throws, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.tv_tip_msg = null;
    target.et_recipient_name = null;
    target.et_mobile = null;
    target.et_delivery_address = null;
    target.btn_submit = null;
  }
}
