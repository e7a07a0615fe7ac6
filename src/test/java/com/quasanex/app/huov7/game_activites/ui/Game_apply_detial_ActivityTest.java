package com.quasanex.app.huov7.game_activites.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.wangle.dongyoudi.R;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

/** G1/G2: an activity's detail leads to its application form, which wants a small account first. */
@RunWith(RobolectricTestRunner.class)
public class Game_apply_detial_ActivityTest {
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

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailOpensTheFormWhichAsksForAnAccount() throws Exception {
        Intent launched = new Intent(RuntimeEnvironment.getApplication(), Game_apply_detial_Activity.class).putExtra("id", "71");
        Game_apply_detial_Activity detail = Robolectric.buildActivity(Game_apply_detial_Activity.class, launched).setup().get();
        waitFor(() -> "星海远征单日累充返利".equals(text(detail, R.id.tv_activity_name)));
        assertEquals("活动时间：2025-10-01 至 2030-12-31", text(detail, R.id.tv_activity_time));

        detail.findViewById(R.id.tv_apply).performClick();
        Intent form = shadowOf(detail).getNextStartedActivity();
        assertEquals(71L, form.getLongExtra("activityId", 0L));
        Apply_game_Activity apply = Robolectric.buildActivity(Apply_game_Activity.class, form).setup().get();
        waitFor(() -> "星海远征单日累充返利".equals(text(apply, R.id.tv_activity_name)));

        apply.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择小号", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("game/activityApply"));
    }
}
