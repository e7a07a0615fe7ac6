/*
 * Binds a TagActivitesAdapter.ViewHolder to its row by looking up the tag icon and tag text by id
 * in the source view. unbind clears both fields, and calling it a second time throws
 * IllegalStateException.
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

public class TagActivitesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind, which the null check relies on.
   */
  private TagActivitesAdapter.ViewHolder target;

  @UiThread
  public TagActivitesAdapter$ViewHolder_ViewBinding(TagActivitesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not an ImageView.
    target.iv_tag_icon = Utils.findRequiredViewAsType(source, R.id.iv_tag_icon, "field 'iv_tag_icon'", ImageView.class);
    target.tv_game_tag = Utils.findRequiredViewAsType(source, R.id.tv_game_tag, "field 'tv_game_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagActivitesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tag_icon = null;
    target.tv_game_tag = null;
  }
}
