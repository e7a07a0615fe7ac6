/*
 * Opens the new-user task list from the task hall and checks the claim and go-to flows against a
 * StandInServer started for each test. openFromHall keeps the hall's controller and activity in
 * fields, so a test can return to the hall after acting in the list and destroy both pages at its
 * end. Rows are found through DailyTaskNewActivityTest.row, and status reduces a row to the text
 * of its visible status view. One test claims the phone-binding reward and reads 350 in the hall.
 * The other follows the rebate guide into RebateActivity and refreshes the list to see that row
 * become claimable.
 */
package com.quasanex.app.huov7.task.ui;

import static com.quasanex.app.huov7.Waits.assertSoon;
import static com.quasanex.app.huov7.Waits.clearClickGuards;
import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.rebate.ui.RebateActivity;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The task hall's new-user tasks; a done task's score is claimed, a row opens where it is done. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class NewTaskActivityTest {
    private StandInServer server;
    private ActivityController<TaskHallMainActivity> hallPage;
    private TaskHallMainActivity hall;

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
     * Returns "" when the row is missing, has no status view or hides it; a claimed row hides its
     * status, which is how the claim below reads as "".
     */
    private static String status(RecyclerView list, String name) {
        View row = DailyTaskNewActivityTest.row(list, name);
        TextView status = row == null ? null : row.findViewById(R.id.tv_task_status);
        return status == null || status.getVisibility() != View.VISIBLE ? "" : status.getText().toString();
    }

    /** The hall's new-task row opens the list the way the app does. */
    private ActivityController<NewTaskActivity> openFromHall() throws Exception {
        // hallPage and hall are stored rather than returned, because the first test reads the
        // hall's score after leaving the list and both tests destroy the hall at their end.
        hallPage = Robolectric.buildActivity(TaskHallMainActivity.class).setup();
        hall = hallPage.get();
        TextView newStatus = hall.findViewById(R.id.tv_task_new_status);
        assertSoon(() -> "去完成".contentEquals(newStatus.getText()));
        // The click guards are cleared right before the tap, so an earlier tap does not block this
        // one.
        clearClickGuards();
        hall.findViewById(R.id.ll_task_new).performClick();
        Intent next = shadowOf(hall).getNextStartedActivity();
        // The component is checked before the Intent is used, so a tap that opens some other page
        // fails here and not later on a missing view.
        assertEquals(NewTaskActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NewTaskActivity.class, next).setup();
    }

    @Test
    public void aDoneTaskIsClaimedAndTheHallShowsTheScore() throws Exception {
        ActivityController<NewTaskActivity> tasks = openFromHall();
        RecyclerView list = tasks.get().findViewById(R.id.recyclerView);
        // player01 has a phone bound: its reward waits; the rebate guide is still to do
        assertSoon(() -> "领取".equals(status(list, "绑定手机")));
        assertEquals("+50", ((TextView) DailyTaskNewActivityTest.row(list, "绑定手机").findViewById(R.id.tv_available_score)).getText().toString());
        assertEquals("进行中", status(list, "浏览APP【返利指南】"));

        DailyTaskNewActivityTest.row(list, "绑定手机").findViewById(R.id.tv_task_status).performClick();
        assertSoon(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the claim the status view is hidden, so status returns "", and the completed mark
        // shows in its place.
        assertEquals("", status(list, "绑定手机"));
        assertEquals(View.VISIBLE, DailyTaskNewActivityTest.row(list, "绑定手机").findViewById(R.id.iv_completed).getVisibility());

        // back in the hall, the score holds the 50
        tasks.get().findViewById(R.id.iv_titleLeft).performClick();
        TextView score = hall.findViewById(R.id.tv_my_score);
        // The hall's label reads 350, which is the starting 300 plus the +50 claimed.
        assertSoon(() -> "我的积分：350".contentEquals(score.getText()));
        // Both controllers are destroyed at the end, so neither page stays alive after the server
        // stops.
        tasks.destroy();
        hallPage.destroy();
    }

    @Test
    public void theRebateGuideOpensTheRebateCentreAndIsThenDone() throws Exception {
        ActivityController<NewTaskActivity> tasks = openFromHall();
        RecyclerView list = tasks.get().findViewById(R.id.recyclerView);
        assertSoon(() -> "进行中".equals(status(list, "浏览APP【返利指南】")));

        DailyTaskNewActivityTest.row(list, "浏览APP【返利指南】").findViewById(R.id.tv_task_status).performClick();
        Intent next = shadowOf(tasks.get()).getNextStartedActivity();
        assertEquals(RebateActivity.class.getName(), next.getComponent().getClassName());
        RebateActivity rebate = Robolectric.buildActivity(RebateActivity.class, next).setup().get();
        // Waiting until the server has recorded rebate/gameList shows that the rebate page really
        // loaded before it is finished; the refresh below relies on the server having seen it.
        waitFor(() -> server.calls.contains("rebate/gameList"));
        rebate.finish();

        // the rebate centre was seen: pulled again, the row offers its reward
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent().getParent();
        refresh.setRefreshing(true);
        // Setting the spinner on and then calling onRefresh directly stands for a pull gesture;
        // the wait below also needs isRefreshing to turn false, so it checks that the reload
        // finished as well as the new status.
        tasks.get().onRefresh();
        assertSoon(() -> "领取".equals(status(list, "浏览APP【返利指南】")) && !refresh.isRefreshing());
        tasks.destroy();
        hallPage.destroy();
    }
}
