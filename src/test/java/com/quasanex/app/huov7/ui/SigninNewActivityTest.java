/*
 * Tests the sign-in page against player01's welfare state in the StandInServer store. The tests
 * cover a daily sign-in and its refused repeat, claiming a streak award, and late sign-ins limited
 * by a monthly count. Before scripted taps, the tests reset CommonUtil's static lastClick1000
 * field through reflection so that no tap is dropped as a fast repeat. Score texts are compared as
 * displayed strings: the base is 300, a sign-in adds 10 and the first award adds 20.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.time.LocalDate;

import standin.StandInServer;

/**
 * Each test starts a new server and signs in again, but static fields such as the click guard and
 * SdkConstant values remain set across tests.
 */
@RunWith(RobolectricTestRunner.class)
public class SigninNewActivityTest {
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

    @Test
    public void signingInAddsScoreOnceADay() throws Exception {
        SigninNewActivity activity = Robolectric.buildActivity(SigninNewActivity.class).setup().get();
        TextView sign = activity.findViewById(R.id.tv_signin);
        TextView score = activity.findViewById(R.id.tv_my_score);
        // The button shows its sign text only after the state has loaded, so the score is read
        // only after that.
        waitFor(() -> "签到".contentEquals(sign.getText()));
        assertEquals("我的积分：300", score.getText().toString());

        // the fast-click guard keeps its last tap across tests (and the test clock restarts): clear it
        java.lang.reflect.Field guard = com.quasanex.app.huov7.util.CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        guard.setLong(null, -1);
        sign.performClick();
        waitFor(() -> "今日已签到".contentEquals(sign.getText()));
        assertEquals("我的积分：310", score.getText().toString());
        assertFalse(sign.isEnabled());

        // A second sign-in the same day is refused and the score stays.
        int before = server.calls.size();
        // signIn() is called directly, bypassing the now-disabled button and the click guard. The
        // wait needs at least two new server calls.
        activity.signIn();
        waitFor(() -> server.calls.size() > before + 1);
        assertTrue(server.calls.contains("sign/sign"));
        // The score stays at 310, which shows the server refused the second sign-in for the same
        // day.
        assertEquals("我的积分：310", score.getText().toString());
    }

    @Test
    public void aWeekAwardIsClaimedOnceTheStreakReachesItsDays() throws Exception {
        // Two signed days ending yesterday give a two-day streak; signing today makes it three,
        // which is the first award's requirement.
        JsonArray signed = new JsonArray();
        signed.add(LocalDate.now().minusDays(2).toString());
        signed.add(LocalDate.now().minusDays(1).toString());
        JsonObject state = new JsonObject();
        state.add("signed", signed);
        server.store.root.getAsJsonObject("welfareState").add("player01", state);
        // vipInfo is a static field, so it is cleared here to keep a value from an earlier test in
        // the same process out of this one.
        SdkConstant.vipInfo = null;
        SigninNewActivity activity = Robolectric.buildActivity(SigninNewActivity.class).setup().get();
        TextView sign = activity.findViewById(R.id.tv_signin);
        TextView score = activity.findViewById(R.id.tv_my_score);
        RecyclerView awards = activity.findViewById(R.id.rlv_signin_awards);
        // The page counts as ready when the sign button has loaded and all four award cards are
        // shown.
        waitFor(() -> "签到".contentEquals(sign.getText()) && awards.getChildCount() == 4);
        java.lang.reflect.Field guard = com.quasanex.app.huov7.util.CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        // The guard is reset before each tap below, since the taps follow each other too quickly
        // to all be counted.
        guard.setLong(null, -1);
        // two days before, the 3-day award is out of reach: the tap sends nothing
        awards.getChildAt(0).performClick();
        guard.setLong(null, -1);
        sign.performClick();
        // The streak text reads three days only after today's sign-in has been processed, so the
        // award request check below comes after any request from the earlier tap could have been
        // logged.
        waitFor(() -> "已连续签到3天".contentEquals(((TextView) activity.findViewById(R.id.tv_signin_serial)).getText()));
        assertFalse(server.calls.contains("sign/getSignAward"));

        guard.setLong(null, -1);
        awards.getChildAt(0).performClick();
        // 310 after sign-in plus the 3-day award's 20 gives 330; the card's received mark appears
        // once the claim succeeds.
        waitFor(() -> "我的积分：330".contentEquals(score.getText()));
        assertEquals("我的积分：330", score.getText().toString());
        waitFor(() -> awards.getChildAt(0).findViewById(R.id.iv_signin_already_receive).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, awards.getChildAt(0).findViewById(R.id.iv_signin_already_receive).getVisibility());
    }

    @Test
    public void aMissedDayIsSignedLateOnlyWhileResignsRemain() throws Exception {
        // Fixing the day to the 15th keeps both missed days, the 14th and 13th, in the same month,
        // so both late sign-ins count against the same monthly limit.
        LocalDate today = LocalDate.now().withDayOfMonth(15);
        server.fixToday(today);
        // One late sign-in per month, so the second RetroactiveEvent below has to be refused.
        server.store.root.getAsJsonObject("welfare").addProperty("resignPerMonth", 1);
        SigninNewActivity activity = Robolectric.buildActivity(SigninNewActivity.class).setup().get();
        TextView score = activity.findViewById(R.id.tv_my_score);
        waitFor(() -> "我的积分：300".contentEquals(score.getText()));

        // as a tap on a missed day of the grid posts it
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.quasanex.app.huov7.task.model.RetroactiveEvent(today.minusDays(1).toString(), 0));
        // A late sign-in adds the same 10 points, 300 to 310, and yesterday alone gives a streak
        // of one day.
        waitFor(() -> "我的积分：310".contentEquals(score.getText()));
        assertEquals("已连续签到1天", ((TextView) activity.findViewById(R.id.tv_signin_serial)).getText().toString());

        // the month's one resign is used up: the next is refused and the score stays
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.quasanex.app.huov7.task.model.RetroactiveEvent(today.minusDays(2).toString(), 0));
        waitFor(() -> "本月补签次数已用完".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("本月补签次数已用完", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refusal is shown as a toast and the score stays at 310.
        assertEquals("我的积分：310", score.getText().toString());
    }
}
