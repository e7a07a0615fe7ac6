/*
 * Claims the first gift card on the gift-bag screen against a StandInServer. The test checks that
 * the dialog shows the code the server recorded for player01, then that the reloaded list marks
 * the card 已领取. start signs player01 in and resets CommonUtil's lastClick500 tap guard through
 * reflection so the first tap of the test is not refused.
 */
package com.quasanex.app.huov7.activitesGiftBag.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.util.CommonUtil;
import com.wangle.dongyoudi.R;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import standin.StandInServer;

/** A 648 card claimed from the gift-bag screen shows its code, and the card reads as taken. */
@RunWith(RobolectricTestRunner.class)
public class ActivitesGiftBagActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
        // The guard is a private static field, hence reflection with a null target; -1 as the last
        // tap time makes the next tap count as fresh.
        java.lang.reflect.Field guard = CommonUtil.class.getDeclaredField("lastClick500");
        guard.setAccessible(true);
        guard.setLong(null, -1);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void claimedCardShowsItsCode() throws Exception {
        ActivitesGiftBagActivity activity = Robolectric.buildActivity(ActivitesGiftBagActivity.class).setup().get();
        assertEquals("我的礼包", ((TextView) activity.findViewById(R.id.tv_gift_record)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rl_game_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measuring and laying out the list by hand creates its row views, so getChildAt(0)
        // returns the first card rather than null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.getChildAt(0).findViewById(R.id.tv_receive).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_cdkey) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String code = ((TextView) dialog.findViewById(R.id.tv_cdkey)).getText().toString();
        // The dialog must show exactly the code stored under takenBy.player01 for the first card
        // in the server's giftCards.
        assertEquals(server.store.root.getAsJsonArray("giftCards").get(0).getAsJsonObject()
                .getAsJsonObject("takenBy").get("player01").getAsString(), code);

        // confirming closes the dialog and reloads the list, where the card now reads as taken
        dialog.findViewById(R.id.tv_copy).performClick();
        // Layout is redone on every poll so each check reads the row bound to the reloaded data.
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            return "已领取".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_receive)).getText().toString());
        });
        assertEquals("已领取", ((TextView) list.getChildAt(0).findViewById(R.id.tv_receive)).getText().toString());
    }
}
