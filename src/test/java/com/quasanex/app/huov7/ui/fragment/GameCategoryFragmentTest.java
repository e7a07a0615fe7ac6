package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/** The game hall by category (page 0 of the game tab) against the games of data-home.json. */
@RunWith(RobolectricTestRunner.class)
public class GameCategoryFragmentTest {

    /**
     * The names collect keeps when walking a view tree; any other text is skipped.
     */
    private static final List<String> GAMES = Arrays.asList(
            "星河战纪", "剑影江湖", "卡牌王者", "三国列传", "消除乐园", "幻想卡牌", "城堡守卫");

    private StandInServer server;
    private FragmentActivity activity;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // These statics outlive a fragment, so zeroing them gives each test the same starting
        // filter whichever test ran before.
        GameCategoryFragment.orderType = 0;
        GameCategoryFragment.minSize = 0;
        GameCategoryFragment.maxSize = 0;
        GameCategoryFragment.selectedIndex = 0;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, GameCategoryFragment.newInstance()).commitNow();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void hallListsAllGamesMostPlayedFirstThenFiltersByTypeAndSorts() throws Exception {
        List<String> all = waitForGames(7);
        assertEquals(Arrays.asList("三国列传", "星河战纪", "剑影江湖", "幻想卡牌", "卡牌王者", "消除乐园", "城堡守卫"), all);

        // the "卡牌" category (the second type, after "全部" and "角色扮演")
        RecyclerView categories = activity.findViewById(R.id.rv_game_category);
        categories.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Arrays.asList("幻想卡牌", "卡牌王者"), waitForGames(2));

        activity.findViewById(R.id.tv_sort_new).performClick();
        // Passing the expected first name makes the wait outlast the unsorted list, which also has
        // two rows, so it returns only once the re-sorted order has arrived.
        assertEquals(Arrays.asList("卡牌王者", "幻想卡牌"), waitForGames(2, "卡牌王者"));
    }

    @Test
    public void sizeFilterKeepsTheSmallGamesAndAnEmptyResultShowsNoGames() throws Exception {
        waitForGames(7);
        activity.findViewById(R.id.tv_size_small).performClick();
        assertEquals(Arrays.asList("消除乐园", "城堡守卫"), waitForGames(2));
        // The small size filter is also visible as maxSize 200 in the static state.
        assertEquals(200, GameCategoryFragment.maxSize);

        RecyclerView categories = activity.findViewById(R.id.rv_game_category);
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Filters combine: the size filter stays on when the category at position 1 is picked, and
        // no game matches both.
        assertTrue(waitForGames(0).isEmpty());
    }

    /** The game names the hall list shows, once there are count of them (first in front if given). */
    private List<String> waitForGames(int count, String... first) throws Exception {
        // Each pass runs pending main-looper work, rebuilds names from the adapter's NewGameModel
        // rows and stops once the count and the optional first name match; after 250 passes of 20
        // ms it returns what it last saw, so the caller's assert shows the difference.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 250; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            names.clear();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            if (list != null && list.getAdapter() instanceof MultiTypeAdapter) {
                for (Object row : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
                    if (row instanceof NewGameModel) names.add(((NewGameModel) row).getName());
                }
            }
            if (names.size() == count && (first.length == 0 || names.get(0).equals(first[0]))) {
                // After a match it waits 100 ms and idles once more, so work still in flight
                // finishes before the caller clicks again.
                Thread.sleep(100);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return names;
            }
            Thread.sleep(20);
        }
        return names;
    }

    /**
     * Walks the view tree depth first, keeping in view order each TextView text that exactly
     * equals one of GAMES.
     */
    private static void collect(View v, List<String> names) {
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            if (GAMES.contains(t)) names.add(t);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), names);
        }
    }
}
