/*
 * Checks the invite-and-earn screens against a StandInServer as player01. It covers
 * MakeMoneyActivity's income and friend count, CommRecordActivity's income records and the invite
 * share. The share test taps invite and picks a platform in the dialog. It then reads both the
 * shares that ShareSDK recorded and the share notices the server stored. assertSoon retries each
 * check because the screens fill from asynchronous requests.
 */
package com.quasanex.app.huov7.share.ui;

import static com.quasanex.app.huov7.Waits.assertSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import standin.StandInServer;

/** Invite and earn: my income and friends, the invite share, and the income records. */
@RunWith(RobolectricTestRunner.class)
public class MakeMoneyTest {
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

    @Test
    public void showsMyIncomeAndFriends() throws Exception {
        MakeMoneyActivity activity = Robolectric.buildActivity(MakeMoneyActivity.class).setup().get();
        // The null check keeps the retry going while the view is not yet present.
        assertSoon(() -> activity.findViewById(R.id.tv_friends) != null
                && "2".equals(((TextView) activity.findViewById(R.id.tv_friends)).getText().toString()));
        // tv_income is read only after tv_friends shows data, so the response has arrived by then.
        assertEquals("8.50", ((TextView) activity.findViewById(R.id.tv_income)).getText().toString());
    }

    @Test
    public void incomeRecordsListTheRewards() throws Exception {
        // The type extra is 1, and player01's seeded data gives two rows for it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommRecordActivity.class).putExtra("type", 1);
        CommRecordActivity activity = Robolectric.buildActivity(CommRecordActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter may be set only after loading, so it is null-checked before counting.
        assertSoon(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void inviteSharesTheLinkAndReportsIt() throws Exception {
        MakeMoneyActivity activity = Robolectric.buildActivity(MakeMoneyActivity.class).setup().get();
        // The invite waits for the screen's data, because the share title and text asserted below
        // come from it.
        assertSoon(() -> activity.findViewById(R.id.tv_friends) != null
                && "2".equals(((TextView) activity.findViewById(R.id.tv_friends)).getText().toString()));
        // Clearing the recorded shares leaves only this tap's share in the list read below.
        cn.sharesdk.framework.ShareSDK.clearRecordedShares();
        assertEquals("邀请好友", ((TextView) activity.findViewById(R.id.tv_invite)).getText().toString());
        activity.findViewById(R.id.tv_invite).performClick();
        assertSoon(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_wx).performClick();
        // The dialog is already closed right after the platform tap.
        assertTrue(!dialog.isShowing());
        com.google.gson.JsonArray shares = server.store.root.getAsJsonObject("share").getAsJsonArray("shares");
        assertSoon(() -> shares.size() == 2); // notifyNew on the tap, notify with the share id on completion
        java.util.List<cn.sharesdk.framework.ShareSDK.Share> done = cn.sharesdk.framework.ShareSDK.getRecordedShares();
        assertEquals(1, done.size());
        assertEquals(cn.sharesdk.wechat.friends.Wechat.NAME, done.get(0).platform);
        // The expected link is built from the server's base URL, so the share has to carry the
        // link the server returned.
        String url = server.baseUrl() + "invite?code=1001";
        assertTrue(done.get(0).toString(), done.get(0).params.containsValue(url));
        // the title and text come from the share data, the text with my nickname
        assertTrue(done.get(0).toString(), done.get(0).params.containsValue("一起来玩，福利领不停"));
        assertTrue(done.get(0).toString(), done.get(0).params.containsValue("玩家一号邀你一起玩，注册就送新人福利"));
        boolean reported = false;
        // At least one stored notice must carry a shareid, which is the report sent on completion.
        for (com.google.gson.JsonElement e : shares) reported |= e.getAsJsonObject().has("shareid");
        assertTrue(reported);
    }
}
