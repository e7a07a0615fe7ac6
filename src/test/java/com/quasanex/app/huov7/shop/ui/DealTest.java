/*
 * Tests account trading through DealNewActivity and the price dialog against a StandInServer as
 * player01. Results are read from the server's trade store: a listing's status after it is taken
 * off the shelf, its price and realPrice after a price change, and an order's paid flag, which
 * decides what the pay bridge reports. priceChangeRules calls the static helpers of
 * TransactionEditPriceDialogUtil directly, with no UI. postPage sends the signed purchase form
 * itself so that an order exists on the server for the bridge to report on.
 */
package com.quasanex.app.huov7.shop.ui;

import static com.quasanex.app.huov7.PayPages.post;
import static com.quasanex.app.huov7.Waits.assertSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.GoodsModelNew;
import com.quasanex.app.huov7.shop.ui.fragment.DealFragment;
import com.quasanex.app.huov7.shop.ui.fragment.MyTransactionFragment;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandInServer;
import standin.TradeRoutes;

/** Account trading against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DealTest {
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

    /**
     * Counts only GoodsModelNew items, because the multitype adapter can hold other kinds of item
     * as well, and the asserts are about listings.
     */
    private static int goodsRows(RecyclerView list) {
        List<?> items = ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems();
        int n = 0;
        for (Object o : items) {
            if (o instanceof GoodsModelNew) n++;
        }
        return n;
    }

    /**
     * Returns the stored goods with this id, or null when there is none.
     */
    private JsonObject goods(int id) {
        for (JsonElement e : server.store.root.getAsJsonObject("trade").getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void takingMyListingOffTheShelfRemovesItFromTheMarket() throws Exception {
        DealNewActivity activity = Robolectric.buildActivity(DealNewActivity.class).setup().get();
        DealFragment deal = (DealFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        RecyclerView market = deal.getView().findViewById(R.id.recyclerView);
        // The market starts with three listings, one of which is 103.
        assertSoon(() -> goodsRows(market) == 3);

        deal.getView().findViewById(R.id.tv_tab_mine).performClick();
        // The my-transactions fragment sits in DealFragment's child manager and is looked up after
        // the tab tap.
        Fragment mine = deal.getChildFragmentManager().findFragmentById(R.id.fl_my_transaction);
        assertTrue(mine instanceof MyTransactionFragment);
        RecyclerView mySell = mine.getView().findViewById(R.id.recyclerView);
        assertSoon(() -> goodsRows(mySell) == 3);
        // hasLoaded is a static flag that is set once my listings have loaded.
        assertTrue(MyTransactionFragment.hasLoaded);
        // newest first: 105 rejected, 104 off shelf, 103 on sale
        RecyclerView.Adapter adapter = mySell.getAdapter();
        // Row 2 is bound by hand rather than through layout, and by the ordering above it is
        // listing 103.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(mySell, adapter.getItemViewType(2));
        adapter.bindViewHolder(holder, 2);
        View row = holder.itemView;
        TextView offShelf = row.findViewById(R.id.tv_sold_out);
        assertEquals(View.VISIBLE, offShelf.getVisibility());
        assertEquals("下架", offShelf.getText().toString());
        // Taking a listing off the shelf asks for confirmation first, and only the confirm tap
        // sends the request.
        offShelf.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertSoon(() -> "3".equals(goods(103).get("status").getAsString()));

        deal.getView().findViewById(R.id.tv_tab_market).performClick();
        // The market reloads only on a MainDealUpdateEvent, which the test posts itself, and then
        // 103 is gone.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.quasanex.app.huov7.model.MainDealUpdateEvent());
        assertSoon(() -> goodsRows(market) == 2);
    }

    @Test
    public void priceChangeRules() {
        // fee: 5 % of the price, at least 5
        assertEquals(5.0, TransactionEditPriceDialogUtil.fee(40, "5", "5"), 0.001);
        assertEquals(10.0, TransactionEditPriceDialogUtil.fee(200, "5", "5"), 0.001);
        assertEquals(190.0, TransactionEditPriceDialogUtil.income(200, "5", "5"), 0.001);
        assertEquals(0.0, TransactionEditPriceDialogUtil.income(3, "5", "5"), 0.001);
        // checkPrice takes the new price, the current price and the minimum, and returns null when
        // the price is accepted. 5.5 is below 6, "40" equals 40.0 as a number and so counts as
        // unchanged, an empty entry is refused, and 50 passes.
        assertEquals("出售价格不能低于6元", TransactionEditPriceDialogUtil.checkPrice("5.5", "40.0", "6"));
        assertEquals("价格未改变", TransactionEditPriceDialogUtil.checkPrice("40", "40.0", "6"));
        assertEquals("请输入正确的价格", TransactionEditPriceDialogUtil.checkPrice("", "40.0", "6"));
        assertNull(TransactionEditPriceDialogUtil.checkPrice("50", "40.0", "6"));
    }

    @Test
    public void priceChangeDialogSendsThePriceAndWhatTheSellerGets() throws Exception {
        DealNewActivity activity = Robolectric.buildActivity(DealNewActivity.class).setup().get();
        TransactionEditPriceDialogUtil dialog = new TransactionEditPriceDialogUtil(activity);
        // The listing id is 103 and the current price is 40.0, followed by the two fee arguments
        // and the minimum price of 6.
        dialog.showDialog(103, "", "仙侠奇缘", "双线2服", "法师号 60 级", "40.0", "5", "5", "6");
        Dialog shown = ShadowDialog.getLatestDialog();
        ((EditText) shown.findViewById(R.id.et_price)).setText("200");
        // The income is recomputed as the price is typed: 200 - 10 = 190, shown after the yen
        // sign.
        assertEquals("\u00A5 190.0", ((TextView) shown.findViewById(R.id.tv_income)).getText().toString());
        shown.findViewById(R.id.tv_confirm).performClick();
        assertSoon(() -> !dialog.isShowing()); // closed on the server's answer
        assertFalse(dialog.isShowing());
        // The stored realPrice equals the income that the dialog showed.
        assertEquals(200.0, goods(103).get("price").getAsDouble(), 0.001);
        assertEquals(190.0, goods(103).get("realPrice").getAsDouble(), 0.001);
    }

    private JsonObject order(String orderId) {
        for (JsonElement e : server.store.root.getAsJsonObject("trade").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Posts the signed form to the purchase page, as the pay dialog's WebView does. */
    private static String postPage(String path, String id) throws Exception {
        // buildParams builds the signed parameters for the path, and only the goods id is added.
        com.kymjs.rxvolley.client.HttpParams params = com.quasanex.app.huov7.http.AppApi.buildParams(path);
        params.put("id", id);
        return post(com.quasanex.app.huov7.http.AppApi.getUrl(path), params);
    }

    @Test
    public void boughtAccountStaysOnSaleUntilItsOrderIsPaid() throws Exception {
        // isLogin is static, and the test sets it back at its end.
        SdkConstant.isLogin = true;
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsDetailNewActivity.class)
                .putExtra("id", 101).putExtra("isVerticalImg", false);
        GoodsDetailNewActivity detail = Robolectric.buildActivity(GoodsDetailNewActivity.class, intent).setup().get();
        TextView buy = detail.findViewById(R.id.tv_buy);
        assertSoon(() -> "满级战士，全套装备".equals(((TextView) detail.findViewById(R.id.tv_goods_title)).getText().toString()));
        assertEquals("立即购买", buy.getText().toString());
        buy.performClick();
        assertSoon(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The WebView is the first child of the dialog's content, and the bridge is the object
        // registered on it under the name huosdk.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        com.quasanex.app.huov7.pay.CommonJsForWeb bridge = (com.quasanex.app.huov7.pay.CommonJsForWeb) org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("huosdk");

        // the purchase page makes the order; the billing stand-in leaves it unpaid
        String html = postPage("deal/account/buy", "101");
        // The order id is taken from the purchase page's text, and the page must also show the
        // order as unpaid.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("订单 (\\w+)").matcher(html);
        assertTrue(html, m.find() && html.contains("未支付"));
        String orderId = m.group(1);
        // The status sent is the order's real paid flag from the store, as the page would report
        // it. Unpaid gives a toast, and goods 101 keeps status "2".
        bridge.payResult("1", "{\"order_id\":\"" + orderId + "\",\"status\":\"" + (order(orderId).get("paid").getAsBoolean() ? "1" : "0") + "\"}");
        assertSoon(() -> "订单未支付".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("2", goods(101).get("status").getAsString());

        // markPaid sets the order's paid flag, so the next report sends "1", and the detail screen
        // shows the account as sold with the buy button disabled.
        TradeRoutes.markPaid(server, orderId);
        bridge.payResult("1", "{\"order_id\":\"" + orderId + "\",\"status\":\"" + (order(orderId).get("paid").getAsBoolean() ? "1" : "0") + "\"}");
        assertSoon(() -> "已出售".equals(buy.getText().toString()));
        assertEquals("购买成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(buy.isEnabled());
        SdkConstant.isLogin = false;
    }
}
