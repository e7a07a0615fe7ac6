package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.welfarecenter.ui.WelfareCenterActivity;
import com.welvivex.control.LoginControl;
import com.welvivex.views.viewpager.SViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/** The main screen: M1 tab navigation, M3 the unread badge, M8 the welfare tab. */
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
        ReflectionHelpers.setStaticField(CommonUtil.class, "lastClick1000", -1L);
        LoginControl.setUserToken(server.signIn("player01"));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        LoginActivityV1Test.waitFor(() -> ((SViewPager) activity.findViewById(R.id.main_vp)).getAdapter() != null);
    }

    @After
    public void stop() {
        controller.windowFocusChanged(false);
        server.stop();
    }

    /** ButterKnife's click listeners take one tap a main-loop turn. */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theBottomTabsSwitchThePages() {
        SViewPager pager = activity.findViewById(R.id.main_vp);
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
        controller.windowFocusChanged(true);
        TextView badge = activity.findViewById(R.id.tv_msg_count);
        LoginActivityV1Test.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void theWelfareTabOpensTheWelfareCentreForASignedInUser() throws Exception {
        activity.findViewById(R.id.rl_tab_rebate).performClick();
        LoginActivityV1Test.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelfareCenterActivity.class.getName(), next.getComponent().getClassName());
    }
}
