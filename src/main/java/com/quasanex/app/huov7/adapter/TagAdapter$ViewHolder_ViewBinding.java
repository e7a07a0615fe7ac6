package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds a TagAdapter.ViewHolder to its row by looking up the tag icon and tag text by id in the
 * source view. unbind clears both fields and throws if it is called again.
 */
public class TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind; a null here means the bindings are gone.
   */
  private TagAdapter.ViewHolder target;

  @UiThread
  public TagAdapter$ViewHolder_ViewBinding(TagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_tag_icon = Utils.findRequiredViewAsType(source, R.id.iv_tag_icon, "field 'iv_tag_icon'", ImageView.class);
    target.tv_game_tag = Utils.findRequiredViewAsType(source, R.id.tv_game_tag, "field 'tv_game_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tag_icon = null;
    target.tv_game_tag = null;
  }
}
