/*
 * Exercises the rebate flow. RebateActivity lists the player's games and starts
 * ApplyRebateActivity with gameId and payDate extras. ApplyRebateActivity opens
 * UserChargeOrderListActivity to pick an order, and a commit records an application that
 * ApplyRecordActivity then lists. Robolectric only records started intents, so openApplication and
 * openPicker build each screen by hand from the intent. The tests judge results by the server's
 * stored applications and call log, not only by the UI.
 */
package com.quasanex.app.huov7.rebate.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonObject;
import com.wangle.dongyoudi.R;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

/** Orders picked in UserChargeOrderListActivity reach the application, which the server records. */
@RunWith(RobolectricTestRunner.class)
public class ApplyRebateActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // player01's seeded orders and games are what the row counts below assume.
        LoginControl.setUserToken(server.signIn("player01"));
        // a tap of an earlier test must not count as this test's second tap
        org.robolectric.util.ReflectionHelpers.setStaticField(com.quasanex.app.huov7.util.CommonUtil.class, "lastClick1000", -1L);
        // Both guard fields are cleared, because a tap handler may check either of them.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.quasanex.app.huov7.util.CommonUtil.class, "lastClick500", -1L);
    }

    @After
    public void stop() throws Exception {
        // CommonUtil's tap guard keeps its last tap across tests while the test clock restarts: clear it.
        java.lang.reflect.Field guard = com.quasanex.app.huov7.util.CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        // The target is null because the field is static.
        guard.setLong(null, -1);
        // ButterKnife's click debounce is switched back on by a post to the main looper
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /**
     * Builds the application screen with the same extras that RebateActivity passes, as
     * rebateCentreListsMyGamesAndOpensTheApplication checks. This skips the games list.
     */
    private ApplyRebateActivity openApplication() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyRebateActivity.class);
        intent.putExtra("gameId", "101");
        intent.putExtra("payDate", "2025-10-10");
        return Robolectric.buildActivity(ApplyRebateActivity.class, intent).setup().get();
    }

    /**
     * Taps the order row, checks that the recorded intent targets the picker, and builds the
     * picker from that intent. It returns only once the orderlist request was made and rows are
     * present.
     */
    private UserChargeOrderListActivity openPicker(ApplyRebateActivity apply) throws InterruptedException {
        apply.findViewById(R.id.ll_order).performClick();
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(UserChargeOrderListActivity.class.getName(), next.getComponent().getClassName());
        UserChargeOrderListActivity picker = Robolectric.buildActivity(UserChargeOrderListActivity.class, next).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Waiting for the orderlist call as well as a non-empty adapter makes sure the rows came
        // from the server.
        waitFor(() -> server.calls.contains("user/rebate/orderlist") && list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no child views until it is measured and laid out, so getChildAt
        // would return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return picker;
    }

    @Test
    public void pickedOrderIsAppliedAndRecordedPending() throws Exception {
        ApplyRebateActivity apply = openApplication();
        UserChargeOrderListActivity picker = openPicker(apply);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is order P9004 with amount 328, as the next two asserts read back from the
        // application screen.
        list.getChildAt(1).performClick();
        // The title-bar button confirms the pick. The order number and amount are filled into the
        // application at once, since they are read right after.
        picker.findViewById(R.id.tv_titleRight).performClick();
        assertEquals("P9004", ((TextView) apply.findViewById(R.id.tv_order)).getText().toString());
        assertEquals("328", ((TextView) apply.findViewById(R.id.tv_money)).getText().toString());

        ((EditText) apply.findViewById(R.id.et_server)).setText("一区");
        ((EditText) apply.findViewById(R.id.et_role_name)).setText("星河骑士");
        ((EditText) apply.findViewById(R.id.et_role_id)).setText("r1");
        assertEquals("提交申请", ((TextView) apply.findViewById(R.id.btn_commit)).getText().toString());
        apply.findViewById(R.id.btn_commit).performClick();
        JsonObject byUser = server.store.root.getAsJsonObject("rebateApplications");
        waitFor(() -> byUser.has("player01") && byUser.getAsJsonArray("player01").size() == 1);
        JsonObject app = server.store.root.getAsJsonObject("rebateApplications").getAsJsonArray("player01").get(0).getAsJsonObject();
        // Status "1" is the value that the records screen shows as pending in the last step.
        assertEquals("1", app.get("status").getAsString());
        assertEquals(328.0, app.get("amount").getAsDouble(), 0.001);
        // The screen finishes after a successful submission, and its toast is checked after that.
        waitFor(apply::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        // the applied order is no longer offered
        UserChargeOrderListActivity again = openPicker(openApplication());
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // The application shows in the records, pending
        ApplyRecordActivity records = Robolectric.buildActivity(ApplyRecordActivity.class).setup().get();
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("状态：待处理", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("查看订单", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_quary)).getText().toString());
    }

    @Test
    public void noOrderNoApplication() throws Exception {
        ApplyRebateActivity apply = openApplication();
        ((EditText) apply.findViewById(R.id.et_server)).setText("一区");
        ((EditText) apply.findViewById(R.id.et_role_name)).setText("星河骑士");
        ((EditText) apply.findViewById(R.id.et_role_id)).setText("r1");
        // No order was picked, so the commit is refused on the device with a toast.
        apply.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());
        // Checked right after the click, this holds only because the refusal happens before any
        // request is sent.
        assertFalse(server.calls.contains("user/rebate/add"));
    }

    @Test
    public void rebateCentreListsMyGamesAndOpensTheApplication() throws Exception {
        // A plain Activity serves as the caller that RebateActivity.start needs, and its shadow
        // records the intent.
        android.app.Activity task = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RebateActivity.start(task, 1);
        Intent started = shadowOf(task).getNextStartedActivity();
        RebateActivity centre = Robolectric.buildActivity(RebateActivity.class, started).setup().get();
        RecyclerView games = centre.findViewById(R.id.recyclerView);
        waitFor(() -> games.getAdapter().getItemCount() == 2);
        games.measure(0, 0);
        games.layout(0, 0, 1000, 2000);
        // the games I recharged in, with the day of the last recharge
        assertEquals("星河战纪", ((TextView) games.getChildAt(0).findViewById(R.id.tv_game_name)).getText().toString());
        games.getChildAt(0).performClick();
        // Tapping the first game starts the application with that game's id and the day of its
        // last recharge.
        Intent apply = shadowOf(centre).getNextStartedActivity();
        assertEquals(ApplyRebateActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("101", apply.getStringExtra("gameId"));
        assertEquals("2025-10-11", apply.getStringExtra("payDate"));
        // The title-bar right button opens the records screen.
        centre.findViewById(R.id.tv_titleRight).performClick();
        assertEquals(ApplyRecordActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }
}
