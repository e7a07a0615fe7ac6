package com.quasanex.app.huov7.vip.ui;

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
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;
import standin.VipRoutes;

/**
 * VP1: the member centre shows what the server holds: no membership until an order is paid, then
 * its expiry, the day's tasks with the member's bonus, and the way to the purchase records.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCenterNewActivityTest {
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
    public void centreShowsTheMembershipOnlyOnceItsOrderIsPaid() throws Exception {
        VipCenterNewActivity centre = Robolectric.buildActivity(VipCenterNewActivity.class).setup().get();
        TextView status = centre.findViewById(R.id.tv_vip_status);
        waitFor(() -> "未开通会员".contentEquals(status.getText()));
        assertEquals("立即开通", ((TextView) centre.findViewById(R.id.tv_vip_buy)).getText().toString());
        assertEquals(View.GONE, centre.findViewById(R.id.tv_vip_transform).getVisibility());
        RecyclerView tasks = centre.findViewById(R.id.rv_vip_daily_task);
        int dayTasks = server.store.root.getAsJsonObject("welfare").getAsJsonArray("dayTasks").size();
        assertEquals(dayTasks, tasks.getAdapter().getItemCount());

        // An order opened on the pay page and left unpaid changes nothing.
        String order = orderOf(read(AppApi.getUrl("user/vip/buy") + "?user_token=" + LoginControl.getToken()));
        EventBus.getDefault().post(new VipCenterUpdateEvent());
        waitFor(() -> "未开通会员".contentEquals(status.getText()));

        VipRoutes.markPaid(server, order);
        EventBus.getDefault().post(new VipCenterUpdateEvent());
        String expire = VipRoutes.order(server, order).get("validityDate").getAsString();
        waitFor(() -> (expire + "到期").contentEquals(status.getText()));
        assertEquals("立即续费", ((TextView) centre.findViewById(R.id.tv_vip_buy)).getText().toString());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_vip_transform).getVisibility());

        centre.findViewById(R.id.tv_vip_buy_record).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(VipBuyRecordActivity.class.getName(), next.getComponent().getClassName());

        // The records (VP5) list the paid order alone, not the unpaid ones.
        VipBuyRecordActivity records = Robolectric.buildActivity(VipBuyRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems().stream()
                .filter(i -> i instanceof com.quasanex.app.huov7.vip.model.VipBuyRecordBean).count() == 1);
        com.quasanex.app.huov7.vip.model.VipBuyRecordBean record = (com.quasanex.app.huov7.vip.model.VipBuyRecordBean)
                ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems().stream()
                        .filter(i -> i instanceof com.quasanex.app.huov7.vip.model.VipBuyRecordBean).findFirst().get();
        assertEquals(expire, record.getExpireTime());
    }

    private static String orderOf(String html) {
        assertTrue(html, html.contains("待支付"));
        Matcher m = Pattern.compile("<span id=\"order\">(\\w+)</span>").matcher(html);
        assertTrue(html, m.find());
        return m.group(1);
    }

    private static String read(String url) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
