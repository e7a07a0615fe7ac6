/*
 * Drives the favourites screen against a StandInServer signed in as player01. The activity's own
 * launch helper starts the screen, and the test takes back the Intent it started and builds the
 * activity from it. It then polls until three rows arrive, lays the list out, reads the first
 * row's name and score texts, and taps the second row. The server address, public key and user
 * token are static values that start() sets before any activity exists, and stop() shuts the
 * server down after each test.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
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

import standin.StandInServer;

/** My favourite games (the daily comment task's destination): listed newest first, a row opens the game. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // The token comes from the server's own sign-in, so the favourites request is answered
        // with player01's stored favourites.
        LoginControl.setUserToken(server.signIn("player01"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void favouritesListedAndOpenTheGame() throws Exception {
        // The launch helper only starts an activity through the application, so the started Intent
        // is read back and passed to buildActivity to keep its extras.
        MyFavoriteActivity.launch(RuntimeEnvironment.getApplication(), 0);
        Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyFavoriteActivity activity = Robolectric.buildActivity(MyFavoriteActivity.class, launched).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Polls up to 250 times with 20 ms sleeps, about five seconds in all, idling the main
        // looper each time so callbacks posted to it can run; the view is looked up again while it
        // is still null.
        for (int i = 0; i < 250 && (list == null || list.getAdapter().getItemCount() < 3); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            if (list == null) list = activity.findViewById(R.id.recyclerView);
        }
        assertEquals(3, list.getAdapter().getItemCount());
        // Until it is measured and laid out, the RecyclerView has no child views and getChildAt
        // returns null; the 3000-pixel height leaves room for all three rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals("仙剑奇缘", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("暂无评分", ((TextView) list.getChildAt(0).findViewById(R.id.tv_score)).getText().toString());
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
