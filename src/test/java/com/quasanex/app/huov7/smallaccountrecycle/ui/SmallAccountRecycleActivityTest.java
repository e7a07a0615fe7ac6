/*
 * Runs SmallAccountRecycleActivity and the screens it launches under Robolectric against a local
 * server that each test starts, signs "player01" into, and stops afterwards. Each test taps
 * through the UI, then checks both the views and the server's JSON store (server.store.root),
 * which the tests also edit directly to set up edge cases. Network answers arrive asynchronously,
 * so every step that depends on one polls with waitFor before asserting. RecyclerView rows exist
 * only after a measure and layout pass, so rows are always reached through laidOut. Tapped screens
 * are not launched automatically: the test takes the started Intent and builds the next activity
 * itself.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.wangle.dongyoudi.R;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

/** Switching small accounts into 转游点; spending them on another game's gift; recycling and the 72-hour redeem. */
@RunWith(RobolectricTestRunner.class)
public class SmallAccountRecycleActivityTest {
    /**
     * A fresh server per test, so points, accounts and records start from the same seeded store
     * every time.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        // These SdkConstant fields are static and shared by every test, so each test must
        // overwrite them with its own server's URL and key before any screen is opened.
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // The token must be set before the activity is built, because its first requests load
        // player01's lists and balance.
        LoginControl.setUserToken(server.signIn("player01"));
    }

    @After
    public void stop() {
        // Stopping after each test frees the server before the next test starts a new one.
        server.stop();
    }

    /**
     * Robolectric does not lay views out by itself, so a RecyclerView has no child rows until it
     * is measured and laid out. measure(0, 0) passes unspecified specs, and the 1000 by 3000 pixel
     * box is tall enough to bind every row of these short lists. Calling this again after data
     * changes rebinds the rows, so getChildAt(i) returns the i-th visible row with its current
     * text.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /**
     * setup() runs create, start and resume, so views and the first requests exist on return. The
     * "tab" extra picks the tab the activity opens on (0, 1 or TAB_RECYCLE).
     */
    private SmallAccountRecycleActivity open(int tab) {
        return Robolectric.buildActivity(SmallAccountRecycleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmallAccountRecycleActivity.class).putExtra("tab", tab)).setup().get();
    }

    /**
     * Returns null until the sheet fragment has been added. Fragment transactions commit
     * asynchronously, so callers poll this inside waitFor.
     */
    private static Fragment sheetOf(SmallAccountRecycleActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SwitchGameBottomSheetDialogFragment) return f;
        }
        return null;
    }

    /**
     * The id must name a TextView in root, or this throws, so it is only used once the view is
     * known to be laid out.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenAccountsBecomeSwitchPoints() throws Exception {
        SmallAccountRecycleActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for both the two-game list and the balance, because either one can arrive first.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && text(activity.getWindow().getDecorView(), R.id.tv_remain).endsWith("50"));
        // highest game id first: 龙城霸业 (402), then 星海征途 (401) with its two accounts
        laidOut(list).getChildAt(1).performClick();
        // The sheet is polled until it exists and has inflated its view, since its account list
        // lives inside that view.
        waitFor(() -> sheetOf(activity) != null && sheetOf(activity).getView() != null);
        Fragment sheet = sheetOf(activity);
        RecyclerView accounts = sheet.getView().findViewById(R.id.rv_accounts);
        waitFor(() -> accounts.getAdapter().getItemCount() == 2);
        // Selecting both accounts of the game gives the 48.5 total asserted below.
        laidOut(accounts).getChildAt(0).performClick();
        laidOut(accounts).getChildAt(1).performClick();
        assertEquals("可得48.5转游点", text(sheet.getView(), R.id.tv_total));
        sheet.getView().findViewById(R.id.tv_commit).performClick();

        // Committing removes the game from the list, leaving one row, and the balance is expected
        // to go from 50 to 98.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && text(activity.getWindow().getDecorView(), R.id.tv_remain).endsWith("98"));
        assertEquals("我的转游点：98", text(activity.getWindow().getDecorView(), R.id.tv_remain));
        // Three accounts existed and two were switched, so player01 keeps one in the store.
        assertEquals(1, server.store.root.getAsJsonObject("recycle").getAsJsonObject("accounts").getAsJsonArray("player01").size());
        assertEquals("转游成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftSpendsPointsOnceAndNeedsEnough() throws Exception {
        SmallAccountRecycleActivity activity = open(0);
        RecyclerView games = activity.findViewById(R.id.recyclerView);
        waitFor(() -> games.getAdapter().getItemCount() == 2);
        laidOut(games).getChildAt(0).performClick();
        // getNextStartedActivity consumes the Intent the row tap started, and the exchange screen
        // is built from it so it gets the same extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        Exchange_Game_Activity exchange = Robolectric.buildActivity(Exchange_Game_Activity.class, next).setup().get();
        RecyclerView gifts = exchange.findViewById(R.id.rv_gifts);
        waitFor(() -> gifts.getAdapter().getItemCount() == 2 && text(exchange.getWindow().getDecorView(), R.id.tv_remain).endsWith("50"));

        // The first gift costs 30 points: the balance drops from 50 to 20 and its code is shown in
        // a dialog.
        laidOut(gifts).getChildAt(0).findViewById(R.id.get_gift).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_cdkey) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("XJ-SW-0001", ((TextView) dialog.findViewById(R.id.tv_cdkey)).getText().toString());
        waitFor(() -> text(exchange.getWindow().getDecorView(), R.id.tv_remain).endsWith("20"));
        assertEquals("我的转游点：20", text(exchange.getWindow().getDecorView(), R.id.tv_remain));
        // The row is laid out again on every poll so that its button text reflects the rebind
        // after the take.
        waitFor(() -> "已兑换".equals(text(laidOut(gifts).getChildAt(0), R.id.get_gift)));
        // the gift's detail now shows its code
        laidOut(gifts).getChildAt(0).performClick();
        SwitchGiftDetailActivity detail = Robolectric.buildActivity(SwitchGiftDetailActivity.class, shadowOf(exchange).getNextStartedActivity()).setup().get();
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_code).endsWith("XJ-SW-0001"));
        assertEquals("礼包码：XJ-SW-0001", text(detail.getWindow().getDecorView(), R.id.tv_code));

        // 20 points left, the other gift costs 200
        laidOut(gifts).getChildAt(1).findViewById(R.id.get_gift).performClick();
        // With 20 points left and a price of 200, the request is refused with this toast.
        waitFor(() -> "转游点不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("转游点不足", ShadowToast.getTextOfLatestToast());
        // Two entries in "took" is the count expected after one accepted and one refused gift.
        assertEquals(2, server.store.root.getAsJsonObject("recycle").getAsJsonArray("took").size());
    }

    /**
     * Uses reflection to set CommonUtil's static lastClick1000 to -1. It must be called right
     * before the tap it is meant for.
     */
    private static void tapAgain() throws Exception {
        java.lang.reflect.Field guard = com.quasanex.app.huov7.util.CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        guard.setLong(null, -1);
    }

    /**
     * Throws if player01 has no score entry, so it is only used after the store has been seeded
     * for that user.
     */
    private int score() {
        return server.store.root.getAsJsonObject("recycle").getAsJsonObject("score").get("player01").getAsInt();
    }

    @Test
    public void recycledAccountsRedeemOnlyWithin72Hours() throws Exception {
        SmallAccountRecycleActivity activity = open(SmallAccountRecycleActivity.TAB_RECYCLE);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View screen = activity.getWindow().getDecorView();
        // 星海征途 with its two accounts, 龙城霸业 with one, the footer; 80 % of the charge, in whole points
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // The header total is 14 + 24 = 38 points for the two 星海征途 accounts.
        assertEquals("38.0", text(laidOut(list).getChildAt(0), R.id.tv_recyclable_amount));
        laidOut(list).getChildAt(1).performClick();
        laidOut(list).getChildAt(2).performClick();
        assertEquals("回收（可得38转游点）", text(screen, R.id.tv_recycle));
        screen.findViewById(R.id.tv_recycle).performClick();
        // Recycling removes those two accounts and their header, leaving three items, and the
        // score goes from 50 to 88.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && score() == 88);
        assertEquals("回收成功", ShadowToast.getTextOfLatestToast());

        // newest first: 星海小号二 (14), 星海小号一 (24), then a record from long ago, past its window
        screen.findViewById(R.id.tv_tab_records).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        View newest = laidOut(list).getChildAt(0);
        assertEquals("星海小号二", text(newest, R.id.tv_nickName));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.ll_redeem_container).getVisibility());
        assertEquals(View.VISIBLE, laidOut(list).getChildAt(2).findViewById(R.id.iv_expired).getVisibility());
        // the window closes while the screen still offers the redeem: the server refuses it, the row turns expired
        com.google.gson.JsonObject record = server.store.root.getAsJsonObject("recycle").getAsJsonArray("records").get(2).getAsJsonObject();
        // create_time is in seconds: 73 hours ago is one hour past the 72-hour window, while the
        // row on screen still offers the redeem.
        record.addProperty("create_time", System.currentTimeMillis() / 1000 - 73 * 3600);
        // The guard is cleared before each redeem tap that follows closely on an earlier tap.
        tapAgain();
        newest.findViewById(R.id.tv_redeem).performClick();
        waitFor(() -> "已超过72小时赎回期".equals(ShadowToast.getTextOfLatestToast())
                && View.VISIBLE == laidOut(list).getChildAt(0).findViewById(R.id.iv_expired).getVisibility());
        assertEquals(View.VISIBLE, laidOut(list).getChildAt(0).findViewById(R.id.iv_expired).getVisibility());
        // The refused redeem leaves the score unchanged.
        assertEquals(88, score());

        tapAgain();
        laidOut(list).getChildAt(1).findViewById(R.id.tv_redeem).performClick();
        // Redeeming 星海小号一 takes back its 24 points, so 88 − 24 = 64.
        waitFor(() -> score() == 64 && View.VISIBLE == laidOut(list).getChildAt(1).findViewById(R.id.iv_retired).getVisibility());
        assertEquals(View.VISIBLE, laidOut(list).getChildAt(1).findViewById(R.id.iv_retired).getVisibility());
        // The one 龙城霸业 account plus the redeemed account gives two accounts.
        assertEquals(2, server.store.root.getAsJsonObject("recycle").getAsJsonObject("accounts").getAsJsonArray("player01").size());
    }
}
