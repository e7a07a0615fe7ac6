package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.NoMoreDataBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/** U7: the new-game ranks; the reservation rank pages the 12 coming games of data-home.json by 10. */
@RunWith(RobolectricTestRunner.class)
public class NewGameActivityTest {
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

    @Test
    public void reservationRankIsNumberedMostBookedFirstAndPagesToItsEnd() throws Exception {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        NewGameActivity.Companion.start(from, 1);
        NewGameActivity activity = Robolectric.buildActivity(NewGameActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcy_game_reservation);
        LoginActivityV1Test.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        List<?> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        assertEquals("龙域传说", ((NewGameModel) rows.get(0)).getName());
        assertEquals(1, ((NewGameModel) rows.get(0)).getRanking());

        list.measure(0, 0);
        list.layout(0, 0, 480, 300);
        list.scrollBy(0, 100000);
        LoginActivityV1Test.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("萌宠农场", ((NewGameModel) rows.get(11)).getName());
        assertEquals(12, ((NewGameModel) rows.get(11)).getRanking());

        list.scrollBy(0, 100000);
        LoginActivityV1Test.waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertTrue(rows.get(12) instanceof NoMoreDataBean);
    }
}
