/*
 * Drives VipBuyWebActivity's pay page under Robolectric with a new StandInServer. It calls the
 * CommonJsForWeb object registered as "huosdk" the way the page's script would. A page's order
 * number comes from fetching the WebView's last loaded URL through PayPages; VipRoutes reads and
 * marks orders on the server. After payResult, waitForNextActivity polls for the activity the page
 * starts, and the test checks which screen opens and what the server and the PayResultEvent
 * report.
 */
package com.quasanex.app.huov7.vip.ui;

import static com.quasanex.app.huov7.PayPages.read;
import static com.quasanex.app.huov7.PayPages.orderOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.PayResultEvent;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.quasanex.app.huov7.vip.model.VipOrderInfoResultBean;
import com.welvivex.control.LoginControl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.VipRoutes;

/**
 * The membership pay page through the "huosdk" bridge. The stand-in's pay page leaves its
 * order unpaid, so what the page reports is checked against the server's order: only after the test
 * pays the order does the success screen open and the server hold the membership.
 */
@RunWith(RobolectricTestRunner.class)
public class VipBuyWebActivityTest {

    private StandInServer server;
    /**
     * Filled by onPayResult and cleared before the paid call, so index 0 belongs to that payment.
     */
    private final List<PayResultEvent> events = new ArrayList<>();

    @Subscribe
    public void onPayResult(PayResultEvent event) {
        events.add(event);
    }

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Test
    public void paidOrderOpensSuccessAndUnpaidOrderDoesNot() throws Exception {
        // The page reports "paid", but nobody paid: the server's order decides, so it fails.
        VipBuyWebActivity unpaid = open();
        String firstOrder = orderOfPage(unpaid);
        // The payload reports status 1 while the server's order is still unpaid.
        bridge(unpaid).payResult("2", "{\"order_id\":\"" + firstOrder + "\",\"status\":\"1\"}");
        Intent next = waitForNextActivity(unpaid);
        assertEquals(VipBuyFailActivity.class.getName(), next.getComponent().getClassName());
        // The order's status stays 0 and player01 gains no membership.
        assertEquals(0, VipRoutes.order(server, firstOrder).get("status").getAsInt());
        assertTrue(member().isEmpty());
        // The failure page says so, and "buy again" opens the purchase page again.
        VipBuyFailActivity fail = Robolectric.buildActivity(VipBuyFailActivity.class, next).setup().get();
        ArrayList<android.view.View> said = new ArrayList<>();
        // findViewsWithText collects every view whose text contains the string; exactly one must
        // match, and it must be visible.
        fail.getWindow().getDecorView().findViewsWithText(said, "购买失败", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(said.size() == 1 && said.get(0).isShown());
        com.quasanex.app.huov7.Waits.clearClickGuards();
        fail.findViewById(R.id.tv_buy_again).performClick();
        Intent again = shadowOf(fail).getNextStartedActivity();
        assertEquals(VipBuyWebActivity.class.getName(), again.getComponent().getClassName());
        // Buy again sends the same url extra that open() passes.
        assertEquals(AppApi.getUrl("user/vip/buy"), again.getStringExtra("url"));

        // The year product chosen on the page, paid through the billing stand-in: the success screen shows the server's order.
        VipBuyWebActivity paid = open();
        WebView page = paid.findViewById(R.id.wv_vip_buy);
        // Appending &productId=2 to the last loaded URL selects the year product, so that URL must
        // already hold a query string.
        String secondOrder = orderOf(read(shadowOf(page).getLastLoadedUrl() + "&productId=2"));
        // Paid on the server before the bridge call, so the check after payResult finds the order
        // paid.
        VipRoutes.markPaid(server, secondOrder);
        events.clear();
        bridge(paid).payResult("2", "{\"order_id\":\"" + secondOrder + "\",\"status\":\"1\"}");
        next = waitForNextActivity(paid);
        assertEquals(VipBuySuccessActivity.class.getName(), next.getComponent().getClassName());
        VipOrderInfoResultBean info = (VipOrderInfoResultBean) next.getSerializableExtra("data");
        assertEquals(1, info.getStatus());
        assertEquals("懂游弟年费会员(365天)", info.getProductName());
        // The shown validity date is the expiry the server stored for player01.
        assertEquals(member(), info.getValidityDate());
        assertTrue(events.get(0).isSuccess);
        VipBuySuccessActivity success = Robolectric.buildActivity(VipBuySuccessActivity.class, next).setup().get();
        assertEquals("查看会员特权", ((android.widget.TextView) success.findViewById(R.id.tv_check_vip_privilege)).getText().toString());
    }

    private VipBuyWebActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipBuyWebActivity.class);
        intent.putExtra("title", "懂游弟会员");
        intent.putExtra("url", AppApi.getUrl("user/vip/buy"));
        return Robolectric.buildActivity(VipBuyWebActivity.class, intent).setup().get();
    }

    private static CommonJsForWeb bridge(VipBuyWebActivity activity) {
        WebView webView = activity.findViewById(R.id.wv_vip_buy);
        // Returns the object the activity added under that name; the cast fails if it is not a
        // CommonJsForWeb.
        return (CommonJsForWeb) shadowOf(webView).getJavascriptInterface("huosdk");
    }

    /** Loads the page the WebView was sent to, as the browser would, and reads its order number. */
    private static String orderOfPage(VipBuyWebActivity activity) throws Exception {
        WebView webView = activity.findViewById(R.id.wv_vip_buy);
        return orderOf(read(shadowOf(webView).getLastLoadedUrl()));
    }

    private String member() {
        com.google.gson.JsonObject m = server.store.root.getAsJsonObject("vipMember")
                .getAsJsonObject("members").getAsJsonObject("player01");
        // An empty string means player01 has no expiry yet, which the unpaid case expects.
        return m == null || !m.has("expire") ? "" : m.get("expire").getAsString();
    }

    private static Intent waitForNextActivity(VipBuyWebActivity activity) throws InterruptedException {
        // Polls for up to 5 s: each round runs the main looper's posted work, then sleeps 20 ms so
        // background requests can progress.
        long end = System.currentTimeMillis() + 5000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        // Fails here if no activity started within the 5 s.
        assertNotNull(next);
        return next;
    }
}
