/*
 * Drives the snatch-treasure screens against a StandInServer whose JSON store each test edits
 * before launching an activity, then reads afterwards to see what the app sent. start() points
 * SdkConstant's base URL and RSA key at that server and signs in player01, so the app acts as that
 * user in every test; stop() shuts the server down. Screen text and store values that depend on a
 * server answer are checked with assertSoon rather than at once. ticketLimits instead calls
 * BuyTreasureDialogUtil.maxCount directly on TreasureDetail objects built by detail().
 */
package com.quasanex.app.huov7.snatchtreasure.ui;

import static com.quasanex.app.huov7.Waits.assertSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.snatchtreasure.model.TreasureCode;
import com.quasanex.app.huov7.snatchtreasure.model.TreasureDetail;
import com.quasanex.app.huov7.snatchtreasure.view.BuyTreasureDialogUtil;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import standin.StandInServer;

/**
 * Snatch treasure: the product list; buying tickets with points from a treasure's detail, and its
 * success page; my records and the prize of a drawn period.
 */
@RunWith(RobolectricTestRunner.class)
public class TreasureDetailTest {
    /**
     * A new server is started before each test, so store edits made by one test do not reach
     * another.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        // These are static fields, so they are set before any activity is built. The token from
        // signIn makes each request come from player01.
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The live treasure section of the store. Edits to it before a launch shape what the app
     * loads, and reads after an action show what the server recorded.
     */
    private JsonObject treasure() {
        return server.store.root.getAsJsonObject("treasure");
    }

    @Test
    public void buyingFiveTicketsSpendsTheirPoints() throws Exception {
        // 95 of period 3's tickets are sold, 3 of them in an earlier order of this user: the five bought sell it out
        JsonArray sold = treasure().getAsJsonArray("products").get(0).getAsJsonObject().getAsJsonArray("tickets");
        // Adds 95 sold tickets to the first product. Their numbers start at 20000000, apart from
        // the 10000001 to 10000005 codes the new order is expected to get.
        for (int i = 0; i < 95; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("ticket", String.valueOf(20000000 + i));
            // The first three belong to player01 as member 1001, so they count toward that user's
            // holdings; the other 92 belong to a second member.
            t.addProperty("user", i < 3 ? "player01" : "gone01");
            t.addProperty("memId", i < 3 ? 1001L : 1002L);
            t.addProperty("buyTime", 1765000000L);
            sold.add(t);
        }
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TreasureDetailActivity.class);
        // Product 71 is also the id the success page is later expected to ask share details for.
        intent.putExtra("id", 71L);
        TreasureDetailActivity activity = Robolectric.buildActivity(TreasureDetailActivity.class, intent).setup().get();
        TextView remain = activity.findViewById(R.id.tv_remain);
        // 100 tickets less the 95 sold leaves 5.
        assertSoon(() -> remain.getText().toString().equals("剩余5/100张"));

        activity.findViewById(R.id.tv_buy).performClick();
        assertSoon(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_count_five).performClick();
        // Five tickets at 10 points make 50; a balance of 500 less 50 leaves the 450 shown as
        // remaining.
        assertEquals("50", ((TextView) dialog.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("450", ((TextView) dialog.findViewById(R.id.tv_remaining_integral)).getText().toString());
        // a second tap before the answer sends no second order
        dialog.findViewById(R.id.tv_buy).performClick();
        // Both taps happen before any answer is handled. The single cloud/buy call counted later
        // shows the second tap sent nothing.
        dialog.findViewById(R.id.tv_buy).performClick();

        // The server deducted the 50 points, leaving 450.
        assertSoon(() -> treasure().getAsJsonObject("scores").get("player01").getAsInt() == 450);
        // The five tickets sold out period 3, so the product moved on to period 4.
        assertEquals(4, treasure().getAsJsonArray("products").get(0).getAsJsonObject().get("period").getAsInt());
        assertSoon(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && BuyTreasureSuccessActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The detail screen reloads and shows the new period with all 100 tickets left.
        assertSoon(() -> remain.getText().toString().equals("剩余100/100张"));

        // the success page shows the period bought (3, now drawn), this order's five codes and the points spent,
        // and asks the share details for the product bought
        java.util.List<String> sharedProducts = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Registered before the success page is built so its share request is seen. The list is a
        // copy-on-write list because the handler and the test's checks both touch it.
        server.on("share/detail", call -> {
            sharedProducts.add(call.str("productId"));
            return null;
        });
        // getNextStartedActivity returns and removes the intent the detail screen started, so the
        // success page gets the same extras the app passed.
        BuyTreasureSuccessActivity success = Robolectric.buildActivity(BuyTreasureSuccessActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView codes = success.findViewById(R.id.tv_treasure_code);
        // Waits for the codes to appear; once they have, the other fields are read directly.
        assertSoon(() -> codes.getText().toString().startsWith("10000001"));
        assertEquals("3", ((TextView) success.findViewById(R.id.tv_treasure_periods)).getText().toString());
        // The five codes are joined by a full-width comma followed by two spaces.
        assertEquals("10000001，  10000002，  10000003，  10000004，  10000005", codes.getText().toString());
        assertEquals("合计：50积分", ((TextView) success.findViewById(R.id.tv_total_count)).getText().toString());
        assertEquals("查看全部夺宝码", ((TextView) success.findViewById(R.id.tv_show_all_code)).getText().toString());
        assertEquals("查看记录", ((TextView) success.findViewById(R.id.tv_check_record)).getText().toString());
        assertEquals("分享", ((TextView) success.findViewById(R.id.tv_share)).getText().toString());
        // Exactly one purchase reached the server despite the double tap.
        assertEquals(1, server.calls.stream().filter(c -> c.endsWith("cloud/buy")).count());
        assertSoon(() -> !sharedProducts.isEmpty());
        assertEquals("71", sharedProducts.get(0));
    }

    /**
     * The tall 1600dp qualifier gives room for the header and both products to be laid out
     * together, so getChildAt can reach all three rows.
     */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void productListShowsItsHeaderAndProducts() throws Exception {
        SnatchTreasureMainActivity activity = Robolectric.buildActivity(SnatchTreasureMainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcl_treasure_list);
        // Row 0 is the rules header; rows 1 and 2 are products.
        assertSoon(() -> list.getChildCount() == 3);
        assertEquals("夺宝规则", ((TextView) list.getChildAt(0).findViewById(R.id.tv_snatch_treasure_rule)).getText().toString());
        assertEquals("京东卡 50 元", ((TextView) list.getChildAt(1).findViewById(R.id.tv_treasure_name)).getText().toString());
        assertEquals("立即夺宝", ((TextView) list.getChildAt(1).findViewById(R.id.tv_goto_snatch_treasure)).getText().toString());
        assertEquals("50积分", ((TextView) list.getChildAt(2).findViewById(R.id.tv_treasure_price)).getText().toString());
    }

    /**
     * Builds a detail for product 71, period 3, with 100 tickets in all. It holds the given number
     * of codes owned by member 1001. remain, limit, held, price and score are the values maxCount
     * weighs.
     */
    private static TreasureDetail detail(int remain, int limit, int held, int price, int score) {
        ArrayList<TreasureCode> codes = new ArrayList<>();
        for (int i = 0; i < held; i++) codes.add(new TreasureCode(i, 71, 1001, "1000000" + i, 3, 9001, 0, 0));
        return new TreasureDetail(71, "卡", "", new ArrayList<>(), 9001, 3, 0, "进行中", 100, remain, codes, price, score, limit);
    }

    @Test
    public void ticketLimits() {
        // the period's remaining tickets, the per-user cap less what is held, and the points: the least wins
        assertEquals(3, BuyTreasureDialogUtil.maxCount(detail(3, 20, 0, 10, 500)));
        // A cap of 20 less 18 held leaves 2, fewer than the 100 remaining and the 50 that 500
        // points buy.
        assertEquals(2, BuyTreasureDialogUtil.maxCount(detail(100, 20, 18, 10, 500)));
        // 29 points at 10 each pay for 2 whole tickets; the rest is dropped.
        assertEquals(2, BuyTreasureDialogUtil.maxCount(detail(100, 20, 0, 10, 29)));
        // A limit of 0 applies no per-user cap. 500 points at 10 buy 50, fewer than the 100
        // remaining.
        assertEquals(50, BuyTreasureDialogUtil.maxCount(detail(100, 0, 0, 10, 500)));
        // Holding the full cap of 20 allows no more tickets.
        assertEquals(0, BuyTreasureDialogUtil.maxCount(detail(100, 20, 20, 10, 500)));
    }

    /**
     * One drawn period for the product's history, in which player01 bought 3 tickets and a second
     * user 2. code is the value the winner's prize dialog shows.
     */
    private static JsonObject drawn(long periodId, int period, String winner, String ticket) {
        JsonObject h = new JsonObject();
        h.addProperty("periodId", periodId);
        h.addProperty("period", period);
        h.addProperty("winner", winner);
        h.addProperty("ticket", ticket);
        h.addProperty("lotteryTime", 1765000000L);
        h.addProperty("code", "JD50-7K2M-0000");
        JsonObject counts = new JsonObject();
        counts.addProperty("player01", 3);
        counts.addProperty("gone01", 2);
        h.add("counts", counts);
        return h;
    }

    @Test
    public void myRecordsShowWhoWonADrawnPeriod() throws Exception {
        com.google.gson.JsonArray history = new com.google.gson.JsonArray();
        history.add(drawn(8001, 1, "gone01", "10000007"));
        history.add(drawn(8002, 2, "player01", "10000042"));
        // Period 1 was won by the other user and period 2 by player01, so the won tab should list
        // only period 2.
        treasure().getAsJsonArray("products").get(0).getAsJsonObject().add("history", history);

        // opened as BuyTreasureSuccessActivity's "records" opens it (launch: no extras)
        SnatchTreasureRecordActivity activity = Robolectric.buildActivity(SnatchTreasureRecordActivity.class).setup().get();
        // The record screen opens without extras and shows its back button.
        assertEquals("返回", activity.findViewById(R.id.iv_titleLeft).getContentDescription().toString());
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Idling lets the pager create the page for tab 2 before the fragments are scanned.
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment won = null;
        // The won tab is found by its type argument of 2, not by its place in the fragment list.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == 2) won = f;
        }
        // A final copy, because the lambda cannot capture won, which is assigned inside the loop.
        final androidx.fragment.app.Fragment wonTab = won;
        assertSoon(() -> wonTab.getView() != null && wonTab.getView().findViewById(R.id.recyclerView) != null
                && ((androidx.recyclerview.widget.RecyclerView) wonTab.getView().findViewById(R.id.recyclerView)).getAdapter() != null
                && ((androidx.recyclerview.widget.RecyclerView) wonTab.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        androidx.recyclerview.widget.RecyclerView list = won.getView().findViewById(R.id.recyclerView);
        // Measured and laid out by hand so the single row exists as child 0. The 1000x3000 bounds
        // leave room for it.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        android.view.View row = list.getChildAt(0);
        assertEquals("参与期号：2", ((TextView) row.findViewById(R.id.tv_treasure_periods)).getText().toString());
        // Sets CommonUtil's static lastClick1000 to -1 by reflection before the tap, so a time
        // stored by an earlier click does not stop this one from acting.
        java.lang.reflect.Field guard = com.quasanex.app.huov7.util.CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        guard.setLong(null, -1);
        assertEquals("查看详情", ((TextView) row.findViewById(R.id.tv_check_detail)).getText().toString());
        row.findViewById(R.id.tv_check_detail).performClick();
        // The prize dialog is recognised by its card-password view.
        assertSoon(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_card_password) != null);
        Dialog prize = ShadowDialog.getLatestDialog();
        // the winner of a card sees its activation code
        assertEquals("JD50-7K2M-0000", ((TextView) prize.findViewById(R.id.tv_card_password)).getText().toString());
        assertEquals("京东卡 50 元", ((TextView) prize.findViewById(R.id.tv_treasure_name)).getText().toString());
    }
}
