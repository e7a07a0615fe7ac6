/*
 * Binds a liked-game row's ViewHolder: the constructor finds the game icon, the VIP label and the
 * name text by id and stores them, throwing if a view is missing or of another type, and unbind
 * clears all three fields.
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

public class LikeGameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LikeGameAdapter.ViewHolder target;

  @UiThread
  public LikeGameAdapter$ViewHolder_ViewBinding(LikeGameAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    target.tv_vip_level = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tv_vip_level'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeGameAdapter.ViewHolder target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding cannot be used again.
    this.target = null;

    target.ivGameIcon = null;
    target.tv_vip_level = null;
    target.tvName = null;
  }
}
