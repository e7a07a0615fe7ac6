/*
 * Drives the task hall into the daily task list and claims the daily-login reward against a
 * StandInServer started fresh for each test. The hall's day row is tapped, the Intent it would
 * start is taken from Robolectric and used to build DailyTaskNewActivity, and the test waits for
 * the asynchronous load to fill the list and the score. It then checks the filtered row count,
 * claims one row and checks that the screen, the list and the server's stored score all move from
 * 300 to 310.
 */
package com.quasanex.app.huov7.task.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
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
import org.robolectric.util.ReflectionHelpers;


import standin.StandInServer;

/** The task hall opens today's tasks; a done task's reward is claimed and the row leaves the to-do list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DailyTaskNewActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // Each test gets its own server, and the SDK's static BASE_URL and RSA_PUBLIC_KEY are
        // pointed at it before any activity is built, because static values outlive a single test.
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // lastClick500 on CommonUtil is reset to -1 through reflection before any tap is made.
        ReflectionHelpers.setStaticField(CommonUtil.class, "lastClick500", -1L);
        // The token from signIn is handed to LoginControl, so the hall and task list load as a
        // logged-in player01.
        LoginControl.setUserToken(server.signIn("player01"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The row of the list whose task name is the given one, or null. */
    static View row(RecyclerView list, String name) {
        // Only attached children are scanned, so a row scrolled out of the window is never found;
        // the tall w360dp-h2000dp screen keeps every task row laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_task_name);
            if (label != null && name.contentEquals(label.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theLoginTaskIsClaimedFromTheHall() throws Exception {
        TaskHallMainActivity hall = Robolectric.buildActivity(TaskHallMainActivity.class).setup().get();
        TextView dayStatus = hall.findViewById(R.id.tv_task_day_status);
        waitFor(() -> "去完成".contentEquals(dayStatus.getText()));
        hall.findViewById(R.id.ll_task_day).performClick();
        // Robolectric records the started Intent instead of opening the page, so the list activity
        // is built by hand from that Intent.
        Intent next = shadowOf(hall).getNextStartedActivity();
        DailyTaskNewActivity tasks = Robolectric.buildActivity(DailyTaskNewActivity.class, next).setup().get();
        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        TextView score = tasks.findViewById(R.id.tv_my_score);
        assertEquals("刷新", tasks.findViewById(R.id.iv_refresh).getContentDescription().toString());
        waitFor(() -> row(list, "每日登录") != null && "我的积分：300".contentEquals(score.getText()));
        // five tasks today; the third after sorting (the treasure snatch) is left out
        assertEquals(4, list.getAdapter().getItemCount());
        assertNull(row(list, "每日夺宝"));
        TextView claim = row(list, "每日登录").findViewById(R.id.tv_task_status);
        assertEquals("领取", claim.getText().toString());
        assertEquals("+10", ((TextView) ((android.view.ViewGroup) row(list, "每日登录").findViewById(R.id.ll_single_container)).getChildAt(0)).getText().toString());

        claim.performClick();
        // The claim is checked on three sides: the label goes from 300 to 310 (300 plus the row's
        // +10), the row leaves the list and the count drops from 4 to 3.
        waitFor(() -> "我的积分：310".contentEquals(score.getText()) && row(list, "每日登录") == null);
        assertNull(row(list, "每日登录"));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(310, server.store.root.getAsJsonObject("welfare").getAsJsonObject("scores").get("player01").getAsInt());
    }
}
