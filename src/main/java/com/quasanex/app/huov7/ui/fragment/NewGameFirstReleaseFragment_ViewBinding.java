/*
 * Fills the two view fields of NewGameFirstReleaseFragment from the given root view by id. Each
 * view must be present and of the expected type, otherwise binding fails at construction. unbind
 * clears both fields so the fragment no longer holds the views.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class NewGameFirstReleaseFragment_ViewBinding implements Unbinder {
  private NewGameFirstReleaseFragment target;

  @UiThread
  public NewGameFirstReleaseFragment_ViewBinding(NewGameFirstReleaseFragment target,
      View source) {
    this.target = target;

    target.srfl_game_first_release = Utils.findRequiredViewAsType(source, R.id.srfl_game_first_release, "field 'srfl_game_first_release'", SwipeRefreshLayout.class);
    target.rcy_game_first_release = Utils.findRequiredViewAsType(source, R.id.rcy_game_first_release, "field 'rcy_game_first_release'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameFirstReleaseFragment target = this.target;
    // Clearing target before the fields makes any second unbind call throw here; the fields are
    // then nulled through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srfl_game_first_release = null;
    target.rcy_game_first_release = null;
  }
}
