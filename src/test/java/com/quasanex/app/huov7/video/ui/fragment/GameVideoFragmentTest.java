package com.quasanex.app.huov7.video.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.GameVideoActivity;
import com.quasanex.app.huov7.video.model.DanmakuOpenOrCloseEvent;
import com.quasanex.app.huov7.util.CommonUtil;
import com.welvivex.control.LoginControl;
import com.welvivex.log.SP;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.StandInServer;

/** V1, V2 and V10: the video tab in its stand-alone host, the danmaku switch, and my history. */
@RunWith(RobolectricTestRunner.class)
public class GameVideoFragmentTest {
    private StandInServer server;
    private final List<DanmakuOpenOrCloseEvent> switched = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onSwitch(DanmakuOpenOrCloseEvent event) {
        switched.add(event);
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static int rows(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void theFeedPlaysTheSwitchTurnsDanmakuOffAndHistoryListsMyVideos() throws Exception {
        final GameVideoActivity activity = Robolectric.buildActivity(GameVideoActivity.class).setup().get();
        waitFor(() -> rows((RecyclerView) activity.findViewById(R.id.rclv_recommend_video)) > 0);
        assertTrue(rows((RecyclerView) activity.findViewById(R.id.rclv_recommend_video)) > 0);

        activity.findViewById(R.id.iv_danmaku_switch).performClick();
        assertEquals(1, switched.size());
        assertFalse(switched.get(0).isOpen());
        assertFalse(SP.getBoolean("danmakuIsOpen", true)); // kept for the next start and the history player

        ShadowLooper.idleMainLooper(); // ButterKnife takes one click a frame
        activity.findViewById(R.id.tv_history_video).performClick();
        waitFor(() -> GameVideoFragment.selectedTab == 1
                && rows((RecyclerView) activity.findViewById(R.id.rclv_history_video)) > 1);
        assertEquals(1, GameVideoFragment.selectedTab);
        assertTrue(rows((RecyclerView) activity.findViewById(R.id.rclv_history_video)) > 1);
    }

    private JsonArray likers(String videoId) {
        for (JsonElement e : server.store.root.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(videoId)) {
                return e.getAsJsonObject().getAsJsonArray("likers");
            }
        }
        return null;
    }

    @Test
    public void aLikeCountsMeOnceAndASecondTapTakesItBack() throws Exception {
        GameVideoActivity activity = Robolectric.buildActivity(GameVideoActivity.class).setup().get();
        RecyclerView feed = activity.findViewById(R.id.rclv_recommend_video);
        waitFor(() -> feed.findViewHolderForAdapterPosition(0) != null);
        View row = feed.findViewHolderForAdapterPosition(0).itemView;
        TextView count = row.findViewById(R.id.tv_video_thumbs_up_count);
        assertEquals("0", count.getText().toString());
        // the fast-click guard keeps its last tap across tests (and the test clock restarts): clear it
        java.lang.reflect.Field guard = CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);

        guard.setLong(null, -1);
        row.findViewById(R.id.ll_thumbs_up_container).performClick();
        waitFor(() -> "1".contentEquals(count.getText()));
        assertEquals("1", count.getText().toString());
        assertEquals(1, likers("1").size());
        assertEquals("1", server.store.root.getAsJsonObject("videoHistory").getAsJsonArray("1001").get(0).getAsString());

        guard.setLong(null, -1);
        row.findViewById(R.id.ll_thumbs_up_container).performClick();
        waitFor(() -> "0".contentEquals(count.getText()));
        assertEquals("0", count.getText().toString());
        assertEquals(0, likers("1").size());
    }
}
