/*
 * Walks from the activity detail screen into the application form and fills the form as a player
 * would, checking what the form shows and what reaches the server. form() rewrites activity 71's
 * type in the server's store before opening the form. That lets one stored activity serve both the
 * single-order case (type 3, with an order field) and the multi-day case (type 2, where the order
 * field is gone). Drop-down rows are bound through row() and dialogs are found through
 * ShadowDialog; both appear only after loads finish, so each step polls before it reads.
 */
package com.quasanex.app.huov7.game_activites.ui;

import static com.quasanex.app.huov7.Waits.assertSoon;
import static com.quasanex.app.huov7.Waits.clearClickGuards;
import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.quasanex.app.huov7.game_activites.view.ApplyRewardConfirmDialogUtil;
import com.wangle.dongyoudi.R;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

/**
 * An activity's detail leads to its application form, which wants a small account first; the form of a
 * single-order activity (order, date, stages) and of a multi-day one.
 */
@RunWith(RobolectricTestRunner.class)
public class Game_apply_detial_ActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailOpensTheFormWhichAsksForAnAccount() throws Exception {
        // The detail screen takes the id as a string extra, while the form it launches carries it
        // as a long.
        Intent launched = new Intent(RuntimeEnvironment.getApplication(), Game_apply_detial_Activity.class).putExtra("id", "71");
        Game_apply_detial_Activity detail = Robolectric.buildActivity(Game_apply_detial_Activity.class, launched).setup().get();
        waitFor(() -> "星河战纪单日累充返利".equals(text(detail, R.id.tv_activity_name)));
        assertEquals("活动时间：2025-10-01 至 2030-12-31", text(detail, R.id.tv_activity_time));

        detail.findViewById(R.id.tv_apply).performClick();
        Intent form = shadowOf(detail).getNextStartedActivity();
        assertEquals(71L, form.getLongExtra("activityId", 0L));
        Apply_game_Activity apply = Robolectric.buildActivity(Apply_game_Activity.class, form).setup().get();
        waitFor(() -> "星河战纪单日累充返利".equals(text(apply, R.id.tv_activity_name)));

        apply.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择小号", ShadowToast.getTextOfLatestToast());
        // server.calls records the paths the server received, so this shows the missing account
        // stopped the submit before any request was sent.
        assertFalse(server.calls.contains("game/activityApply"));
    }

    /** Row i of a list, bound as the list shows it. */
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is created and bound for position i, so the row carries what binding sets
        // without any measure or layout pass on the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Taps the anchor (again while its choices are on their way) and picks the first row of its drop-down. */
    private static void pickFirst(View anchor) throws InterruptedException {
        // The anchor is tapped again on each poll, because a tap made before its choices arrive
        // may not open a popup.
        assertSoon(() -> {
            anchor.performClick();
            android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing();
        });
        // The popup is fetched again because the one seen inside the polling lambda is not kept.
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(pop.getContentView().findViewById(R.id.recyclerView), 0).performClick();
    }

    /** Activity 71 (game 301) as the given type, its form opened, account 小号一 and the date picked on the calendar. */
    private Apply_game_Activity form(int type, int day) throws Exception {
        // The stored activity is changed in place, so the form reads the new type when it loads
        // activity 71 below.
        for (JsonElement e : server.store.root.getAsJsonArray("gameActivities")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 71) e.getAsJsonObject().addProperty("type", type);
        }
        clearClickGuards();
        Intent launched = new Intent(RuntimeEnvironment.getApplication(), Apply_game_Activity.class).putExtra("activityId", 71L);
        Apply_game_Activity apply = Robolectric.buildActivity(Apply_game_Activity.class, launched).setup().get();
        waitFor(() -> "星河战纪单日累充返利".equals(text(apply, R.id.tv_activity_name)));
        pickFirst(apply.findViewById(R.id.tv_small_account));
        assertEquals("小号一", text(apply, R.id.tv_small_account));
        apply.findViewById(R.id.tv_date).performClick();
        // The date tap opens the calendar as a dialog, which is reached as the latest one shown.
        Dialog calendar = ShadowDialog.getLatestDialog();
        ((CalendarView) calendar.findViewById(R.id.calendarView)).a(2025, 10, day);
        TextView confirm = calendar.findViewById(R.id.tv_confirm);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        assertFalse(calendar.isShowing());
        // The day is zero-padded: day 10 gives "2025-10-10", and day 5 would give "2025-10-05".
        assertEquals(String.format("2025-10-%02d", day), text(apply, R.id.tv_date));
        return apply;
    }

    /** The stage rows of the confirm dialog's list, as shown. */
    private static String stages(RecyclerView list) {
        // Only laid-out children are counted below, so the list gets a 1000 by 3000 layout that is
        // large enough to hold every stage row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        StringBuilder b = new StringBuilder();
        // Each row adds its tv_name text and a ';', so two rows "A" and "B" yield "A;B;".
        for (int i = 0; i < list.getChildCount(); i++) b.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText()).append(';');
        return b.toString();
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void singleOrderActivityAppliesOnTheChosenOrder() throws Exception {
        Apply_game_Activity apply = form(3, 10);
        pickFirst(apply.findViewById(R.id.tv_server));
        pickFirst(apply.findViewById(R.id.tv_role));
        assertEquals("星河骑士", text(apply, R.id.tv_role));

        // that day's orders: 98 and 328 (426 in all); the 98 one is chosen
        assertEquals(View.VISIBLE, apply.findViewById(R.id.tv_order).getVisibility());
        apply.findViewById(R.id.tv_order).performClick();
        // The order picker is built from the intent the form started, so it receives whatever
        // extras the form passed.
        SingleRechargeOrderActivity orders = Robolectric.buildActivity(SingleRechargeOrderActivity.class,
                shadowOf(apply).getNextStartedActivity()).setup().get();
        RecyclerView orderList = orders.findViewById(R.id.recyclerView);
        // Two rows are expected: the 98 and 328 orders of the picked day.
        assertSoon(() -> orderList.getAdapter().getItemCount() == 2);
        row(orderList, 0).performClick();
        assertEquals("确定", text(orders, R.id.tv_confirm));
        orders.findViewById(R.id.tv_confirm).performClick();
        // The form shows the chosen order's id and amount once the picker's confirm returns to it.
        assertEquals("订单9001（98.0元）", text(apply, R.id.tv_order));

        // The stage dialog opens and the main looper settles (counted: a layout that never settles never idles)
        apply.findViewById(R.id.tv_stage).performClick();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Background answers can arrive while the looper is idle, so an idle loop sleeps 5 ms and
        // retries; the cap of 5000 passes bounds the wait to about 25 seconds of sleeping.
        for (int i = 0; i < 5000 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_reach_target) == null || !main.isIdle()); i++) {
            if (main.isIdle()) Thread.sleep(5);
            else main.runOneTask();
        }
        // If the loop ran out instead of settling, this fails rather than reading a half-built
        // dialog.
        assertTrue(main.isIdle());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reached = dialog.findViewById(R.id.recyclerView_reach_target);
        // Only one stage fits a single 98 order, even though the day's total is 426.
        assertEquals("单笔充值98元，可申请奖励;", stages(reached));
        reached.getChildAt(0).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("满98元", text(apply, R.id.tv_stage));

        apply.findViewById(R.id.tv_submit).performClick();
        assertSoon(apply::isFinishing);
        // The submitted application is read straight from the server's store under player01,
        // confirming that the chosen order and stage were sent.
        JsonObject applied = server.store.root.getAsJsonObject("activityApplications").getAsJsonArray("player01").get(0).getAsJsonObject();
        assertEquals(9001, applied.get("payId").getAsLong());
        assertEquals(711, applied.getAsJsonArray("stageIds").get(0).getAsLong());
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void multiDayActivityCountsTheChargesOfItsDays() throws Exception {
        // 30 on the 11th, 456 within the activity's days
        Apply_game_Activity apply = form(2, 11);
        // With type 2 the order field is hidden, so stages are judged on the days' total rather
        // than on a chosen order.
        assertEquals(View.GONE, apply.findViewById(R.id.tv_order).getVisibility());
        apply.findViewById(R.id.tv_stage).performClick();
        // Only the dialog's appearance is awaited here, with no looper loop as in the single-order
        // test.
        assertSoon(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_reach_target) != null);
        assertEquals("多日累充满98元，可申请奖励;多日累充满300元，可申请奖励;",
                stages(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_reach_target)));
    }
}
