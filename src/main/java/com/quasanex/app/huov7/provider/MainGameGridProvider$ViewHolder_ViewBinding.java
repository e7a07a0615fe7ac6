/*
 * Connects a game-grid row's view holder to the five child views in its inflated layout, and later
 * detaches them. The constructor fills each holder field by looking it up by id, with ids taken
 * from two different R classes. unbind may run only once: it drops the holder reference first and
 * then nulls every field.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.wangle.dongyoudi.R;

public class MainGameGridProvider$ViewHolder_ViewBinding implements Unbinder {
  private MainGameGridProvider.ViewHolder holder;

  @UiThread
  public MainGameGridProvider$ViewHolder_ViewBinding(MainGameGridProvider.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted text names the field in that error.
    holder.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    holder.recyclerView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recyclerView_recommend_game, "field 'recyclerView'", Home_MyRecyclerView.class);
    // There is no type check here because the field is a plain View.
    holder.ll_exchange_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_exchange_container, "field 'll_exchange_container'");
    holder.iv_refresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    holder.tv_exchange = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameGridProvider.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a second unbind finds null at the guard above
    // and throws.
    this.holder = null;

    holder.tv_title_name = null;
    holder.recyclerView = null;
    holder.ll_exchange_container = null;
    holder.iv_refresh = null;
    holder.tv_exchange = null;
  }
}
