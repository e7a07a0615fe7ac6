/*
 * Runs IncomeAndSpendDetailActivity under Robolectric against a local StandInServer and checks its
 * first tab. Setup points the SDK's base URL and public key at the server. The test signs in
 * player01 and opens the activity with position 0. It polls the main looper until the list holds
 * four rows, then lays the list out so that row views exist. It checks the first row's amount and
 * remark label, and that the list request reached the server.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** The recharge records tab lists my recharges, newest first. */
@RunWith(RobolectricTestRunner.class)
public class IncomeAndSpendDetailActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        // The SDK reads these static fields when it builds requests, so they must be set before
        // any activity is created.
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsMyRechargesNewestFirst() throws Exception {
        LoginControl.setUserToken(server.signIn("player01"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomeAndSpendDetailActivity.class);
        intent.putExtra("position", 0);
        IncomeAndSpendDetailActivity activity = Robolectric.buildActivity(IncomeAndSpendDetailActivity.class, intent).setup().get();
        RecyclerView list = null;
        // Polls up to 250 times with 20 ms sleeps, about five seconds in all. The answer arrives
        // off the main thread and only reaches the adapter once the main looper has run.
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            list = activity.findViewById(R.id.recyclerView);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 4) break;
            Thread.sleep(20);
        }
        assertEquals(4, list.getAdapter().getItemCount());
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // needs these two calls first.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView amount = list.getChildAt(0).findViewById(R.id.tv_amount);
        // The first row must show the amount with two decimals and a leading minus, "-648.00".
        assertEquals("-648.00", amount.getText().toString());
        // The remark label is the first child inside the row's ll_remark_cotainer group.
        assertEquals("平台币", ((TextView) ((android.view.ViewGroup) list.getChildAt(0).findViewById(R.id.ll_remark_cotainer)).getChildAt(0)).getText().toString());
        assertEquals(true, server.calls.contains("user/consume/cslist"));
    }
}
