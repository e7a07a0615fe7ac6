/*
 * Exercises TasksManager and the GameDetailDownView button against a StandInServer that serves
 * game files, with FileDownloader running its in-process service. start binds that service by
 * hand; the tap tests also start it with a start command. Each test moves through statuses that
 * TasksManager reports and that the button shows only after updateProgress, and it ends by
 * deleting its tasks. tap clears CommonUtil's lastClick1000 guard before every click, and stop
 * clears it after every test.
 */
package com.quasanex.app.huov7.down;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import com.game.sdk.SdkConstant;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TasksManagerTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // Robolectric binds no service by itself: hand FileDownloader its in-process service, as the system would.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SharedMainProcessService.class);
        // The binder from onBind is registered for the service's component, so a bindService for
        // it connects to this service object.
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, bind).create().get();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SharedMainProcessService.class),
                service.onBind(bind));
    }

    @After
    public void stop() throws Exception {
        // CommonUtil's tap guard keeps its last tap across tests while the test clock restarts: clear it.
        java.lang.reflect.Field guard = com.quasanex.app.huov7.util.CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        guard.setLong(null, -1);
        server.stop();
    }

    @Test
    public void deletedTaskIsNoneAgain() throws Exception {
        TasksManager tm = TasksManager.getInstance();
        // addTask registers game 102 with its download URL on the server and returns the model
        // whose path the file is written to.
        TasksManagerModel model = tm.addTask("102", "剑影江湖", "", server.baseUrl() + "games/game-102.apk", 1, "com.example.game102");
        new File(model.getPath()).getParentFile().mkdirs();
        // Three bytes at the task's path are enough for getStatus to report completed; no download
        // runs in this test.
        Files.write(new File(model.getPath()).toPath(), new byte[]{1, 2, 3});
        assertEquals(TasksManager.STATUS_COMPLETED, tm.getStatus("102"));
        model.setStatus(1);
        // deleteTask must both drop the task, so the status falls back to none, and remove the
        // file at its path.
        tm.deleteTask(model);
        assertEquals(TasksManager.STATUS_NONE, tm.getStatus("102"));
        assertTrue(!new File(model.getPath()).exists());
    }

    /** The download button's tap in each state: 100 fetch, 104 install, 105 launch, 106 fetch again. */
    @Test
    public void aTapDoesWhatTheTaskStatusSays() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // FileDownloader connects to its in-process service on the service's start command.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class,
                new Intent(app, FileDownloadService.SharedMainProcessService.class)).create().startCommand(0, 1);
        TasksManager tm = TasksManager.getInstance();
        com.quasanex.app.huov7.view.GameDetailDownView button = new com.quasanex.app.huov7.view.GameDetailDownView(app);
        button.setGame("102", "剑影江湖", "", server.baseUrl() + "games/game-102.apk", "com.example.game102");
        android.widget.TextView text = button.findViewById(com.quasanex.app.huov7.R.id.tv_down_status);
        android.view.View tap = button.findViewById(com.quasanex.app.huov7.R.id.pb_down);
        assertEquals("下载", text.getText().toString());
        tap.performClick();
        // Polling the manager's status, not the label, since the label only changes when
        // updateProgress is called.
        waitFor(() -> tm.getStatus("102") == TasksManager.STATUS_COMPLETED);
        button.updateProgress();
        assertEquals("安装", text.getText().toString());
        // The file must be 8192 bytes, the full length this test expects from the server for
        // game-102.apk.
        assertEquals(8192, new File(tm.getTaskModelByGameId("102").getPath()).length());

        // FileProvider keeps the roots of the first test that used it (another data folder): forget them.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a static map, so it outlives the application each test gets; clearing it lets
        // FileProvider build roots for this test's data folder when the install intent is made.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The main looper is idled before each tap here so work queued by earlier steps runs
        // first.
        ShadowLooper.idleMainLooper();
        tap.performClick();
        Intent install = Shadows.shadowOf(app).getNextStartedActivity();
        // A completed task's tap starts the package installer: ACTION_VIEW with the APK MIME type,
        // and the application records one install.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(1, ((com.quasanex.app.huov7.base.AileApplication) app).getInstallApkRecords().size());

        // The installer put the game on the device: the task counts as installed and the tap opens it.
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.example.game102";
        // The package info plus a launcher resolve entry make the package manager report the game
        // as installed with an activity to open; refreshTasks rereads that state.
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.game102");
        android.content.pm.ResolveInfo main = new android.content.pm.ResolveInfo();
        main.activityInfo = new android.content.pm.ActivityInfo();
        main.activityInfo.packageName = "com.example.game102";
        main.activityInfo.name = "com.example.game102.Main";
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, main);
        tm.refreshTasks();
        assertEquals(TasksManager.STATUS_INSTALLED, tm.getStatus("102"));
        button.updateProgress();
        assertEquals("打开", text.getText().toString());
        ShadowLooper.idleMainLooper();
        tap.performClick();
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        // The open tap starts an intent aimed at the game's package.
        assertEquals("com.example.game102", open.getComponent().getPackageName());
        tm.deleteTask(tm.getTaskModelByGameId("102"));

        // A file the server doesn't have fails (106); the tap asks for it again.
        button.setGame("101", "星河战纪", "", server.baseUrl() + "games/none.apk", "com.example.game101");
        ShadowLooper.idleMainLooper();
        tap.performClick();
        waitFor(() -> tm.getStatus("101") == TasksManager.STATUS_ERROR);
        button.updateProgress();
        assertEquals("重试", text.getText().toString());
        // server.calls logs each requested path; counting none.apk requests before and after the
        // tap shows the retry reached the server again.
        long asked = server.calls.stream().filter("games/none.apk"::equals).count();
        ShadowLooper.idleMainLooper();
        tap.performClick();
        waitFor(() -> server.calls.stream().filter("games/none.apk"::equals).count() > asked);
        assertTrue(server.calls.stream().filter("games/none.apk"::equals).count() > asked);
        // The retry fails the same way; waiting for the error status lets deleteTask remove a
        // settled task.
        waitFor(() -> tm.getStatus("101") == TasksManager.STATUS_ERROR);
        tm.deleteTask(tm.getTaskModelByGameId("101"));
    }
    /** Caught mid-way (the server sends the file slowly): 101 ignores a tap, 102 pauses (103), 103 goes on to the end. */
    @Test
    public void aRunningDownloadPausesAndGoesOnByTaps() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class,
                new Intent(app, FileDownloadService.SharedMainProcessService.class)).create().startCommand(0, 1);
        // 250 ms between pages keeps the download running long enough to be caught waiting and
        // then downloading.
        server.pageDelayMs = 250;
        TasksManager tm = TasksManager.getInstance();
        com.quasanex.app.huov7.view.GameDetailDownView button = new com.quasanex.app.huov7.view.GameDetailDownView(app);
        button.setGame("102", "剑影江湖", "", server.baseUrl() + "games/game-102.apk", "com.example.game102");
        android.widget.TextView text = button.findViewById(com.quasanex.app.huov7.R.id.tv_down_status);
        android.view.View tap = button.findViewById(com.quasanex.app.huov7.R.id.pb_down);
        tap(tap);
        waitFor(() -> tm.getStatus("102") == TasksManager.STATUS_WAITING);
        button.updateProgress();
        assertEquals("等待中", text.getText().toString());
        tap(tap);
        // The raw model status must still be 0 after the tap made while waiting.
        assertEquals(0, tm.getTaskModelByGameId("102").getStatus());

        waitFor(() -> tm.getStatus("102") == TasksManager.STATUS_DOWNLOADING);
        button.updateProgress();
        // While downloading, the label is a percentage.
        assertTrue(text.getText().toString().endsWith("%"));
        tap(tap);
        waitFor(() -> tm.getStatus("102") == TasksManager.STATUS_PAUSED);
        button.updateProgress();
        assertEquals("继续", text.getText().toString());
        // Paused before the end, so the percent is below 100.
        assertTrue(tm.getPercent(tm.getTaskModelByGameId("102").getId()) < 100);

        // Without the delay the resumed download runs straight to the end; a final length of 8192
        // shows the resume produced a whole file.
        server.pageDelayMs = 0;
        tap(tap);
        waitFor(() -> tm.getStatus("102") == TasksManager.STATUS_COMPLETED);
        assertEquals(TasksManager.STATUS_COMPLETED, tm.getStatus("102"));
        assertEquals(8192, new File(tm.getTaskModelByGameId("102").getPath()).length());
        tm.deleteTask(tm.getTaskModelByGameId("102"));
    }

    /**
     * Clears the guard and runs pending main-thread work before every click, so consecutive taps
     * in one test are each taken as a new tap.
     */
    private static void tap(android.view.View view) throws Exception {
        java.lang.reflect.Field guard = com.quasanex.app.huov7.util.CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        guard.setLong(null, -1);
        ShadowLooper.idleMainLooper();
        view.performClick();
    }
}
