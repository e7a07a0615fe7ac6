/*
 * Hosts the app's bottom-tab shell: a pager of pages 0 to 4 whose tab bar, status-bar font, icons
 * and video playback are kept in step through EventBus posts whenever a tab is chosen by a click,
 * a new intent or a bus event. Startup runs as a chain of network calls: the nav-icon request
 * builds the pager, building the pager runs the update check, and when no update info is present
 * the old-user welfare request leads to the new-user request and then to the activity-popup
 * request. Each of those last three may add a code to dialogQueue, and showNextDialog then shows
 * the queued dialogs one at a time, each dismissal showing the next. The public static fields
 * currentTab and lastPosition, and the SdkConstant flags read and written here, live beyond this
 * instance. A single-thread scheduler polls the message count every ten seconds while the window
 * has focus.
 */
package com.quasanex.app.huov7.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.downloader.PRDownloader;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainVpAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.BannerStopLoopEvent;
import com.quasanex.app.huov7.model.CheckUpdateEvent;
import com.quasanex.app.huov7.model.ChoiceVideoPauseOrPlayEvent;
import com.quasanex.app.huov7.model.ClearSortDataEvent;
import com.quasanex.app.huov7.model.HuodongNoticeBean;
import com.quasanex.app.huov7.model.HuodongNoticeResultBean;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.MainDealUpdateEvent;
import com.quasanex.app.huov7.model.MainPageUpdateEvent;
import com.quasanex.app.huov7.model.MainVideoEvent;
import com.quasanex.app.huov7.model.MessageCountBean;
import com.quasanex.app.huov7.model.MessageCountUpdateEvent;
import com.quasanex.app.huov7.model.NavIconBean;
import com.quasanex.app.huov7.model.NavIconResultBean;
import com.quasanex.app.huov7.model.NewGameUpdateEvent;
import com.quasanex.app.huov7.model.NewGameVideoEvent;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.quasanex.app.huov7.model.SwitchFragmentEvent;
import com.quasanex.app.huov7.model.SwitchVideoFragmentEvent;
import com.quasanex.app.huov7.model.UpdateKingkongEvent;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.newusergift.model.NewUserMsgBean;
import com.quasanex.app.huov7.newusergift.ui.NewUserGiftActivity;
import com.quasanex.app.huov7.olduser_recurrence.model.HomePageVisEvent;
import com.quasanex.app.huov7.olduser_recurrence.model.OldUserGiftBean;
import com.quasanex.app.huov7.olduser_recurrence.model.OldUserWelfareBean;
import com.quasanex.app.huov7.olduser_recurrence.model.OldUserWelfareResultBean;
import com.quasanex.app.huov7.olduser_recurrence.view.OldUserRecurrenceDialogUtil;
import com.quasanex.app.huov7.rebate.model.SwitchStatusBarColorEvent;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.shop.model.TransactionClickEvent;
import com.quasanex.app.huov7.shop.ui.fragment.MyTransactionFragment;
import com.quasanex.app.huov7.ui.fragment.CustomerServiceWebFragment;
import com.quasanex.app.huov7.ui.fragment.GameCategoryFragment;
import com.quasanex.app.huov7.ui.fragment.HomeFragment;
import com.quasanex.app.huov7.update.UpdateVersionDialog;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.video.model.CloseVideoCommentDialogEvent;
import com.quasanex.app.huov7.video.model.MainVideoUpdateEvent;
import com.quasanex.app.huov7.video.model.VideoCommentShowEvent;
import com.quasanex.app.huov7.video.model.VideoStopPlayEvent;
import com.quasanex.app.huov7.video.ui.fragment.GameVideoFragment;
import com.quasanex.app.huov7.video.ui.fragment.VideoCommentDialogFragment;
import com.quasanex.app.huov7.weekWelfare.model.ReceiveWelfareEvent;
import com.quasanex.app.huov7.welfarecenter.ui.WelfareCenterActivity;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.log.SP;
import com.welvivex.time.BaseTimeUtil;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The EventBus handlers below receive posts only between the register call in onCreate and the
 * unregister call in onDestroy; the handlers marked MAIN touch views, so they depend on being
 * delivered on the UI thread.
 */
public class MainActivity extends ImmerseActivity {
    // 登录检查后的跳转类型
    public static int REWARD_NEW_USER = 1;      // 新人福利
    public static int REWARD_WELFARE = 2;        // 福利中心
    // 请求新人开关信息和活动弹窗的触发方式
    public static int TRIGGER_STARTUP = 101;     // 完成启动请求后触发
    public static int TRIGGER_LOGIN = 102;       // 登录状态变化后触发
    // 更新检查触发方式
    public static int STARTUP_CHECK = 201;       // 启动时检查
    public static int CHECK_UPDATE_EVENT = 202;  // 收到检查更新事件时检查
    // 弹窗队列类型
    public static int QUEUE_ACTIVITY_DIALOG = 302; // 活动弹窗
    public static int QUEUE_NEW_USER_DIALOG = 303; // 新手礼包弹窗
    public static int QUEUE_OLD_USER_RECURRENCE = 304; // 老用户回归礼包弹窗
    /**
     * These views are bound by ButterKnife.bind in onCreate, so they are null before that call and
     * any path that touches them must run after it.
     */
    @BindView(R.id.iv_quick_nav)
    ImageView ivQuickNav;
    @BindView(R.id.tv_tab_main)
    TextView tvTabMain;
    @BindView(com.wangle.dongyoudi.R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    @BindView(R.id.iv_tab_server)
    ImageView ivTabServer;
    @BindView(R.id.tv_tab_server)
    TextView tvTabServer;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    @BindView(R.id.rl_tab_main)
    RelativeLayout rlTabMain;
    @BindView(R.id.rl_tab_service)
    RelativeLayout rlTabService;
    @BindView(R.id.rl_tab_mine)
    RelativeLayout rlTabMine;
    @BindView(R.id.iv_tab_main)
    ImageView ivTabMain;
    @BindView(R.id.iv_tab_service)
    ImageView ivTabService;
    @BindView(R.id.tv_tab_service)
    TextView tvTabService;
    @BindView(R.id.iv_tab_mine)
    ImageView ivTabMine;
    @BindView(R.id.main_vp)
    SViewPager mainVp;
    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;
    @BindView(R.id.rl_tab_server)
    RelativeLayout rlTabServer;
    @BindView(R.id.rl_tab_rebate)
    RelativeLayout rlTabRebate;
    /**
     * Null until initViewPager first runs, so onCheckUpdateEvent and onResume treat a null adapter
     * as the pager not yet built; once created it is reused by later initViewPager calls.
     */
    private MainVpAdapter pagerAdapter;
    /**
     * Remote icon URLs filled by saveNavIcon from the nav-icon response; applyTabTheme uses remote
     * images only when the five tab and quick-nav URLs are all non-empty, and topIcon takes no
     * part in that check.
     */
    private String topIcon;
    private String tabMainIcon;
    private String tabServerIcon;
    private String tabServiceIcon;
    private String tabMineIcon;
    private String quickNavIcon;
    /**
     * Index of the page the pager shows, 0 to 4, matching the indices passed to setCurrentItem;
     * being static it outlives this instance, which is why both exit paths set it back to 0 before
     * finish.
     */
    public static volatile int currentTab;
    /**
     * Set to the tab that was showing just before the mine tab starts its login check in
     * isOnlyShowVideo and isOnlyShowBbsAndDeal modes.
     */
    public static volatile int lastPosition;
    /**
     * Passed to checkLoginForReward in onCreate; left at 0 it matches neither REWARD_NEW_USER nor
     * REWARD_WELFARE, so that call only records the login state in loggedIn.
     */
    public static int defaultRewardType;
    /**
     * Created on each window-focus gain, and shut down and cleared on focus loss, logout and
     * destroy; its repeating task calls loadMessageCount.
     */
    private ScheduledExecutorService messageScheduler;
    /**
     * Page index taken from the position extra, read by initViewPager from the launch intent and
     * by onNewIntent from each new intent.
     */
    private int position;
    //首页活动弹窗
    private Dialog activityDialog;
    /**
     * Set from the popup response just before QUEUE_ACTIVITY_DIALOG is queued, so when
     * showNextDialog polls that code this field holds non-null data.
     */
    private HuodongNoticeBean activityNotice;
    private List<NavIconBean> navIcons = new ArrayList<>();
    private int mSelectColor = Color.parseColor("#ff7512");
    private int mUnselectColor = Color.parseColor("#000000");
    /**
     * FIFO of QUEUE_ codes filled in startup order, old-user welfare first, then the new-user
     * gift, then the activity popup; showNextDialog removes one code per dialog it handles.
     */
    private Queue<Integer> dialogQueue = new LinkedList<>();
    /**
     * Kept as a field so startFreshmanTask, checkLoginForReward and requestNewUserWelfare can
     * close the new-user dialog once their result is known.
     */
    private Dialog newUserDialog;
    /**
     * Mirrors the todayActivitesDialog flag for the activity popup being built; the checkbox
     * toggles it, and showActivityDialog skips showing the dialog while it is true.
     */
    private boolean todayDialogSuppressed = false;

    // 登录状态
    private boolean loggedIn;
    /**
     * Starts at 1 and becomes 2 the first time loadActivityPopup is called, so however many times
     * requestNewUserWelfare runs, the activity popup is requested at most once per instance.
     */
    private int welfareRequestStep = 1;
    /**
     * Day count from the old-user welfare reply, handed to the old-user dialog together with
     * oldUserWelfares.
     */
    private int oldUserDays = 0;
    private ArrayList<OldUserWelfareBean> oldUserWelfares = new ArrayList<>();
    /**
     * Starting at 0 puts the first press's elapsed time far above the delay, so the first back
     * press shows the prompt instead of exiting.
     */
    private long lastBackPressTime = 0;
    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static final long BACK_PRESS_DELAY = 2000;
    /**
     * 登录成功通知
     *
     * @param success
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String success) {
        // Any String posted on the bus reaches this handler, so only the login success key acts
        // and other strings are ignored.
        if (LoginActivityV1.LOGIN_SUCCESS_KEY.equals(success)) {
            loggedIn = true;
            if (!SdkConstant.isOnlyShowBbsAndDeal) {
                SdkConstant.isShowReturnGiftDialog = true;
                // With TRIGGER_LOGIN the reply only updates the new-user flags and entry;
                // requestNewUserWelfare adds to dialogQueue only for TRIGGER_STARTUP, so no dialog
                // is queued from here.
                requestNewUserWelfare(TRIGGER_LOGIN);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // onVideoCommentShowEvent adds the comment dialog fragment under this tag; while it is
        // present, back asks it to close instead of leaving or changing page.
        VideoCommentDialogFragment fragment = (VideoCommentDialogFragment) getSupportFragmentManager().findFragmentByTag("videoFragment");
        if (fragment != null) {
            EventBus.getDefault().post(new CloseVideoCommentDialogEvent());
        } else {
            // 处理客服页面的返回逻辑
            if (currentTab == 3) {
                // Page 3 may hold a CustomerServiceWebFragment or another page; only the web
                // fragment gets in-page back navigation, other page types fall through to the
                // double-press exit.
                Fragment fragmen = pagerAdapter.getItem(3);
                if (fragmen instanceof CustomerServiceWebFragment) {
                    CustomerServiceWebFragment fragment1 = (CustomerServiceWebFragment) fragmen;
                    View contentView = fragment1.getView();
                    if (contentView != null) {
                        // Back first walks the web view's own history, so several presses can be
                        // needed before the exit prompt appears.
                        WebView webView = contentView.findViewById(com.wangle.dongyoudi.R.id.webView);
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            // 客服页面无法返回时，使用双重确认退出
                            if (System.currentTimeMillis() - lastBackPressTime > BACK_PRESS_DELAY) {
                                lastBackPressTime = System.currentTimeMillis();
                                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                            } else {
                                // currentTab is static, so it is reset here to keep the next
                                // instance from starting with the page-3 index.
                                currentTab = 0;
                                finish();
                            }
                        }
                    }
                } else {
                    // 其他页面使用双重确认退出
                    confirmExit();
                }
            } else {
                // 非客服页面使用双重确认退出
                confirmExit();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckUpdateEvent(CheckUpdateEvent event) {
        // before the pager is built, its own startup check will show the offer
        if (pagerAdapter != null) {
            checkAppUpdate(CHECK_UPDATE_EVENT);
        }
    }

    /**
     * Handles the bottom tabs: each page tab switches the pager without animation, reapplies the
     * tab theme, records currentTab and posts pause or resume events to the video, banner and sort
     * subscribers; the rebate tab opens the welfare center instead of changing page.
     */
    @OnClick({R.id.rl_tab_main, R.id.rl_tab_service, R.id.rl_tab_mine, R.id.rl_tab_rebate, R.id.rl_tab_server})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_tab_main:
                // Page 0 is the home feed normally and the video feed in isOnlyShowVideo mode, so
                // the two branches send different refresh and playback events and set different
                // bar backgrounds.
                if (!SdkConstant.isOnlyShowVideo) {
                    llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
                    // Tapping the tab already shown refreshes the visible home sub-page instead of
                    // switching: sub-page 0 gets NewGameUpdateEvent and sub-page 1 gets
                    // MainPageUpdateEvent.
                    if (currentTab == 0) {
                        if (HomeFragment.currentPage == 0) {
                            EventBus.getDefault().post(new NewGameUpdateEvent());
                        } else if (HomeFragment.currentPage == 1) {
                            //强制触发首页刷新逻辑
                            EventBus.getDefault().post(new MainPageUpdateEvent());
                        }
                    } else {
                        mainVp.setCurrentItem(0, false);
                        applyTabTheme(0);
                    }
                    currentTab = 0;
                    SdkConstant.mIsMainVideo = true;
                    SdkConstant.mIsTopVideo = false;
                    EventBus.getDefault().post(new VideoStopPlayEvent(true));
                    // 新游
                    if (HomeFragment.currentPage == 0) {
                        EventBus.getDefault().post(new NewGameVideoEvent(false));
                    } else if (HomeFragment.currentPage == 1) {
                        // 精选
                        EventBus.getDefault().post(new MainVideoEvent(false));
                    }
                    EventBus.getDefault().post(new BannerStopLoopEvent(false));
                    EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(true, currentTab));
                    EventBus.getDefault().post(new ClearSortDataEvent());
                } else {
                    // In isOnlyShowVideo mode a tap that CommonUtil.isFastClick1000 flags is
                    // dropped before any state changes.
                    if (CommonUtil.isFastClick1000()) {
                        return;
                    }
                    llBottomContainer.setBackgroundResource(R.color.black);
                    if (currentTab == 0) {
                        // 强制触发主视频页刷新逻辑
                        EventBus.getDefault().post(new MainVideoUpdateEvent(GameVideoFragment.selectedTab));
                    } else {
                        // The pending isRefreshVideo flag is consumed here, so coming back to page
                        // 0 refreshes the video list once and later switches only resume playback.
                        if (SdkConstant.isRefreshVideo) {
                            // 强制触发主视频页刷新逻辑
                            EventBus.getDefault().post(new MainVideoUpdateEvent(GameVideoFragment.selectedTab));
                            SdkConstant.isRefreshVideo = false;
                        }
                        mainVp.setCurrentItem(0, false);
                        applyTabTheme(0);
                    }
                    currentTab = 0;
                    //恢复视频播放
                    EventBus.getDefault().post(new VideoStopPlayEvent(false, GameVideoFragment.selectedTab));
                    //首页切换到视频页时暂停轮播图
                    EventBus.getDefault().post(new BannerStopLoopEvent(true));
                    //主页精选和最新的视频从分类进入主页点击主页切换成播放
                    EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(true, currentTab));
                    //清除排序数据
                    EventBus.getDefault().post(new ClearSortDataEvent());
                }
                if (currentTab != 0) {
                    EventBus.getDefault().post(new HomePageVisEvent());
                }
                // These lines run after either branch. In video-only mode the
                // VideoStopPlayEvent(true) post is skipped so the resume event above stands.
                currentTab = 0;
                SdkConstant.mIsMainVideo = true;
                SdkConstant.mIsTopVideo = false;
                if (!SdkConstant.isOnlyShowVideo) {
                    EventBus.getDefault().post(new VideoStopPlayEvent(true));
                }
                if (HomeFragment.currentPage == 0) {
                    EventBus.getDefault().post(new NewGameVideoEvent(false));
                } else if (HomeFragment.currentPage == 1) {
                    EventBus.getDefault().post(new MainVideoEvent(false));
                }
                break;
            case R.id.rl_tab_server:
                llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
                // The pager and theme change only when arriving from another tab; the video flags
                // and events below are set and posted on every tap.
                if (currentTab != 1) {
                    mainVp.setCurrentItem(1, false);
                    applyTabTheme(1);
                }
                currentTab = 1;
                SdkConstant.mIsMainVideo = false;
                SdkConstant.mIsTopVideo = false;
                EventBus.getDefault().post(new VideoStopPlayEvent(true));
                // 新游
                if (HomeFragment.currentPage == 0) {
                    EventBus.getDefault().post(new NewGameVideoEvent(true));
                } else if (HomeFragment.currentPage == 1) {
                    // 精选
                    EventBus.getDefault().post(new MainVideoEvent(true));
                }
                //停止轮播图
                EventBus.getDefault().post(new BannerStopLoopEvent(true));
                // The first argument is true only when GameCategoryFragment.selectedIndex is not
                // 0: index 2 posts (true, 1, 2) and index 0 posts (false, 1, 0).
                EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(GameCategoryFragment.selectedIndex != 0, currentTab, GameCategoryFragment.selectedIndex));
                break;
            case R.id.rl_tab_rebate:
                // The rebate tab does not move the pager; checkLoginForReward opens
                // WelfareCenterActivity on both outcomes, passing whether the user is logged in.
                if (!CommonUtil.isFastClick1000()) {
                    //点击福利中心
                    checkLoginForReward(REWARD_WELFARE);
                }
                break;
            case R.id.rl_tab_service:
                llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
                // 根据currentTab决定行为
                if (currentTab == 3) {
                    // A repeat tap on this tab posts MainDealUpdateEvent instead of reselecting
                    // page 3.
                    EventBus.getDefault().post(new MainDealUpdateEvent());
                } else {
                    mainVp.setCurrentItem(3, false);
                    applyTabTheme(3);
                }
                currentTab = 3;
                // 重置交易页标志
                MyTransactionFragment.hasLoaded = false;
                // 暂停视频播放
                EventBus.getDefault().post(new VideoStopPlayEvent(true));
                // 触发交易界面刷新
                EventBus.getDefault().post(new TransactionClickEvent());
                // 暂停首页视频（新游/精选）
                if (HomeFragment.currentPage == 0) {
                    EventBus.getDefault().post(new NewGameVideoEvent(true));
                } else if (HomeFragment.currentPage == 1) {
                    EventBus.getDefault().post(new MainVideoEvent(true));
                }
                EventBus.getDefault().post(new BannerStopLoopEvent(true));
                EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(true, currentTab));
                EventBus.getDefault().post(new ClearSortDataEvent());
                break;
            case R.id.rl_tab_mine:
                // In isOnlyShowVideo and isOnlyShowBbsAndDeal modes the mine page needs a login:
                // the pager moves to page 4 only in onLoginSuccess, and a failed check starts
                // login while the current page stays showing.
                if (SdkConstant.isOnlyShowVideo) {
                    lastPosition = currentTab;

                    AuthLoginUtil.getInstance().checkLogin(mContext, new AuthLoginUtil.OnLoginListener() {
                        @Override
                        public void onLoginSuccess() {
                            llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
                            mainVp.setCurrentItem(4, false);
                            applyTabTheme(4);
                            currentTab = 4;
                            //停止视频播放
                            EventBus.getDefault().post(new VideoStopPlayEvent(true));
                            //暂停轮播图
                            EventBus.getDefault().post(new BannerStopLoopEvent(true));
                            //主页精选和最新的视频切换停止播放
                            EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(true, currentTab));
                            //清除排序数据
                            EventBus.getDefault().post(new ClearSortDataEvent());
                        }

                        @Override
                        public void onLoginFailure(String error) {
                            AuthLoginUtil.getInstance().startLogin(mContext, false);
                        }
                    });
                } else if (SdkConstant.isOnlyShowBbsAndDeal) {
                    lastPosition = currentTab;
                    AuthLoginUtil.getInstance().checkLogin(mContext, new AuthLoginUtil.OnLoginListener() {
                        @Override
                        public void onLoginSuccess() {
                            llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
                            mainVp.setCurrentItem(4, false);
                            applyTabTheme(4);
                            currentTab = 4;
                        }

                        @Override
                        public void onLoginFailure(String error) {
                            AuthLoginUtil.getInstance().startLogin(mContext, false);
                        }
                    });
                } else {
                    // In the full layout the mine page opens straight away with no login check.
                    EventBus.getDefault().post(new VideoStopPlayEvent(true));
                    llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
                    mainVp.setCurrentItem(4, false);
                    applyTabTheme(4);
                    currentTab = 4;
                    //停止视频播放
                    EventBus.getDefault().post(new VideoStopPlayEvent(true));
                    if (HomeFragment.currentPage == 0) {
                        EventBus.getDefault().post(new NewGameVideoEvent(true));
                    } else if (HomeFragment.currentPage == 1) {
                        EventBus.getDefault().post(new MainVideoEvent(true));
                    }
                    EventBus.getDefault().post(new BannerStopLoopEvent(true));
                    EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(true, currentTab));
                    EventBus.getDefault().post(new ClearSortDataEvent());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to come before anything that touches the views, and registering here lets
        // bus events posted while the startup requests are in flight reach this instance.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // 定义引导图片
        RelativeLayout imageViewTwo = (RelativeLayout) findViewById(R.id.rl_guide_view_two);
        View imageViewThree = findViewById(R.id.rl_guide_view_three);
        View imageViewThree_month_card = findViewById(R.id.guide_month_card);
        // Runs the isLogin request alongside the nav-icon request; with defaultRewardType at 0 its
        // result only sets loggedIn.
        checkLoginForReward(defaultRewardType);
        // The pager is built from the nav-icon callbacks, so until that request returns the tab
        // pages do not exist and pagerAdapter stays null.
        loadNavIcons();
        HuosdkManager.getInstance().initSdk(this, new OnInitSdkListener() {
            @Override
            public void initSuccess(String successMsg, String lastlogin_user) {
            }

            @Override
            public void initError(String errorMsg, String lastlogin_user) {
            }
        });
        if (SdkConstant.isHideDeal) {
            tvTabService.setText("客服");
        } else {
            tvTabService.setText("交易");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running on an instance that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Shutting the scheduler down here stops further ten-second count requests once the
        // activity is destroyed.
        if (messageScheduler != null && !messageScheduler.isShutdown()) {
            messageScheduler.shutdown();
            messageScheduler = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent onLogoutEvent) {
        // 停止消息数量轮询，避免退出后调用接口
        if (messageScheduler != null && !messageScheduler.isShutdown()) {
            messageScheduler.shutdown();
            messageScheduler = null;
        }
        if (!SdkConstant.isOnlyShowBbsAndDeal) {
            // Clearing isShowReturnGiftDialog and re-requesting with TRIGGER_LOGIN refreshes the
            // new-user flags for the logged-out state without queueing any dialog.
            SdkConstant.isShowReturnGiftDialog = false;
            requestNewUserWelfare(TRIGGER_LOGIN);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCountUpdateEvent(MessageCountUpdateEvent messageCountUpdateEvent) {
        // Same badge rule as loadMessageCount: 0 or below hides it, 1 to 99 shows the number, and
        // anything larger shows 99+, so 150 reads 99+.
        int sysMsgCount = messageCountUpdateEvent.getSysMsgCount();
        if (sysMsgCount > 0) {
            tv_msg_count.setVisibility(View.VISIBLE);
            if (sysMsgCount <= 99) {
                tv_msg_count.setText(String.valueOf(sysMsgCount));
            } else {
                tv_msg_count.setText("99+");
            }
        } else {
            tv_msg_count.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing position extra selects page 0; currentTab and position both take the value
            // so later tab clicks compare against the page now shown.
            currentTab = position = intent.getIntExtra("position", 0);
            selectTab(position);
            // The bar turns black only on the video page, which is index 0 in isOnlyShowVideo mode
            // and index 2 otherwise.
            if (SdkConstant.isOnlyShowVideo) {
                if (position == 0) {
                    llBottomContainer.setBackgroundResource(R.color.black);
                } else {
                    llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
                }
            } else {
                if (position == 2) {
                    llBottomContainer.setBackgroundResource(R.color.black);
                } else {
                    llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
                }
            }
        }
        // Runs after every new intent, null or not, so the tab set follows the current SdkConstant
        // mode flags.
        updateTabVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止视频播放
        EventBus.getDefault().post(new VideoStopPlayEvent(true));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SdkConstant.isOnlyShowVideo) {
            // Resume playback when returning to the video tab
            if (pagerAdapter != null && currentTab == 0) {
                EventBus.getDefault().post(new VideoStopPlayEvent(false, GameVideoFragment.selectedTab));
            }
        } else {
            // Video tab is at index 2 when not in video-only mode
            if (pagerAdapter != null && currentTab == 2) {
                EventBus.getDefault().post(new VideoStopPlayEvent(false, GameVideoFragment.selectedTab));
            }
        }
    }

    /**
     * Runs on the posting thread with priority 2 because EventBus only lets a POSTING handler call
     * cancelEventDelivery, and the higher priority lets it act before lower-priority subscribers;
     * positions[0] picks the tab, a one-element array stops delivery, and a longer one is passed
     * on to the other subscribers.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    public void onSwitchFragmentEvent(SwitchFragmentEvent event) {
        if (MainActivity.class.getName().equals(event.activityClassName)) {
            selectTab(event.positions[0]);
            //如果不继续向子页面传递
            if (event.positions.length == 1) {
                EventBus.getDefault().cancelEventDelivery(event);
            }
        }
    }

    //切换状态栏颜色
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchStatusBarColor(SwitchStatusBarColorEvent event) {
        if (event.isRun()) {
        }
        // Only acts while the pager is on page 0.
        if (mainVp.getCurrentItem() == 0) {
            if (event.isRun()) {
                StatusBarUtil.b(mActivity, getResources().getColor(R.color.bg_blue), 100);
            } else {
                StatusBarUtil.b(mActivity, getResources().getColor(R.color.bg_blue), 100);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchVideoFragmentEvent(SwitchVideoFragmentEvent event) {
        // Forces page 2 with the white-label theme from applyTabTheme and a black bar, and sets
        // currentTab to 2 so onResume resumes playback there outside isOnlyShowVideo mode.
        selectTab(2);
        currentTab = 2;
        llBottomContainer.setBackgroundResource(R.color.black);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCommentShowEvent(VideoCommentShowEvent event) {
        String tag = event.getTag();
        // Only the tag RecommendVideoDKMainFragment opens the comment dialog here; events with
        // other tags are ignored by this handler.
        if (tag.equals("RecommendVideoDKMainFragment")) {
            VideoCommentDialogFragment fragment = VideoCommentDialogFragment.newInstance(event.getGameId(), event.getCommentNum());
            // The tag videoFragment is what onBackPressed looks up; commitAllowingStateLoss lets
            // the add go through even after the activity state has been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment, "videoFragment").commitAllowingStateLoss();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Gaining focus starts polling at once (initial delay 0) and then every 10 seconds on the
        // scheduler's thread; losing focus stops it, so counts are only fetched while the window
        // has focus.
        if (hasFocus) {
            messageScheduler = Executors.newScheduledThreadPool(1);
            messageScheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // 每10秒执行一次
                    loadMessageCount();
                }
            }, 0, 10, TimeUnit.SECONDS);
        } else {
            if (messageScheduler != null && !messageScheduler.isShutdown()) {
                messageScheduler.shutdown();
                messageScheduler = null;
            }
        }
    }

    /**
     * Restyles the bar for the given page: status-bar font, label colors and icons. Page 0 in
     * isOnlyShowVideo mode and page 2 get white labels with dark status-bar font turned off; every
     * other case gets color_3f labels with dark font on.
     */
    private void applyTabTheme(int position) {
        switch (position) {
            case 0:
                if (SdkConstant.isOnlyShowVideo) {
                    // 沉浸式状态栏
                    StatusBarUtils.setStatusBarDarkFont(this, false);
                    tvTabMain.setTextColor(getResources().getColor(R.color.white));
                    tvTabServer.setTextColor(getResources().getColor(R.color.white));
                    tvTabService.setTextColor(getResources().getColor(R.color.white));
                    tvTabMine.setTextColor(getResources().getColor(R.color.white));
                    // Bundled icons are used unless every remote URL is present; the bundled set
                    // gives the current tab its selected icon, while the remote set loads the same
                    // five URLs whichever tab is chosen.
                    if (TextUtils.isEmpty(tabMainIcon) || TextUtils.isEmpty(tabServerIcon) || TextUtils.isEmpty(tabServiceIcon) || TextUtils.isEmpty(tabMineIcon) || TextUtils.isEmpty(quickNavIcon)) {
                        ivTabMain.setImageResource(R.mipmap.icon_home_white);
                        ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal_white);
                        ivQuickNav.setImageResource(R.mipmap.icon_home_video_selected);
                        ivTabService.setImageResource(R.mipmap.icon_deal_normal_white);
                        ivTabMine.setImageResource(R.mipmap.icon_wode_normal_white);
                    } else {
                        GlideUtils.loadImage(ivTabMain, tabMainIcon);
                        GlideUtils.loadImage(ivTabServer, tabServerIcon);
                        GlideUtils.loadImage(ivQuickNav, quickNavIcon);
                        GlideUtils.loadImage(ivTabService, tabServiceIcon);
                        GlideUtils.loadImage(ivTabMine, tabMineIcon);
                    }
                } else {
                    StatusBarUtils.setStatusBarDarkFont(this, true);
                    tvTabMain.setTextColor(getResources().getColor(R.color.color_3f));
                    tvTabServer.setTextColor(getResources().getColor(R.color.color_3f));
                    tvTabService.setTextColor(getResources().getColor(R.color.color_3f));
                    tvTabMine.setTextColor(getResources().getColor(R.color.color_3f));
                    if (TextUtils.isEmpty(tabMainIcon) || TextUtils.isEmpty(tabServerIcon) || TextUtils.isEmpty(tabServiceIcon) || TextUtils.isEmpty(tabMineIcon) || TextUtils.isEmpty(quickNavIcon)) {
                        ivTabMain.setImageResource(R.mipmap.icon_home_selected);
                        ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal);
                        ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                        ivTabService.setImageResource(R.mipmap.icon_deal_normal);
                        ivTabMine.setImageResource(R.mipmap.icon_wode_normal);
                    } else {
                        GlideUtils.loadImage(ivTabMain, tabMainIcon);
                        GlideUtils.loadImage(ivTabServer, tabServerIcon);
                        GlideUtils.loadImage(ivQuickNav, quickNavIcon);
                        GlideUtils.loadImage(ivTabService, tabServiceIcon);
                        GlideUtils.loadImage(ivTabMine, tabMineIcon);
                    }
                }
                break;
            case 1:
                if (SdkConstant.isOnlyShowVideo) {
                    StatusBarUtils.setStatusBarDarkFont(this, true);
                    tvTabMain.setTextColor(getResources().getColor(R.color.color_3f));
                    tvTabServer.setTextColor(getResources().getColor(R.color.color_3f));
                    tvTabService.setTextColor(getResources().getColor(R.color.color_3f));
                    tvTabMine.setTextColor(getResources().getColor(R.color.color_3f));
                    if (TextUtils.isEmpty(tabMainIcon) || TextUtils.isEmpty(tabServerIcon) || TextUtils.isEmpty(tabServiceIcon) || TextUtils.isEmpty(tabMineIcon) || TextUtils.isEmpty(quickNavIcon)) {
                        ivTabMain.setImageResource(R.mipmap.icon_home_normal);
                        ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_selected);
                        ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                        ivTabService.setImageResource(R.mipmap.icon_deal_normal);
                        ivTabMine.setImageResource(R.mipmap.icon_wode_normal);
                    } else {
                        GlideUtils.loadImage(ivTabMain, tabMainIcon);
                        GlideUtils.loadImage(ivTabServer, tabServerIcon);
                        GlideUtils.loadImage(ivQuickNav, quickNavIcon);
                        GlideUtils.loadImage(ivTabService, tabServiceIcon);
                        GlideUtils.loadImage(ivTabMine, tabMineIcon);
                    }
                } else {
                    StatusBarUtils.setStatusBarDarkFont(this, true);
                    tvTabMain.setTextColor(getResources().getColor(R.color.color_3f));
                    tvTabServer.setTextColor(getResources().getColor(R.color.color_3f));
                    tvTabService.setTextColor(getResources().getColor(R.color.color_3f));
                    tvTabMine.setTextColor(getResources().getColor(R.color.color_3f));
                    if (TextUtils.isEmpty(tabMainIcon) || TextUtils.isEmpty(tabServerIcon) || TextUtils.isEmpty(tabServiceIcon) || TextUtils.isEmpty(tabMineIcon) || TextUtils.isEmpty(quickNavIcon)) {
                        ivTabMain.setImageResource(R.mipmap.icon_home_normal);
                        ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_selected);
                        ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                        ivTabService.setImageResource(R.mipmap.icon_deal_normal);
                        ivTabMine.setImageResource(R.mipmap.icon_wode_normal);
                    } else {
                        GlideUtils.loadImage(ivTabMain, tabMainIcon);
                        GlideUtils.loadImage(ivTabServer, tabServerIcon);
                        GlideUtils.loadImage(ivQuickNav, quickNavIcon);
                        GlideUtils.loadImage(ivTabService, tabServiceIcon);
                        GlideUtils.loadImage(ivTabMine, tabMineIcon);
                    }
                }
                break;
            case 2:
                StatusBarUtils.setStatusBarDarkFont(this, false);
                tvTabMain.setTextColor(getResources().getColor(R.color.white));
                tvTabServer.setTextColor(getResources().getColor(R.color.white));
                tvTabService.setTextColor(getResources().getColor(R.color.white));
                tvTabMine.setTextColor(getResources().getColor(R.color.white));
                if (TextUtils.isEmpty(tabMainIcon) || TextUtils.isEmpty(tabServerIcon) || TextUtils.isEmpty(tabServiceIcon) || TextUtils.isEmpty(tabMineIcon) || TextUtils.isEmpty(quickNavIcon)) {
                    ivTabMain.setImageResource(R.mipmap.icon_home_normal_white);
                    ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal_white);
                    ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                    ivTabService.setImageResource(R.mipmap.icon_deal_normal_white);
                    ivTabMine.setImageResource(R.mipmap.icon_wode_normal_white);
                } else {
                    GlideUtils.loadImage(ivTabMain, tabMainIcon);
                    GlideUtils.loadImage(ivTabServer, tabServerIcon);
                    GlideUtils.loadImage(ivQuickNav, quickNavIcon);
                    GlideUtils.loadImage(ivTabService, tabServiceIcon);
                    GlideUtils.loadImage(ivTabMine, tabMineIcon);
                }
                break;
            case 3:
                StatusBarUtils.setStatusBarDarkFont(this, true);
                tvTabMain.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabServer.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabService.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabMine.setTextColor(getResources().getColor(R.color.color_3f));
                if (TextUtils.isEmpty(tabMainIcon) || TextUtils.isEmpty(tabServerIcon) || TextUtils.isEmpty(tabServiceIcon) || TextUtils.isEmpty(tabMineIcon) || TextUtils.isEmpty(quickNavIcon)) {
                    ivTabMain.setImageResource(R.mipmap.icon_home_normal);
                    ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal);
                    ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                    ivTabService.setImageResource(R.mipmap.icon_deal_selected);
                    ivTabMine.setImageResource(R.mipmap.icon_wode_normal);
                } else {
                    GlideUtils.loadImage(ivTabMain, tabMainIcon);
                    GlideUtils.loadImage(ivTabServer, tabServerIcon);
                    GlideUtils.loadImage(ivQuickNav, quickNavIcon);
                    GlideUtils.loadImage(ivTabService, tabServiceIcon);
                    GlideUtils.loadImage(ivTabMine, tabMineIcon);
                }
                break;
            case 4:
                StatusBarUtils.setStatusBarDarkFont(this, true);
                tvTabMain.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabServer.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabService.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabMine.setTextColor(getResources().getColor(R.color.color_3f));
                if (TextUtils.isEmpty(tabMainIcon) || TextUtils.isEmpty(tabServerIcon) || TextUtils.isEmpty(tabServiceIcon) || TextUtils.isEmpty(tabMineIcon) || TextUtils.isEmpty(quickNavIcon)) {
                    ivTabMain.setImageResource(R.mipmap.icon_home_normal);
                    ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal);
                    ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                    ivTabService.setImageResource(R.mipmap.icon_deal_normal);
                    ivTabMine.setImageResource(R.mipmap.icon_wode_selected);
                } else {
                    GlideUtils.loadImage(ivTabMain, tabMainIcon);
                    GlideUtils.loadImage(ivTabServer, tabServerIcon);
                    GlideUtils.loadImage(ivQuickNav, quickNavIcon);
                    GlideUtils.loadImage(ivTabService, tabServiceIcon);
                    GlideUtils.loadImage(ivTabMine, tabMineIcon);
                }
                break;
        }
        // Posted after every theme change, whichever page was chosen.
        EventBus.getDefault().post(new ReceiveWelfareEvent());
    }

    /**
     * Fetches the tab icons and then builds the pager; the icons are saved before initViewPager
     * because its selectTab call reads them in applyTabTheme.
     */
    private void loadNavIcons() {
        HttpParams params = AppApi.buildParams("bootScreenImage/navIcon");
        NetRequest request = NetRequest.create(this);
        request.setParams(params);
        request.execute(AppApi.getUrl("bootScreenImage/navIcon"), new HttpJsonCallBackDialog<NavIconResultBean>() {
                    @Override
                    public void onDataSuccess(NavIconResultBean result) {
                        // Icons are saved only for code 200 with a non-empty list; a list holding
                        // types 2 and 6 fills tabMainIcon and quickNavIcon, and with the other
                        // three URLs still empty applyTabTheme keeps the bundled icons.
                        if (result != null && result.getCode() == 200 && result.getData() != null
                                && result.getData().getList() != null && result.getData().getList().size() > 0) {
                            // 处理返回的图标数据
                            List<NavIconBean> icons = result.getData().getList();
                            // 分类保存图标
                            for (NavIconBean icon : icons) {
                                saveNavIcon(icon);
                            }
                        }
                        // initViewPager runs on success even when no icons came back, so the UI is
                        // built with default icons. onDataFailure does not call it, so in that
                        // case the pager is not built from here.
                        String currentTopIcon = topIcon;
                        initViewPager();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String errString) {
                        super.onFailure(errorNo, strMsg, errString);
                        // 图标加载失败时使用默认图标
                        ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                        initViewPager();
                    }

                    @Override
                    public void onDataFailure(int failType, String strMsg, String errString) {
                        super.onDataFailure(failType, strMsg, errString);
                    }
                });
    }

    /**
     * Fetches the unread counts for the badge; called from the scheduler task, each reply both
     * broadcasts MessageCountUpdateEvent and sets the badge directly.
     */
    private void loadMessageCount() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParams = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<MessageCountBean> httpCallbackDecode = new HttpCallbackDecode<MessageCountBean>(mContext, httpParams.getAuthkey(), true) {

            @Override
            public void onDataSuccess(MessageCountBean data) {
                if (data != null) {
                    int allCount = data.getAllCount();
                    int sysMsgCount = data.getSystemMessageCount();
                    // The event carries allCount and sysMsgCount, and this activity's own
                    // onMessageCountUpdateEvent applies the same badge rule when it receives it.
                    EventBus.getDefault().post(new MessageCountUpdateEvent(false, allCount, sysMsgCount));
                    if (sysMsgCount > 0) {
                        tv_msg_count.setVisibility(View.VISIBLE);
                        if (sysMsgCount <= 99) {
                            tv_msg_count.setText(String.valueOf(sysMsgCount));
                        } else {
                            tv_msg_count.setText("99+");
                        }
                    } else {
                        tv_msg_count.setVisibility(View.GONE);
                    }
                } else {
                    // A null body hides the badge, as does a failed request below.
                    tv_msg_count.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                L.debug(MainActivity.this.logTag, errorNo + " " + strMsg);
                tv_msg_count.setVisibility(View.GONE);
            }

            @Override
            public void onDataSuccess(MessageCountBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        RxVolley.a(AppApi.getUrl("user/msg/count"),
                httpParams.getHttpParams(), httpCallbackDecode);
    }


    /**
     * 加载活动弹窗
     */
    private void loadActivityPopup() {
        // Requests the activity popup as the last step of the startup chain; success and failure
        // both call showNextDialog, which starts showing whatever the chain queued.
        HttpParams params = AppApi.buildParams("activity/popupActivity");
        NetRequest request = NetRequest.create(this);
        request.setParams(params);
        request.execute(AppApi.getUrl("activity/popupActivity"), new HttpJsonCallBackDialog<HuodongNoticeResultBean>() {
                    @Override
                    public void onDataSuccess(HuodongNoticeResultBean data) {
                        // Only a code-200 reply with data queues the popup; any other reply still
                        // starts the queue so the dialogs queued earlier are shown.
                        if (data.getCode() == 200 && data.getData() != null) {
                            // 处理活动弹窗
                            activityNotice = data.getData();
                            L.debug("活动弹窗：", data.toString());
                            dialogQueue.add(QUEUE_ACTIVITY_DIALOG);
                        }
                        //所有请求都完成后,顺序展示弹窗
                        showNextDialog();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String errString) {
                        super.onFailure(errorNo, strMsg, errString);
                        //所有请求都完成后,顺序展示弹窗
                        showNextDialog();
                    }

                    @Override
                    public void onDataFailure(int failType, String strMsg, String errString) {
                        super.onDataFailure(failType, strMsg, errString);
                    }
                });
    }

    /**
     * 加载老用户回归礼包
     */
    private void loadOldUserWelfare() {
        // Fetches the old-user welfare info; it is started only by the startup update check, and
        // on success or failure it continues to requestNewUserWelfare(TRIGGER_STARTUP), which puts
        // the old-user code ahead of the new-user code in dialogQueue.
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParams = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<OldUserWelfareResultBean> httpCallbackDecode = new HttpCallbackDecode<OldUserWelfareResultBean>(mContext, httpParams.getAuthkey(), true) {

            @Override
            public void onDataSuccess(OldUserWelfareResultBean data, String code, String msg) {
                L.info("回归礼包信息：" + data);
                // Days above 0 mark a returning user; a null reply or days of 0 or less queues
                // nothing and goes straight on to the new-user request.
                if (data != null && data.getDays() > 0) {
                    // 存储回归天数
                    oldUserDays = data.getDays();
                    
                    // 转换后端返回的礼包数据
                    OldUserGiftBean gift = data.getGift();
                    if (gift != null) {
                        // 清空之前的数据
                        oldUserWelfares.clear();
                        
                        // 积分: -> 1
                        if (gift.getScore() > 0) {
                            // Each gift part above zero becomes one OldUserWelfareBean with its
                            // type code: score 50, vip 0, monthly card 7 and coupon 3 give [(1,
                            // 50), (3, 7), (4, 3)].
                            OldUserWelfareBean welfare = new OldUserWelfareBean(1, gift.getScore());
                            oldUserWelfares.add(welfare);
                        }
                        
                        // 会员（天）: -> 2
                        if (gift.getVip() > 0) {
                            OldUserWelfareBean welfare = new OldUserWelfareBean(2, gift.getVip());
                            oldUserWelfares.add(welfare);
                        }
                        
                        // "月卡（天）: -> 3"
                        if (gift.getMonthlyCard() > 0) {
                            OldUserWelfareBean welfare = new OldUserWelfareBean(3, gift.getMonthlyCard());
                            oldUserWelfares.add(welfare);
                        }
                        
                        // 代金券: -> 4
                        if (gift.getCoupon() > 0) {
                            OldUserWelfareBean welfare = new OldUserWelfareBean(4, gift.getCoupon());
                            oldUserWelfares.add(welfare);
                        }
                    }

                    dialogQueue.add(QUEUE_OLD_USER_RECURRENCE);
                }
                // Called on both paths, so the new-user request always follows this one and the
                // startup chain keeps its order.
                requestNewUserWelfare(TRIGGER_STARTUP);
            }
            @Override
            public void onFailure(String errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                requestNewUserWelfare(TRIGGER_STARTUP);
            }

            @Override
            public void onDataSuccess(OldUserWelfareResultBean data) {
            }
        };
        httpCallbackDecode.setShowTs(false);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(true);
        RxVolley.a(AppApi.getUrl("UserReturn/userReturnInfo"),
                httpParams.getHttpParams(), httpCallbackDecode);
    }

    /**
     * Starts the new-user task for a logged-in user; on success it marks the task started, shows
     * the new-user entry, opens NewUserGiftActivity and closes the new-user dialog, whose dismiss
     * listener then moves to the next queued dialog.
     */
    private void startFreshmanTask() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParams = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Object> httpCallbackDecode = new HttpCallbackDecode<Object>(mContext, httpParams.getAuthkey(), true) {

            @Override
            public void onDataSuccess(Object data) {
                SdkConstant.isStartTask = true;
                AddMobClickUtill.onOpenNewuserGiftClick();
                EventBus.getDefault().post(new UpdateKingkongEvent(true));
                NewUserGiftActivity.start(MainActivity.this.mContext, true);
                if (newUserDialog != null && newUserDialog.isShowing()) {
                    newUserDialog.dismiss();
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                // On failure the new-user dialog stays open.
                L.debug(MainActivity.this.logTag, errorNo + " " + strMsg);
                T.show(MainActivity.this.mContext, strMsg);
            }

            @Override
            public void onDataSuccess(Object data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
            }
        };
        httpCallbackDecode.setShowTs(false);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("freshman/startTask"),
                httpParams.getHttpParams(), httpCallbackDecode);
    }

    /**
     * Visibility by mode: isOnlyShowBbsAndDeal hides the server and rebate tabs and leaves the
     * service tab as it was; isOnlyShowVideo shows the server tab and hides rebate and service;
     * otherwise server, rebate and service all show. The main and mine tabs are not touched here.
     */
    private void updateTabVisibility() {
        llBottomContainer.setVisibility(View.VISIBLE);
        if (SdkConstant.isOnlyShowBbsAndDeal) {
            rlTabServer.setVisibility(View.GONE);
            rlTabRebate.setVisibility(View.GONE);
        } else {
            rlTabServer.setVisibility(View.VISIBLE);
            rlTabRebate.setVisibility(View.VISIBLE);
            if (SdkConstant.isOnlyShowVideo) {
                rlTabRebate.setVisibility(View.GONE);
                rlTabService.setVisibility(View.GONE);
            } else {
                rlTabRebate.setVisibility(View.VISIBLE);
                rlTabService.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the pager once the icons are known; reading position from the launch intent lets
     * start(context, position) open a chosen page.
     */
    private void initViewPager() {
        if (getIntent() != null) {
            position = getIntent().getIntExtra("position", 0);
        }
        if (pagerAdapter == null) {
            // A previously built adapter is reused.
            pagerAdapter = new MainVpAdapter(getSupportFragmentManager());
        }
        // Keep all pages loaded offscreen
        mainVp.setOffscreenPageLimit(5);
        mainVp.setCanScroll(false);
        mainVp.setAdapter(pagerAdapter);
        selectTab(position);
        // The download library is initialized before the update check that follows.
        PRDownloader.initialize(getApplicationContext());
        updateTabVisibility();
        if (SdkConstant.isOnlyShowVideo) {
            llBottomContainer.setBackgroundResource(R.color.black);
        } else {
            llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
        }
        // The startup update check either shows the update dialog or, with no update info, starts
        // the old-user, new-user and popup request chain.
        checkAppUpdate(STARTUP_CHECK);
        updateTabVisibility();
    }

    /**
     * 新用户弹窗显示
     */
    private void showNewUserDialog() {
        // Builds and shows the new-user gift dialog from bundled images.
        View view = LayoutInflater.from(mContext).inflate(R.layout.newuser_main_dialog, null);
        ImageView iv_huodong = view.findViewById(R.id.iv_huodong);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        newUserDialog = new Dialog(mContext, R.style.dialog_bg_style);
        GlideUtils.loadLocalImage(iv_huodong, R.mipmap.newuser_dialog_big);
        newUserDialog.setContentView(view);
        // Back presses and outside taps do not close it; it closes through the close icon or when
        // the login check or task start dismisses it.
        newUserDialog.setCancelable(false);
        newUserDialog.setCanceledOnTouchOutside(false);
        // Dismissal by any path calls showNextDialog, so the next queued dialog follows.
        newUserDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //弹窗消失时显示下一个弹窗
                showNextDialog();
            }
        });
        newUserDialog.show();
        // Tapping the image checks login: a logged-in user starts the task, anyone else gets
        // NewUserGiftActivity in logged-out mode and the dialog is dismissed.
        iv_huodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //需要登录
                checkLoginForReward(REWARD_NEW_USER);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭新用户弹窗
                newUserDialog.dismiss();
            }
        });
    }

    /**
     * Shows one queued dialog per call; each dialog calls it again when it goes away, so the queue
     * is handled one at a time: [304, 303, 302] shows the old-user dialog, then the new-user
     * dialog, then the activity popup.
     */
    private void showNextDialog() {
        //只显示交易时不显示
        if (SdkConstant.isOnlyShowDeal) {
            // In isOnlyShowDeal and isOnlyShowVideo modes the queue is left untouched and nothing
            // is shown.
            return;
        }
        //视频进入不显示
        if (SdkConstant.isOnlyShowVideo) {
            return;
        }
        
        // An empty queue ends the chain.
        if (!dialogQueue.isEmpty()) {
            //取出队列中的弹窗类型并显示
            int dialogType = dialogQueue.poll();
            L.debug("队列类型：", "类型：" + dialogType);
            if (dialogType == QUEUE_ACTIVITY_DIALOG) {
                showActivityDialog(activityNotice);
            } else if (dialogType == QUEUE_NEW_USER_DIALOG) {
                showNewUserDialog();
            } else if (dialogType == QUEUE_OLD_USER_RECURRENCE) {
                // 老用户回归礼包弹窗
                OldUserRecurrenceDialogUtil dialogUtil = new OldUserRecurrenceDialogUtil();
                dialogUtil.show(mContext, oldUserDays, oldUserWelfares);

                // The next queued dialog follows the old-user dialog's dismiss callback.
                dialogUtil.setDismissCallback(() -> {
                    // 弹窗消失时显示下一个弹窗
                    showNextDialog();
                });
            }
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
    }

    /**
     * Reads the new-user switches into SdkConstant. With TRIGGER_STARTUP a pop-up flag queues the
     * new-user dialog; with TRIGGER_LOGIN it instead forces the new-user entry on. The first call
     * to finish, or the first call with isRequestNewUserWelfare off, also requests the activity
     * popup.
     */
    private void requestNewUserWelfare(int triggerType) {
        if (SdkConstant.isRequestNewUserWelfare) {
            HttpParams params = AppApi.buildParams("freshman/showControl");
            RxVolleyUtil.requestWithDialog(AppApi.getUrl("freshman/showControl"), params, new HttpJsonCallBackDialog<NewUserMsgBean>() {
                @Override
                public void onDataSuccess(NewUserMsgBean newUserMsgBean) {
                    if (newUserMsgBean != null && newUserMsgBean.getData() != null) {
                        L.info("获取新用户礼包信息：" + newUserMsgBean.toString());
                        // A response with a null data object skips this block, and the popup
                        // step below still runs.
                        SdkConstant.isShowNewUserDialog = newUserMsgBean.getData().isTaskPop();//是否弹出弹窗
                        SdkConstant.isNewUserAddKingkong = newUserMsgBean.getData().isShowAccess();//是否显示福利入口
                        SdkConstant.isOpenNeWUserBigGift = newUserMsgBean.getData().getStage();
                        //新手任务开关
                        SdkConstant.isStartTask = newUserMsgBean.getData().isStartTask();
                        if (newUserMsgBean.getData().isTaskPop()) {
                            if (triggerType == TRIGGER_STARTUP) {
                                dialogQueue.add(QUEUE_NEW_USER_DIALOG);
                            } else if (triggerType == TRIGGER_LOGIN) {
                                //登录后强制显示新用户入口
                                SdkConstant.isNewUserAddKingkong = true;
                            }
                        } else if (triggerType == TRIGGER_LOGIN && newUserMsgBean.getData().isStartTask() && newUserDialog != null && newUserDialog.isShowing()) {
                            newUserDialog.dismiss();
                        }
                        // The event carries the server's isShowAccess value even where
                        // isNewUserAddKingkong was forced true just above.
                        EventBus.getDefault().post(new UpdateKingkongEvent(newUserMsgBean.getData().isShowAccess()));
                    }
                    // 添加活动弹窗请求到第一次请求完成后
                    if (welfareRequestStep == 1) {
                        loadActivityPopup();
                        welfareRequestStep++;
                    }
                }

                @Override
                public void onFailure(int errorNo, String strMsg, String errString) {
                    super.onFailure(errorNo, strMsg, errString);
                    // A failed request still moves the chain on to the activity popup.
                    if (welfareRequestStep == 1) {
                        loadActivityPopup();
                        welfareRequestStep++;
                    }
                }
            });
        } else {
            // With isRequestNewUserWelfare off, the chain goes straight to the activity popup.
            if (welfareRequestStep == 1) {
                loadActivityPopup();
                welfareRequestStep++;
            }
        }
    }

    /**
     * Asks the server whether the user is logged in and routes by rewardType: success means logged
     * in and either starts the freshman task or opens the welfare center as logged in; failure
     * opens the new-user gift or welfare screen in logged-out mode. Any other rewardType only
     * updates loggedIn.
     */
    private void checkLoginForReward(int rewardType) {
        CommPageRequstBean bean = new CommPageRequstBean();
        HttpParamsBuild httpParams = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Object> httpCallbackDecode = new HttpCallbackDecode<Object>(mContext, httpParams.getAuthkey(), true) {

            @Override
            public void onDataSuccess(Object data) {
                loggedIn = true;
                if (rewardType == REWARD_NEW_USER) {
                    startFreshmanTask();
                } else if (rewardType == REWARD_WELFARE) {
                    WelfareCenterActivity.start(MainActivity.this.mContext, true);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                L.debug(MainActivity.this.logTag, errorNo + " " + strMsg);
                loggedIn = false;
                if (rewardType == REWARD_NEW_USER) {
                    // Opening the gift screen in logged-out mode also closes the new-user dialog
                    // if it is showing, which lets the queue continue.
                    NewUserGiftActivity.start(MainActivity.this.mContext, false);
                    if (newUserDialog != null && newUserDialog.isShowing()) {
                        newUserDialog.dismiss();
                    }
                } else if (rewardType == REWARD_WELFARE) {
                    WelfareCenterActivity.start(MainActivity.this.mContext, false);
                }
            }

            @Override
            public void onDataSuccess(Object data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/isLogin"),
                httpParams.getHttpParams(), httpCallbackDecode);
    }

    /**
     * The theme is applied before the page changes, and both use the same index.
     */
    private void selectTab(int position) {
        applyTabTheme(position);
        mainVp.setCurrentItem(position, false);
    }

    private void checkAppUpdate(final int checkType) {
        // The update info is read as a sticky event; when it comes after this check, the
        // CheckUpdateEvent posted with it checks again. The lookup leaves the event in place, so
        // each later CheckUpdateEvent can show the dialog again.
        StartupResultBean.UpdateInfo updateInfo = EventBus.getDefault().getStickyEvent(StartupResultBean.UpdateInfo.class);
        if (updateInfo != null) {
            boolean force = false;
            // up_status 1 offers an optional update and 2 a forced one; any other value, or none,
            // shows nothing.
            if ("1".equals(updateInfo.getUp_status())) {
                //不需要强制更新
                force = false;
            } else if ("2".equals(updateInfo.getUp_status())) {
                //需要强制更新
                force = true;
            } else {
                return;
            }
            if (TextUtils.isEmpty(updateInfo.getUrl()) || (!updateInfo.getUrl().startsWith("http") && !updateInfo.getUrl().startsWith("https"))) {
                return;
            }
            L.debug("更新数据：", force + "  " + updateInfo.getContent() + "   " + updateInfo.getVersion() + "  " + updateInfo.getUrl());
            // The second argument is !force, so an optional update passes true and a forced one
            // passes false.
            new UpdateVersionDialog().show(mContext, !force, updateInfo.getContent(),
                    updateInfo.getVersion(), updateInfo.getUrl(), new UpdateVersionDialog.ConfirmDialogListener() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void onDownloadFinished(String path) {
                            Toast.makeText(MainActivity.this.mContext, "apk更新下载完成，正在安装", Toast.LENGTH_SHORT).show();
                            L.info("下载apk链接本地：" + path);
                        }
                    });
        } else {
            // Only the startup check, outside isOnlyShowBbsAndDeal mode, starts the old-user
            // chain; a CheckUpdateEvent check with no update info does nothing.
            if (checkType == STARTUP_CHECK && !SdkConstant.isOnlyShowBbsAndDeal) {
                //获取老用户回归礼包信息
                loadOldUserWelfare();
            }
        }
    }

    /**
     * Starts this activity with the page index read back by initViewPager or onNewIntent.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Maps icon types to fields: 1 topIcon, 2 tabMainIcon, 4 tabServerIcon, 9 tabMineIcon, 6
     * quickNavIcon, 7 tabServiceIcon; other types are ignored and a later icon of the same type
     * overwrites an earlier one.
     */
    private void saveNavIcon(NavIconBean icon) {
        String iconUrl = icon.getIcon();
        int type = icon.getType();
        // 根据类型修改对应的字段
        switch (type) {
            case 1:
                // 修改顶部导航图标
                topIcon = iconUrl;
                break;
            case 2:
                // 修改主页底部导航图标
                tabMainIcon = iconUrl;
                break;
            case 4:
                // 修改开服表图标
                tabServerIcon = iconUrl;
                break;
            case 9:
                // 修改我的主页图标
                tabMineIcon = iconUrl;
                break;
            case 6:
                // 修改快速导航按钮图标
                quickNavIcon = iconUrl;
                break;
            case 7:
                // 修改交易/客服图标
                tabServiceIcon = iconUrl;
                break;
        }
    }

    /**
     * Builds the activity popup and either shows it or, when hiding was chosen today for this
     * activity id, skips it and moves to the next queued dialog.
     */
    private void showActivityDialog(HuodongNoticeBean huodongNoticeBean) {
        // 持久化存储dialog关闭时是否选择今日不再弹窗
        long lastCloseDialogTime = SP.getLong("dialog_close_time", 0l);
        boolean isToday = BaseTimeUtil.isSameDay(lastCloseDialogTime, System.currentTimeMillis());
        // 持久化存储上一次展示的活动id。通过对比新老活动id，来对老活动是否今日不再弹窗进行重置
        int lastActivitesId = SP.getInt("lastActivitesId", -1);
        // The hide choice holds only for the same day and activity id: with dialog_close_time from
        // today, lastActivitesId 12 and this notice id 12, the todayActivitesDialog flag is used;
        // on another day or with id 13 the flag is reset to false and the new id stored.
        if (!isToday || lastActivitesId != huodongNoticeBean.getId()) {
            // 之前没保存过(当前时间跟保存的时间不是同一天) 或者 最后一次弹框的活动id不一样(当前活动跟之前活动是不一样的)
            SP.putBoolean("todayActivitesDialog", false).commit();
            SP.putInt("lastActivitesId", huodongNoticeBean.getId()).commit();
            todayDialogSuppressed = false;
        } else {
            todayDialogSuppressed = SP.getBoolean("todayActivitesDialog", false);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.huodong_dialog, null);
        ImageView iv_huodong = view.findViewById(R.id.iv_huodong);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        if (mContext != null) {
            Glide.with(mContext).load(huodongNoticeBean.getImage()).into(iv_huodong);
        }
        ImageView iv_check = view.findViewById(R.id.iv_check);
        LinearLayout ll_check = view.findViewById(R.id.ll_check);
        if (todayDialogSuppressed) {
            GlideUtils.loadLocalImage(iv_check, R.drawable.home_dialog_check);
        } else {
            GlideUtils.loadLocalImage(iv_check, R.drawable.home_dialog_uncheck);
        }
        // Each toggle stores the current time under dialog_close_time along with the new flag, so
        // the same-day check counts from the last toggle.
        ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayDialogSuppressed = !todayDialogSuppressed;
                if (todayDialogSuppressed) {
                    GlideUtils.loadLocalImage(iv_check, R.drawable.home_dialog_check);
                } else {
                    GlideUtils.loadLocalImage(iv_check, R.drawable.home_dialog_uncheck);
                }
                SP.putLong("dialog_close_time", System.currentTimeMillis()).commit();
                SP.putBoolean("todayActivitesDialog", todayDialogSuppressed).commit();
            }
        });
        activityDialog = new Dialog(mContext, R.style.dialog_bg_style);
        activityDialog.setContentView(view);
        activityDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = activityDialog.getWindow();
        // Dismissal from any path, close icon or target tap, moves on to the next queued dialog.
        activityDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //弹窗消失时显示下一个弹窗
                showNextDialog();
            }
        });
        // Sizes the window to 80% of screen width and 70% of height; on a 1080 by 2340 screen that
        // is 864 by 1638, fractions cut off by the int cast.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        double v = BaseAppUtil.getScreenHeight(mContext) * 0.7;
        lp.height = (int) v;
        double v1 = BaseAppUtil.getScreenWidth(mContext) * 0.8;
        lp.width = (int) v1;
        // When suppressed the dialog is built but not shown, so no dismissal will come and
        // showNextDialog is called here directly.
        if (todayDialogSuppressed) {
            //跳过活动弹窗的显示，继续下一个弹窗
            showNextDialog();
        } else {
            //显示活动弹窗
            activityDialog.show();
        }
        iv_huodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMobClickUtill.onHuodongDialogClick();

                // login_require 2 needs a logged-in user: without one, login starts and the popup
                // stays open; with one, or for any other login_require value, the popup closes and
                // the target opens.
                if (huodongNoticeBean.getLogin_require() == 2) {
                    if (loggedIn) {
                        activityDialog.dismiss();
                        WebRequestBean bean = new WebRequestBean();
                        bean.setId(String.valueOf(huodongNoticeBean.getId()));
                        HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

                        // 跟初始化时一样处理 URL
                        String url = "";
                        String pageClass = "";
                        // target_url_type 1 uses target_url as given, 2 resolves it through
                        // AppApi.getUrl, 3 treats it as an activity class name; any other type
                        // opens nothing after the dialog closes.
                        if ("1".equals(huodongNoticeBean.getTarget_url_type())) {
                            url = huodongNoticeBean.getTarget_url();
                        } else if ("2".equals(huodongNoticeBean.getTarget_url_type())) {
                            url = AppApi.getUrl(huodongNoticeBean.getTarget_url());
                        } else if ("3".equals(huodongNoticeBean.getTarget_url_type())) {
                            pageClass = huodongNoticeBean.getTarget_url();
                        }
                        // Exceptions from starting either screen are caught, so a class name that
                        // cannot be started leaves only the closed dialog.
                        try {
                            if (!TextUtils.isEmpty(url)) {
                                String urlType = String.valueOf(huodongNoticeBean.getId());
                                // The web screen receives whether login is required, whether
                                // target_url_type is 1, the URL, the request parameters built from
                                // the id, and the id again as urlType.
                                HuodongWebActivity.start(mContext, huodongNoticeBean.getLogin_require() == 2, huodongNoticeBean.getTarget_url_type().equals("1"), url, params.getHttpParams().e().toString(), urlType);
                            }
                            if (!TextUtils.isEmpty(pageClass)) {
                                Intent in = new Intent();
                                in.setClassName(mContext, pageClass);
                                startActivity(in);
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        AuthLoginUtil.getInstance().startLogin(mContext, false);

                    }
                } else {
                    activityDialog.dismiss();
                    WebRequestBean bean = new WebRequestBean();
                    bean.setId(String.valueOf(huodongNoticeBean.getId()));
                    HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

                    // 跟初始化时一样处理 URL
                    String url = "";
                    String pageClass = "";
                    if ("1".equals(huodongNoticeBean.getTarget_url_type())) {
                        url = huodongNoticeBean.getTarget_url();
                    } else if ("2".equals(huodongNoticeBean.getTarget_url_type())) {
                        url = AppApi.getUrl(huodongNoticeBean.getTarget_url());
                    } else if ("3".equals(huodongNoticeBean.getTarget_url_type())) {
                        pageClass = huodongNoticeBean.getTarget_url();
                    }
                    try {
                        if (!TextUtils.isEmpty(url)) {
                            // Same target handling as the logged-in branch, with the login flag
                            // passed as false since login_require is not 2 here.
                            String urlType = String.valueOf(huodongNoticeBean.getId());
                            HuodongWebActivity.start(mContext, huodongNoticeBean.getLogin_require() == 2, huodongNoticeBean.getTarget_url_type().equals("1"), url, params.getHttpParams().e().toString(), urlType);
                        }
                        if (!TextUtils.isEmpty(pageClass)) {
                            Intent in = new Intent();
                            in.setClassName(mContext, pageClass);
                            startActivity(in);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭活动弹窗
                activityDialog.dismiss();
            }
        });
    }

    //双击退出方法
    private void confirmExit() {
        // Double-press exit: a press more than 2000 ms after the last one records the time and
        // shows the prompt; a press within 2000 ms resets currentTab to 0 and finishes. Presses at
        // 0 and 1500 ms exit, while at 0 and 2500 ms the second press just restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > BACK_PRESS_DELAY) {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        } else {
            currentTab = 0;
            finish();
        }
    }
}
