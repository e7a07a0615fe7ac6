package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameRecBean;
import com.quasanex.app.huov7.model.NewGameFirstReleaseDataBean;
import com.quasanex.app.huov7.model.NewGameInfoProviderBean;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.NewGameRecentProviderBean;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.ThisWeekHotGameBean;
import com.quasanex.app.huov7.ui.NewGameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/** The home tab (selection and new games) and the new-game ranks, against data-home.json. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // The first test expects 0 after switching to the new-game tab, so starting at 1 shows
        // that the switch changed it.
        HomeFragment.currentPage = 1;
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void homeTabShowsTheSelectionThenTheNewGamesAndOpensTheScoreRank() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFragment.newInstance()).commitNow();

        // the selection: this week's hot games by downloads, three a page, and the recommended ones
        List<?> rows = waitForRows(activity, R.id.recy_main_tj, NoMoreDataBean.class);
        // By now the selection list ends in its no-more-data row, so all its rows are loaded; the
        // start-server entry must show exactly one text.
        assertEquals(Arrays.asList("开服表"), texts(activity.findViewById(R.id.ll_start_server_container)));
        List<List<String>> weekHot = new ArrayList<>();
        List<String> recommended = new ArrayList<>();
        int hotIndex = -1;
        for (Object row : rows) {
            if (row instanceof ThisWeekHotGameBean) {
                // indexOf gives the adapter position of the hot row, used below to scroll it into
                // view.
                hotIndex = rows.indexOf(row);
                // The hot row holds pages of games; seven games three to a page give pages of 3, 3
                // and 1, as expected below.
                for (List<GameBean> page : ((ThisWeekHotGameBean) row).getWeekHotGameBean()) {
                    List<String> names = new ArrayList<>();
                    for (GameBean g : page) names.add(g.getGamename());
                    weekHot.add(names);
                }
            } else if (row instanceof GameRecBean) {
                for (GameBean g : ((GameRecBean) row).getGameBeanList()) recommended.add(g.getGamename());
            }
        }
        assertEquals(Arrays.asList(Arrays.asList("剑影江湖", "三国列传", "星河战纪"),
                Arrays.asList("幻想卡牌", "卡牌王者", "消除乐园"), Arrays.asList("城堡守卫")), weekHot);
        assertEquals(Arrays.asList("星河战纪", "剑影江湖", "三国列传"), recommended);
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recy_main_tj);
        // Scrolling, then an exact 720x1280 measure and layout, binds the hot row, so texts reads
        // its title and first game from the views and not only from the model.
        list.scrollToPosition(hotIndex);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        List<String> shown = texts(list);
        assertTrue(shown.contains("本周热门") && shown.contains("剑影江湖"));

        // the new games: released in the last seven days, newest first, then the news
        activity.findViewById(R.id.tv_home_tab_newgame).performClick();
        rows = waitForRows(activity, R.id.recy_main_newgame, NoMoreDataBean.class);
        // Clicking the new-game tab sets the static currentPage to 0.
        assertEquals(0, HomeFragment.currentPage);
        List<String> recent = new ArrayList<>();
        boolean news = false;
        for (Object row : rows) {
            if (row instanceof NewGameRecentProviderBean) {
                for (NewGameFirstReleaseDataBean g : ((NewGameRecentProviderBean) row).getDataList()) recent.add(g.getName());
            }
            // news records whether a news row exists at any position.
            news |= row instanceof NewGameInfoProviderBean;
        }
        assertEquals(Arrays.asList("卡牌王者", "剑影江湖", "消除乐园"), recent);
        // Checks the play control of the first release card by its content description.
        assertEquals("播放", ((RecyclerView) activity.findViewById(R.id.rcl_newgame_first_release)).getChildAt(0).findViewById(R.id.center_start).getContentDescription().toString());
        assertTrue(news);

        assertEquals(Arrays.asList("新游评分榜"), texts(activity.findViewById(R.id.ll_score_rank_container)));
        activity.findViewById(R.id.ll_score_rank_container).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(NewGameActivity.class.getName(), next.getComponent().getClassName());
        // The score rank entry opens NewGameActivity at position 0; the second test opens the
        // reservation list with position 1.
        assertEquals(0, next.getIntExtra("position", -1));
    }

    @Test
    public void reservationRankNumbersAcrossPagesAndEndsAtAnEmptyPage() throws Exception {
        // position 1 opens the reservation rank page directly, with no home tab in between.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewGameActivity.class).putExtra("position", 1);
        FragmentActivity activity = Robolectric.buildActivity(NewGameActivity.class, intent).setup().get();

        List<NewGameModel> games = games(waitForRows(activity, R.id.rcy_game_reservation, NewGameModel.class));
        // The first page holds 10 games ranked 1 to 10; 12 in all means a second page of 2, then
        // an empty page that ends the list.
        assertEquals(10, games.size());
        assertEquals("龙域传说", games.get(0).getName());
        assertEquals(1, games.get(0).getRanking());
        assertEquals(10, games.get(9).getRanking());

        RecyclerView list = activity.findViewById(R.id.rcy_game_reservation);
        List<?> rows = null;
        // Each pass scrolls far past the end so the next page is requested, idles, and stops once
        // the last row is NoMoreDataBean; up to 200 passes.
        for (int i = 0; i < 200; i++) {
            list.scrollBy(0, 100000);
            idle();
            rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
            if (rows.get(rows.size() - 1) instanceof NoMoreDataBean) break;
            Thread.sleep(20);
        }
        games = games(rows);
        assertEquals(12, games.size());
        assertEquals("萌宠农场", games.get(11).getName());
        // Ranks continue across pages: the second page's last game is 12, not 2.
        assertEquals(12, games.get(11).getRanking());
        assertTrue(rows.get(rows.size() - 1) instanceof NoMoreDataBean);
    }

    private static List<NewGameModel> games(List<?> rows) {
        List<NewGameModel> games = new ArrayList<>();
        for (Object row : rows) if (row instanceof NewGameModel) games.add((NewGameModel) row);
        return games;
    }

    /** The rows of the list listId once one of them is a row of the class sought. */
    private static List<?> waitForRows(FragmentActivity activity, int listId, Class<?> sought) throws Exception {
        // On a match it idles once more before returning, so work queued by the arriving rows
        // runs; after 250 polls of 20 ms it throws AssertionError.
        for (int i = 0; i < 250; i++) {
            idle();
            RecyclerView list = activity.findViewById(listId);
            if (list != null && list.getAdapter() instanceof MultiTypeAdapter) {
                List<?> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
                for (Object row : rows) {
                    if (sought.isInstance(row)) {
                        idle();
                        return rows;
                    }
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + sought.getSimpleName() + " row in time");
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A missing view fails here with an assert instead of deeper in collect.
        assertNotNull(v);
        collect(v, out);
        return out;
    }

    /**
     * Collects every TextView's text depth first in view order, empty ones included.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
