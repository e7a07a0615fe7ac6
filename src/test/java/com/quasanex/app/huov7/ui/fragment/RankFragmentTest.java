package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/** The home rankings (hot / new / download) against the games of data-home.json. */
@RunWith(RobolectricTestRunner.class)
public class RankFragmentTest {
    private StandInServer server;
    private FragmentActivity activity;
    /**
     * Kept so ranking can reach its child fragment manager.
     */
    private RankFragment rank;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        rank = RankFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rank).commitNow();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The games of the shown ranking, once its first row is first. */
    private List<String> ranking(String first) throws Exception {
        List<String> names = new ArrayList<>();
        // Up to 250 polls 20 ms apart; each pass idles the main looper and rebuilds names from
        // scratch.
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            names.clear();
            for (Fragment f : rank.getChildFragmentManager().getFragments()) {
                // Hidden tabs and ones without a view are skipped, so only the displayed ranking
                // is read.
                if (f.isHidden() || f.getView() == null) continue;
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                if (list == null || list.getAdapter() == null) continue;
                for (Object row : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
                    if (row instanceof NewGameModel) names.add(((NewGameModel) row).getRanking() + ((NewGameModel) row).getName());
                }
                // Matching the first string, not just a count, tells one ranking from another that
                // may be loaded beside it.
                if (!names.isEmpty() && names.get(0).equals(first)) {
                    // Layout at 480x2000 binds the first row, so the rank the view shows is
                    // checked as well as the model's.
                    list.measure(0, 0);
                    list.layout(0, 0, 480, 2000);
                    assertEquals("1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                            .findViewById(R.id.tv_rank_game_ranking)).getText().toString());
                    return names;
                }
            }
            Thread.sleep(20);
        }
        // On timeout the names from the last list checked come back, possibly empty, and the
        // caller's asserts fail.
        return names;
    }

    @Test
    public void hotRankingIsMostPlayedFirstAndTheNewTabRanksByRelease() throws Exception {
        List<String> hot = ranking("1三国列传");
        assertEquals("1三国列传", hot.get(0));
        assertEquals("2星河战纪", hot.get(1));
        assertEquals(7, hot.size());

        // Joining the three tab titles with | checks all labels in one assert.
        assertEquals("热门榜|新游榜|下载榜", ((TextView) activity.findViewById(R.id.tv_hot_rank)).getText() + "|"
                + ((TextView) activity.findViewById(R.id.tv_new_rank)).getText() + "|" + ((TextView) activity.findViewById(R.id.tv_download_rank)).getText());
        activity.findViewById(R.id.tv_new_rank).performClick();
        List<String> fresh = ranking("1卡牌王者");
        assertEquals("2剑影江湖", fresh.get(1));
    }
}
