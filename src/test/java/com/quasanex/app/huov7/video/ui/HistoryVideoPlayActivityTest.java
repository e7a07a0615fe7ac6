package com.quasanex.app.huov7.video.ui;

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
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.GameVideoActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** V10 → V11 with R1: a history row opens the full-screen player; locking the screen pauses it, unlocking resumes. */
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
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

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
        GameVideoActivity host = Robolectric.buildActivity(GameVideoActivity.class).setup().get();
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click a frame
        host.findViewById(R.id.tv_history_video).performClick();
        waitFor(() -> host.findViewById(R.id.rclv_history_video) != null && ((RecyclerView) host
                .findViewById(R.id.rclv_history_video)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView history = host.findViewById(R.id.rclv_history_video);
        // the fast-click guard keeps its last tap across tests (and the test clock restarts): clear it
        Field guard = CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        guard.setLong(null, -1);
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(HistoryVideoPlayActivity.class.getName(), started.getComponent().getClassName());

        HistoryVideoPlayActivity activity = Robolectric.buildActivity(HistoryVideoPlayActivity.class, started).setup().get();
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
        long position = video.getCurrentPosition();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(position, video.getCurrentPosition());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        assertTrue(video.isPlaying());
    }
}
