/*
 * Drives VipCenterNewActivity against a StandInServer that is started fresh for each test, signed
 * in as player01, and then checks the screen against the server's store. The first test checks the
 * non-member state. It then posts VipCenterUpdateEvent on the default EventBus after each change
 * on the server so the screen reloads, and finally follows the purchase-record link. The second
 * test pays an order before the screen opens, then walks the plan and confirm dialogs of the
 * transform link and checks both the VIP and month-card expiries in the store.
 */
package com.quasanex.app.huov7.vip.ui;

import static com.quasanex.app.huov7.PayPages.read;
import static com.quasanex.app.huov7.PayPages.orderOf;
import static com.quasanex.app.huov7.Waits.assertSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.vip.model.VipCenterUpdateEvent;
import com.welvivex.control.LoginControl;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import standin.StandInServer;
import standin.VipRoutes;

/**
 * The member centre shows what the server holds: no membership until an order is paid, then
 * its expiry, the day's tasks with the member's bonus, and the way to the purchase records.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCenterNewActivityTest {
    /**
     * Created in start() and stopped in stop(). Its store.root JSON is both what the screens load
     * and what the assertions read.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // Order matters here. The server must be up before its URL and public key are copied into
        // SdkConstant, and signIn returns the token that LoginControl then holds for the whole
        // test.
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
    }

    @After
    public void stop() {
        // Stopping after each test means the next test's start() begins with a new server and
        // store.
        server.stop();
    }

    @Test
    public void centreShowsTheMembershipOnlyOnceItsOrderIsPaid() throws Exception {
        // setup() runs the activity through create, start and resume. The status text is then
        // checked with assertSoon rather than at once.
        VipCenterNewActivity centre = Robolectric.buildActivity(VipCenterNewActivity.class).setup().get();
        TextView status = centre.findViewById(R.id.tv_vip_status);
        assertSoon(() -> "未开通会员".contentEquals(status.getText()));
        assertEquals("立即开通", ((TextView) centre.findViewById(R.id.tv_vip_buy)).getText().toString());
        // Without a membership the transform link is hidden. It must turn VISIBLE once a paid
        // order is loaded.
        assertEquals(View.GONE, centre.findViewById(R.id.tv_vip_transform).getVisibility());
        RecyclerView tasks = centre.findViewById(R.id.rv_vip_daily_task);
        // The expected task count is read from the same welfare.dayTasks array the server serves,
        // so the test follows whatever the store holds.
        int dayTasks = server.store.root.getAsJsonObject("welfare").getAsJsonArray("dayTasks").size();
        assertEquals(dayTasks, tasks.getAdapter().getItemCount());

        // An order opened on the pay page and left unpaid changes nothing.
        String order = orderOf(read(AppApi.getUrl("user/vip/buy") + "?user_token=" + LoginControl.getToken()));
        // Posting the update event makes the centre load again. The status must not change because
        // the order opened above is still unpaid.
        EventBus.getDefault().post(new VipCenterUpdateEvent());
        assertSoon(() -> "未开通会员".contentEquals(status.getText()));

        // markPaid changes only the server's order. The second event is what makes the screen
        // fetch the state again.
        VipRoutes.markPaid(server, order);
        EventBus.getDefault().post(new VipCenterUpdateEvent());
        // The expected status is the order's own validityDate followed by 到期. Both are compared as
        // strings, with no date parsing.
        String expire = VipRoutes.order(server, order).get("validityDate").getAsString();
        assertSoon(() -> (expire + "到期").contentEquals(status.getText()));
        assertEquals("立即续费", ((TextView) centre.findViewById(R.id.tv_vip_buy)).getText().toString());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_vip_transform).getVisibility());

        centre.findViewById(R.id.tv_vip_buy_record).performClick();
        // getNextStartedActivity removes the started intent from the queue. That intent is then
        // used to build the records activity, so its extras reach that screen.
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(VipBuyRecordActivity.class.getName(), next.getComponent().getClassName());

        // The records list the paid order alone, not the unpaid ones.
        VipBuyRecordActivity records = Robolectric.buildActivity(VipBuyRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Only VipBuyRecordBean items are counted, since the MultiTypeAdapter list can hold other
        // row types. Exactly one must match the single paid order.
        assertSoon(() -> list.getAdapter() != null && ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems().stream()
                .filter(i -> i instanceof com.quasanex.app.huov7.vip.model.VipBuyRecordBean).count() == 1);
        com.quasanex.app.huov7.vip.model.VipBuyRecordBean record = (com.quasanex.app.huov7.vip.model.VipBuyRecordBean)
                ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems().stream()
                        .filter(i -> i instanceof com.quasanex.app.huov7.vip.model.VipBuyRecordBean).findFirst().get();
        // The row's expire time must equal the validityDate read above, which ties the listed
        // record to the paid order.
        assertEquals(expire, record.getExpireTime());
    }

    @Test
    public void remainingDaysTurnIntoMonthCardDaysAndOpenItsRecords() throws Exception {
        // The order is paid before the centre is built. The first load therefore already sees a
        // member, and no update event is needed.
        VipRoutes.markPaid(server, orderOf(read(AppApi.getUrl("user/vip/buy") + "?user_token=" + LoginControl.getToken())));
        VipCenterNewActivity centre = Robolectric.buildActivity(VipCenterNewActivity.class).setup().get();
        View transform = centre.findViewById(R.id.tv_vip_transform);
        assertSoon(() -> transform.getVisibility() == View.VISIBLE);
        // vip is the member's JSON object in the store. The same object is read again after the
        // conversion.
        com.google.gson.JsonObject vip = server.store.root.getAsJsonObject("vipMember").getAsJsonObject("members").getAsJsonObject("player01");
        // days counts whole days from today to the member expiry. For example, an expiry ten days
        // ahead gives 10, which the confirm text and the month card must both show, at 1:1.
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(vip.get("expire").getAsString()));

        // The plan dialog, month-card days chosen (1:1), then the confirm tip.
        transform.performClick();
        // getLatestDialog returns the most recently shown dialog. The plan and confirm dialogs are
        // therefore each fetched right after the click that opens them.
        android.app.Dialog plan = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        plan.findViewById(R.id.layout).performClick();
        assertEquals("确定", ((TextView) plan.findViewById(R.id.tv_confirm)).getText().toString());
        plan.findViewById(R.id.tv_confirm).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tv_des)).getText().toString().contains("省钱卡天数" + days + "天"));
        assertEquals("确认转换", ((TextView) confirm.findViewById(R.id.tv_confirm)).getText().toString());
        // Confirming must finish the centre, close both dialogs and start
        // MonthCardBuyRecordActivity.
        confirm.findViewById(R.id.tv_confirm).performClick();

        assertSoon(centre::isFinishing);
        assertTrue(!plan.isShowing() && !confirm.isShowing());
        assertEquals(com.quasanex.app.huov7.monthcard.ui.MonthCardBuyRecordActivity.class.getName(),
                shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        com.google.gson.JsonObject card = server.store.root.getAsJsonObject("monthCard").getAsJsonObject("members").getAsJsonObject("player01");
        // The month card's expiry under key "1" must be today plus the converted days (10 days
        // give today plus 10). The VIP expiry must now lie before today.
        assertEquals(java.time.LocalDate.now().plusDays(days).toString(), card.getAsJsonObject("expires").get("1").getAsString());
        assertTrue(vip.get("expire").getAsString().compareTo(java.time.LocalDate.now().toString()) < 0);
    }


}
