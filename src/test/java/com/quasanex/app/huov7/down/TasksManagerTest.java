package com.quasanex.app.huov7.down;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import com.game.sdk.SdkConstant;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.quasanex.app.huov7.util.IGameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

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
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, bind).create().get();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SharedMainProcessService.class),
                service.onBind(bind));
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private IGameLayout button(String gameId) {
        BaseGameDownModel m = new BaseGameDownModel();
        m.setGameId(gameId);
        m.setGameName("星海远征");
        m.setUrl(server.baseUrl() + "files/game-" + gameId + ".apk");
        m.setPackageName("com.example.game" + gameId);
        return () -> m;
    }

    @Ignore("FileDownloader's in-process service is bound but the task never reaches the stand-in yet")
    @Test
    public void tapDownloadsTheGameOverLoopback() throws Exception {
        TasksManager tm = TasksManager.getInstance();
        assertEquals(TasksManager.STATUS_NONE, tm.getStatus("101"));
        assertEquals("下载", tm.getStatusText("101"));
        DownloadHelper.download("101", button("101"));
        await(() -> tm.getStatus("101") == TasksManager.STATUS_COMPLETED);
        assertEquals(TasksManager.STATUS_COMPLETED, tm.getStatus("101"));
        assertEquals("安装", tm.getStatusText("101"));
        TasksManagerModel model = tm.getTaskModelByGameId("101");
        File file = new File(model.getPath());
        assertEquals(4096, file.length());
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").startsWith("APK:101;"));
        assertTrue(server.calls.contains("files/game-101.apk"));
    }

    @Test
    public void deletedTaskIsNoneAgain() throws Exception {
        TasksManager tm = TasksManager.getInstance();
        TasksManagerModel model = tm.addTask("102", "剑影江湖", "", server.baseUrl() + "files/game-102.apk", 1, "com.example.game102");
        new File(model.getPath()).getParentFile().mkdirs();
        Files.write(new File(model.getPath()).toPath(), new byte[]{1, 2, 3});
        assertEquals(TasksManager.STATUS_COMPLETED, tm.getStatus("102"));
        model.setStatus(1);
        tm.deleteTask(model);
        assertEquals(TasksManager.STATUS_NONE, tm.getStatus("102"));
        assertTrue(!new File(model.getPath()).exists());
    }
}
