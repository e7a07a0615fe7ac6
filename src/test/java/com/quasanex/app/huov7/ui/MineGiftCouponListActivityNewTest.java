/*
 * Checks the gift-card claim endpoint and the gift list in MineGiftCouponListActivityNew against
 * StandInServer. claim builds the request body and decoding callback, sends them through RxVolley
 * and waits until either callback fills its slot. The tests then check the codes returned and the
 * refusals for repeat or sold-out claims. They also open the gift list with type 1 to compare
 * codes, and follow a row into MyExchangeGiftDetailActivity to test copying its code to the
 * clipboard.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonObject;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.activitesGiftBag.model.GiftBagGetRequestBean;
import com.quasanex.app.huov7.activitesGiftBag.model.GiftBagRequestBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.task.model.MineExchangeGiftBean;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/** Claiming a 648 card, as ActivitesGiftBagActivity sends it, and its code in my gifts. */
@RunWith(RobolectricTestRunner.class)
public class MineGiftCouponListActivityNewTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Claims a card the way ActivitesGiftBagActivity.receiveGift does; answers the card or the refusal. */
    private Object[] claim(String cardId) throws InterruptedException {
        // Slot 0 receives the decoded card on success and slot 1 the failure message; the wait
        // below returns as soon as either is set.
        Object[] result = new Object[2];
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new GiftBagGetRequestBean(cardId)));
        HttpCallbackDecode<GiftBagRequestBean> cb = new HttpCallbackDecode<GiftBagRequestBean>(RuntimeEnvironment.getApplication(), build.getAuthkey()) {
            @Override
            public void onDataSuccess(GiftBagRequestBean data) {
                result[0] = data;
            }

            @Override
            public void onFailure(String code, String msg) {
                result[1] = msg;
            }
        };
        // Toasts and the loading view are switched off because the callback is built on the
        // application context, not on a visible activity.
        cb.setShowTs(false);
        cb.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("gameRechargeCard/get"), build.getHttpParams(), cb);
        waitFor(() -> result[0] != null || result[1] != null);
        return result;
    }

    @Test
    public void claimedCardCodeShowsInMyGifts() throws Exception {
        LoginControl.setUserToken(server.signIn("player01"));
        GiftBagRequestBean got = (GiftBagRequestBean) claim("1")[0];
        // A successful claim answers with status 2 and the card's code.
        assertEquals(2, got.getStatus());
        assertEquals("XHYZ-648-A1", got.getCdk());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineGiftCouponListActivityNew.class);
        intent.putExtra("type", 1);
        MineGiftCouponListActivityNew activity = Robolectric.buildActivity(MineGiftCouponListActivityNew.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        waitFor(() -> adapter.getItems().size() >= 2);
        List<?> items = adapter.getItems();
        // There must be exactly two rows: the code just claimed comes first, then one the store
        // already held for player01.
        assertEquals(2, items.size());
        assertEquals("XHYZ-648-A1", ((MineExchangeGiftBean) items.get(0)).getCode());
        assertEquals("LCBY-NEW-0001", ((MineExchangeGiftBean) items.get(1)).getCode());
    }

    @Test
    public void aCardIsClaimedOncePerUserAndUntilItsStockIsGone() throws Exception {
        // Adds player02 with mem_id 1003 straight to the server's user list so that signIn can
        // issue a token for it.
        JsonObject other = new JsonObject();
        other.addProperty("username", "player02");
        other.addProperty("mem_id", "1003");
        server.store.root.getAsJsonArray("users").add(other);

        LoginControl.setUserToken(server.signIn("player01"));
        // Card 2 gives player01 one code; a second claim by the same user is refused, with no
        // data.
        assertEquals("LCBY-648-B1", ((GiftBagRequestBean) claim("2")[0]).getCdk());
        Object[] again = claim("2");
        assertNull(again[0]);
        assertEquals("您已领取过该礼包", again[1]);

        LoginControl.setUserToken(server.signIn("player02"));
        // player01's claim used up card 2, so player02 gets the sold-out refusal. Card 3 gives the
        // same refusal without any claim here, so the store must start it with no stock.
        assertEquals("礼包已被领完", claim("2")[1]);
        assertEquals("礼包已被领完", claim("3")[1]);
    }

    @Test
    public void myGiftOpensItsDetailWhoseCodeIsCopied() throws Exception {
        LoginControl.setUserToken(server.signIn("player01"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineGiftCouponListActivityNew.class);
        intent.putExtra("type", 1);
        MineGiftCouponListActivityNew activity = Robolectric.buildActivity(MineGiftCouponListActivityNew.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 1);
        // Laying out creates row 0, so its option button can be read and the row clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("复制", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.btn_option)).getText().toString());
        // The click only records the started intent; Robolectric does not launch it, so the detail
        // activity is built from that intent by hand.
        list.getChildAt(0).performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        MyExchangeGiftDetailActivity detail = Robolectric.buildActivity(MyExchangeGiftDetailActivity.class, opened).setup().get();
        assertEquals("LCBY-NEW-0001", ((android.widget.TextView) detail.findViewById(R.id.tv_gift_number)).getText().toString());
        assertEquals("复制", ((android.widget.TextView) detail.findViewById(R.id.tv_copy_cdk)).getText().toString());
        detail.findViewById(R.id.tv_copy_cdk).performClick();
        // The copy button must put the code on the system clipboard as the first item of the
        // primary clip.
        android.content.ClipboardManager clip = (android.content.ClipboardManager) detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("LCBY-NEW-0001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
