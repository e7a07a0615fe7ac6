/*
 * Checks the game download path from end to end. A game detail page's download button hands a task
 * to TasksManager, FileDownloader fetches the file from the test server, and the finished file
 * then shows in the download manager's completed list. Setup points SdkConstant at a fresh server,
 * including the default package URL, and starts FileDownloader's in-process service by hand. await
 * alternates short main-looper idles with real sleeps, because the download runs on background
 * threads whose callbacks come back on the main thread. The second half empties a game's download
 * link in the server's stored data and checks that its task falls back to the default package.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonElement;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The tall screen qualifier gives the lists room to lay their rows out as children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DownloadManagerActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // The package used when a game's detail gives no download link; the second half of the
        // test depends on it.
        SdkConstant.DEFAULT_DOWNLOAD_URL = server.baseUrl() + "files/game.apk";
        // Robolectric starts no service by itself: start FileDownloader's in-process service as the system
        // would; its start command is what connects FileDownloader to it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SharedMainProcessService.class);
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, intent).create().startCommand(0, 1);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Up to 400 rounds of about 20 ms each, so roughly 8 s plus idle time; it returns quietly on
     * timeout, which is why an assertion follows each call.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            // FileDownloader hands its callbacks to the main thread in short delayed batches.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            // The real sleep gives the background download threads time to progress; idling the
            // looper alone would not.
            Thread.sleep(20);
        }
    }

    @Test
    public void aGameDownloadedFromItsPageIsListedAsFinishedAndOneWithoutAUrlGetsTheSettingsPackage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        intent.putExtra(GameDetailActivity.EXTRA_GAME_ID, "102");
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // The game arrives asynchronously, and the download button is tapped only once it has
        // loaded.
        await(() -> detail.getGame() != null);
        TextView status = detail.findViewById(R.id.tv_down_status);
        assertEquals("下载", status.getText().toString());
        detail.findViewById(R.id.pb_down).performClick();
        TasksManager tm = TasksManager.getInstance();
        // Waits on TasksManager's status for game 102 rather than on the UI, and the next line
        // asserts it because await does not fail by itself.
        await(() -> tm.getStatus("102") == TasksManager.STATUS_COMPLETED);
        assertEquals(TasksManager.STATUS_COMPLETED, tm.getStatus("102"));
        TasksManagerModel model = tm.getTaskModelByGameId("102");
        File file = new File(model.getPath());
        // The length and the leading game id marker show that the whole package for game 102 was
        // written.
        assertEquals(8192, file.length());
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").startsWith("APK:102;"));
        // server.calls records the requested paths, so this shows the download used the game's own
        // link.
        assertTrue(server.calls.contains("games/game-102.apk"));
        // The button text changes only after the completion callback has reached the main thread.
        await(() -> "安装".contentEquals(status.getText()));
        assertEquals("安装", status.getText().toString());

        DownloadManagerActivity manager = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        com.flyco.tablayout.SlidingTabLayout tabs = manager.findViewById(R.id.tablayout_download);
        tabs.setCurrentTab(1);
        RecyclerView complete = manager.findViewById(R.id.rv_download_complete);
        // The wait ends once the completed list has laid out exactly one row.
        await(() -> complete != null && complete.getChildCount() == 1);
        TextView name = complete.getChildAt(0).findViewById(com.wangle.dongyoudi.R.id.tv_game_name);
        assertEquals("剑影江湖", name.getText().toString());
        // Removes the finished task from the shared TasksManager instance.
        tm.deleteTask(model);

        // a game whose page gives no download URL downloads the package the settings name
        for (JsonElement game : server.store.root.getAsJsonArray("detailGames")) {
            // Edits the stored detail for game 101 in place, so the page built next reads an empty
            // downlink.
            if (game.getAsJsonObject().get("gameid").getAsString().equals("101")) {
                game.getAsJsonObject().addProperty("downlink", "");
            }
        }
        // The same intent is reused with the id replaced by 101.
        intent.putExtra(GameDetailActivity.EXTRA_GAME_ID, "101");
        GameDetailActivity other = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        await(() -> other.getGame() != null);
        other.findViewById(R.id.pb_down).performClick();
        TextView otherStatus = other.findViewById(R.id.tv_down_status);
        await(() -> "安装".contentEquals(otherStatus.getText()));
        assertEquals("安装", otherStatus.getText().toString());
        TasksManagerModel fallback = tm.getTaskModelByGameId("101");
        // With an empty link, the task's URL is the default package set in start.
        assertEquals(server.baseUrl() + "files/game.apk", fallback.getUrl());
        assertEquals(new File("stubs/server/files/game.apk").length(), new File(fallback.getPath()).length());
        tm.deleteTask(fallback);
    }
}
