/*
 * Tests the home page's topic row and the topic page it opens, using hallTopics served by a
 * StandInServer. The first test loads HomeFragment, finds the topic row item in the home list,
 * taps its first card and checks the started intent. It then builds the topic page and checks its
 * game rows, and finally sends a real touch to open a game. The second test binds a single card
 * for offline topic 32 in MainActivitesAdapter and checks that tapping it posts one
 * MainPageUpdateEvent, shows a toast and starts no activity. This test object subscribes to
 * EventBus between start() and stop() so it can record those events.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainActivitesAdapter;
import com.quasanex.app.huov7.model.MainPageUpdateEvent;
import com.quasanex.app.huov7.model.SpecialActivitesGameBean;
import com.quasanex.app.huov7.model.SpecialActivitesListDataBean;
import com.quasanex.app.huov7.ui.fragment.HomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/** The home page's topic row opens a topic page with its games (hallTopics of data-hall.json). */
@RunWith(RobolectricTestRunner.class)
public class SpecialActivitiesActivityTest {
    private StandInServer server;
    private Activity host;
    /**
     * Filled by onReload on the EventBus.
     */
    private final List<MainPageUpdateEvent> reloads = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Registration is undone in stop() before the server stops, so a later test's events never
        // reach this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onReload(MainPageUpdateEvent event) {
        reloads.add(event);
    }

    /** Taps a card of the topic id as the home page's topic row binds it (one that went offline since). */
    private void tapTopic(String id) {
        // The adapter is built directly with one bean and a source label, bypassing the home page.
        MainActivitesAdapter adapter = new MainActivitesAdapter(
                Arrays.asList(new SpecialActivitesGameBean(id, "专题", "", "#FFE4C4")), "首页专题");
        FrameLayout parent = new FrameLayout(host);
        RecyclerView.ViewHolder card = adapter.onCreateViewHolder(parent, 0);
        card.itemView.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
        // Binding is what attaches the card's click handler, so the click below acts on the bound
        // id.
        adapter.onBindViewHolder((MainActivitesAdapter.ViewHolder) card, 0);
        card.itemView.performClick();
    }

    @Test
    public void theHomeTopicRowOpensAnOnlineTopicWithItsGamesInTheirOrder() throws Exception {
        // HomeFragment.currentPage is static, so it is set before the fragment is created.
        HomeFragment.currentPage = 1;
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views exist when this call
        // returns.
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFragment.newInstance()).commitNow();
        RecyclerView[] rows = new RecyclerView[1];
        int[] at = {-1};
        // Polls until the home list has an adapter holding a SpecialActivitesListDataBean; at
        // keeps the index of the last one found.
        waitFor(() -> {
            rows[0] = home.findViewById(R.id.recy_main_tj);
            if (rows[0] == null || rows[0].getAdapter() == null) return false;
            List<?> items = ((MultiTypeAdapter) rows[0].getAdapter()).getItems();
            for (int i = 0; i < items.size(); i++) if (items.get(i) instanceof SpecialActivitesListDataBean) at[0] = i;
            return at[0] >= 0;
        });
        // row() builds and binds a new holder, so the topic row can be read without measuring or
        // laying out the home list.
        View topicRow = row(rows[0], at[0]);
        assertEquals("精选专题", ((TextView) topicRow.findViewById(R.id.tv_topic_row_title)).getText().toString());
        // the card shows its cover, fetched from the stand-in
        waitFor(() -> server.calls.contains("files/game-11.png"));
        row(topicRow.findViewById(R.id.rv_topic_row), 0).performClick();

        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the first non-null started intent for the
        // assertions below.
        waitFor(() -> (next[0] = Shadows.shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(SpecialActivitiesActivity.class.getName(), next[0].getComponent().getClassName());
        // sourceString is the row title followed by _1号位 for the first card.
        assertEquals("精选专题_1号位", next[0].getStringExtra("sourceString"));

        SpecialActivitiesActivity topic = Robolectric.buildActivity(SpecialActivitiesActivity.class, next[0]).setup().get();
        RecyclerView[] games = new RecyclerView[1];
        waitFor(() -> {
            games[0] = topic.findViewById(R.id.rl_list);
            return games[0] != null && games[0].getAdapter() != null;
        });
        List<String> names = new ArrayList<>();
        for (int i = 0; i < games[0].getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(games[0], i).findViewById(R.id.tv_game_name)).getText().toString());
        }
        assertEquals(Arrays.asList("卡牌王者", "幻想卡牌", "三国列传"), names);
        // The first game row's button text is checked on a holder built by row(), again without
        // laying out the list.
        assertEquals("进入活动", ((TextView) row(games[0], 0).findViewById(R.id.tv_into_activites)).getText().toString());

        // a finger's tap on the first game inside the topic's pager reaches its row and opens the game
        View decor = topic.getWindow().getDecorView();
        // The decor view is laid out at 480 by 1600 so the first row has real window coordinates
        // for the touch.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 1600);
        View first = games[0].getLayoutManager().findViewByPosition(0);
        int[] spot = new int[2];
        first.getLocationInWindow(spot);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up at 10 pixels inside the row's top-left corner, in window coordinates, go
            // through the pager's touch handling rather than a direct performClick.
            MotionEvent touch = MotionEvent.obtain(0, 0, action, spot[0] + 10, spot[1] + 10, 0);
            decor.dispatchTouchEvent(touch);
            touch.recycle();
        }
        // A view's click from a touch runs as a message posted to the main looper, so the looper
        // is idled before the started activity is checked.
        ShadowLooper.idleMainLooper();
        Intent game = Shadows.shadowOf(topic).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
    }

    @Test
    public void anOfflineTopicStaysClosedAndReloadsTheHomePage() throws Exception {
        // Topic 32 has gone offline, so the server's check call turns the tap into a reload of the
        // home page instead of opening the topic.
        tapTopic("32");
        waitFor(() -> !reloads.isEmpty());
        assertEquals(1, reloads.size());
        assertEquals("此专题已删除，系统将自动刷新首页", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(host).getNextStartedActivity());
        // The call log is searched as one string, so the check call only has to appear within one
        // of the logged entries.
        assertTrue(server.calls.toString().contains("specialTopic/checkMainTopic"));
    }

    /** Row i of the list, made and bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The view type comes from the adapter for position i, so a multi-type adapter returns the
        // matching holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }
}
