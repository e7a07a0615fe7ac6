/*
 * Binds the two image views of a GameImageAdapter.ViewHolder from the item view and releases them
 * again. A lookup throws when an id is absent or is not an ImageView. unbind clears the target and
 * both fields, and throws on a second call.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wangle.dongyoudi.R;

public class GameImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private GameImageAdapter.ViewHolder target;

  @UiThread
  public GameImageAdapter$ViewHolder_ViewBinding(GameImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    target.iv_video_type = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_video_type, "field 'iv_video_type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameImg = null;
    target.iv_video_type = null;
  }
}
