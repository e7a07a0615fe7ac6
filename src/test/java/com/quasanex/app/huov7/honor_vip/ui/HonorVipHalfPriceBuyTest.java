/*
 * Covers the weekly half-price coupon purchase on the detail screen's half-price page. The buy
 * button opens a pay dialog whose WebView bridge, "huosdk", the test drives by hand. The test
 * posts the coupon buy request to get an order id, then reports that order's server status through
 * payResult, first unpaid and then, after VipRoutes.markPaid, paid. The checks follow the button
 * text, the pay and success dialogs, and the record dialog, whose row count is compared with the
 * coupons the server holds.
 */
package com.quasanex.app.huov7.honor_vip.ui;

import static com.quasanex.app.huov7.PayPages.post;
import static com.quasanex.app.huov7.PayPages.orderOf;
import static com.quasanex.app.huov7.Waits.clearClickGuards;
import static com.quasanex.app.huov7.Waits.assertSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipHalfPriceFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import standin.StandInServer;
import standin.VipRoutes;

/**
 * Half-price coupons (HV12, V5+, a weekly limit): an unpaid order leaves the week's purchase open;
 * once the test pays it, the bridge's success event reloads the page, which shows the week spent,
 * the pay-success dialog tells where the coupons went, and the purchase records list the coupons bought.
 */
@RunWith(RobolectricTestRunner.class)
public class HonorVipHalfPriceBuyTest {
    /**
     * A new server is created for each test by start().
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // These statics send all app traffic to this server and sign in as player01 before any
        // activity is built.
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
        SdkConstant.isLogin = true;
    }

    @After
    public void stop() {
        // The login flag is static, so it is cleared here to keep it from leaking into the next
        // test.
        SdkConstant.isLogin = false;
        server.stop();
    }

    @Test
    public void weeksPurchaseIsSpentOnlyByAPaidOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HonorVipPrivilegeDetailActivity.class);
        intent.putExtra("curHonorVipLevel", 6);
        // Position 6 opens the half-price page. The level is 6, which the class comment gives as
        // at least the V5 the purchase needs.
        intent.putExtra("position", 6);
        HonorVipPrivilegeDetailActivity detail = Robolectric.buildActivity(HonorVipPrivilegeDetailActivity.class, intent).setup().get();
        Fragment page = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HonorVipHalfPriceFragment).findFirst().get();
        TextView buy = page.getView().findViewById(R.id.tv_buy);
        // The button is usable only once it has both its text and a listener, so a click made
        // before the page's data loads would do nothing.
        assertSoon(() -> "立即购买".contentEquals(buy.getText()) && buy.hasOnClickListeners());

        clearClickGuards();
        buy.performClick();
        // The click shows the pay dialog at once, so no polling is needed.
        Dialog payDialog = ShadowDialog.getLatestDialog();
        assertTrue(payDialog.isShowing());
        WebView web = payDialog.findViewById(R.id.webview);
        // This is the bridge the app attached to the dialog's WebView. Its payResult plays the
        // page's callback.
        CommonJsForWeb bridge = (CommonJsForWeb) shadowOf(web).getJavascriptInterface("huosdk");

        // The order the page opens waits for payment; the page's "unpaid" closes the dialog only.
        String order = orderOf(post(AppApi.getUrl("gloryVipCoupon/buy"), new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean())).getHttpParams()));
        // The request body is an empty BaseRequestBean, and the reply holds a new unpaid order.
        // Both reports pass "7" unchanged and take the status from the server record, so only the
        // order state differs between them.
        bridge.payResult("7", "{\"order_id\":\"" + order + "\",\"status\":\"" + status(order) + "\"}");
        assertFalse(payDialog.isShowing());
        // An unpaid report closes the dialog but leaves the button as "立即购买", so the week's
        // purchase stays open.
        assertEquals("立即购买", buy.getText().toString());

        // Once the order is marked paid, the same report now carries the paid status.
        VipRoutes.markPaid(server, order);
        bridge.payResult("7", "{\"order_id\":\"" + order + "\",\"status\":\"" + status(order) + "\"}");
        // The success event makes the page reload, and the button then shows that the week's
        // purchase is used up.
        assertSoon(() -> "本周已限购".contentEquals(buy.getText()));
        // The special gift pay-success dialog says where the coupons went; its button closes it.
        Dialog success = ShadowDialog.getLatestDialog();
        // The success dialog must be a new dialog, not the reused pay dialog.
        assertTrue(success != payDialog && success.isShowing());
        assertEquals("购买成功", ((TextView) success.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) success.findViewById(R.id.tv_content)).getText().toString().contains("我的优惠券"));
        // Confirming must close the success dialog.
        success.findViewById(R.id.tv_confirm).performClick();
        assertFalse(success.isShowing());

        clearClickGuards();
        // The records link text is checked before the click that opens it.
        assertEquals("购买记录", ((TextView) page.getView().findViewById(R.id.tv_buy_record)).getText().toString());
        page.getView().findViewById(R.id.tv_buy_record).performClick();
        RecyclerView records = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The expected count is read from the server store, not fixed in the test, so it holds
        // however many coupons the server has.
        int coupons = server.store.root.getAsJsonObject("gloryVip").getAsJsonArray("halfPriceCoupons").size();
        // The list is filled asynchronously, so both the adapter and its count are polled.
        assertSoon(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == coupons);
    }

    /**
     * Returns the order's current status text as the server holds it. It is read again at each
     * report, so each report reflects any change since.
     */
    private String status(String order) {
        return VipRoutes.order(server, order).get("status").getAsString();
    }


}
