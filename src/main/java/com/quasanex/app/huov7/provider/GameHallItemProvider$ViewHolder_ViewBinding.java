/*
 * Wires the views of one game hall row into a GameHallItemProvider.ViewHolder and clears them
 * again. The constructor looks up each view by id inside the same inflated row and stores it in
 * the matching holder field. unbind releases the holder and nulls every one of those fields. The
 * ids come from two R classes, and each must resolve to a view of the stated type inside this one
 * layout. Each lookup is required, so a missing id or a wrong view type fails while the binding is
 * built, not later while a row is drawn.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GameHallItemProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, and that null then marks the binding
   * as already cleared.
   */
  private GameHallItemProvider.ViewHolder target;

  @UiThread
  public GameHallItemProvider$ViewHolder_ViewBinding(GameHallItemProvider.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted field name is used in that error message.
    target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
    target.ll_rating_container = Utils.findRequiredView(source, R.id.ll_rating_container, "field 'll_rating_container'");
    target.tv_game_rating = Utils.findRequiredViewAsType(source, R.id.tv_game_rating, "field 'tv_game_rating'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_type = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tv_game_type'", TextView.class);
    target.tv_game_size = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_game_size, "field 'tv_game_size'", TextView.class);
    target.tv_played_count = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_played_count, "field 'tv_played_count'", TextView.class);
    target.rcy_tag = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.rcy_tag, "field 'rcy_tag'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHallItemProvider.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_game_icon = null;
    target.ll_rating_container = null;
    target.tv_game_rating = null;
    target.tv_game_name = null;
    target.tv_game_type = null;
    target.tv_game_size = null;
    target.tv_played_count = null;
    target.rcy_tag = null;
  }
}
