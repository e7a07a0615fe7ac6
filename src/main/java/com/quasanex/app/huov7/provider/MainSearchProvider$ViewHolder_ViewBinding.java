/*
 * Attaches the search row's single text view to its holder by id and clears it on unbind. The
 * holder reference is nulled before the field, so a second unbind hits the guard and throws.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainSearchProvider$ViewHolder_ViewBinding implements Unbinder {
  private MainSearchProvider.ViewHolder holder;

  @UiThread
  public MainSearchProvider$ViewHolder_ViewBinding(MainSearchProvider.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws if the layout lacks this id or the view there is not a TextView.
    holder.main_gameSearch = Utils.findRequiredViewAsType(source, R.id.main_gameSearch, "field 'main_gameSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSearchProvider.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.main_gameSearch = null;
  }
}
