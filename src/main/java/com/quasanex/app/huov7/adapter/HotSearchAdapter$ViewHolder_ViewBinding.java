/*
 * Binds a hot-search row's ViewHolder: the constructor looks up the rank image, rank number,
 * rounded game icon and game name by id, throwing if any is missing or of the wrong type, and
 * unbind clears all four fields.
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
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class HotSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotSearchAdapter.ViewHolder target;

  @UiThread
  public HotSearchAdapter$ViewHolder_ViewBinding(HotSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_hot_rank = Utils.findRequiredViewAsType(source, R.id.iv_hot_rank, "field 'iv_hot_rank'", ImageView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    // The last two ids come from com.wangle.dongyoudi.R rather than the R imported here, matching
    // the @BindView ids in HotSearchAdapter.ViewHolder.
    target.riv_game_icon = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchAdapter.ViewHolder target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_hot_rank = null;
    target.tv_rank = null;
    target.riv_game_icon = null;
    target.tv_game_name = null;
  }
}
