/*
 * Plays videos opened from GameVideoActivity's history list in HistoryVideoPlayActivity.
 * tapHistoryRow builds the host activity, opens the history tab, lays out the list, taps a row and
 * returns the Intent the host started. Each test builds the player activity from that Intent and
 * keeps its controller in opened. The tests cover pausing and resuming on screen broadcasts,
 * loading the next history page when the pager reaches its last item, and the game's danmaku with
 * the switch that stops and restarts them. Teardown closes the player activity and stores the
 * danmaku switch as on, so each test starts from the same state.
 */
package com.quasanex.app.huov7.video.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.game.sdk.SdkConstant;
import com.google.gson.JsonArray;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.GameVideoActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.welvivex.control.LoginControl;
import com.welvivex.log.SP;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;
import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/** V10 → V11 with R1 and V12: a history row opens the full-screen player; locking the screen pauses it, unlocking
 * resumes; the danmaku of the video's game run over it and the switch stops and restarts them. */
@RunWith(RobolectricTestRunner.class)
public class HistoryVideoPlayActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
    }

    @After
    public void stop() {
        // Null when a test fails before the player activity is built.
        if (opened != null) {
            opened.pause().stop().destroy(); // leaves EventBus and the screen receiver
        }
        // The danmaku test turns the stored switch off; writing true back keeps the next test from
        // starting with danmaku off.
        SP.putBoolean("danmakuIsOpen", true).commit();
        server.stop();
    }

    /**
     * Holds the controller of the running test's player activity, which stop tears down.
     */
    private ActivityController<HistoryVideoPlayActivity> opened;

    /** Opens my history in the video tab and taps the row at that place: the player's start. */
    private Intent tapHistoryRow(int row) throws Exception {
        // Each call builds a new host, which runs as player01, signed in during setup.
        GameVideoActivity host = Robolectric.buildActivity(GameVideoActivity.class).setup().get();
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click a frame
        host.findViewById(R.id.tv_history_video).performClick();
        // Both the list view and its first row appear only after the history tab loads, so the
        // wait covers both.
        waitFor(() -> host.findViewById(R.id.rclv_history_video) != null && ((RecyclerView) host
                .findViewById(R.id.rclv_history_video)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView history = host.findViewById(R.id.rclv_history_video);
        // An explicit 480 by 4000 layout gives the list room to bind rows past the first, so a
        // later position has a view holder to tap.
        history.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 480, 4000);
        // the fast-click guard keeps its last tap across tests (and the test clock restarts): clear it
        Field guard = CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        guard.setLong(null, -1);
        history.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The player is not started here; the caller builds it from this Intent.
        return Shadows.shadowOf(host).getNextStartedActivity();
    }

    /**
     * Searches a view tree depth first for the first VideoView and returns null when there is
     * none.
     */
    private static VideoView player(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoView found = player(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aHistoryRowPlaysFullScreenAndTheScreenLockPausesIt() throws Exception {
        Intent started = tapHistoryRow(0);
        assertEquals(HistoryVideoPlayActivity.class.getName(), started.getComponent().getClassName());

        opened = Robolectric.buildActivity(HistoryVideoPlayActivity.class, started).setup();
        HistoryVideoPlayActivity activity = opened.get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // the first video starts half a second after setup
        waitFor(() -> player(activity.getWindow().getDecorView()) != null
                && player(activity.getWindow().getDecorView()).isPlaying());
        VideoView video = player(activity.getWindow().getDecorView());
        assertNotNull(video);
        assertTrue(video.isPlaying());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // past the player's start retry

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertFalse(video.isPlaying());
        // The position is read after the pause and compared after two seconds of looper time, so a
        // player that kept running would fail.
        long position = video.getCurrentPosition();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(position, video.getCurrentPosition());

        // Unlocking the screen resumes the same player.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        assertTrue(video.isPlaying());
    }

    @Test
    public void theLastVideosAskForTheNextHistoryPageAndItsVideosPlay() throws Exception {
        // eleven watched videos, newest first: the history list's first page holds ten of them
        JsonArray watched = new JsonArray();
        // Ids 11 down to 1 make video 11 the newest and video 1 the oldest, so the eleventh entry
        // lies only on the second page.
        for (int id = 11; id >= 1; id--) {
            watched.add(String.valueOf(id));
        }
        server.store.root.getAsJsonObject("videoHistory").add("1001", watched);
        opened = Robolectric.buildActivity(HistoryVideoPlayActivity.class, tapHistoryRow(0)).setup();
        HistoryVideoPlayActivity activity = opened.get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        RecyclerView pages = activity.findViewById(R.id.rclvHistoryVideo);
        // The pager starts with the ten videos of the first history page.
        assertEquals(10, pages.getAdapter().getItemCount());

        // Reaching the last of the ten loaded items makes the activity ask for the next page.
        pages.smoothScrollToPosition(9);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> pages.getAdapter().getItemCount() == 11);
        assertEquals(11, pages.getAdapter().getItemCount());
        GameVideoBean appended = (GameVideoBean) ((MultiTypeAdapter) pages.getAdapter()).getItems().get(10);
        // The second page holds one item, video 1, the oldest, which is appended at position 10.
        assertEquals("1", appended.getId());

        pages.smoothScrollToPosition(10);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        VideoView video = player(pages.findViewHolderForAdapterPosition(10).itemView);
        assertNotNull(video);
        assertTrue(video.isPlaying());
        // The appended row's player must be playing that item's own URL, read from the VideoView's
        // private field.
        assertEquals(appended.getVideoUrl(), ReflectionHelpers.getField(video, "mCurrentUrl"));
    }

    /**
     * Collects the text of each danmaku the view currently holds, in the view's order.
     */
    private static List<String> texts(DanmakuView view) {
        List<String> texts = new ArrayList<>();
        for (BaseDanmaku item : view.getDanmakus()) {
            texts.add(item.c.toString());
        }
        return texts;
    }

    @Test
    public void theGamesDanmakuRunOneByOneAndTheSwitchStopsAndRestartsThem() throws Exception {
        // Turns the switch on, whatever a previous test left stored.
        SP.putBoolean("danmakuIsOpen", true).commit();
        // history: video 3 (game 103), 12 (off sale), 1 and 5 (game 101): the player opens at video 1
        opened = Robolectric.buildActivity(HistoryVideoPlayActivity.class, tapHistoryRow(2)).setup();
        HistoryVideoPlayActivity activity = opened.get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // the first video and its danmaku start after half a second
        // These are game 101's danmaku texts, with the long one already cut short with an
        // ellipsis.
        List<String> game101 = Arrays.asList("好玩", "画面不错", "这个游戏我玩过，非常非常非常非常好玩的一...", "冲冲冲");
        waitFor(() -> activity.getDanmakuView() != null && texts(activity.getDanmakuView()).size() == 4);
        DanmakuView view = activity.getDanmakuView();
        assertEquals(game101, texts(view));
        List<BaseDanmaku> items = view.getDanmakus();
        for (int i = 1; i < items.size(); i++) {
            // Each danmaku's time must be at least 500 ms after the one before it.
            assertTrue(items.get(i).getTime() - items.get(i - 1).getTime() >= 500); // fed one by one
        }

        // Pending frame work runs before each switch click so that the click is not ignored.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.llHistoryDanmakuSwitchContainer).performClick();
        // The first click stores the switch as off and empties the view's danmaku list.
        assertFalse(SP.getBoolean("danmakuIsOpen", true));
        assertFalse(view.i());
        assertTrue(view.getDanmakus().isEmpty());

        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.llHistoryDanmakuSwitchContainer).performClick();
        // The second click brings back the same four texts, so the wait has to cover their feeding
        // again.
        waitFor(() -> view.i() && texts(view).size() == 4);
        assertTrue(view.i());
        assertEquals(game101, texts(view));
    }
}
