/*
 * Binds GameRankNewFragment's views. The constructor looks up each required view in the inflated
 * layout, stores it in the fragment's package-private field, and routes clicks on six views to the
 * fragment's onClick through debouncing listeners. The views that carry listeners are also kept
 * here so unbind can detach them. unbind clears every field and listener it set and may run only
 * once per binding.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.welvivex.views.viewpager.SViewPager;

public class GameRankNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private GameRankNewFragment target;

  /**
   * Clickable views held so unbind can remove their listeners; ivRecomendGameView and
   * ivNewGameView have no matching fragment field.
   */
  private View ivRecomendGameView;

  private View ivTitleDownView;

  private View ivSearchView;

  private View tvNewGameView;

  private View tvRecommendView;

  private View ivNewGameView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent or has the wrong type,
   * so a layout lacking any of these ids fails here instead of with a later null.
   */
  @UiThread
  public GameRankNewFragment_ViewBinding(final GameRankNewFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.iv_titleLeft = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    view = Utils.findRequiredView(source, com.wangle.dongyoudi.R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, com.wangle.dongyoudi.R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener drops extra clicks that arrive before the current one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_down, "field 'iv_title_down' and method 'onClick'");
    target.iv_title_down = Utils.castView(view, R.id.iv_title_down, "field 'iv_title_down'", ImageView.class);
    ivTitleDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vp_main_game = Utils.findRequiredViewAsType(source, R.id.vp_main_game, "field 'vp_main_game'", SViewPager.class);
    target.right_drawer = Utils.findRequiredViewAsType(source, R.id.right_drawer, "field 'right_drawer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend' and method 'onClick'");
    target.tv_recommend = Utils.castView(view, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    tvRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_game, "field 'tv_new_game' and method 'onClick'");
    target.tv_new_game = Utils.castView(view, R.id.tv_new_game, "field 'tv_new_game'", TextView.class);
    tvNewGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewDrawer = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.recyclerView, "field 'recyclerViewDrawer'", RecyclerView.class);
    // Bound for clicks only; the fragment keeps no field for this image, and neither for
    // iv_new_game below.
    view = Utils.findRequiredView(source, R.id.iv_recomend_game, "method 'onClick'");
    ivRecomendGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_game, "method 'onClick'");
    ivNewGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Fails with IllegalStateException on a second call. It clears the fields so the fragment no
   * longer references the old view tree, then removes each click listener so the views no longer
   * reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameRankNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.iv_search = null;
    target.iv_title_down = null;
    target.drawerLayout = null;
    target.tablayout = null;
    target.vp_main_game = null;
    target.right_drawer = null;
    target.tv_recommend = null;
    target.tv_new_game = null;
    target.recyclerViewDrawer = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivTitleDownView.setOnClickListener(null);
    ivTitleDownView = null;
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
    tvNewGameView.setOnClickListener(null);
    tvNewGameView = null;
    ivRecomendGameView.setOnClickListener(null);
    ivRecomendGameView = null;
    ivNewGameView.setOnClickListener(null);
    ivNewGameView = null;
  }
}
