package com.quasanex.app.huov7.down;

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
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, bind).create().get();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SharedMainProcessService.class),
                service.onBind(bind));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void deletedTaskIsNoneAgain() throws Exception {
        TasksManager tm = TasksManager.getInstance();
        TasksManagerModel model = tm.addTask("102", "剑影江湖", "", server.baseUrl() + "games/game-102.apk", 1, "com.example.game102");
        new File(model.getPath()).getParentFile().mkdirs();
        Files.write(new File(model.getPath()).toPath(), new byte[]{1, 2, 3});
        assertEquals(TasksManager.STATUS_COMPLETED, tm.getStatus("102"));
        model.setStatus(1);
        tm.deleteTask(model);
        assertEquals(TasksManager.STATUS_NONE, tm.getStatus("102"));
        assertTrue(!new File(model.getPath()).exists());
    }
}
