/*
 * Covers buying a double card from the detail screen's double card page. The purchase result
 * reaches the app through the JavaScript bridge that the pay dialog's WebView registers as
 * "huosdk". The test stands in for the pay page: it posts the buy request itself, then calls the
 * bridge's payResult with the order's current server status. The outcome is read from EventBus
 * events, which this test collects through its own @Subscribe methods between start() and stop().
 * It also checks the member record and the card list. The order first goes through unpaid and then
 * through paid with VipRoutes.markPaid, which shows that only a paid order grants uses.
 */
package com.quasanex.app.huov7.honor_vip.ui;

import static com.quasanex.app.huov7.PayPages.read;
import static com.quasanex.app.huov7.PayPages.post;
import static com.quasanex.app.huov7.PayPages.orderOf;
import static com.quasanex.app.huov7.Waits.clearClickGuards;
import static com.quasanex.app.huov7.Waits.assertSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBuyFailEvent;
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBuySuccessEvent;
import com.quasanex.app.huov7.honor_vip.model.HonorVipBuyDoubleCardRequestBean;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipDoubleCardFragment;
import com.quasanex.app.huov7.http.AppApi;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.VipRoutes;

/**
 * Buying a double card: the buy button opens the pay page with the bridge; an unpaid order
 * brings no uses, and only once the test marks the order paid does the bridge's success event come
 * and the list show the uses.
 */
@RunWith(RobolectricTestRunner.class)
public class HonorVipDoubleCardBuyTest {
    private StandInServer server;
    /**
     * Receives EventBus deliveries from both subscribers in arrival order. It is cleared between
     * phases, so index 0 is always the first event of the current phase.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onSuccess(DoubleCardBuySuccessEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onFail(DoubleCardBuyFailEvent event) {
        events.add(event);
    }

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
        SdkConstant.isLogin = true;
        // Registration comes last, once the server and login are ready. EventBus rejects
        // registering an object that has no @Subscribe methods.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        // Unregistering keeps the default bus, which lives for the whole process, from holding
        // this instance and delivering to it in later tests.
        EventBus.getDefault().unregister(this);
        SdkConstant.isLogin = false;
        server.stop();
    }

    @Test
    public void doubleCardStaysUnpaidUntilTheOrderIsPaid() throws Exception {
        // The double card needs an open month card: one bought and paid beforehand.
        VipRoutes.markPaid(server, orderOf(read(AppApi.getUrl("monthlyCard/buy") + "?cardType=1&user_token=" + LoginControl.getToken())));

        // The month card order paid above unlocks the double card page. That step must come before
        // the activity loads, because the page reads its state when it opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HonorVipPrivilegeDetailActivity.class);
        intent.putExtra("curHonorVipLevel", 6);
        // Position 5 opens the double card page.
        intent.putExtra("position", 5);
        HonorVipPrivilegeDetailActivity detail = Robolectric.buildActivity(HonorVipPrivilegeDetailActivity.class, intent).setup().get();
        HonorVipDoubleCardFragment page = (HonorVipDoubleCardFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HonorVipDoubleCardFragment).findFirst().get();
        RecyclerView cards = page.getView().findViewById(R.id.rlv_double_card_list);
        // Three cards are expected. The wait also needs the first row to be bound, because
        // remaining() and the click both read it.
        assertSoon(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3 && cards.findViewHolderForAdapterPosition(0) != null);
        assertEquals("0", remaining(cards));

        clearClickGuards();
        // The price area of the first card is what opens the pay dialog.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_price_container).performClick();
        assertSoon(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView web = dialog.findViewById(R.id.webview);
        // This is the same bridge object the app registered on the WebView, so calling it behaves
        // as the page's own callback.
        CommonJsForWeb bridge = (CommonJsForWeb) shadowOf(web).getJavascriptInterface("huosdk");

        // The page the WebView posts to: its order waits for payment, and the bridge hears "unpaid".
        String order = orderOf(post(AppApi.getUrl("redoubleCard/buy"), new HttpParamsBuild(GsonUtil.getGson().toJson(new HonorVipBuyDoubleCardRequestBean(1))).getHttpParams()));
        // The order comes from the same POST the page would send:
        // HonorVipBuyDoubleCardRequestBean(1) turned into JSON and wrapped by HttpParamsBuild. The
        // status text is read back from the server's own order record, so the bridge is told
        // whatever the server holds.
        bridge.payResult("9", "{\"order_id\":\"" + order + "\",\"status\":\"" + VipRoutes.order(server, order).get("status").getAsString() + "\"}");
        assertSoon(() -> !events.isEmpty());
        assertTrue(events.get(0) instanceof DoubleCardBuyFailEvent);
        // An unpaid order must not write any use count to the member record.
        assertTrue(!glory().has("doubleCardTimes"));

        // Paid through the billing stand-in: the bridge hears it and the list shows the uses.
        VipRoutes.markPaid(server, order);
        // Clearing first means the wait below can only be met by an event from this second report.
        events.clear();
        bridge.payResult("9", "{\"order_id\":\"" + order + "\",\"status\":\"" + VipRoutes.order(server, order).get("status").getAsString() + "\"}");
        // The list reloads after the success event, so the wait covers both the event and the row
        // text changing from "0" to "7".
        assertSoon(() -> !events.isEmpty() && "7".equals(remaining(cards)));
        assertTrue(events.get(0) instanceof DoubleCardBuySuccessEvent);
        // Seven uses are stored under the key "1".
        assertEquals(7, glory().getAsJsonObject("doubleCardTimes").get("1").getAsInt());

        // The purchase records list the paid order alone.
        clearClickGuards();
        page.getView().findViewById(R.id.tv_rebate_record).performClick();
        // The record dialog opens after the click, so the latest dialog is polled until it is the
        // one holding the record list.
        assertSoon(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rlv_honor_vip_detail_record) != null);
        RecyclerView records = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_honor_vip_detail_record);
        // Counting only double card record beans leaves out any other item types in the adapter.
        // Exactly one means the unpaid attempt left no record.
        assertSoon(() -> records.getAdapter() != null && ((me.drakeet.multitype.MultiTypeAdapter) records.getAdapter()).getItems().stream()
                .filter(i -> i instanceof com.quasanex.app.huov7.honor_vip.model.HonorVipDoubleCardRecordBean).count() == 1);
        // It shows as a row: the seven uses bought.
        assertSoon(() -> records.getChildCount() == 1);
        // Only one row should be laid out, showing the seven uses bought and the card's name.
        assertEquals("7", ((android.widget.TextView) records.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("1.5倍卡", ((android.widget.TextView) records.getChildAt(0).findViewById(R.id.tv_remark)).getText().toString());
    }

    /**
     * Returns "" while the first row is not bound, so assertSoon keeps polling instead of failing
     * on a null holder.
     */
    private static String remaining(RecyclerView cards) {
        RecyclerView.ViewHolder row = cards.findViewHolderForAdapterPosition(0);
        return row == null ? "" : ((android.widget.TextView) row.itemView.findViewById(R.id.tv_remain_count)).getText().toString();
    }

    /**
     * This is the live member record of player01, the same one the server reads and writes for
     * this user.
     */
    private com.google.gson.JsonObject glory() {
        return server.store.root.getAsJsonObject("gloryVip").getAsJsonObject("members").getAsJsonObject("player01");
    }




}
