package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SigninNewActivityTest {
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

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void signingInAddsScoreOnceADay() throws Exception {
        SigninNewActivity activity = Robolectric.buildActivity(SigninNewActivity.class).setup().get();
        TextView sign = activity.findViewById(R.id.tv_signin);
        TextView score = activity.findViewById(R.id.tv_my_score);
        waitFor(() -> "签到".contentEquals(sign.getText()));
        assertEquals("我的积分：300", score.getText().toString());

        // the fast-click guard keeps its last tap across tests (and the test clock restarts): clear it
        java.lang.reflect.Field guard = com.quasanex.app.huov7.util.CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        guard.setLong(null, -1);
        sign.performClick();
        waitFor(() -> "今日已签到".contentEquals(sign.getText()));
        assertEquals("我的积分：310", score.getText().toString());
        assertFalse(sign.isEnabled());

        // A second sign-in the same day is refused and the score stays.
        int before = server.calls.size();
        activity.signIn();
        waitFor(() -> server.calls.size() > before + 1);
        assertTrue(server.calls.contains("sign/sign"));
        assertEquals("我的积分：310", score.getText().toString());
    }
}
