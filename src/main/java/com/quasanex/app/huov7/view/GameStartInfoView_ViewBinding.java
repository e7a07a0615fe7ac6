/*
 * Looks up the required RecyclerView in the source tree and assigns it to a GameStartInfoView's
 * recyclerview field. unbind nulls that field and throws if the binding was already cleared.
 */
package com.quasanex.app.huov7.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GameStartInfoView_ViewBinding implements Unbinder {
  private GameStartInfoView target;

  @UiThread
  public GameStartInfoView_ViewBinding(GameStartInfoView target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameStartInfoView target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
