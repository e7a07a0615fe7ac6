/*
 * Binds and releases the two views of MainGameClassifyProvider.ViewHolder: the constructor fills
 * the title and list fields from the inflated layout, and unbind clears them and the target,
 * throwing if called twice.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.wangle.dongyoudi.R;

public class MainGameClassifyProvider$ViewHolder_ViewBinding implements Unbinder {
  private MainGameClassifyProvider.ViewHolder target;

  @UiThread
  public MainGameClassifyProvider$ViewHolder_ViewBinding(MainGameClassifyProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type; the two ids come from different R classes.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recyclerView_recommend_game, "field 'recyclerView'", Home_MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameClassifyProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.recyclerView = null;
  }
}
