/*
 * Drives GameVideoActivity's video feed under Robolectric against a new StandInServer for each
 * test. Setup points SdkConstant at that server, signs player01 in and subscribes this class to
 * EventBus. Each test builds the activity and waits with waitFor until the feed's first row is
 * bound. It then clicks views and checks both what the row shows and what the server's JSON store
 * recorded. Some state outlives a single test: GameVideoFragment.selectedTab, the danmakuIsOpen
 * preference and CommonUtil's tap-guard fields. Setup, teardown and clearTapGuards reset each of
 * these before it can carry into the next test.
 */
package com.quasanex.app.huov7.video.ui.fragment;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import com.game.sdk.SdkConstant;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.ui.GameDetailActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** V1, V2, V4, V6, V7 and V10: the video tab in its stand-alone host, the danmaku switch, a video's buttons, and my history. */
@RunWith(RobolectricTestRunner.class)
public class GameVideoFragmentTest {
    /**
     * New for each test; its store.root JSON is read directly to check likes, history and
     * downloads, and its calls list records the paths that were requested.
     */
    private StandInServer server;
    /**
     * Filled by onSwitch; each test instance gets its own list, so the switch test can expect
     * exactly one entry.
     */
    private final List<DanmakuOpenOrCloseEvent> switched = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Must run before the SdkConstant assignments, because baseUrl and publicKey come from the
        // running server.
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // Every request the activity makes carries this token, so likes and history are recorded
        // for player01.
        LoginControl.setUserToken(server.signIn("player01"));
        // Registered before any activity is built, so the event posted by the danmaku click
        // reaches onSwitch.
        EventBus.getDefault().register(this);
        GameVideoFragment.selectedTab = 0; // a static: an earlier test may have left the history tab on
    }

    @After
    public void stop() {
        // The default EventBus is process-wide, so this instance would keep receiving later tests'
        // events if it stayed registered.
        EventBus.getDefault().unregister(this);
        SP.putBoolean("danmakuIsOpen", true).commit(); // the switch test turns it off
        server.stop();
    }

    /** CommonUtil's tap guards keep their last tap across tests while the test clock restarts: clear them. */
    private static void clearTapGuards() throws Exception {
        // Each name must match a static field of CommonUtil; otherwise getDeclaredField throws and
        // the test fails before any click.
        for (String name : new String[]{"lastClick200", "lastClick500", "lastClick1000"}) {
            java.lang.reflect.Field guard = CommonUtil.class.getDeclaredField(name);
            guard.setAccessible(true);
            // The fields are static, so no instance is passed; -1 puts the last tap before any
            // time the restarted clock can report.
            guard.setLong(null, -1);
        }
    }

    private static View firstVideo(GameVideoActivity activity) throws Exception {
        RecyclerView feed = activity.findViewById(R.id.rclv_recommend_video);
        // The feed loads from the server asynchronously, so position 0 has no holder right after
        // setup; waitFor polls until one is bound.
        waitFor(() -> feed.findViewHolderForAdapterPosition(0) != null);
        return feed.findViewHolderForAdapterPosition(0).itemView;
    }

    @Subscribe
    public void onSwitch(DanmakuOpenOrCloseEvent event) {
        switched.add(event);
    }

    private static int rows(RecyclerView rv) {
        // Counts zero while the list is not inflated or its adapter is not yet set, so waitFor
        // conditions can be polled from the start without a NullPointerException.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void theFeedPlaysTheSwitchTurnsDanmakuOffAndHistoryListsMyVideos() throws Exception {
        final GameVideoActivity activity = Robolectric.buildActivity(GameVideoActivity.class).setup().get();
        waitFor(() -> rows((RecyclerView) activity.findViewById(R.id.rclv_recommend_video)) > 0);
        assertTrue(rows((RecyclerView) activity.findViewById(R.id.rclv_recommend_video)) > 0);

        // The event and the preference are checked straight after the click with no wait, so both
        // are expected to happen during the click itself.
        activity.findViewById(R.id.iv_danmaku_switch).performClick();
        assertEquals(1, switched.size());
        assertFalse(switched.get(0).isOpen());
        assertFalse(SP.getBoolean("danmakuIsOpen", true)); // kept for the next start and the history player

        ShadowLooper.idleMainLooper(); // ButterKnife takes one click a frame
        // Switching to history sets the static selectedTab to 1 and fills rclv_history_video from
        // the server.
        activity.findViewById(R.id.tv_history_video).performClick();
        // Both conditions are awaited together: the tab flag and a history list of more than one
        // row.
        waitFor(() -> GameVideoFragment.selectedTab == 1
                && rows((RecyclerView) activity.findViewById(R.id.rclv_history_video)) > 1);
        assertEquals(1, GameVideoFragment.selectedTab);
        assertTrue(rows((RecyclerView) activity.findViewById(R.id.rclv_history_video)) > 1);
    }

    /**
     * Finds the video with this id in the server's store and returns its likers array, or null
     * when no video matches, which would make callers' size() throw. Gson returns the store's own
     * array, so adding to it changes what the server reports.
     */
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
        // The store's first video starts this test with no likers, so the row shows zero.
        assertEquals("0", count.getText().toString());
        // the fast-click guard keeps its last tap across tests (and the test clock restarts): clear it
        java.lang.reflect.Field guard = CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);

        // Cleared before each tap, because the second tap follows the first well inside the
        // guard's window.
        guard.setLong(null, -1);
        row.findViewById(R.id.ll_thumbs_up_container).performClick();
        waitFor(() -> "1".contentEquals(count.getText()));
        assertEquals("1", count.getText().toString());
        // The like reaches the server: video "1" gains one liker, and the history entry under
        // "1001" records video "1".
        assertEquals(1, likers("1").size());
        assertEquals("1", server.store.root.getAsJsonObject("videoHistory").getAsJsonArray("1001").get(0).getAsString());

        guard.setLong(null, -1);
        // A second tap on the same container takes the like back, and the count and likers fall to
        // zero.
        row.findViewById(R.id.ll_thumbs_up_container).performClick();
        waitFor(() -> "0".contentEquals(count.getText()));
        assertEquals("0", count.getText().toString());
        assertEquals(0, likers("1").size());
    }

    /** A count of ten thousand or more shows as 万; a like and its undo still count, the shown count stays. */
    @Test
    public void aLikeOnACountShownIn10kUnitsKeepsTheCountAsShown() throws Exception {
        // Adds 12000 ids, starting at 5000, before the activity loads, so the feed reports 12000
        // likes; 12000 / 10000 = 1.2, which shows as 1.2万.
        for (int i = 0; i < 12000; i++) likers("1").add(5000 + i);
        View row = firstVideo(Robolectric.buildActivity(GameVideoActivity.class).setup().get());
        TextView count = row.findViewById(R.id.tv_video_thumbs_up_count);
        assertEquals("1.2万", count.getText().toString());
        clearTapGuards();
        row.findViewById(R.id.ll_thumbs_up_container).performClick();
        // The row's tag holds its GameVideoBean; the shown text does not change, so the wait
        // watches isLike reaching 2 instead.
        com.quasanex.app.huov7.video.model.GameVideoBean video = (com.quasanex.app.huov7.video.model.GameVideoBean) row.getTag();
        waitFor(() -> video.getIsLike() == 2);
        assertEquals(12001, likers("1").size());
        // 12001 still shows as 1.2 in units of 10000, so the text stays the same.
        assertEquals("1.2万", count.getText().toString());
        // the row knows it is liked: the next tap takes the like back
        clearTapGuards();
        row.findViewById(R.id.ll_thumbs_up_container).performClick();
        // The server's likers count is polled here, because the row's text gives no sign of the
        // undo.
        waitFor(() -> likers("1").size() == 12000);
        assertEquals(12000, likers("1").size());
    }

    @Test
    public void theGameInfoOfAVideoOpensTheGamesPage() throws Exception {
        GameVideoActivity activity = Robolectric.buildActivity(GameVideoActivity.class).setup().get();
        View row = firstVideo(activity);
        clearTapGuards();
        row.findViewById(R.id.ll_game_info_container).performClick();
        // Robolectric records activities a test starts without launching them; this returns the
        // intent the game-info click sent.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        // The feed's first video belongs to game 101, whose id the intent carries to
        // GameDetailActivity.
        assertEquals("101", next.getStringExtra(GameDetailActivity.EXTRA_GAME_ID));
    }

    @Test
    public void theDownloadButtonAsksForStorageAndMobileDataThenFetchesTheGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric starts no service by itself: start FileDownloader's in-process service as the system would.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class,
                new Intent(app, FileDownloadService.SharedMainProcessService.class)).create().startCommand(0, 1);
        GameVideoActivity activity = Robolectric.buildActivity(GameVideoActivity.class).setup().get();
        View row = firstVideo(activity);
        // isShown is true only if the icon and all of its ancestors are visible.
        assertTrue(row.findViewById(R.id.iv_download).isShown()); // not downloaded yet: the download icon
        row.findViewById(R.id.rl_download_status_container).performClick();
        // The click first opens an explanation dialog; getLatestDialog returns the most recently
        // shown one.
        Dialog storage = ShadowDialog.getLatestDialog();
        assertEquals("下载游戏需要获取您的存储权限，\n请确定或取消申请",
                ((TextView) storage.findViewById(R.id.tv_tip_msg)).getText().toString());
        assertEquals("确定", ((TextView) storage.findViewById(R.id.tv_commit)).getText().toString());
        storage.findViewById(R.id.tv_commit).performClick();
        // Lets the permission request queued by the confirm click run on the main looper.
        ShadowLooper.idleMainLooper();
        // The request appears as a started intent that carries the requested names under
        // REQUEST_PERMISSIONS_NAMES.
        Intent request = Shadows.shadowOf(activity).getNextStartedActivity(); // the system's permission screen
        String[] asked = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // the system's part: the user allows it
        Shadows.shadowOf(app).grantPermissions(asked);
        // Robolectric never sends the permission result back, so it is delivered by hand to the
        // platform fragment tagged UsesPermission, found through getFragmentManager rather than
        // the support manager.
        activity.getFragmentManager().findFragmentByTag("UsesPermission")
                .onRequestPermissionsResult(0x5e5, asked, new int[]{PackageManager.PERMISSION_GRANTED});

        Dialog mobileData = ShadowDialog.getLatestDialog(); // Robolectric's network is mobile, not Wi-Fi
        assertEquals("当前为非WiFi网络，下载游戏将消耗手机流量，是否继续下载？",
                ((TextView) mobileData.findViewById(R.id.tv_tip_msg)).getText().toString());
        // Confirming continues on mobile data; the status container shows at once, before any
        // bytes arrive.
        mobileData.findViewById(R.id.tv_confirm).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.download_status_container).getVisibility());
        TasksManager tasks = TasksManager.getInstance();
        // The download runs on the FileDownloader service started at the top of this test;
        // TasksManager reports when game 101 is complete.
        waitFor(() -> tasks.getStatus("101") == TasksManager.STATUS_COMPLETED);
        assertEquals(TasksManager.STATUS_COMPLETED, tasks.getStatus("101"));
        assertTrue(server.calls.contains("games/game-101.apk"));
        // The saved file must hold 4096 bytes, as served for the path games/game-101.apk.
        assertEquals(4096, new File(tasks.getTaskModelByGameId("101").getPath()).length());
        // Removes the task so a later test does not find game 101 already downloaded.
        tasks.deleteTask(tasks.getTaskModelByGameId("101"));
    }

    /**
     * Searches the view tree depth-first and returns the first VideoView found, or null when the
     * row holds none yet.
     */
    private static com.dueeeke.videoplayer.player.VideoView player(View view) {
        if (view instanceof com.dueeeke.videoplayer.player.VideoView) return (com.dueeeke.videoplayer.player.VideoView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                com.dueeeke.videoplayer.player.VideoView found = player(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Sends a DOWN at now and an UP 50 ms later, both at (5,5) in the view's own coordinates, then
     * lets the main looper run past the double-tap window.
     */
    private static void singleTap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(450, java.util.concurrent.TimeUnit.MILLISECONDS); // no second tap within 400 ms
    }

    @Test
    public void aSingleTapOnTheVideoPausesItAndTheNextResumesIt() throws Exception {
        GameVideoActivity activity = Robolectric.buildActivity(GameVideoActivity.class).setup().get();
        View row = firstVideo(activity);
        // The first row starts playing by itself once bound; the wait covers both the player being
        // attached and playback starting.
        waitFor(() -> player(row) != null && player(row).isPlaying());
        com.dueeeke.videoplayer.player.VideoView video = player(row);
        assertTrue(video.isPlaying());
        // The centre icon comes from the com.wangle.dongyoudi resources; it is visible while
        // paused and gone while playing.
        View centre = row.findViewById(com.wangle.dongyoudi.R.id.center_start);

        // The tap goes to the heart view laid over the video, which takes the single tap.
        singleTap(row.findViewById(R.id.heart));
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, centre.getVisibility());

        singleTap(row.findViewById(R.id.heart));
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, centre.getVisibility());
    }
}
