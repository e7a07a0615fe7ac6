/*
 * Tests the month card page in Robolectric against a local StandInServer, with the test class
 * itself subscribed to EventBus to collect MonthCardPayResultEvent posts. Tapping buy loads a pay
 * page in a WebView. The test takes the order id from that page's URL and calls the page's
 * JavaScript bridge payResult just as the page would. Between the unpaid report and the paid
 * report it marks the order paid through VipRoutes. start() registers with EventBus after signing
 * in, and stop() unregisters before the server stops, so no subscription carries over into later
 * tests.
 */
package com.quasanex.app.huov7.monthcard.ui;

import static com.quasanex.app.huov7.PayPages.read;
import static com.quasanex.app.huov7.PayPages.orderOf;
import static com.quasanex.app.huov7.Waits.clearClickGuards;
import static com.quasanex.app.huov7.Waits.assertSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.monthcard.model.MonthCardBuyRecordBean;
import com.quasanex.app.huov7.monthcard.model.MonthCardPayResultEvent;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.VipRoutes;

/**
 * A month card bought through the pay page gives nothing while its order is unpaid; once the
 * test pays it, the bridge's MonthCardPayResultEvent reloads the day's coins from the server, and a
 * checked double card multiplies what is received and shows the extra it earned.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthCardActivityTest {
    private StandInServer server;
    /**
     * Filled in post order on the posting thread, so index 0 is the unpaid report and index 1 the
     * paid one.
     */
    private final List<MonthCardPayResultEvent> events = new ArrayList<>();

    @Subscribe
    public void onPayResult(MonthCardPayResultEvent event) {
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
    public void paidCardGivesTheDaysCoinsAndADoubleCardMultipliesThem() throws Exception {
        // The user holds 3 uses of the x2 double card (bought before).
        JsonObject times = new JsonObject();
        // Key "1" with 3 uses; one doubled receive later brings the count down to 2.
        times.addProperty("1", 3);
        glory().add("doubleCardTimes", times);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthCardActivity.class);
        intent.putExtra("cardType", 0);
        MonthCardActivity activity = Robolectric.buildActivity(MonthCardActivity.class, intent).setup().get();
        LinearLayout cards = activity.findViewById(R.id.ll_month_cards);
        TextView count = activity.findViewById(R.id.tv_month_card_count);
        // Two card rows come from the server, and before any purchase nothing is waiting to be
        // received.
        assertSoon(() -> cards.getChildCount() == 2);
        assertEquals("待领取0平台币", count.getText().toString());

        clearClickGuards();
        cards.getChildAt(0).findViewById(R.id.tv_card_buy).performClick();
        WebView web = activity.findViewById(R.id.wv_month_card_pay);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The bridge object registered under the name huosdk is the one the pay page would call.
        CommonJsForWeb bridge = (CommonJsForWeb) shadowOf(web).getJavascriptInterface("huosdk");
        // The order id comes from what the last loaded pay URL returns, read through the PayPages
        // helpers.
        String order = orderOf(read(shadowOf(web).getLastLoadedUrl()));

        // Unpaid: the bridge reports it, the coins stay 0 and the server refuses the receive.
        bridge.payResult("3", "{\"order_id\":\"" + order + "\",\"status\":\"" + status(order) + "\"}");
        assertFalse(events.get(0).isSuccess());
        // A pay report hides the pay WebView.
        assertEquals(View.GONE, web.getVisibility());
        clearClickGuards();
        activity.findViewById(R.id.tv_month_card_receive).performClick();
        assertSoon(() -> "您还未开通省钱卡".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView doubleCards = activity.findViewById(R.id.rv_double_cards);
        // Keeps the current adapter so that the later wait can tell when the list has been
        // rebuilt.
        Object unpaidCards = doubleCards.getAdapter(); // read again once paid
        // The order is marked paid before the second report, so status(order) now reads the paid
        // state.
        VipRoutes.markPaid(server, order);
        bridge.payResult("3", "{\"order_id\":\"" + order + "\",\"status\":\"" + status(order) + "\"}");
        assertTrue(events.get(1).isSuccess());
        // The paid event reloads the day's 10 coins from the server.
        assertSoon(() -> "待领取10平台币".equals(count.getText().toString()));

        // The double card checked: the coins shown and received double, and one use is spent.
        assertSoon(() -> doubleCards.getAdapter() != unpaidCards && doubleCards.findViewHolderForAdapterPosition(0) != null
                && "3".contentEquals(((TextView) doubleCards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remain_count)).getText()));
        // The checkbox must sit directly inside ll_cb_container in the row.
        assertEquals(doubleCards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_cb_container),
                doubleCards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_double_card).getParent());
        clearClickGuards();
        // Tapping the row checks the double card; the shown amount changes to 20 without waiting
        // for the server.
        doubleCards.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("待领取20平台币", count.getText().toString());
        clearClickGuards();
        activity.findViewById(R.id.tv_month_card_receive).performClick();
        assertSoon(() -> "今日已领取".contentEquals(((TextView) activity.findViewById(R.id.tv_month_card_receive)).getText()));
        JsonObject member = server.store.root.getAsJsonObject("monthCard").getAsJsonObject("members").getAsJsonObject("player01");
        // 20 received is the day's 10 doubled.
        assertEquals(20, member.get("ptb").getAsInt());
        assertEquals(2, glory().getAsJsonObject("doubleCardTimes").get("1").getAsInt());
        // The card's earn is the 10 extra coins it brought (the row shows earn / 7 in yuan).
        assertSoon(() -> doubleCards.findViewHolderForAdapterPosition(0) != null && (10 / 7.0f + "元").contentEquals(
                ((TextView) doubleCards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_earn_count)).getText()));

        // The receive records list the doubled coins.
        activity.findViewById(R.id.tv_month_card_receive_record).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        MonthCardReceiveRecordActivity records = Robolectric.buildActivity(MonthCardReceiveRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Passes once any receive record shows the 20 received.
        assertSoon(() -> list.getAdapter() != null && ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems().stream()
                .anyMatch(i -> i instanceof com.quasanex.app.huov7.monthcard.model.MonthCardReceiveRecordBean
                        && ((com.quasanex.app.huov7.monthcard.model.MonthCardReceiveRecordBean) i).getAmount() == 20f));
    }

    @Test
    public void purchaseRecordsListOnlyThePaidCards() throws Exception {
        // Calls the buy URL directly with cardType 1 and the current token, skipping the page.
        String buy = AppApi.getUrl("monthlyCard/buy") + "?cardType=1&user_token=" + LoginControl.getToken();
        // Two orders are created from the same URL and only the first is marked paid, so the
        // records must hold exactly that one.
        String paid = orderOf(read(buy));
        orderOf(read(buy));
        VipRoutes.markPaid(server, paid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthCardActivity.class);
        MonthCardActivity activity = Robolectric.buildActivity(MonthCardActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_month_card_buy_record).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        MonthCardBuyRecordActivity records = Robolectric.buildActivity(MonthCardBuyRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertSoon(() -> list.getAdapter() != null && ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems().stream()
                .filter(i -> i instanceof MonthCardBuyRecordBean).count() == 1);
        MonthCardBuyRecordBean record = (MonthCardBuyRecordBean) ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems().stream()
                .filter(i -> i instanceof MonthCardBuyRecordBean).findFirst().get();
        assertEquals(paid, record.getOrderid());
    }

    private String status(String order) {
        // Reads the order's status string from the store through VipRoutes.
        return VipRoutes.order(server, order).get("status").getAsString();
    }

    private JsonObject glory() {
        // Returns player01's live honor VIP member entry, which holds the double card counts.
        return server.store.root.getAsJsonObject("gloryVip").getAsJsonObject("members").getAsJsonObject("player01");
    }


}
