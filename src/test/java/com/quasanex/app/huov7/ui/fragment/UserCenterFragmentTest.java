/*
 * Drives the app's main screen against a StandInServer started for each test. The mine tab shows
 * the signed-in player. Its address entry first opens DeliveryAddressActivity in add mode, then,
 * once an address is saved on the server, in edit mode with that record's id. The same tab opens
 * the agreement page and the gold exchange screen. Setup points SdkConstant at the server and
 * signs in player01 before any activity is built, so every request the screens make carries that
 * session.
 */
package com.quasanex.app.huov7.ui.fragment;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.accountCancellation.ui.AccountCancellationTest;
import com.quasanex.app.huov7.share.ui.GoldExchangeActivity;
import com.quasanex.app.huov7.ui.DeliveryAddressActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1Test;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.PrivacyPolicyActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.welvivex.control.LoginControl;
import com.welvivex.views.viewpager.SViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/** The mine tab (user/detail), the delivery address it opens, its agreement page and the gold exchange. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {
    private StandInServer server;
    /**
     * Set only by tests that build MainActivity and left null otherwise, which the teardown
     * checks.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // Clears the static last-tap time of CommonUtil's one-second guard, so the first click of
        // a test is not dropped as a repeat of a tap from an earlier test.
        ReflectionHelpers.setStaticField(CommonUtil.class, "lastClick1000", -1L);
        LoginControl.setUserToken(server.signIn("player01"));
    }

    @After
    public void stop() {
        // The malformed-mobile test never builds MainActivity, so controller is null there and
        // only the server is stopped.
        if (controller != null) controller.windowFocusChanged(false);
        server.stop();
    }

    /**
     * Types the three fields and submits; the activity's own input checks and its save request
     * both start from the submit click.
     */
    private static void fill(DeliveryAddressActivity a, String name, String mobile, String address) {
        ((EditText) a.findViewById(R.id.et_recipient_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) a.findViewById(R.id.et_delivery_address)).setText(address);
        a.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void theMineTabShowsTheUserAndKeepsTheAddress() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The mine tab is clicked only after the view pager has an adapter, since before that
        // there is no page for the click to select.
        waitFor(() -> ((SViewPager) main.findViewById(R.id.main_vp)).getAdapter() != null);
        main.findViewById(R.id.rl_tab_mine).performClick();
        // Runs the work the tab click posted, so the fragment's views exist before the test polls
        // for them.
        ShadowLooper.idleMainLooper();
        // The nickname view may not exist yet and its text arrives from the server later, so the
        // wait covers both.
        waitFor(() -> main.findViewById(R.id.tv_user_nickname) != null
                && "玩家一号".equals(((TextView) main.findViewById(R.id.tv_user_nickname)).getText().toString()));
        assertEquals("账号：player01", ((TextView) main.findViewById(R.id.tv_user_account)).getText().toString());

        main.findViewById(R.id.tv_user_address).performClick();
        Intent add = AccountCancellationTest.started(main, DeliveryAddressActivity.class);
        // A default of true makes this fail when the extra is missing as well as when it is true:
        // with no saved address the screen must open in add mode.
        assertFalse(add.getBooleanExtra("isEdit", true));
        DeliveryAddressActivity adding = Robolectric.buildActivity(DeliveryAddressActivity.class, add).setup().get();
        fill(adding, "张三", "13900000002", "北京市海淀区一号");
        // The activity finishes only after the save has gone through, so the server record can be
        // read right after.
        waitFor(adding::isFinishing);
        // The server's store keeps saved addresses per account name.
        JsonObject saved = server.store.root.getAsJsonObject("addresses").getAsJsonObject("player01");
        assertEquals("13900000002", saved.get("mobile").getAsString());

        main.findViewById(R.id.tv_user_address).performClick();
        Intent edit = AccountCancellationTest.started(main, DeliveryAddressActivity.class);
        assertTrue(edit.getBooleanExtra("isEdit", false));
        // Edit mode must carry the id the server gave the saved record; 0 is the default, so a
        // missing extra fails.
        assertEquals(saved.get("id").getAsLong(), edit.getLongExtra("id", 0));
        DeliveryAddressActivity editing = Robolectric.buildActivity(DeliveryAddressActivity.class, edit).setup().get();
        EditText address = editing.findViewById(R.id.et_delivery_address);
        // The saved address is filled in after setup returns, so the test waits for it before
        // reading the name field.
        waitFor(() -> "北京市海淀区一号".equals(address.getText().toString()));
        assertEquals("张三", ((EditText) editing.findViewById(R.id.et_recipient_name)).getText().toString());

        // the user agreement opens as its web page
        main.findViewById(R.id.tv_user_agreement).performClick();
        PrivacyPolicyActivity agreement = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                AccountCancellationTest.started(main, PrivacyPolicyActivity.class)).setup().get();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_web_title)).getText().toString());
        // The shadow WebView reports the last URL loaded, which must equal the activity's
        // agreement constant.
        assertEquals(PrivacyPolicyActivity.AGREEMENT_URL,
                Shadows.shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void theGoldExchangeOpensWithItsTitle() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> ((SViewPager) main.findViewById(R.id.main_vp)).getAdapter() != null);
        main.findViewById(R.id.rl_tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        waitFor(() -> main.findViewById(R.id.tv_user_gold_exchange) != null);
        main.findViewById(R.id.tv_user_gold_exchange).performClick();
        GoldExchangeActivity exchange = Robolectric.buildActivity(GoldExchangeActivity.class,
                AccountCancellationTest.started(main, GoldExchangeActivity.class)).setup().get();
        assertEquals("金币兑换", ((TextView) exchange.findViewById(R.id.tv_titleName)).getText().toString());
    }

    @Test
    public void aMalformedMobileIsRefusedBeforeAnyRequest() {
        // Built straight from an add-mode intent, without the main screen.
        Intent intent = new Intent().putExtra("id", 0L).putExtra("isEdit", false);
        DeliveryAddressActivity adding = Robolectric.buildActivity(DeliveryAddressActivity.class, intent).setup().get();
        fill(adding, "张三", "12345", "北京市海淀区一号");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // server.calls records the requested paths; the save path being absent shows the number
        // was refused locally.
        assertFalse(server.calls.contains("user/address/saveOrUpdateAddress"));
    }
}
