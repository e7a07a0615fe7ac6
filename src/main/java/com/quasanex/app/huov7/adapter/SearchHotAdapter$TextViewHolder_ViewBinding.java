/*
 * Binds and releases the single game-name TextView of a SearchHotAdapter.TextViewHolder. The
 * constructor looks the view up in source by id and stores it on the holder, and unbind nulls it
 * again, so each binding can be released once.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wangle.dongyoudi.R;

public class SearchHotAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private SearchHotAdapter.TextViewHolder target;

  @UiThread
  public SearchHotAdapter$TextViewHolder_ViewBinding(SearchHotAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted field name goes into that error message.
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotAdapter.TextViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameName = null;
  }
}
