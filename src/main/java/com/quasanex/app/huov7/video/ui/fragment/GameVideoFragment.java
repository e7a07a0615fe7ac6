/*
 * Hosts a two-page video pager, recommended and history, with tab labels, a close button and a
 * danmaku on/off switch. Page swipes and tab taps post VideoStopPlayEvent so the recommended page
 * is told to play only while it is showing. Reaching the history page needs a login: a swipe
 * checks it locally through AuthLoginUtil, and a tab tap asks the server's user/isLogin first. The
 * danmaku state is saved under "danmakuIsOpen" and broadcast with this fragment's tag, and the
 * same event coming from "HistoryVideoPlayActivity" updates the switch here.
 */
package com.quasanex.app.huov7.video.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.video.model.DanmakuOpenOrCloseEvent;
import com.quasanex.app.huov7.video.model.LoginCancelEvent;
import com.quasanex.app.huov7.video.model.VideoStopPlayEvent;
import com.quasanex.app.huov7.video.provider.GameVideoPagerAdapter;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.log.SP;
import com.welvivex.views.viewpager.SViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameVideoFragment extends AutoLazyFragment{
    /**
     * Sent as the source tag on danmaku events and used as the log tag.
     */
    private String tag = "GameVideoFragment";
    @BindView(com.wangle.dongyoudi.R.id.tv_me)
    TextView tv_me;
    @BindView(R.id.tv_recommend_video)
    TextView tv_recommend_video;
    @BindView(R.id.tv_history_video)
    TextView tv_history_video;
    @BindView(R.id.vp_video)
    SViewPager vp_video;
    @BindView(R.id.iv_danmaku_switch)
    ImageView iv_danmaku_switch;
    @BindView(R.id.ll_danmaku_switch_container)
    View ll_danmaku_switch_container;

    private GameVideoPagerAdapter pagerAdapter;
    ImageView closeView;

    /**
     * Static, so every instance shares it and it outlives the fragment; 0 means the recommended
     * tab, 1 the history tab.
     */
    public static int selectedTab = 0;
    /**
     * Replaced in initViews, by the saved setting or by false in video-only mode.
     */
    private boolean danmakuOpen = true;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_game_video);
        // Registered here and unregistered in onDestroyViewLazy(), so events stop reaching a destroyed fragment.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Must run after every change to danmakuOpen, because the icon does not follow the field by
     * itself.
     */
    private void updateDanmakuSwitch() {
        if (danmakuOpen) {
            iv_danmaku_switch.setImageResource(R.mipmap.danmaku_open_bg);
        } else {
            iv_danmaku_switch.setImageResource(R.mipmap.danmaku_close_bg);
        }
    }

    private void initViews() {
        closeView = (ImageView) findViewById(R.id.iv_video_close);
        // Hidden in both modes.
        tv_me.setVisibility(View.GONE);
        if (SdkConstant.isOnlyShowVideo) {
            closeView.setVisibility(View.GONE);
            ll_danmaku_switch_container.setVisibility(View.GONE);
            // Video-only mode forces the switch off without saving it, so the saved setting is
            // untouched.
            danmakuOpen = false;
        } else {
            closeView.setVisibility(View.VISIBLE);
            ll_danmaku_switch_container.setVisibility(View.VISIBLE);
            danmakuOpen = SP.getBoolean("danmakuIsOpen", true);
            // Built only once per instance, so calling initViews again reuses the same child
            // fragments.
            if (pagerAdapter == null) {
                pagerAdapter = new GameVideoPagerAdapter(getChildFragmentManager());
            }
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });

            vp_video.setCanScroll(true);
            // With two pages, a limit of 2 keeps both pages alive while the other is shown, so
            // playback is steered by the stop events posted below.
            vp_video.setOffscreenPageLimit(2);
            vp_video.setAdapter(pagerAdapter);

            vp_video.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    // Acting only at IDLE posts one event per settled swipe rather than one per
                    // scroll frame.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        if (vp_video.getCurrentItem() == 0) {
                            EventBus.getDefault().post(new VideoStopPlayEvent(false, 0));
                        } else {
                            EventBus.getDefault().post(new VideoStopPlayEvent(true));
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // Set before the login check; if the login fails, setCurrentItem(0) below
                    // fires this callback again with position 0 and resets it.
                    selectedTab = position;
                    if (position == 0) {
                        tv_recommend_video.setTextColor(getResources().getColor(R.color.white));
                        tv_history_video.setTextColor(getResources().getColor(R.color.white_59_white));
                        iv_danmaku_switch.setVisibility(View.VISIBLE);
                    } else if (position == 1) {
                        // A swipe to history is checked locally; on failure the pager goes back to
                        // page 0 and the login screen opens.
                        AuthLoginUtil.getInstance().checkLogin(context, new AuthLoginUtil.OnLoginListener() {
                            @Override
                            public void onLoginSuccess() {
                                tv_recommend_video.setTextColor(getResources().getColor(R.color.white_59_white));
                                tv_history_video.setTextColor(getResources().getColor(R.color.white));
                                iv_danmaku_switch.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoginFailure(String msg) {
                                tv_recommend_video.setTextColor(getResources().getColor(R.color.white));
                                tv_history_video.setTextColor(getResources().getColor(R.color.white_59_white));
                                vp_video.setCurrentItem(0);
                                AuthLoginUtil.getInstance().startLogin(context, false);
                            }
                        });
                    }
                }
            });
            updateDanmakuSwitch();
        }
    }


    /**
     * Switches to the history tab only after the server's user/isLogin call succeeds, sending an
     * empty paging request. A failure is only logged, so the tab stays where it was.
     */
    private void checkLogin(){
        CommPageRequstBean commPageRequstBean = new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(commPageRequstBean));
        HttpCallbackDecode<Object> httpCallback = new HttpCallbackDecode<Object>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                selectedTab = 1;
                tv_recommend_video.setTextColor(getResources().getColor(R.color.white_59_white));
                tv_history_video.setTextColor(getResources().getColor(R.color.white));
                // Also fires onPageSelected(1), which runs the local login check as well.
                vp_video.setCurrentItem(1);
                EventBus.getDefault().post(new VideoStopPlayEvent(true));
            }

            @Override
            public void onFailure(String errorCode, String message) {
                L.b(tag,errorCode+" "+message);
            }
        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        // No loading indicator is shown while the check runs.
        httpCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/isLogin"),httpParamsBuild.getHttpParams(),httpCallback);
    }

    /**
     * The switch icon and its container share one case, so a tap on either toggles once.
     */
    @OnClick({com.wangle.dongyoudi.R.id.tv_me,R.id.tv_recommend_video,R.id.tv_history_video,R.id.iv_danmaku_switch,R.id.ll_danmaku_switch_container})
    public void onClick(View view){
        switch (view.getId()){
            case com.wangle.dongyoudi.R.id.tv_me:
                AuthLoginUtil.getInstance().checkLogin(context, new AuthLoginUtil.OnLoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        AccountManageActivity.start(context);
                    }

                    @Override
                    public void onLoginFailure(String msg) {
                        AuthLoginUtil.getInstance().startLogin(context, false);
                    }
                });
                break;
            case R.id.iv_danmaku_switch:
            case R.id.ll_danmaku_switch_container:
                danmakuOpen = !danmakuOpen;
                updateDanmakuSwitch();
                // Saved so the next initViews reads the same state.
                SP.putBoolean("danmakuIsOpen", danmakuOpen).commit();
                // This fragment's own subscriber ignores this event because its tag is not
                // "HistoryVideoPlayActivity".
                EventBus.getDefault().post(new DanmakuOpenOrCloseEvent(danmakuOpen, tag));
                break;
            case R.id.tv_recommend_video:
                selectedTab = 0;
                // Posted directly, since a tap may not go through a swipe that settles at IDLE.
                EventBus.getDefault().post(new VideoStopPlayEvent(false, 0));
                tv_recommend_video.setTextColor(getResources().getColor(R.color.white));
                tv_history_video.setTextColor(getResources().getColor(R.color.white_59_white));
                vp_video.setCurrentItem(0);
                break;
            case R.id.tv_history_video:
                // The tab colours and the page change only in the success callback of checkLogin.
                checkLogin();
                break;
        }
    }

    /**
     * When a login is cancelled while history is the selected tab, returns to the recommended page
     * so history never shows without a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginCancelEvent(LoginCancelEvent onLoginCancelEvent) {
        if (selectedTab == 1){
            vp_video.setCurrentItem(0);
            selectedTab = 0;
        }
    }

    /**
     * Keeps the switch in step with a change made in HistoryVideoPlayActivity; events from other
     * sources, including this fragment, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDanmakuOpenOrCloseEvent(DanmakuOpenOrCloseEvent event) {
        if (event.getTag().equals("HistoryVideoPlayActivity")) {
            danmakuOpen = event.isOpen();
            updateDanmakuSwitch();
        }
    }
}
