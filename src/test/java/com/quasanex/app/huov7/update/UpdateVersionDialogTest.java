/*
 * Shows UpdateVersionDialog over a bare activity with release notes, a version and a download URL
 * on StandInServer, then checks the texts and the cancel button. Confirming downloads the file and
 * reports a folder through onDownloadFinished. It also starts an install activity, which the test
 * matches against the downloaded file.
 */
package com.quasanex.app.huov7.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateVersionDialogTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void offersTheNewVersionAndInstallsItsDownload() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener write the result that the test then
        // reads.
        String[] finished = new String[1];
        new UpdateVersionDialog().show(activity, true, "1. 修复已知问题", "1.88.0", server.baseUrl() + "files/update.apk",
                new UpdateVersionDialog.ConfirmDialogListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onDownloadFinished(String path) {
                        finished[0] = path;
                    }
                });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog puts a V in front of the version it was given.
        assertEquals("V1.88.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("1. 修复已知问题", ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel_tv).getVisibility());
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.cancel_tv)).getText().toString());
        dialog.findViewById(R.id.confirm_tv).performClick();
        // Polls up to 250 times with 20 ms sleeps, about five seconds, running main-looper work
        // each round so that callbacks posted to the main thread can fire.
        for (int i = 0; i < 250 && finished[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull(finished[0]);
        assertTrue(server.calls.contains("files/update.apk"));
        // The reported path is listed as a directory, which must hold exactly one .apk file.
        File[] apks = new File(finished[0]).listFiles((dir, name) -> name.endsWith(".apk"));
        assertEquals(1, apks.length);
        // The download must have the same length as the file at that path, so a partial download
        // fails.
        assertEquals(new File("stubs/server/files/update.apk").length(), apks[0].length());
        Intent install = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        // The install intent uses the APK MIME type and points at the downloaded file by name.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith(apks[0].getName()));
    }
}
