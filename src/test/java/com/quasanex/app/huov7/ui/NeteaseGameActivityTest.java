/*
 * Checks the NetEase game list against the homeNetease data served by a StandInServer. The
 * activity is built right after the server address and key are set, and the test waits until the
 * adapter holds three items. It then reads the NewGameModel items straight from the
 * MultiTypeAdapter, so no layout is needed. Each item is reduced to "name/fine tag", so one list
 * comparison checks names, tags and the order the server returned.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NewGameModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/** The NetEase list (homeNetease of data-home.json), the whole list on one short page. */
@RunWith(RobolectricTestRunner.class)
public class NeteaseGameActivityTest {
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
    public void listsTheNeteaseGamesInTheirOrderWithTheirTags() throws Exception {
        NeteaseGameActivity activity = Robolectric.buildActivity(NeteaseGameActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // waitFor polls the condition, so the server's answer may arrive after setup() returns.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        List<String> rows = new ArrayList<>();
        for (Object row : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            NewGameModel game = (NewGameModel) row;
            // The expected second entry ends at the slash, so the test needs getFineTag to return
            // an empty string for that game; a null would be joined in as the text "null".
            rows.add(game.getName() + "/" + game.getFineTag());
        }
        assertEquals(Arrays.asList("三国列传/精品", "星河战纪/", "幻想卡牌/独家"), rows);
    }
}
