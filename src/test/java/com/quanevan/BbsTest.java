/*
 * Opens MainActivity with the forum-only flag set, so its pager holds the forum WebView, and then
 * acts the part of the page's script. The test calls the Java object registered under "bbsCall"
 * and reads what the bridge sends back to the page as the last loaded javascript: URL. The second
 * test follows the settings screen that the bridge opens into the account and feedback activities,
 * using AccountCancellationTest.started to read the launched intents. StandInServer answers the
 * login and records sessions by token.
 */
package com.quanevan;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.accountCancellation.ui.AccountCancellationTest;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.FeedBackActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1Test;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.CommonUtil;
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

/** The forum tab and its JS account bridge; the forum settings it opens. */
@RunWith(RobolectricTestRunner.class)
public class BbsTest {
    private StandInServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // This is a static flag, so stop resets it; otherwise later tests would open the
        // forum-only main screen.
        SdkConstant.isOnlyShowBbsAndDeal = true;
        // The bridge login has to start signed out, so that the token checked afterward can only
        // come from this login.
        LoginControl.clearLogin();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The pager's adapter and the WebView can appear after setup returns, so the test waits
        // for both before using them.
        waitFor(() -> ((SViewPager) main.findViewById(R.id.main_vp)).getAdapter() != null
                && main.findViewById(R.id.webView) != null);
    }

    @After
    public void stop() {
        SdkConstant.isOnlyShowBbsAndDeal = false;
        controller.windowFocusChanged(false);
        server.stop();
    }

    private BbsWebJsCallJava bridge(WebView webView) {
        // Robolectric's shadow keeps the interfaces added to the WebView, so the test calls the
        // exact object the page would call.
        return (BbsWebJsCallJava) shadowOf(webView).getJavascriptInterface("bbsCall");
    }

    @Test
    public void theForumSignsInThroughTheBridgeAndGetsTheUser() throws Exception {
        WebView webView = main.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("http://static.example/androidbbs/index.html?time="));
        bridge(webView).loginForJs("player01", "secret01");
        // Waiting for the javascript: prefix shows that the bridge has loaded the callback into
        // the page.
        waitFor(() -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:loginCallback("));
        String callback = shadowOf(webView).getLastLoadedUrl();
        // The callback text is also the assertion message, so a mismatch shows what the page would
        // have received.
        assertTrue(callback, callback.contains("\"nickname\": \"玩家一号\"") && callback.contains("\"id\": \"1001\""));
        // The server's session table maps the token LoginControl now holds back to the user who
        // logged in.
        assertEquals("player01", server.sessions.get(LoginControl.getToken()));

        bridge(webView).loginForJs("player01", "wrong");
        // The first callback already begins with the same prefix, so only an exact match on the
        // empty call shows that the second answer has arrived.
        waitFor(() -> "javascript:loginCallback()".equals(shadowOf(webView).getLastLoadedUrl()));
        assertEquals("javascript:loginCallback()", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theForumSettingsOpenTheAccountAndFeedback() throws Exception {
        WebView webView = main.findViewById(R.id.webView);
        bridge(webView).gotoBbsSettingForJs();
        // The intent read from the started activity is used to build the settings screen, which
        // then opens with the extras it was launched with.
        BbsSettingActivity settings = Robolectric.buildActivity(BbsSettingActivity.class,
                AccountCancellationTest.started(main, BbsSettingActivity.class)).setup().get();
        assertEquals("关闭", ((TextView) settings.findViewById(R.id.tv_titleRight)).getText().toString());
        settings.findViewById(R.id.ll_account_manage).performClick();
        ShadowLooper.idleMainLooper();
        AccountCancellationTest.started(settings, AccountManageActivity.class);
        // Without this reset, the feedback tap straight after the account tap would be caught by
        // the lastClick1000 guard and ignored.
        ReflectionHelpers.setStaticField(CommonUtil.class, "lastClick1000", -1L);
        settings.findViewById(R.id.ll_platform_feedback).performClick();
        ShadowLooper.idleMainLooper();
        // started is given the settings activity, because the feedback screen is launched from
        // there.
        AccountCancellationTest.started(settings, FeedBackActivity.class);
    }
}
