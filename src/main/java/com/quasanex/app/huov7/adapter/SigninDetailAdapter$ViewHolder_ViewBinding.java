/*
 * Binds and releases the five views of a SigninDetailAdapter.ViewHolder. The constructor looks
 * each view up in source by id and stores it on the matching holder field, and unbind nulls all
 * five. A second unbind is rejected, so each binding is released once. Each lookup throws if its
 * id is missing or the view has the wrong type, and that error names the field.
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

public class SigninDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SigninDetailAdapter.ViewHolder target;

  @UiThread
  public SigninDetailAdapter$ViewHolder_ViewBinding(SigninDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_retroactive_tag = Utils.findRequiredViewAsType(source, R.id.tv_retroactive_tag, "field 'tv_retroactive_tag'", TextView.class);
    target.iv_signin_status = Utils.findRequiredViewAsType(source, R.id.iv_signin_status, "field 'iv_signin_status'", ImageView.class);
    target.tv_available_score = Utils.findRequiredViewAsType(source, R.id.tv_available_score, "field 'tv_available_score'", TextView.class);
    target.iv_unsigned_icon = Utils.findRequiredViewAsType(source, R.id.iv_unsigned_icon, "field 'iv_unsigned_icon'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninDetailAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields is what makes a repeated unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_retroactive_tag = null;
    target.iv_signin_status = null;
    target.tv_available_score = null;
    target.iv_unsigned_icon = null;
    target.tv_date = null;
  }
}
