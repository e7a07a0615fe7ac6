/*
 * Fills NewGameReservationRankFragment's swipe-refresh container and list from the given root view
 * by id. Each view is required and must match the declared type, or binding fails at construction.
 * unbind clears both fields afterwards.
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

public class NewGameReservationRankFragment_ViewBinding implements Unbinder {
  private NewGameReservationRankFragment target;

  @UiThread
  public NewGameReservationRankFragment_ViewBinding(NewGameReservationRankFragment target,
      View source) {
    this.target = target;

    target.srfl_game_reservation = Utils.findRequiredViewAsType(source, R.id.srfl_game_reservation, "field 'srfl_game_reservation'", SwipeRefreshLayout.class);
    target.rcy_game_reservation = Utils.findRequiredViewAsType(source, R.id.rcy_game_reservation, "field 'rcy_game_reservation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameReservationRankFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw here; the fields are then
    // nulled through the local copy of the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srfl_game_reservation = null;
    target.rcy_game_reservation = null;
  }
}
