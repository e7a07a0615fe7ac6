/*
 * Tests the lucky buy screens in Robolectric against a local StandInServer. These cover the first
 * price band's list, the server checks a buy tap passes through before the confirm dialog, the
 * records of paid orders, the search by game and the type filter. Tests edit goods and orders
 * directly in server.store and read server.calls to see which routes were hit. open() waits for
 * the three band-1 rows. buyFirst() taps the first row and pumps the main looper while the checks
 * answer. start() resets the static tap guard, so the first tap of each test counts.
 */
package com.quasanex.app.huov7.luckybuy.ui;

import static com.quasanex.app.huov7.Waits.assertSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyBean;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/** Lucky buy: the list by price band and game type, and the checks before the confirm dialog; the paid pick-ups; the search by game. */
@RunWith(RobolectricTestRunner.class)
public class LuckyBuyTest {
    private StandInServer server;
    /**
     * player01's user record in the store; tests change it before opening the activity to steer
     * the checks.
     */
    private JsonObject user;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
        user = server.store.user("player01");
        // Every test starts with identify_status 2 on the user; the minor test adds adult false on
        // top of it.
        user.addProperty("identify_status", 2);
        // the tap guard remembers the last tap across tests, while each test's clock starts anew
        java.lang.reflect.Field last = com.quasanex.app.huov7.util.CommonUtil.class.getDeclaredField("lastClick500");
        last.setAccessible(true);
        // Setting -1 on the static field means the first tap of a test is never taken as a repeat
        // of an earlier test's tap.
        last.setLong(null, -1);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Counts only LuckyBuyBean items, so items of other types in the adapter are left out.
     */
    private static int rows(RecyclerView list) {
        int n = 0;
        for (Object o : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (o instanceof LuckyBuyBean) n++;
        }
        return n;
    }

    /**
     * Returns the store's live goods object, so later edits change the server's next answer;
     * returns null when no goods has that id.
     */
    private JsonObject goods(int id) {
        for (JsonElement e : server.store.root.getAsJsonObject("luckybuy").getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goodsId").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Taps "buy" on the first row (goods 301) and lets the checks answer. */
    private void buyFirst(RecyclerView list) throws Exception {
        // Advances the main looper clock by one second, which also moves the clock on from the
        // previous tap before this one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a fresh holder for position 0 instead of reading a laid-out child, so
        // no layout pass is needed.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        // The call count before the tap; the final assert compares against it to show that the tap
        // reached the server.
        int calls = server.calls.size();
        assertEquals("购买", ((TextView) holder.itemView.findViewById(R.id.tv_buy)).getText().toString());
        holder.itemView.findViewById(R.id.tv_buy).performClick();
        // 50 rounds of 20 ms, about one second, give the background calls and their main-thread
        // callbacks time to finish.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(server.calls.size() > calls);
    }

    private RecyclerView open() throws Exception {
        LuckyBuyActivity activity = Robolectric.buildActivity(LuckyBuyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // band 1 (under 10 yuan): 301, 302, 303
        assertSoon(() -> rows(list) == 3);
        return list;
    }

    @Test
    public void anAdultBuysThroughTheConfirmDialog() throws Exception {
        RecyclerView list = open();
        buyFirst(list);
        // The adult path reaches buyCheck, and the confirm text includes the server name stored
        // with goods 301.
        assertTrue(server.calls.contains("luckyBuy/buyCheck"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tv_content)).getText().toString().contains("双线1服"));
    }

    @Test
    public void buyCheckStates() throws Exception {
        RecyclerView list = open();
        // With status 1 the check refuses with the lock toast, and the list reloads without that
        // goods.
        goods(301).addProperty("status", 1);
        buyFirst(list);
        assertEquals("该商品被锁定", ShadowToast.getTextOfLatestToast());
        assertSoon(() -> rows(list) == 2);

        goods(301).addProperty("status", 0);
        list.getAdapter();
        // An unpaid order by player01 for goods 302, created now, makes the next tap fail the
        // pending-order check even though 301 is open again.
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "L1");
        order.addProperty("goodsId", 302);
        order.addProperty("buyer", "player01");
        order.addProperty("state", "unpaid");
        order.addProperty("createTime", System.currentTimeMillis() / 1000);
        server.store.root.getAsJsonObject("luckybuy").getAsJsonArray("orders").add(order);
        // Posting the update event makes the list reload, bringing 301 back as the third row.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.quasanex.app.huov7.luckybuy.model.UpdateLuckyBuyListEvent());
        assertSoon(() -> rows(list) == 3);
        buyFirst(list);
        assertEquals("您有待支付的订单", ShadowToast.getTextOfLatestToast());

        // Cancelling the order clears the pending-order check, so status 3 is the next thing the
        // tap meets.
        order.addProperty("state", "cancelled");
        goods(301).addProperty("status", 3);
        buyFirst(list);
        assertEquals("该商品已出售", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMinorNeverReachesTheBuyCheck() throws Exception {
        // With adult false, the age lookup stops the flow before the buy check.
        user.addProperty("adult", false);
        RecyclerView list = open();
        buyFirst(list);
        // The age lookup was called and the buy check never was.
        assertTrue(server.calls.contains("user/addictionInfo"));
        assertFalse(server.calls.contains("luckyBuy/buyCheck"));
        // the under-age tip says why; only its button closes it
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(((TextView) tip.findViewById(com.wangle.dongyoudi.R.id.tv_tip)).getText().toString().contains("未成年"));
        // Only the tip's own cancel button closes it; the assert after it shows the dialog is
        // gone.
        tip.findViewById(com.wangle.dongyoudi.R.id.tv_cancel).performClick();
        assertFalse(tip.isShowing());
    }

    @Test
    public void paidPickUpsShowInTheRecords() throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "L9");
        order.addProperty("goodsId", 302);
        order.addProperty("buyer", "player01");
        order.addProperty("state", "unpaid");
        order.addProperty("createTime", System.currentTimeMillis() / 1000);
        server.store.root.getAsJsonObject("luckybuy").getAsJsonArray("orders").add(order);
        // The order is marked paid before any page opens, so the records load it on their first
        // request.
        standin.TradeRoutes.markLuckyBuyPaid(server, "L9");

        LuckyBuyActivity activity = Robolectric.buildActivity(LuckyBuyActivity.class).setup().get();
        activity.findViewById(R.id.tv_buy_record).performClick();
        // Robolectric only records the started intent, so the test builds the records activity
        // from that intent itself.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        LuckyBuyRecordActivity records = Robolectric.buildActivity(LuckyBuyRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertSoon(() -> list.getAdapter().getItemCount() == 1
                && ((MultiTypeAdapter) list.getAdapter()).getItems().get(0) instanceof com.quasanex.app.huov7.luckybuy.model.LuckyBuyRecordBean);
        // Measure and layout give the list real children; without them getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals("三国霸业", ((TextView) list.getChildAt(0).findViewById(R.id.tv_game_name)).getText().toString());
        // The price is shown with the U+00A5 sign and one decimal place.
        assertEquals("\u00A58.0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void searchNarrowsTheListToOneGameAndKeepsTheName() throws Exception {
        LuckyBuyActivity activity = Robolectric.buildActivity(LuckyBuyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertSoon(() -> rows(list) == 3);
        assertEquals("搜索", activity.findViewById(R.id.iv_search).getContentDescription().toString());
        assertEquals("购买记录", ((TextView) activity.findViewById(R.id.tv_buy_record)).getText().toString());
        activity.findViewById(R.id.iv_search).performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        LuckyBuySearchActivity search = Robolectric.buildActivity(LuckyBuySearchActivity.class, next).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("三国");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView games = search.findViewById(R.id.recyclerView);
        assertSoon(() -> games.getAdapter().getItemCount() == 1);
        games.measure(0, 0);
        games.layout(0, 0, 1000, 3000);
        // Tapping the single result narrows the list in the still-open lucky buy activity to that
        // game.
        games.getChildAt(0).performClick();

        assertSoon(() -> rows(list) == 1);
        assertEquals("三国霸业", ((TextView) activity.findViewById(R.id.ll_game_name_container).findViewById(R.id.tv_game_name)).getText().toString());
        // The one remaining row is goods 302.
        assertEquals(302, ((LuckyBuyBean) ((MultiTypeAdapter) list.getAdapter()).getItems().get(0)).getGoodsId());
        // the name stays in the search history
        LuckyBuySearchActivity again = Robolectric.buildActivity(LuckyBuySearchActivity.class).setup().get();
        // A fresh search activity, built with no intent, lists the previously searched name first
        // in its history.
        android.widget.LinearLayout history = again.findViewById(R.id.ll_history);
        assertEquals("三国霸业", ((TextView) history.getChildAt(0)).getText().toString());
    }

    @Test
    public void theTypeFilterNarrowsTheListAndShowsTheType() throws Exception {
        LuckyBuyActivity activity = Robolectric.buildActivity(LuckyBuyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertSoon(() -> rows(list) == 3);
        // The filter button opens a dialog whose type list loads from the server.
        activity.findViewById(R.id.iv_goods_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView types = filter.findViewById(R.id.rv_game_type);
        // the types of game/gametype
        assertSoon(() -> types.getAdapter().getItemCount() == 4);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 3000);
        // The third type entry, index 2, is the one chosen.
        assertEquals("策略", ((TextView) types.getChildAt(2).findViewById(R.id.tv_game_classify)).getText().toString());
        types.getChildAt(2).performClick();
        // Choosing a type closes the dialog.
        assertFalse(filter.isShowing());

        // band 1 holds one goods of that type: 302
        assertSoon(() -> rows(list) == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals("三国霸业", ((TextView) list.getChildAt(0).findViewById(R.id.tv_game_name)).getText().toString());
        assertEquals("策略", ((TextView) activity.findViewById(R.id.ll_game_name_container).findViewById(R.id.tv_game_name)).getText().toString());
    }
}
