/*
 * Binds TjAdTextViewProvider.ViewHolder's adTextview field to the ADTextView with id ad_textview,
 * and throws if that view is absent or of another type. unbind clears the field and refuses a
 * second call.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brioal.adtextviewlib.view.ADTextView;
import com.quasanex.app.huov7.R;

public class TjAdTextViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private TjAdTextViewProvider.ViewHolder holder;

  @UiThread
  public TjAdTextViewProvider$ViewHolder_ViewBinding(TjAdTextViewProvider.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.adTextview = Utils.findRequiredViewAsType(source, R.id.ad_textview, "field 'adTextview'", ADTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TjAdTextViewProvider.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.adTextview = null;
  }
}
