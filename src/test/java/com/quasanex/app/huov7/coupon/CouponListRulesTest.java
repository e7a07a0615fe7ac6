/*
 * Calls the coupon list endpoints through the app's HTTP stack, with no screen, and checks how the
 * server splits player01's coupons into available and unavailable lists. load builds the request
 * from a CouponRequestBean(0, 20), sends it with RxVolley and idles the main looper until the
 * decoding callback fills its result. The test then edits the stored coupon data in place and
 * loads again to see the split change.
 */
package com.quasanex.app.huov7.coupon;

import static org.junit.Assert.assertEquals;

import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonElement;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.coupon.model.CouponRequestBean;
import com.quasanex.app.huov7.coupon.model.CouponResultBean;
import com.quasanex.app.huov7.http.AppApi;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** My coupon lists as the coupon tabs ask for them: a used or expired coupon is in the unavailable list. */
@RunWith(RobolectricTestRunner.class)
public class CouponListRulesTest {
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

    private CouponResultBean load(String path) throws InterruptedException {
        CouponResultBean[] out = new CouponResultBean[1];
        // The callback gets its auth key from the same build that made the params, so the reply is
        // decoded with the key of this request.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new CouponRequestBean(0, 20)));
        HttpCallbackDecode<CouponResultBean> cb = new HttpCallbackDecode<CouponResultBean>(RuntimeEnvironment.getApplication(), build.getAuthkey()) {
            @Override
            public void onDataSuccess(CouponResultBean data) {
                out[0] = data;
            }
        };
        // Toasts and loading display are turned off; the callback is given the application, not an
        // activity.
        cb.setShowTs(false);
        cb.setShowLoading(false);
        RxVolley.a(AppApi.getUrl(path), build.getHttpParams(), cb);
        // Up to 250 rounds of 20 ms, about 5 seconds, idling the main looper each round so the
        // callback posted there runs. On timeout null is returned and the caller's first use of it
        // fails.
        for (int i = 0; i < 250 && out[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return out[0];
    }

    @Test
    public void usedCouponMovesToTheUnavailableList() throws Exception {
        CouponResultBean available = load("coupon/availableList");
        // Before the change: 2 available, 1 unavailable, and the first available coupon is for
        // game 302.
        assertEquals(2, available.getAvailableCount());
        assertEquals(1, available.getUnavailableCount());
        assertEquals(302L, available.getList().get(0).getGameId());

        // the game's payment spends coupon 11
        for (JsonElement e : server.store.root.getAsJsonObject("coupons").getAsJsonArray("player01")) {
            // isUsed 2 on coupon 11 is the state the next load must treat as spent.
            if (e.getAsJsonObject().get("id").getAsLong() == 11) e.getAsJsonObject().addProperty("isUsed", 2);
        }
        // Available drops from 2 to 1 and unavailable grows from 1 to 2, with the spent coupon
        // second, after the one already there; its type is 2.
        assertEquals(1, load("coupon/availableList").getList().size());
        CouponResultBean unavailable = load("coupon/unavailableList");
        assertEquals(2, unavailable.getList().size());
        assertEquals(2, unavailable.getList().get(1).isUsed());
        assertEquals(2, unavailable.getList().get(1).getType());
    }
}
