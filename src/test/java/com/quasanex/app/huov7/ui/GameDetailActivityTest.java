package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static Intent intentFor(String gameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        intent.putExtra(GameDetailActivity.EXTRA_GAME_ID, gameId);
        return intent;
    }

    @Test
    public void opensTheGameFromTheServer() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intentFor("101")).setup().get();
        TextView name = activity.findViewById(R.id.tv_game_detail_name);
        await(() -> activity.getGame() != null);
        assertEquals("星海远征", name.getText().toString());
        assertEquals("星海远征", SdkConstant.gameName);
        assertTrue(activity.getGame().downlink.startsWith(server.baseUrl()));
        assertTrue(server.calls.contains("game/likeGames"));
    }

    @Test
    public void prebookGameIsReservedOnce() throws Exception {
        Intent intent = intentFor("103");
        intent.putExtra(GameDetailActivity.EXTRA_PREBOOK, true);
        intent.putExtra(GameDetailActivity.EXTRA_PUBLISH_TIME, 0L);
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        await(() -> activity.getGame() != null);
        TextView reserve = activity.findViewById(R.id.tv_game_detail_reservation);
        assertEquals("预约", reserve.getText().toString());
        com.welvivex.control.LoginControl.setUserToken(server.signIn("player01"));
        reserve.performClick();
        await(() -> server.store.root.getAsJsonArray("detailReservations").size() > 0);
        assertEquals(1, server.store.root.getAsJsonArray("detailReservations").size());
        assertEquals("已预约", reserve.getText().toString());
        assertTrue(!reserve.isEnabled());
    }
}
