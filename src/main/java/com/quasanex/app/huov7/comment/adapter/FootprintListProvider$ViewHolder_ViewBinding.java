/*
 * Binds the views of one footprint row into FootprintListProvider.ViewHolder and releases them
 * again. The icon and game-name ids come from the com.wangle.dongyoudi R class, matching the
 * holder's annotations. The new-game marker, type, date and offline ids come from
 * com.quasanex.app.huov7.R. A missing view, or one of the wrong type, fails construction. unbind
 * nulls all six fields and may run only once.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivex.views.imageview.roundedimageview.RoundedImageView;
import com.wangle.dongyoudi.R;

public class FootprintListProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  private FootprintListProvider.ViewHolder target;

  @UiThread
  public FootprintListProvider$ViewHolder_ViewBinding(FootprintListProvider.ViewHolder target,
      View source) {
    this.target = target;

    // R here is com.wangle.dongyoudi.R, so the ids without a package prefix resolve against that
    // class.
    target.riv_game_icon = Utils.findRequiredViewAsType(source, R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.iv_is_new = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_is_new, "field 'iv_is_new'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_type = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_game_type, "field 'tv_game_type'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_offline = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_offline, "field 'iv_offline'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootprintListProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind throws "Bindings already cleared."
    this.target = null;

    target.riv_game_icon = null;
    target.iv_is_new = null;
    target.tv_game_name = null;
    target.tv_game_type = null;
    target.tv_date = null;
    target.iv_offline = null;
  }
}
