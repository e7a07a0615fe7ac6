/*
 * Drives CommentFragmentActivity in Robolectric against a StandInServer that each test starts
 * before and stops after. SdkConstant's base URL and RSA public key are pointed at that server so
 * the app's requests reach it. open builds the activity from its type and position extras, and
 * each test then polls with waitFor until the lists, which load asynchronously, fill up.
 * waitForGames walks the nested fragment managers through find and collect to reach the game list
 * on the hall's current type page. row binds a single row through the list's adapter, so its texts
 * and click can be checked without a layout pass.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.game_activites.ui.Game_apply_detial_Activity;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.ui.fragment.GameRankSubFragment;
import com.welvivex.views.viewpager.SViewPager;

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

/**
 * The screens the home shortcuts open in CommentFragmentActivity: the activity centre (the game
 * activities of data-gifts.json) and the game hall by type with its type drawer (data-home.json).
 */
@RunWith(RobolectricTestRunner.class)
public class CommentFragmentActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // A fresh server for every test; the static SdkConstant fields are set after it starts
        // because the URL and key come from this instance and are global to the app.
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * setup takes the activity through create, start and resume, so its fragments exist on return,
     * but their network data may still be on its way.
     */
    private static CommentFragmentActivity open(int type, int position) {
        Intent intent = new Intent().putExtra("type", type).putExtra("position", position);
        return Robolectric.buildActivity(CommentFragmentActivity.class, intent).setup().get();
    }

    @Test
    public void activityCentreListsTheGameActivitiesAndATapOpensItsDetail() throws Exception {
        CommentFragmentActivity activity = open(CommentFragmentActivity.TYPE_ACTIVITY_CENTER, 0);
        // A one-element array lets the lambda below store the view it finds, since a lambda can
        // capture only effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            list[0] = activity.findViewById(R.id.recyclerView);
            // The wait ends only once the list exists, has an adapter and holds at least one row;
            // an empty adapter means the response has not been applied yet.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        assertEquals("活动中心", ((TextView) activity.findViewById(R.id.tv_comment_fragment_title)).getText().toString());
        // row binds position 0 directly instead of reading laid-out children, which would need the
        // list to be measured first.
        View row = row(list[0], 0);
        assertEquals("星河战纪开服冲级赛", ((TextView) row.findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("发布时间：2026-01-01", ((TextView) row.findViewById(R.id.tv_news_time)).getText().toString());

        // The click starts the detail screen; Robolectric records the intent instead of launching
        // it, so getNextStartedActivity reads it back.
        row.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Game_apply_detial_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("72", next.getStringExtra("id"));
    }

    @Test
    public void gameHallOpensOnTheGivenTypeAndTheDrawerSwitchesType() throws Exception {
        // position 2: the rank page, type tab 1 (卡牌)
        CommentFragmentActivity activity = open(CommentFragmentActivity.TYPE_GAME_HALL, 2);
        assertEquals(Arrays.asList("幻想卡牌", "卡牌王者"), waitForGames(activity, 2));

        View rightDrawer = activity.findViewById(R.id.right_drawer);
        android.widget.ImageView filter = activity.findViewById(R.id.iv_open_drawer);
        // The content description is read only when the icon has a drawable; without one the
        // comparison fails against null instead of throwing.
        assertEquals("筛选", filter.getDrawable() == null ? null : filter.getContentDescription().toString());
        // Tapping the filter icon opens the right drawer, whose tab labels and type list are
        // checked next.
        activity.findViewById(R.id.iv_open_drawer).performClick();
        assertEquals("推荐榜|新游榜", ((TextView) rightDrawer.findViewById(R.id.tv_recommend)).getText() + "|"
                + ((TextView) rightDrawer.findViewById(R.id.tv_new_game)).getText());
        RecyclerView drawer = rightDrawer.findViewById(R.id.recyclerView);
        // All four type rows must be in the adapter before row 2 can be bound and tapped.
        waitFor(() -> drawer.getAdapter().getItemCount() == 4);
        row(drawer, 2).performClick();   // 策略
        // The expected first name keeps the wait from ending on the previous type page, which also
        // holds two games, before the switch reaches the list.
        assertEquals(Arrays.asList("三国列传", "城堡守卫"), waitForGames(activity, 2, "三国列传"));
    }

    /** The games of the type page the hall shows, once it shows count of them (first in front if given). */
    private static List<String> waitForGames(CommentFragmentActivity activity, int count, String... first) throws Exception {
        // Cleared and refilled on every poll, so the returned list holds what the last poll saw.
        List<String> names = new ArrayList<>();
        waitFor(() -> {
            names.clear();
            GameRankSubFragment sub = find(activity.getSupportFragmentManager(), GameRankSubFragment.class);
            // Each missing piece returns false so the poll retries instead of throwing while
            // fragments and views are still being created.
            if (sub == null || sub.getView() == null) return false;
            SViewPager pager = sub.getView().findViewById(R.id.vp_sub_gameList);
            if (pager.getAdapter() == null) return false;
            // The page fragment comes from the adapter's getItem at the pager's current index; its
            // view is needed for the list lookup below.
            Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            RecyclerView list = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
            if (list == null || !(list.getAdapter() instanceof MultiTypeAdapter)) return false;
            // Only NewGameModel items count; any other item types in the MultiTypeAdapter are
            // skipped.
            for (Object row : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
                if (row instanceof NewGameModel) names.add(((NewGameModel) row).getName());
            }
            // With no first name given the count alone decides; otherwise the first game must
            // match as well.
            return names.size() == count && (first.length == 0 || names.get(0).equals(first[0]));
        });
        return names;
    }

    /** The first fragment of the class under the manager (depth first). */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // collect gathers every match, parents before their children; find returns the earliest
        // one, or null when there is none.
        List<T> found = new ArrayList<>();
        collect(manager, type, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T extends Fragment> void collect(FragmentManager manager, Class<T> type, List<T> found) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) found.add(type.cast(f));
            // Only added fragments are searched further, since a fragment that is not attached
            // cannot give its child manager.
            if (f.isAdded()) collect(f.getChildFragmentManager(), type, found);
        }
    }

    /** Row i of the list, made and bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is created and bound for the item's view type; it is not attached to the
        // list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }
}
