/*
 * Exercises MainActivity, started as the launcher would start it, against StandInServer. Each test
 * covers one job: tab switching, the unread badge, server-supplied tab icons, the chain of startup
 * popups, update dialogs, back handling or a special display mode. Setup signs in player01,
 * removes the update offer from the server's startup answer and clears sticky EventBus events.
 * launch builds the activity and waits until the view pager has its adapter. Teardown lets
 * outstanding requests settle before destroying the activity, then resets the static SdkConstant
 * mode flags, which outlive each test.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.http.RequestQueue;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainVpAdapter;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.quasanex.app.huov7.newusergift.ui.NewUserGiftActivity;
import com.quasanex.app.huov7.shop.ui.fragment.DealFragment;
import com.quasanex.app.huov7.ui.fragment.AccountManageFragment;
import com.quasanex.app.huov7.ui.fragment.BbsFragment;
import com.quasanex.app.huov7.ui.fragment.CustomerServiceWebFragment;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.video.model.VideoCommentShowEvent;
import com.quasanex.app.huov7.video.ui.fragment.GameVideoFragment;
import com.quasanex.app.huov7.video.ui.fragment.VideoCommentDialogFragment;
import com.quasanex.app.huov7.welfarecenter.ui.WelfareCenterActivity;
import com.welvivex.control.LoginControl;
import com.welvivex.rxvolley.OkHttpStack;
import com.welvivex.views.viewpager.SViewPager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.OkHttpClient;

import standin.StandInServer;

/** The main screen's own jobs, each from the launcher start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // Resets CommonUtil's static field lastClick1000 to -1 before each test, because static
        // state carries over between tests in the same process.
        ReflectionHelpers.setStaticField(CommonUtil.class, "lastClick1000", -1L);
        // Most tests run as a signed-in user; the guest tests overwrite this with
        // setUserToken(null) before launching.
        LoginControl.setUserToken(server.signIn("player01"));
        // no update on offer, so the startup popups follow the pager
        server.store.root.getAsJsonObject("startup").remove("up_info");
        // Sticky events stay in the default EventBus across tests, so an update event posted by
        // one test would otherwise reach the next test's activity.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Starts the main screen as the launcher does; the pager is built once the nav icons answer. */
    private void launch() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Tests that read tabs or pages rely on this wait, since the adapter is set only after an
        // asynchronous answer.
        waitFor(() -> ((SViewPager) activity.findViewById(R.id.main_vp)).getAdapter() != null);
    }

    @After
    public void stop() throws Exception {
        // let the startup requests answer this activity before it goes, not the next test's
        for (int quiet = 0, i = 0; quiet < 15 && i < 250; i++) {
            int before = server.calls.size();
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            quiet = server.calls.size() == before ? quiet + 1 : 0;
        }
        controller.windowFocusChanged(false);
        controller.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
        // The mode flags, the EventBus registration and the sticky events all outlive the
        // activity, so each is reset here for the next test.
        SdkConstant.isOnlyShowVideo = false;
        // Only the video-only test registers this instance, so the check skips unregistering in
        // all the other tests.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        SdkConstant.isOnlyShowBbsAndDeal = false;
        SdkConstant.isHideDeal = false;
        server.stop();
    }

    /** Waits for the latest shown dialog to be the one the test looks for. */
    private Dialog waitForDialog(Predicate<Dialog> which) throws Exception {
        // Each poll reads the latest dialog afresh, because the startup popups are shown one after
        // another and only the newest one is of interest.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && which.test(ShadowDialog.getLatestDialog()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && which.test(dialog));
        return dialog;
    }

    private static boolean isNewUserDialog(Dialog d) {
        // The new-user popup is told apart by its layout: it has iv_huodong but no ll_check, while
        // the activity popup is picked out by having ll_check.
        return d.findViewById(R.id.iv_huodong) != null && d.findViewById(R.id.ll_check) == null;
    }

    /** ButterKnife's click listeners take one tap a main-loop turn. */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theBottomTabsSwitchThePages() throws Exception {
        launch();
        // Right after launch, the home tab must still show the bundled mipmap icon rather than a
        // downloaded one.
        assertEquals(R.mipmap.icon_home_selected, shadowOf(((ImageView) activity.findViewById(R.id.iv_tab_main)).getDrawable()).getCreatedFromResId());
        SViewPager pager = activity.findViewById(R.id.main_vp);
        // There are five pages; the taps below map the server tab to 1, the mine tab to 4 and the
        // main tab back to 0.
        assertEquals(5, pager.getAdapter().getCount());
        tap(R.id.rl_tab_server);
        assertEquals(1, pager.getCurrentItem());
        tap(R.id.rl_tab_mine);
        assertEquals(4, pager.getCurrentItem());
        tap(R.id.rl_tab_main);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theBadgeCountsTheUnreadMessages() throws Exception {
        launch();
        // Window focus is granted before the wait, and the badge must end up showing the server's
        // unread count, 2.
        controller.windowFocusChanged(true);
        TextView badge = activity.findViewById(R.id.tv_msg_count);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void theWelfareTabOpensTheWelfareCentreForASignedInUser() throws Exception {
        launch();
        activity.findViewById(R.id.rl_tab_rebate).performClick();
        // The welfare page opens only after an asynchronous step, so the test polls for a started
        // activity before taking it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelfareCenterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theServerTabIconsReplaceTheBundledOnesOnlyWhenAllFiveCome() throws Exception {
        JsonArray icons = new JsonArray();
        server.store.root.add("nav_icons", icons);
        // Icons for types 1, 2, 4, 6 and 7 go in first. The screen is launched in the type-9
        // round, before 9 is added, so it sees a list without type 9 and must keep the bundled
        // icons.
        for (int type : new int[]{1, 2, 4, 6, 7, 9}) {
            if (type == 9) {
                launch();
                assertEquals(R.mipmap.icon_home_selected, shadowOf(((ImageView) activity.findViewById(R.id.iv_tab_main)).getDrawable()).getCreatedFromResId());
                assertFalse(server.calls.contains("files/nav-2.png"));
                // Lets the startup sequence reach the new-user popup before this first activity is
                // destroyed and a second one is launched.
                waitForDialog(MainActivityTest::isNewUserDialog);
                controller.pause().stop().destroy();
            }
            JsonObject icon = new JsonObject();
            icon.addProperty("type", type);
            icon.addProperty("icon", "files/nav-" + type + ".png");
            icons.add(icon);
        }
        // The list now also holds type 9, so each of the images for types 2, 4, 6, 7 and 9 must be
        // requested from the server; type 1's image is never checked.
        launch();
        for (int type : new int[]{2, 4, 6, 7, 9}) {
            waitFor(() -> server.calls.contains("files/nav-" + type + ".png"));
            assertTrue(server.calls.contains("files/nav-" + type + ".png"));
        }
    }

    @Test
    public void theStartupPopupsComeOneAtATimeAndTheActivityPopupOpensItsPageOrStaysMutedForToday() throws Exception {
        launch();
        // Closing the new-user popup lets the next startup popup, the one with ll_check, appear.
        waitForDialog(MainActivityTest::isNewUserDialog).findViewById(R.id.iv_close).performClick();
        Dialog popup = waitForDialog(d -> d.findViewById(R.id.ll_check) != null);
        // ll_check is tapped before the image, and the second launch depends on that:
        // popupActivity is still requested again, yet no popup follows the new-user one.
        popup.findViewById(R.id.ll_check).performClick();
        popup.findViewById(R.id.iv_huodong).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(popup.isShowing());
        // One tap on the image must both dismiss the popup and open HuodongWebActivity.
        assertEquals(HuodongWebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        controller.pause().stop().destroy();
        launch();
        Dialog newUser = waitForDialog(MainActivityTest::isNewUserDialog);
        newUser.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();
        // Two popupActivity calls, one per launch, show that the second launch still asked the
        // server. The latest dialog being the closed new-user popup shows that no activity popup
        // came after it.
        assertEquals(2, server.calls.stream().filter("activity/popupActivity"::equals).count());
        assertTrue(ShadowDialog.getLatestDialog() == newUser && !newUser.isShowing());
    }

    @Test
    public void theNewUserGiftStartsTheNewbieTaskForASignedInUser() throws Exception {
        launch();
        waitForDialog(MainActivityTest::isNewUserDialog).findViewById(R.id.iv_huodong).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewUserGiftActivity.class.getName(), next.getComponent().getClassName());
        // A signed-in tap must open the page with EXTRA_LOGGED_IN true, call freshman/startTask
        // and set SdkConstant.isStartTask.
        assertTrue(next.getBooleanExtra(NewUserGiftActivity.EXTRA_LOGGED_IN, false));
        assertTrue(server.calls.contains("freshman/startTask") && SdkConstant.isStartTask);
    }

    @Test
    public void aGuestTappingTheNewUserGiftSeesThePageWithoutStartingTheTask() throws Exception {
        // This overwrites setup's sign-in, so the launch starts as a guest.
        LoginControl.setUserToken(null);
        launch();
        waitForDialog(MainActivityTest::isNewUserDialog).findViewById(R.id.iv_huodong).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewUserGiftActivity.class.getName(), next.getComponent().getClassName());
        // The default here is true, so the assert fails if the extra is missing; the activity must
        // set it to false itself.
        assertFalse(next.getBooleanExtra(NewUserGiftActivity.EXTRA_LOGGED_IN, true));
        assertFalse(server.calls.contains("freshman/startTask"));
    }

    @Test
    public void aForcedUpdateOffersNoCancelAndHoldsBackThePopups() throws Exception {
        // The event is posted sticky before launch so the activity receives it on registering. The
        // test expects this offer to hide the cancel button and hold back the later popups.
        EventBus.getDefault().postSticky(new StartupResultBean.UpdateInfo("2", server.baseUrl() + "files/update.apk", "必须更新", "2.0.0"));
        launch();
        Dialog dialog = waitForDialog(d -> d.findViewById(R.id.tv_version) != null);
        // The dialog shows the version with a V in front, so "2.0.0" appears as "V2.0.0".
        assertEquals("V2.0.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_tv).getVisibility());
        // No userReturnInfo call shows that the popup chain stopped at the update dialog.
        assertFalse(server.calls.contains("UserReturn/userReturnInfo"));
    }

    @Test
    public void anUpdateThatAnswersAfterThePagerIsBuiltStillShowsItsDialog() throws Exception {
        server.store.root.getAsJsonObject("startup").add("up_info", JsonParser.parseString(
                "{\"up_status\": \"1\", \"version\": \"1.88.0\", \"content\": \"修复\", \"url\": \"files/update.apk\"}"));
        // the startup answer waits until the pager is built
        CountDownLatch pagerBuilt = new CountDownLatch(1);
        // Installs a request queue whose OkHttp interceptor holds the system/startup request on a
        // latch for up to 20 seconds. Its answer therefore arrives only after launch has seen the
        // pager adapter; every other request passes straight through.
        RxVolley.setRequestQueue(new RequestQueue(new OkHttpStack(
                new OkHttpClient.Builder().addInterceptor(chain -> {
                    try {
                        if (chain.request().url().encodedPath().endsWith("system/startup")) {
                            pagerBuilt.await(20, TimeUnit.SECONDS);
                        }
                    } catch (InterruptedException e) {
                        // An interceptor may only throw IOException, so the interrupt is rethrown
                        // as InterruptedIOException.
                        throw new java.io.InterruptedIOException();
                    }
                    return chain.proceed(chain.request());
                }).build())));
        launch();
        // With the startup answer held back, no update event can be stored yet, which proves the
        // dialog below comes from the late answer.
        assertNull(EventBus.getDefault().getStickyEvent(StartupResultBean.UpdateInfo.class));
        // Releasing the latch lets the held startup request go on to the server.
        pagerBuilt.countDown();
        Predicate<Dialog> update = d -> d.isShowing() && d.findViewById(R.id.tv_version) != null;
        // All shown dialogs are searched rather than only the latest, since the update dialog need
        // not be the newest one.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(update));
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(update).findFirst().get();
        assertEquals("V1.88.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        // Unlike the forced update, this offer keeps its cancel button visible.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel_tv).getVisibility());
    }

    @Test
    public void backTwiceExitsAndAnOpenCommentSheetClosesFirst() throws Exception {
        launch();
        // The event opens the comment sheet under the tag videoFragment; idling the looper lets
        // the fragment transaction run.
        EventBus.getDefault().post(new VideoCommentShowEvent("12", 3, "RecommendVideoDKMainFragment"));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("videoFragment") instanceof VideoCommentDialogFragment);
        // The first back press only closes the comment sheet, leaving the activity running.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("videoFragment"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A third press straight after the exit toast finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutAndLoginReReadTheNewUserFlags() throws Exception {
        launch();
        // Waiting for popupActivity lets the first startup requests settle, so asked is a steady
        // base count of showControl calls.
        waitFor(() -> server.calls.contains("activity/popupActivity"));
        long asked = server.calls.stream().filter("freshman/showControl"::equals).count();
        // Cleared here so that a true value after login can only come from the re-read.
        SdkConstant.isNewUserAddKingkong = false;
        EventBus.getDefault().post(new LogoutEvent());
        waitFor(() -> server.calls.stream().filter("freshman/showControl"::equals).count() == asked + 1);
        // The re-read after logout must leave isShowReturnGiftDialog false; the one after login
        // must set it and isNewUserAddKingkong to true.
        assertFalse(SdkConstant.isShowReturnGiftDialog);
        EventBus.getDefault().post(LoginActivityV1.LOGIN_SUCCESS_KEY);
        waitFor(() -> server.calls.stream().filter("freshman/showControl"::equals).count() == asked + 2);
        assertTrue(SdkConstant.isShowReturnGiftDialog && SdkConstant.isNewUserAddKingkong);
    }

    @Test
    public void videoOnlyModeShowsTheVideoFirstAndHidesTheWelfareAndDealTabs() throws Exception {
        SdkConstant.isOnlyShowVideo = true;
        launch();
        SViewPager pager = activity.findViewById(R.id.main_vp);
        MainVpAdapter adapter = (MainVpAdapter) pager.getAdapter();
        // In video-only mode the first page is the video page, while the last page, index 4, is
        // still the account page.
        assertTrue(adapter.getItem(0) instanceof GameVideoFragment);
        assertTrue(adapter.getItem(4) instanceof AccountManageFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_tab_rebate).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_tab_service).getVisibility());
        waitFor(() -> server.calls.contains("activity/popupActivity"));
        // Once popupActivity has answered, no popup may be showing: either none was made or the
        // latest one is closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // back on the home tab the video plays on: the last word to the players is to resume
        EventBus.getDefault().register(this);
        tap(R.id.rl_tab_mine);
        tap(R.id.rl_tab_main);
        // Leaving and returning to home may post several events, and only the final one decides
        // the outcome: it must not be a stop.
        assertFalse(videoStops.get(videoStops.size() - 1).isStop());
    }

    /**
     * Filled by onVideoStop during the tab taps; the list is read only after tap has idled the
     * main looper.
     */
    private final java.util.List<com.quasanex.app.huov7.video.model.VideoStopPlayEvent> videoStops = new java.util.ArrayList<>();

    @org.greenrobot.eventbus.Subscribe
    public void onVideoStop(com.quasanex.app.huov7.video.model.VideoStopPlayEvent event) {
        videoStops.add(event);
    }

    @Test
    public void forumAndDealModeAsksAGuestToLogInForTheMineTab() throws Exception {
        // The mode flag is set before launch, because the pager's pages are chosen when the
        // activity builds its adapter.
        SdkConstant.isOnlyShowBbsAndDeal = true;
        LoginControl.setUserToken(null);
        launch();
        MainVpAdapter adapter = (MainVpAdapter) ((SViewPager) activity.findViewById(R.id.main_vp)).getAdapter();
        assertTrue(adapter.getItem(0) instanceof BbsFragment);
        assertTrue(adapter.getItem(3) instanceof DealFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_tab_server).getVisibility());
        // A guest tapping the mine tab must be sent to LoginActivityV1, and the pager must stay on
        // page 0.
        tap(R.id.rl_tab_mine);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivityV1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ((SViewPager) activity.findViewById(R.id.main_vp)).getCurrentItem());
        // As a guest, the screen must never ask for userReturnInfo.
        assertFalse(server.calls.contains("UserReturn/userReturnInfo"));
    }

    @Test
    public void withDealsHiddenTheFourthTabIsTheServiceDesk() throws Exception {
        // With deals hidden, the fourth page, index 3, becomes the customer service page and its
        // tab label changes with it.
        SdkConstant.isHideDeal = true;
        launch();
        assertEquals("客服", ((TextView) activity.findViewById(R.id.tv_tab_service)).getText().toString());
        tap(R.id.rl_tab_service);
        MainVpAdapter adapter = (MainVpAdapter) ((SViewPager) activity.findViewById(R.id.main_vp)).getAdapter();
        assertTrue(adapter.getItem(3) instanceof CustomerServiceWebFragment);
        assertEquals(3, ((SViewPager) activity.findViewById(R.id.main_vp)).getCurrentItem());
    }
}
