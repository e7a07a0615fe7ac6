/*
 * Checks GameActivityPage's history list for a game against the game activities the test server
 * stores. open launches the page the way the app does, through GameActivityPage.start from a plain
 * activity. It then builds the page from the recorded intent, waits for rows, and measures and
 * lays out the list at 480 by 2000 so the rows become children. The test edits the stored data
 * before opening, so that every activity of game 101 is still running, and expects the empty-state
 * item.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.EmptyBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/** A game's activity history against the game activities of data-gifts.json. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityPageTest {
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

    /** Opens the page as GameActivityPage.start does and waits for its first rows. */
    private static RecyclerView open(GameActivityPage[] page, String gameId) throws Exception {
        // A bare host activity only serves as the caller; Robolectric records the intent that
        // start issues instead of launching it.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        GameActivityPage.start(from, gameId, false);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        page[0] = Robolectric.buildActivity(GameActivityPage.class, intent).setup().get();
        RecyclerView list = page[0].findViewById(R.id.recyclerView);
        // Rows arrive after the request completes; any item, including an empty-state one, ends
        // the wait.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A fixed measure and layout give the list laid-out child rows that callers can read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void aGameWhoseActivitiesStillRunHasNoHistoryYet() throws Exception {
        // game 101's activities 71 and 72, both running
        server.store.root.getAsJsonArray("gameActivities").get(1).getAsJsonObject().addProperty("endDate", "2030-12-31");
        RecyclerView list = open(new GameActivityPage[1], "101");
        // The first item is cast to EmptyBean, so a real activity row here fails the test with a
        // ClassCastException.
        Object only = ((MultiTypeAdapter) list.getAdapter()).getItems().get(0);
        assertEquals("暂时没有任何活动哦", ((EmptyBean) only).getText());
    }
}
