/*
 * Connects NewGameScoreRankFragment to its layout. Both view fields are looked up by id under the
 * source view, each required to exist and to have the declared type. unbind resets them to null so
 * the fragment no longer keeps the views.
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

public class NewGameScoreRankFragment_ViewBinding implements Unbinder {
  private NewGameScoreRankFragment target;

  @UiThread
  public NewGameScoreRankFragment_ViewBinding(NewGameScoreRankFragment target, View source) {
    this.target = target;

    target.srfl_game_score_rank = Utils.findRequiredViewAsType(source, R.id.srfl_game_score_rank, "field 'srfl_game_score_rank'", SwipeRefreshLayout.class);
    target.rcy_game_score_rank = Utils.findRequiredViewAsType(source, R.id.rcy_game_score_rank, "field 'rcy_game_score_rank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameScoreRankFragment target = this.target;
    // Once unbind has run, the stored target is null, so a repeated call throws here rather than
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srfl_game_score_rank = null;
    target.rcy_game_score_rank = null;
  }
}
