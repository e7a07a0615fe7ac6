package com.quasanex.app.huov7.ui.fragment;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.NewGameTitleBean;
import com.quasanex.app.huov7.model.NoMoreDataBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/** The first releases of the last 7 days by day, and the week's top downloads (games of data-home.json). */
@RunWith(RobolectricTestRunner.class)
public class NewGameFirstReleaseFragmentTest {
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

    /** The rows the fragment lists once it has count of them, as text (day titles in brackets). */
    private static List<String> rows(Fragment page, int listId, int count) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        List<String> out = new ArrayList<>();
        // Each poll clears and refills out, so it never mixes rows from two polls.
        waitFor(() -> {
            RecyclerView list = host.findViewById(listId);
            out.clear();
            if (list == null || list.getAdapter() == null) return false;
            for (Object row : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
                // Rank and name are joined with no separator, so a first release of rank 0 becomes
                // 0 followed by the name.
                if (row instanceof NewGameModel) out.add(((NewGameModel) row).getRanking() + ((NewGameModel) row).getName());
                if (row instanceof NewGameTitleBean) out.add("[" + ((NewGameTitleBean) row).getDateStr() + "]");
                if (row instanceof NoMoreDataBean) out.add("end");
            }
            return out.size() == count;
        });
        return out;
    }

    private static String daysAgo(int days) {
        // days * 86400000L steps back whole 24-hour days in long arithmetic; days = 2 is 172800000
        // ms before now, formatted as month and day in the default time zone.
        return "[" + new SimpleDateFormat("MM月dd日").format(new Date(System.currentTimeMillis() - days * 86400000L)) + "]";
    }

    @Test
    public void firstReleasesAreGroupedUnderTheirDayNewestFirst() throws Exception {
        List<String> rows = rows(new NewGameFirstReleaseFragment(), R.id.rcy_game_first_release, 7);
        // First releases carry rank 0, and each day title comes before that day's games, newest
        // day first.
        assertEquals(Arrays.asList(daysAgo(1), "0卡牌王者", daysAgo(2), "0剑影江湖", daysAgo(5), "0消除乐园", "end"), rows);
    }

    @Test
    public void topTenIsRankedByTheWeeksDownloadsAndEnds() throws Exception {
        List<String> rows = rows(new NewGameTopTenFragment(), R.id.rcy_game_top_ten, 8);
        assertEquals(Arrays.asList("1剑影江湖", "2三国列传", "3星河战纪", "4幻想卡牌", "5卡牌王者", "6消除乐园", "7城堡守卫", "end"), rows);
        // server.calls records request paths, which shows the top-ten list came from the week
        // top-n endpoint.
        assertTrue(server.calls.contains("game/week/topn"));
    }
}
