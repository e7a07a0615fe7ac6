/*
 * Finds each of the five child views of a recommended-game row by id inside the given root view
 * and stores it into the matching ViewHolder field. unbind later clears those fields. The only
 * state is the holder reference: the constructor sets it, and unbind nulls it, so a second unbind
 * call fails.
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

public class RecommendGameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendGameAdapter.ViewHolder target;

  @UiThread
  public RecommendGameAdapter$ViewHolder_ViewBinding(RecommendGameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view has
    // the wrong class, and the quoted field name goes into that error message.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    target.tv_vip_level = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tv_vip_level'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_game_type = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tv_game_type'", TextView.class);
    target.tvTagMark = Utils.findRequiredViewAsType(source, R.id.tv_tag_mark, "field 'tvTagMark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGameAdapter.ViewHolder target = this.target;
    // Only reachable when unbind runs again after an earlier call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.tv_vip_level = null;
    target.tvName = null;
    target.tv_game_type = null;
    target.tvTagMark = null;
  }
}
