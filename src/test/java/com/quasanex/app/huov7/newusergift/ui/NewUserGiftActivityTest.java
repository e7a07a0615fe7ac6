/*
 * Tests the new-user gift pages in Robolectric against a local StandInServer. Each page is opened
 * the way the app opens it: startTaskAndOpen() posts freshman/startTask through RxVolley, and its
 * success callback calls NewUserGiftActivity.start on a plain host activity. The intent recorded
 * on that host is then built into the page. The host is kept in opener so the big-gift test can
 * start its own page from it. Every claim is checked both on screen and in the player's welfare
 * score in server.store, and a repeated claim must leave the score unchanged.
 */
package com.quasanex.app.huov7.newusergift.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.Waits;
import com.quasanex.app.huov7.coupon.ui.CouponActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.CommonUtil;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewUserGiftActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
        java.lang.reflect.Field guard = CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        // Setting -1 on the static guard means the first tap of a test is never taken as a repeat
        // of an earlier test's tap.
        guard.setLong(null, -1);
    }

    @After
    public void stop() {
        server.stop();
    }

    private int serverScore() {
        // Reads player01's welfare score from the store; it throws if the scores entry is missing.
        return server.store.root.getAsJsonObject("welfare").getAsJsonObject("scores").get("player01").getAsInt();
    }

    /** As MainActivity (and the king-kong tile) does it: freshman/startTask, then the page with isLogin true. */
    private Intent startTaskAndOpen() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // The body is an empty BaseRequestBean; the same build supplies the authkey the decode
        // callback needs.
        HttpParamsBuild hpb = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        // An array so that the anonymous callback can set the flag.
        boolean[] started = {false};
        RxVolley.a(AppApi.getUrl("freshman/startTask"), hpb.getHttpParams(), new HttpCallbackDecode<Object>(app, hpb.getAuthkey(), true) {
            @Override
            public void onDataSuccess(Object data) {
                started[0] = true;
                NewUserGiftActivity.start(app, true);
            }
        });
        // Blocks until the callback has run, so the next started intent already exists when it is
        // read.
        waitFor(() -> started[0]);
        // Kept for theBigGiftsDailyLoginIsClaimedOnceAndRaisesTheShare, which starts the big-gift
        // page from the same host.
        opener = app;
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    private Activity opener;

    @Test
    public void aDaysGiftIsClaimedOnce() throws Exception {
        NewUserGiftActivity activity = Robolectric.buildActivity(NewUserGiftActivity.class, startTaskAndOpen()).setup().get();
        LinearLayout gifts = activity.findViewById(R.id.ll_new_user_gifts);
        // Two gift rows come from the server.
        waitFor(() -> gifts.getChildCount() == 2);
        assertEquals("新人第1天，剩余1天", ((TextView) activity.findViewById(R.id.tv_new_user_day)).getText().toString());
        TextView status = gifts.getChildAt(0).findViewById(R.id.tv_guide_gift_status);
        assertEquals("领取", status.getText().toString());

        status.performClick();
        waitFor(() -> "已领取".contentEquals(((TextView) gifts.getChildAt(0).findViewById(R.id.tv_guide_gift_status)).getText()));
        // The first day's gift leaves the stored score at 400.
        assertEquals(400, serverScore());
        RecyclerView received = activity.findViewById(R.id.rlv_new_user_received);
        assertEquals(1, received.getAdapter().getItemCount());

        // the same gift again is refused and the score stays
        activity.getGift("score_day1", "");
        waitFor(() -> "该礼包已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该礼包已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(400, serverScore());

        // the card gift: the chosen card (the second) is named with its code, and "查看" finds it among my coupons
        waitFor(() -> gifts.getChildCount() == 2);
        Waits.clearClickGuards();
        // Opening the card gift shows its card list, whose second card is chosen.
        gifts.getChildAt(1).findViewById(R.id.tv_guide_gift_status).performClick();
        RecyclerView cards = activity.findViewById(R.id.rlv_new_user_cards);
        waitFor(() -> cards.getChildCount() == 2);
        Waits.clearClickGuards();
        assertEquals("领取", ((TextView) cards.getChildAt(1).findViewById(R.id.tv_apply)).getText().toString());
        cards.getChildAt(1).findViewById(R.id.tv_apply).performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // the received list lies below the small screen: lay it out to read its row
        received.measure(0, 0);
        // The 2000 px height leaves room for the received row, which would otherwise have no child
        // to read.
        received.layout(0, 0, 1000, 2000);
        assertEquals("剑影江湖30元充值卡（nc2）", ((TextView) received.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        Waits.clearClickGuards();
        received.getChildAt(0).findViewById(R.id.tv_status).performClick();
        // The received row's status button starts CouponActivity, whose recorded intent is built
        // here.
        Intent mine = Shadows.shadowOf(activity).getNextStartedActivity();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, mine).setup().get();
        // The first fragment of CouponActivity holds the available coupons, and three are expected
        // there.
        RecyclerView available = coupons.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> available.getAdapter() != null && available.getAdapter().getItemCount() == 3 && available.getChildCount() > 0);
        assertEquals("仅限【剑影江湖】使用", ((TextView) available.getChildAt(0).findViewById(R.id.tv_festival_name)).getText().toString());
    }

    @Test
    public void theBigGiftsDailyLoginIsClaimedOnceAndRaisesTheShare() throws Exception {
        startTaskAndOpen();
        NewUserBigGiftActivity.start(opener);
        Intent intent = Shadows.shadowOf(opener).getNextStartedActivity();
        NewUserBigGiftActivity activity = Robolectric.buildActivity(NewUserBigGiftActivity.class, intent).setup().get();
        RecyclerView day = activity.findViewById(R.id.rlv_big_gift_day);
        TextView progress = activity.findViewById(R.id.tv_big_gift_progress);
        // Waits for both day tasks to be loaded and laid out before the first one is read.
        waitFor(() -> day.getAdapter().getItemCount() == 2 && day.getChildCount() == 2);
        assertTrue(progress.getText().toString().startsWith("已完成0/4"));
        View claim = day.getChildAt(0).findViewById(R.id.iv_get_gift);
        assertEquals(View.VISIBLE, claim.getVisibility());
        assertEquals("领取", claim.getContentDescription().toString());

        claim.performClick();
        waitFor(() -> progress.getText().toString().startsWith("已完成1/4"));
        // 1 of 4 tasks done gives 25% of the 1000 points.
        assertEquals("已完成1/4，可得1000积分（25%）", progress.getText().toString());
        assertEquals(350, serverScore());
        assertEquals(View.GONE, day.getChildAt(0).findViewById(R.id.iv_get_gift).getVisibility());

        // Calls claim directly with the same task id; the already-claimed toast comes back and the
        // score stays at 350.
        activity.claim("400001");
        waitFor(() -> "奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(350, serverScore());
    }
}
