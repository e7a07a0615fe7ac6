/*
 * Drives MainActivity under Robolectric against a StandInServer to check the return gift for the
 * seeded user back01. start() points the SDK at the server, clears a tap guard, signs in and
 * removes every pending update so that startup reaches the gift chain. The test waits for the gift
 * dialog, claims the gift with a tap and checks the score, VIP expiry and coupon the server
 * stored. It then calls receiveReturnGift directly to see a second claim refused.
 */
package com.quasanex.app.huov7.olduser_recurrence.view;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.welvivex.control.LoginControl;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import standin.StandInServer;

/** A returning user (seeded back01, 30 days away) gets the gift dialog at start and claims it once. */
@RunWith(RobolectricTestRunner.class)
public class OldUserRecurrenceDialogUtilTest {
    private StandInServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        // Both SdkConstant fields are static, so they are set before any activity is built and
        // sends its first request.
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // lastClick500 is static and outlives a single test, so it is set to -1 to make sure the
        // claim tap below is not taken as a repeat.
        ReflectionHelpers.setStaticField(CommonUtil.class, "lastClick500", -1L);
        // The token is set before the activity is built, so the startup requests are made as
        // back01.
        LoginControl.setUserToken(server.signIn("back01"));
        // the gift chain starts only when no update is pending: no update offered, none kept from an earlier start
        server.store.root.getAsJsonObject("startup").remove("up_info");
        EventBus.getDefault().removeStickyEvent(StartupResultBean.UpdateInfo.class);
    }

    @After
    public void stop() {
        // controller stays null when the test fails before building the activity, so the check
        // avoids a second error in teardown.
        if (controller != null) controller.windowFocusChanged(false);
        server.stop();
    }

    /**
     * Picks the gift dialog out of every dialog shown so far by its tv_get button, because startup
     * can show other dialogs too. It returns null until the gift dialog appears.
     */
    private static Dialog giftDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tv_get) != null) return d;
        }
        return null;
    }

    /**
     * Reads back01's score from the server's store, so the claim is judged by what the server
     * granted and not by what the screen shows.
     */
    private int score() {
        return server.store.root.getAsJsonObject("welfare").getAsJsonObject("scores").get("back01").getAsInt();
    }

    @Test
    public void theReturnGiftShowsAtStartAndIsClaimedOnce() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The startup requests run asynchronously, so the dialog appears some time after setup()
        // returns.
        waitFor(() -> giftDialog() != null);
        Dialog dialog = giftDialog();
        // The server's call log is the failure message, so a missing dialog shows which requests
        // startup made.
        assertNotNull(String.valueOf(server.calls), dialog);
        assertEquals("30天不见，有你回来真好，这是我们\n精心为您准备的礼物，请收下！",
                ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());
        // score 200, VIP 3 days, a 10 yuan coupon (no month card)
        assertEquals(3, ((RecyclerView) dialog.findViewById(R.id.rlv_welfare)).getAdapter().getItemCount());

        dialog.findViewById(R.id.tv_get).performClick();
        waitFor(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertEquals("领取成功，可前往个人中心查看", ShadowToast.getTextOfLatestToast());
        // The expected total includes the 200 points listed in the dialog.
        assertEquals(250, score());
        // every listed item is granted: 3 VIP days and the 10 yuan coupon beside the score
        assertEquals(java.time.LocalDate.now().plusDays(3).toString(), server.store.root.getAsJsonObject("vipMember")
                .getAsJsonObject("members").getAsJsonObject("back01").get("expire").getAsString());
        assertEquals(10, server.store.root.getAsJsonObject("coupons").getAsJsonArray("back01").get(0).getAsJsonObject().get("amount").getAsInt());

        // taken: a second claim is refused and the score stays
        new OldUserRecurrenceDialogUtil().receiveReturnGift(activity);
        // The score check that follows shows that the refused claim granted nothing.
        waitFor(() -> "领取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(250, score());
    }
}
