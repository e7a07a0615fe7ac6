/*
 * Tests AchievementActivity under Robolectric against a per-test local server signed in as
 * "player01", always opening it from TaskHallMainActivity so it gets the same Intent the app
 * sends. A test can seed player01's "welfareState" in the store before opening the screen. It then
 * taps the achievement rows found by their name and checks progress text, score, dialogs, toasts
 * and the request log in server.calls. Static click guards in CommonUtil are cleared before each
 * tap the test needs to register. One test follows a claim and the level after it; the other
 * follows a reset, the local refusal of a second reset, and the paged reset records.
 */
package com.quasanex.app.huov7.task.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.CommonUtil;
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
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

/**
 * The tall screen lets the activity's own layout pass bind every achievement row, because row()
 * searches only attached children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AchievementActivityTest {
    /**
     * A new server per test, so the welfare state seeded by one test is gone in the next.
     */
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

    /**
     * Sets both of CommonUtil's static click timestamps to -1 through reflection, right before a
     * tap that follows another tap closely.
     */
    private static void clearClickGuards() throws Exception {
        for (String name : new String[]{"lastClick500", "lastClick1000"}) {
            java.lang.reflect.Field guard = CommonUtil.class.getDeclaredField(name);
            guard.setAccessible(true);
            guard.setLong(null, -1);
        }
    }

    /** The achievement row (item view) whose name reads the given text. */
    private static View row(RecyclerView list, String name) {
        // Only rows that are currently attached are searched. Null means the row is not bound yet,
        // and callers keep polling with waitFor.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView label = child.findViewById(R.id.tv_task_name);
            if (label != null && name.contentEquals(label.getText())) return child;
        }
        return null;
    }

    private static String text(View row, int id) {
        // Returns "" for a missing row, so a waitFor predicate can be evaluated before the row
        // appears without throwing.
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The task hall opens the achievements the way the app does. */
    private AchievementActivity openFromHall() throws Exception {
        TaskHallMainActivity hall = Robolectric.buildActivity(TaskHallMainActivity.class).setup().get();
        // The guards are cleared after building the hall and before tapping its achievements
        // entry.
        clearClickGuards();
        hall.findViewById(R.id.ll_task_achievement).performClick();
        Intent next = shadowOf(hall).getNextStartedActivity();
        // Checks that the tap targets AchievementActivity before building it from the same Intent.
        assertEquals(AchievementActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AchievementActivity.class, next).setup().get();
    }

    private JsonObject state() {
        JsonObject all = server.store.root.getAsJsonObject("welfareState");
        // Creates player01's state object on first use, so tests can seed fields before the screen
        // loads them. It is the same JsonObject the server reads.
        if (!all.has("player01")) all.add("player01", new JsonObject());
        return all.getAsJsonObject("player01");
    }

    @Test
    public void aReachedLevelIsClaimedOnceAndTheNextLevelFollows() throws Exception {
        AchievementActivity activity = openFromHall();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TextView score = activity.findViewById(R.id.tv_my_score);
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_refresh)).getDrawable());
        assertEquals("积分商城", ((TextView) ((ViewGroup) activity.findViewById(R.id.ll_score_mall)).getChildAt(0)).getText().toString());
        // 120 recharged of the first level's 100: the reward waits
        waitFor(() -> row(list, "游戏内累计充值金额") != null && "我的积分：300".contentEquals(score.getText()));
        View charge = row(list, "游戏内累计充值金额");
        assertEquals("领取", text(charge, R.id.tv_task_status));
        assertEquals("(100/100)", text(charge, R.id.tv_task_proccess));
        assertEquals("+100", ((TextView) ((android.view.ViewGroup) charge.findViewById(R.id.ll_single_container)).getChildAt(0)).getText().toString());

        charge.findViewById(R.id.tv_task_status).performClick();
        // Claiming adds the +100 reward, so 300 + 100 = 400, and the row now shows the 120
        // recharged against the next level's 500.
        waitFor(() -> "我的积分：400".contentEquals(score.getText())
                && "(120/500)".equals(text(row(list, "游戏内累计充值金额"), R.id.tv_task_proccess)));
        assertEquals(400, server.store.root.getAsJsonObject("welfare").getAsJsonObject("scores").get("player01").getAsInt());

        // claimed: the row moves on to the next level, in progress; a tap shows how to reach it and claims nothing
        View next = row(list, "游戏内累计充值金额");
        assertEquals("进行中", text(next, R.id.tv_task_status));
        // Claim requests are counted before the tap, so an equal count afterwards proves that the
        // in-progress row sent none.
        long claims = server.calls.stream().filter("task/score/claim"::equals).count();
        next.findViewById(R.id.tv_task_status).performClick();
        // Runs the work posted by the tap before the dialog and the request count are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(claims, server.calls.stream().filter("task/score/claim"::equals).count());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aResetStartsTheTrackAgainAndIsRecorded() throws Exception {
        // the first good-comment level (1) is claimed; 2 good comments so far
        state().add("growTook", new com.google.gson.JsonArray());
        state().getAsJsonArray("growTook").add("700000:700101");
        // 19 earlier resets of another track, then the answer track's a day ago: the records list pages them, 20
        // at a time, newest first
        state().add("growResets", new com.google.gson.JsonArray());
        // Nineteen older resets of another track, with times in seconds long before the answer
        // track's reset.
        for (int i = 1; i <= 19; i++) {
            com.google.gson.JsonObject old = new com.google.gson.JsonObject();
            old.addProperty("id", i);
            old.addProperty("code", "300000");
            old.addProperty("time", 1765000000L + i);
            state().getAsJsonArray("growResets").add(old);
        }
        com.google.gson.JsonObject answerReset = new com.google.gson.JsonObject();
        answerReset.addProperty("id", 20);
        answerReset.addProperty("code", "500000");
        // One day ago, in seconds.
        answerReset.addProperty("time", System.currentTimeMillis() / 1000 - 86400);
        state().getAsJsonArray("growResets").add(answerReset);
        AchievementActivity activity = openFromHall();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> row(list, "累计优评次数") != null);
        // Two good comments against the next level's target of 10.
        assertEquals("(2/10)", text(row(list, "累计优评次数"), R.id.tv_task_proccess));

        assertEquals("重置", ((TextView) ((android.view.ViewGroup) row(list, "累计优评次数").findViewById(R.id.ll_reset_misstion)).getChildAt(0)).getText().toString());
        clearClickGuards();
        row(list, "累计优评次数").findViewById(R.id.ll_reset_misstion).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定重置", ((TextView) confirm.findViewById(R.id.tv_task_tip_confirm)).getText().toString());
        confirm.findViewById(R.id.tv_task_tip_confirm).performClick();
        // After the reset the track is back to level 0, with 0 of the first level's 1.
        waitFor(() -> "(0/1)".equals(text(row(list, "累计优评次数"), R.id.tv_task_proccess)));
        assertEquals("进行中", text(row(list, "累计优评次数"), R.id.tv_task_status));

        // level 0 now: the row refuses a second reset before asking the server
        long checks = server.calls.stream().filter("task/checkReset"::equals).count();
        clearClickGuards();
        row(list, "累计优评次数").findViewById(R.id.ll_reset_misstion).performClick();
        assertEquals("您当前成就等级0，无须重置", ShadowToast.getTextOfLatestToast());
        assertEquals(checks, server.calls.stream().filter("task/checkReset"::equals).count());

        // the records dialog lists the reset
        clearClickGuards();
        // The records dialog lists all resets, including the one just made, 21 in total.
        activity.findViewById(R.id.tv_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rlv_achievement_reset_detail_record) != null);
        Dialog records = ShadowDialog.getLatestDialog();
        RecyclerView recordList = records.findViewById(R.id.rlv_achievement_reset_detail_record);
        waitFor(() -> recordList.getChildCount() > 1);
        // Only the first page of 20 is loaded, so the oldest of the 21 resets is left out.
        assertEquals(20, recordList.getAdapter().getItemCount());
        // Newest first: the good-comment reset just made comes first, then the answer track's
        // reset from a day ago.
        assertEquals("累计优评次数", ((TextView) recordList.getChildAt(0).findViewById(R.id.tv_task_name)).getText().toString());
        assertEquals("累计回答次数", ((TextView) recordList.getChildAt(1).findViewById(R.id.tv_task_name)).getText().toString());
    }
}
