package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The platform welfare video and its one-time claim. */
@RunWith(RobolectricTestRunner.class)
public class WealActivityTest {
    private StandInServerHolder holder;

    /** Keeps the server type out of the field list of the test runner. */
    private static class StandInServerHolder {
        final standin.StandInServer server;

        StandInServerHolder(standin.StandInServer server) {
            this.server = server;
        }
    }

    @Before
    public void start() throws Exception {
        // SdkConstant fields are static, so each test overwrites them with this run's server;
        // signIn runs before the activity is built, so the user token is already set when the
        // screen loads.
        holder = new StandInServerHolder(standin.StandInServer.start());
        SdkConstant.BASE_URL = holder.server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = holder.server.publicKey;
        LoginControl.setUserToken(holder.server.signIn("player01"));
    }

    @After
    public void stop() {
        holder.server.stop();
    }

    /**
     * Polls done, running queued main-looper work and sleeping 20 ms between checks, for at most 5
     * seconds; it returns without failing on timeout, so the asserts that follow report what went
     * wrong.
     */
    private void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void theFirstClaimShowsTheCodeAndALaterOneSaysAlreadyClaimed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WealActivity.class);
        intent.putExtra("url", "http://127.0.0.1/video/weal.mp4");
        final WealActivity activity = Robolectric.buildActivity(WealActivity.class, intent).setup().get();
        // Advances the main looper clock by two seconds, running anything posted in that span, so
        // delayed startup work finishes before the first tap.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

        // the fast-click guard keeps its last tap across tests (and the test clock restarts): clear it
        java.lang.reflect.Field guard = com.quasanex.app.huov7.util.CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        guard.setLong(null, -1);
        activity.findViewById(R.id.tv_get_weal).performClick();
        // Waits on both ends of the round trip: the server's claimed map must hold key 1001 and
        // the latest dialog must contain the card password view.
        waitFor(() -> holder.server.store.root.getAsJsonObject("platform_welfare").getAsJsonObject("claimed").has("1001")
                && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_card_password) != null);
        JsonObject claimed = holder.server.store.root.getAsJsonObject("platform_welfare").getAsJsonObject("claimed");
        assertEquals("VIP-WEAL-1001", claimed.get("1001").getAsString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("VIP-WEAL-1001", ((TextView) dialog.findViewById(R.id.tv_card_password)).getText().toString());
        assertEquals("复制", ((TextView) dialog.findViewById(R.id.tv_copy)).getText().toString());
        assertEquals(2, SdkConstant.isShowWeal);

        // Another two seconds of looper time passes before the second tap, so the guard reset
        // above does not take it as a fast repeat of the first.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_get_weal).performClick();
        // The second tap must end in this toast rather than another dialog; waiting on its text
        // covers however long the response takes.
        waitFor(() -> "您已领取过福利哦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您已领取过福利哦", ShadowToast.getTextOfLatestToast());
    }
}
