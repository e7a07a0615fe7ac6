/*
 * Butter Knife binding for GameVideoFragment: the constructor looks up each required view in the
 * inflated layout, stores it in the fragment's field and, for five of them, attaches a click
 * listener that forwards to the fragment's onClick. The clickable views are also kept in private
 * fields so unbind can remove their listeners after it has cleared the fragment's fields. Binding
 * and unbinding must come in that order, and unbinding only once.
 */
package com.quasanex.app.huov7.video.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.viewpager.SViewPager;

public class GameVideoFragment_ViewBinding implements Unbinder {
  private GameVideoFragment target;

  private View viewTvMe;

  private View viewTvRecommendVideo;

  private View viewTvHistoryVideo;

  private View viewLlDanmakuSwitchContainer;

  private View viewIvDanmakuSwitch;

  /**
   * findRequiredView throws when an id is missing from the layout, so binding fails early rather
   * than leaving a null field.
   */
  @UiThread
  public GameVideoFragment_ViewBinding(final GameVideoFragment target, View source) {
    this.target = target;

    View view;
    // The pager is only looked up and cast; it gets no click listener.
    target.vp_video = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vp_video'", SViewPager.class);
    view = Utils.findRequiredView(source, com.wangle.dongyoudi.R.id.tv_me, "field 'tv_me' and method 'onClick'");
    target.tv_me = Utils.castView(view, com.wangle.dongyoudi.R.id.tv_me, "field 'tv_me'", TextView.class);
    viewTvMe = view;
    // DebouncingOnClickListener drops a click that comes before the main thread re-enables it,
    // across every such listener, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_video, "field 'tv_recommend_video' and method 'onClick'");
    target.tv_recommend_video = Utils.castView(view, R.id.tv_recommend_video, "field 'tv_recommend_video'", TextView.class);
    viewTvRecommendVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_video, "field 'tv_history_video' and method 'onClick'");
    target.tv_history_video = Utils.castView(view, R.id.tv_history_video, "field 'tv_history_video'", TextView.class);
    viewTvHistoryVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_danmaku_switch_container, "field 'll_danmaku_switch_container' and method 'onClick'");
    // Stored without a cast because the fragment's field is a plain View.
    target.ll_danmaku_switch_container = view;
    viewLlDanmakuSwitchContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_danmaku_switch, "field 'iv_danmaku_switch' and method 'onClick'");
    target.iv_danmaku_switch = Utils.castView(view, R.id.iv_danmaku_switch, "field 'iv_danmaku_switch'", ImageView.class);
    viewIvDanmakuSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is set to null before anything is
   * cleared; an override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_video = null;
    target.tv_me = null;
    target.tv_recommend_video = null;
    target.tv_history_video = null;
    target.ll_danmaku_switch_container = null;
    target.iv_danmaku_switch = null;

    // Removing each listener stops these views from keeping the fragment reachable through their
    // click handlers.
    viewTvMe.setOnClickListener(null);
    viewTvMe = null;
    viewTvRecommendVideo.setOnClickListener(null);
    viewTvRecommendVideo = null;
    viewTvHistoryVideo.setOnClickListener(null);
    viewTvHistoryVideo = null;
    viewLlDanmakuSwitchContainer.setOnClickListener(null);
    viewLlDanmakuSwitchContainer = null;
    viewIvDanmakuSwitch.setOnClickListener(null);
    viewIvDanmakuSwitch = null;
  }
}
