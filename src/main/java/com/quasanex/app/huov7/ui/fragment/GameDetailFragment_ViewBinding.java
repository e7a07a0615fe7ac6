/*
 * Connects GameDetailFragment's view fields to the views of an inflated layout and detaches them
 * again. The constructor resolves each id against the source view and writes the result straight
 * into the fragment's package-private fields. unbind reverses this by nulling every field that was
 * set. unbind may run only once per instance.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.BetterRecyclerView;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.timqi.collapsibletextview.CollapsibleTextView;

public class GameDetailFragment_ViewBinding implements Unbinder {
  private GameDetailFragment target;

  @UiThread
  public GameDetailFragment_ViewBinding(GameDetailFragment target, View source) {
    this.target = target;

    // Every lookup is a required one: a missing id or a view of another class fails here during
    // binding, not later as a null field.
    target.tv_game_type = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tv_game_type'", TextView.class);
    target.ctv_game_des = Utils.findRequiredViewAsType(source, R.id.ctv_game_des, "field 'ctv_game_des'", CollapsibleTextView.class);
    target.rcyGameImgs = Utils.findRequiredViewAsType(source, R.id.rcy_game_imgs, "field 'rcyGameImgs'", BetterRecyclerView.class);
    // ll_vip_intro_container and ll_like_game_container are declared as plain View, so they are
    // looked up without a type check.
    target.ll_vip_intro_container = Utils.findRequiredView(source, R.id.ll_vip_intro_container, "field 'll_vip_intro_container'");
    target.expandTextVip = Utils.findRequiredViewAsType(source, R.id.expand_text_vip, "field 'expandTextVip'", ExpandableTextView.class);
    target.cvVip = Utils.findRequiredViewAsType(source, R.id.cv_vip, "field 'cvVip'", CardView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.ll_like_game_container = Utils.findRequiredView(source, R.id.ll_like_game_container, "field 'll_like_game_container'");
    target.recyclerLike = Utils.findRequiredViewAsType(source, R.id.recycler_like, "field 'recyclerLike'", RecyclerView.class);
    target.llFbContainer = Utils.findRequiredViewAsType(source, R.id.ll_fb_container, "field 'llFbContainer'", LinearLayout.class);
    target.tv_click_feedback = Utils.findRequiredViewAsType(source, R.id.tv_click_feedback, "field 'tv_click_feedback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailFragment target = this.target;
    // The target reference works as a one-shot flag. The first unbind clears it, so a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields read null, which is the state GameDetailFragment's
    // bind methods test before they touch any view.
    target.tv_game_type = null;
    target.ctv_game_des = null;
    target.rcyGameImgs = null;
    target.ll_vip_intro_container = null;
    target.expandTextVip = null;
    target.cvVip = null;
    target.llVip = null;
    target.ll_like_game_container = null;
    target.recyclerLike = null;
    target.llFbContainer = null;
    target.tv_click_feedback = null;
  }
}
