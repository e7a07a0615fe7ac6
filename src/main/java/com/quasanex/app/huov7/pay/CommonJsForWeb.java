/*
 * Bridges a web pay page back to native screens. The page calls payResult or payCancel with a
 * purchase-type code. Because JavascriptInterface methods run off the main thread, both methods
 * parse their input first and then switch to the UI thread with runOnUiThread. There, postResult
 * turns the purchase type and outcome into the matching EventBus event, and the optional listener
 * gets the same outcome together with the result bean.
 */
package com.quasanex.app.huov7.pay;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.game.sdk.util.GsonUtil;
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBuyFailEvent;
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBuySuccessEvent;
import com.quasanex.app.huov7.honor_vip.model.HalfPriceBuyCouponFailedEvent;
import com.quasanex.app.huov7.honor_vip.model.HalfPriceBuyCouponSuccessEvent;
import com.quasanex.app.huov7.model.PayBackTypeEnum;
import com.quasanex.app.huov7.model.PayResultBean;
import com.quasanex.app.huov7.model.PayResultEvent;
import com.quasanex.app.huov7.monthcard.model.MonthCardPayResultEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The JS object ("huosdk") a web pay page calls to hand its result back to the app. The page names
 * what was bought (a {@link PayBackTypeEnum} code) and gives the {@link PayResultBean} of the order;
 * the result is posted as the event the buying screen listens for. The screens then ask the server
 * for what the user holds, so the page result only says when to look again.
 */
public class CommonJsForWeb {

    /** Told of each result besides the event, on the main thread (the VIP pay page reads it). */
    public interface OnPayResultListener {
        void onPayResult(PayBackTypeEnum type, boolean isSuccess, PayResultBean result);
    }

    /** Order status the pay page reports for a paid order. */
    public static final String STATUS_PAID = "1";

    private final Activity activity;
    /** The authkey of the request that opened the page. */
    private final String authkey;
    private final OnPayResultListener listener;

    public CommonJsForWeb(Activity activity, String authkey, OnPayResultListener listener) {
        this.activity = activity;
        this.authkey = authkey;
        this.listener = listener;
    }

    /**
     * Called by the pay page when the payment ended.
     *
     * @param payBackType the PayBackTypeEnum code of the purchase ("2" VIP, "3" month card, "9" double card ...)
     * @param payResult   the PayResultBean as JSON
     */
    @JavascriptInterface
    public void payResult(String payBackType, String payResult) {
        PayResultBean bean = null;
        try {
            // Bad JSON is caught here, and Gson returns null for a null string; in both cases a
            // new PayResultBean is used, so the listener is never handed null.
            bean = GsonUtil.getGson().fromJson(payResult, PayResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final PayResultBean result = bean == null ? new PayResultBean() : bean;
        // The constant is compared first, so a null status counts as not paid instead of throwing.
        final boolean isSuccess = STATUS_PAID.equals(result.getStatus());
        final PayBackTypeEnum type = PayBackTypeEnum.getEnum(payBackType);
        activity.runOnUiThread(() -> {
            postResult(type, isSuccess);
            if (listener != null) {
                listener.onPayResult(type, isSuccess, result);
            }
        });
    }

    /** Called by the pay page when the user leaves it without paying. */
    @JavascriptInterface
    public void payCancel(String payBackType) {
        final PayBackTypeEnum type = PayBackTypeEnum.getEnum(payBackType);
        activity.runOnUiThread(() -> {
            postResult(type, false);
            if (listener != null) {
                // A cancel is always reported as a failure and carries a fresh, empty
                // PayResultBean.
                listener.onPayResult(type, false, new PayResultBean());
            }
        });
    }

    private void postResult(PayBackTypeEnum type, boolean isSuccess) {
        EventBus bus = EventBus.getDefault();
        // Double card and half-price coupon each have separate success and failure event classes,
        // and the month card has one event that carries the flag. Every other type, including a
        // code that matches none of these, falls through to PayResultEvent.
        if (type == PayBackTypeEnum.DOUBLE_CARD_BUY) {
            bus.post(isSuccess ? new DoubleCardBuySuccessEvent() : new DoubleCardBuyFailEvent());
        } else if (type == PayBackTypeEnum.HALF_PRICE_COUPON) {
            bus.post(isSuccess ? new HalfPriceBuyCouponSuccessEvent() : new HalfPriceBuyCouponFailedEvent());
        } else if (type == PayBackTypeEnum.MONTH_CARD) {
            bus.post(new MonthCardPayResultEvent(isSuccess));
        } else {
            bus.post(new PayResultEvent(isSuccess));
        }
    }
}
