/*
 * Covers selling and browsing trades as player01. It tests SellSmallAccountNewActivity with its
 * game and sub-account pickers, editing a rejected listing, the status filter of my listings, my
 * purchases with deleting their record, and the trade news list. Robolectric only records started
 * intents, so started() polls for the next one and each test builds the screen from it. row()
 * binds an adapter row by hand so that clicks reach its listeners without layout. buyAndPay makes
 * a paid purchase over plain HTTP before any screen loads.
 */
package com.quasanex.app.huov7.shop.ui;

import static com.quasanex.app.huov7.Waits.assertSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MainDealUpdateEvent;
import com.quasanex.app.huov7.shop.model.GoodsBean;
import com.quasanex.app.huov7.shop.model.GoodsModelNew;
import com.quasanex.app.huov7.shop.ui.fragment.DealFragment;
import com.quasanex.app.huov7.shop.ui.fragment.MyTransactionFragment;
import com.welvivex.control.LoginControl;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.StandInServer;
import standin.TradeRoutes;

/** Selling a small account (edit, pickers and form) and opening the market's rows, my transactions' lists, the trade news. */
@RunWith(RobolectricTestRunner.class)
public class SellAccountTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
        // The flag is static, so it is reset here to keep an earlier test's value from carrying
        // over.
        MyTransactionFragment.hasLoaded = false;
    }

    @After
    public void stop() {
        server.stop();
    }

    private static int rows(RecyclerView list, Class<?> type) {
        // Returns -1 while there is no adapter yet, so a count check inside assertSoon fails and
        // retries instead of throwing.
        if (list.getAdapter() == null) return -1;
        List<?> items = ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems();
        int n = 0;
        for (Object o : items) {
            if (type.isInstance(o)) n++;
        }
        return n;
    }

    /** Binds row i of the list and returns its view, as the list shows it. */
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** The next screen the app started, of the given class. */
    private static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Polls up to 250 times with 20 ms pauses, about 5 s in all. It idles the main looper each
        // time so that posted work which starts the screen gets to run.
        for (int i = 0; i < 250 && next[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            // The intent is read from the application, so a start from any of the test's
            // activities is seen.
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(next[0] != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private JsonObject goods(int id) {
        for (JsonElement e : server.store.root.getAsJsonObject("trade").getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static MyTransactionFragment mine(DealNewActivity activity) {
        // Taps the my-transactions tab first, because the child fragment is looked up only after
        // that tap.
        DealFragment deal = (DealFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        deal.getView().findViewById(R.id.tv_tab_mine).performClick();
        return (MyTransactionFragment) deal.getChildFragmentManager().findFragmentById(R.id.fl_my_transaction);
    }

    /** player01 buys player02's listing 101; the test itself marks the order paid. */
    private void buyAndPay() throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                com.quasanex.app.huov7.http.AppApi.getUrl("deal/account/buy")).openConnection();
        com.kymjs.rxvolley.client.HttpParams params = com.quasanex.app.huov7.http.AppApi.buildParams("deal/account/buy");
        params.put("id", "101");
        // The body comes from params.e(), and a leading "?" is dropped before it is written as
        // form data.
        String body = params.e().toString();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write((body.startsWith("?") ? body.substring(1) : body).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        // The new order's id is "D" followed by next_order_id - 1, which assumes the counter moved
        // past the order just made. For example, a counter of 5 gives D4.
        TradeRoutes.markPaid(server, "D" + (server.store.root.getAsJsonObject("trade").get("next_order_id").getAsInt() - 1));
    }

    @Test
    public void sellingASmallAccountPutsItOnTheMarket() throws Exception {
        DealNewActivity activity = Robolectric.buildActivity(DealNewActivity.class).setup().get();
        DealFragment deal = (DealFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        RecyclerView market = deal.getView().findViewById(R.id.recyclerView);
        // Three listings are there before selling.
        assertSoon(() -> rows(market, GoodsModelNew.class) == 3);
        deal.getView().findViewById(R.id.tv_sell).performClick();
        SellSmallAccountNewActivity sell = Robolectric.buildActivity(SellSmallAccountNewActivity.class,
                started(SellSmallAccountNewActivity.class)).setup().get();
        assertEquals("我要卖号", text(sell, R.id.tv_titleName));

        sell.findViewById(R.id.tv_choose_game).performClick();
        ChooseSaleGameActivity games = Robolectric.buildActivity(ChooseSaleGameActivity.class,
                started(ChooseSaleGameActivity.class)).setup().get();
        RecyclerView gameList = games.findViewById(R.id.recyclerView);
        assertSoon(() -> gameList.getAdapter().getItemCount() == 2);
        row(gameList, 0).performClick();
        // Picking a row finishes the picker, and the chosen name shows on the sell form.
        assertTrue(games.isFinishing());
        assertEquals("仙侠奇缘", text(sell, R.id.tv_choose_game));

        sell.findViewById(R.id.tv_choose_account).performClick();
        Intent pick = started(ChooseSmallAccountActivity.class);
        // The chosen game's id, "11", is passed to the sub-account picker.
        assertEquals("11", pick.getStringExtra("gameId"));
        ChooseSmallAccountActivity accounts = Robolectric.buildActivity(ChooseSmallAccountActivity.class, pick).setup().get();
        RecyclerView accountList = accounts.findViewById(R.id.recyclerView);
        assertSoon(() -> accountList.getAdapter().getItemCount() == 1);
        row(accountList, 0).performClick();
        assertTrue(accounts.isFinishing());
        assertEquals("小号A", text(sell, R.id.tv_choose_account));

        ((EditText) sell.findViewById(R.id.et_title)).setText("剑心 45 级");
        ((EditText) sell.findViewById(R.id.et_price)).setText("50");
        // A price of 50 shows 45.0 on hand.
        assertEquals("到手 \u00A5 45.0", text(sell, R.id.tv_income));
        sell.findViewById(R.id.tv_submit).performClick();
        assertSoon(sell::isFinishing);
        // The new listing is stored under id 200 with status "2".
        JsonObject listed = goods(200);
        assertEquals(90201, listed.get("mgMemId").getAsLong());
        assertEquals("2", listed.get("status").getAsString());
        // The market refreshes only on this event.
        EventBus.getDefault().post(new MainDealUpdateEvent());
        assertSoon(() -> rows(market, GoodsModelNew.class) == 4);

        // Every market row opens its detail (the new listing carries its game's picture; game 12's stands)
        List<?> items = ((me.drakeet.multitype.MultiTypeAdapter) market.getAdapter()).getItems();
        // Non-goods items are skipped, and i stays the adapter position so that row() binds the
        // matching row.
        for (int i = 0; i < items.size(); i++) {
            if (!(items.get(i) instanceof GoodsModelNew)) continue;
            GoodsModelNew goods = (GoodsModelNew) items.get(i);
            row(market, i).performClick();
            Intent detail = started(GoodsDetailNewActivity.class);
            assertEquals(goods.getId(), detail.getIntExtra("id", 0));
            // isVerticalImg is true only for game 12.
            assertEquals(goods.getGameId() == 12, detail.getBooleanExtra("isVerticalImg", false));
        }
    }

    @Test
    public void editingARejectedListingPutsItBackOnSale() throws Exception {
        DealNewActivity activity = Robolectric.buildActivity(DealNewActivity.class).setup().get();
        RecyclerView mySell = mine(activity).getView().findViewById(R.id.recyclerView);
        assertSoon(() -> rows(mySell, GoodsModelNew.class) == 3);
        assertEquals("编辑", ((TextView) row(mySell, 0).findViewById(R.id.tv_edit)).getText().toString());
        // Row 0 is 105 because the list is newest first, and the edit screen receives it as
        // goodsId.
        row(mySell, 0).findViewById(R.id.tv_edit).performClick(); // 105, rejected
        Intent edit = started(SellSmallAccountNewActivity.class);
        assertEquals(105, edit.getIntExtra("goodsId", 0));
        SellSmallAccountNewActivity sell = Robolectric.buildActivity(SellSmallAccountNewActivity.class, edit).setup().get();
        assertEquals("编辑商品", text(sell, R.id.tv_titleName));
        // The edit form is filled asynchronously from the server with the current price of 20.0.
        assertSoon(() -> "20.0".equals(text(sell, R.id.et_price)));
        ((EditText) sell.findViewById(R.id.et_price)).setText("25");
        sell.findViewById(R.id.tv_submit).performClick();
        assertSoon(sell::isFinishing);
        // Resubmitting sets status "2", the same as a listing put on sale.
        assertEquals("2", goods(105).get("status").getAsString());
        assertEquals(25.0, goods(105).get("price").getAsDouble(), 0.001);
    }

    @Test
    public void myListingsFilterByStatus() throws Exception {
        DealNewActivity activity = Robolectric.buildActivity(DealNewActivity.class).setup().get();
        View root = mine(activity).getView();
        RecyclerView mySell = root.findViewById(R.id.recyclerView);
        assertSoon(() -> rows(mySell, GoodsModelNew.class) == 3);
        root.findViewById(R.id.tv_sell_type).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Entry 3 of the popup list is the filter whose label then shows on tv_sell_type.
        row(pop.getContentView().findViewById(R.id.recyclerView), 3).performClick();
        assertEquals("已下架", ((TextView) root.findViewById(R.id.tv_sell_type)).getText().toString());
        // Only listing 104 matches that filter.
        assertSoon(() -> rows(mySell, GoodsModelNew.class) == 1);
        assertEquals(104, ((GoodsModelNew) ((me.drakeet.multitype.MultiTypeAdapter) mySell.getAdapter()).getItems().get(0)).getId());
    }

    @Test
    public void myPurchasesListThePaidAccountAndDeleteItsRecord() throws Exception {
        // The purchase exists before the screen loads its lists.
        buyAndPay();
        DealNewActivity activity = Robolectric.buildActivity(DealNewActivity.class).setup().get();
        View root = mine(activity).getView();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        assertSoon(() -> rows(list, GoodsModelNew.class) == 3);
        // tv_my_buy switches the same list to purchases, which are held as GoodsBean items.
        root.findViewById(R.id.tv_my_buy).performClick();
        assertSoon(() -> rows(list, GoodsBean.class) == 1);
        View bought = row(list, 0);
        assertEquals("满级战士，全套装备", ((TextView) bought.findViewById(R.id.tv_goods_title)).getText().toString());
        assertEquals("删除", ((TextView) bought.findViewById(R.id.tv_delete)).getText().toString());
        bought.findViewById(R.id.tv_delete).performClick();
        // Deleting asks for confirmation first.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertSoon(() -> rows(list, GoodsBean.class) == 0);
        // The order record stays in the store with deleted set, and the list no longer shows it.
        assertTrue(server.store.root.getAsJsonObject("trade").getAsJsonArray("orders").get(0).getAsJsonObject().get("deleted").getAsBoolean());
    }

    @Test
    public void tradeNewsListsTheSoldAccounts() throws Exception {
        buyAndPay();
        DealInfomationActivity news = Robolectric.buildActivity(DealInfomationActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        // After buyAndPay, the news lists only the sold account 101.
        assertSoon(() -> rows(list, GoodsModelNew.class) == 1);
        assertEquals(101, ((GoodsModelNew) ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems().get(0)).getId());
    }
}
