/*
 * Walks from the coupon centre to the user's coupons and on to a game's detail against a
 * StandInServer. Along the way it checks the game rows, the tab titles with their counts, the
 * small-account label on each coupon and the game id a coupon opens. The tall w400dp-h1600dp
 * screen lets both game rows and both coupons be laid out at once, so getChildAt reaches them
 * without scrolling. stop clears CommonUtil's lastClick1000 guard before stopping the server.
 */
package com.quasanex.app.huov7.coupon.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import standin.StandInServer;

/** The coupon centre, its way to my coupons, the two tabs with their counts, using a coupon. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
    }

    @After
    public void stop() throws Exception {
        // CommonUtil's tap guard keeps its last tap across tests while the test clock restarts: clear it.
        java.lang.reflect.Field guard = com.quasanex.app.huov7.util.CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        guard.setLong(null, -1);
        server.stop();
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void centreLeadsToMyCouponsWhoseGameCouponOpensTheGame() throws Exception {
        SnatchCouponActivity centre = Robolectric.buildActivity(SnatchCouponActivity.class).setup().get();
        RecyclerView games = centre.findViewById(R.id.recyclerView);
        // Child count, not item count: the wait ends only once both game rows exist as views.
        waitFor(() -> games.getChildCount() == 2);
        assertEquals("星河战纪", ((TextView) games.getChildAt(0).findViewById(R.id.tv_game_name)).getText().toString());

        centre.findViewById(R.id.iv_titleRight).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still receives it.
        waitFor(() -> shadowOf(centre).peekNextStartedActivity() != null);
        Intent mine = shadowOf(centre).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), mine.getComponent().getClassName());
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, mine).setup().get();
        SlidingTabLayout tabs = coupons.findViewById(R.id.tablayout);
        // A title gains its count in brackets once the counts arrive, so the wait is on the
        // closing bracket of the second title.
        waitFor(() -> tabs.getTitleView(1).getText().toString().endsWith(")"));
        assertEquals("可用优惠券(2)", tabs.getTitleView(0).getText().toString());
        assertEquals("不可用优惠券(1)", tabs.getTitleView(1).getText().toString());

        // The first fragment holds the available tab; its list is found inside that fragment's
        // view, since another tab's list shares the recyclerView id.
        RecyclerView available = coupons.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> available.getChildCount() == 2);
        // a coupon tied to a small account names it; one not tied to any shows no small account
        assertEquals(View.GONE, available.getChildAt(0).findViewById(R.id.tv_small_account).getVisibility());
        assertEquals("小号：小号一", ((TextView) available.getChildAt(1).findViewById(R.id.tv_small_account)).getText().toString());
        // The first coupon belongs to game 302; tapping it must open GameDetailActivity with that
        // id as a string extra.
        available.getChildAt(0).performClick();
        Intent game = shadowOf(coupons).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("302", game.getStringExtra(GameDetailActivity.EXTRA_GAME_ID));
    }
}
