/*
 * Checks the server rules behind honor VIP, VIP membership and the month card by sending signed
 * requests through call(). call() blocks the test thread until an answer or a failure string
 * arrives. Each test starts from player01's stored state on a fresh server and may edit that state
 * through glory() between calls, so later calls see the changed growth, birthday or taken year.
 * Paid cards and memberships come only from fetching a buy page, pulling its order id out of the
 * HTML and marking that order paid.
 */
package com.quasanex.app.huov7.honor_vip;

import static com.quasanex.app.huov7.PayPages.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonObject;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.honor_vip.model.HonorVipBirthdayWelfareResultBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipDoubleCardResultBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipNewGameRebateReceiveRequestBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipUpgradeAwardResultBean;
import com.quasanex.app.huov7.honor_vip.model.NewGameRebateResultBean;
import com.quasanex.app.huov7.honor_vip.model.OpenEveryLotteryResultBean;
import com.quasanex.app.huov7.honor_vip.model.ReceiveUpgradeAwardRequestBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.monthcard.model.MonthCardReceiveRequestBean;
import com.quasanex.app.huov7.vip.model.VipTransformRequestBean;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;
import standin.VipRoutes;

/**
 * The rules the honor VIP, VIP membership and month card jobs rest on, asked through the app's signed requests:
 * level gates, claims taken once, the day's lottery chances, and a month card that only a paid
 * order grants.
 */
@RunWith(RobolectricTestRunner.class)
public class HonorVipRulesTest {

    private StandInServer server;

    /**
     * The server must be running before SdkConstant takes its URL and key; the token makes every
     * call act as player01.
     */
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

    @Test
    public void upgradeAwardIsGatedByLevelAndTakenOnce() {
        // player01 has 2500 growth: level 6.
        HonorVipUpgradeAwardResultBean award = call("gloryVip/upgradeAward", new BaseRequestBean(), HonorVipUpgradeAwardResultBean.class);
        assertEquals(6, award.getCurrentVipLevel());
        // The button level moves from 1 to 2 once level 1 is claimed, so it points at the lowest
        // level not yet taken.
        assertEquals(1, award.getButtonShowLevel());
        assertTrue(award.getCanTook());
        // Level 7 is refused because 2500 growth only reaches level 6.
        assertEquals("fail:400:荣誉等级未达到V7", call("gloryVip/receiveUpgradeAward", new ReceiveUpgradeAwardRequestBean(7), OptStatusBean.class));
        assertEquals(1, ((OptStatusBean) call("gloryVip/receiveUpgradeAward", new ReceiveUpgradeAwardRequestBean(1), OptStatusBean.class)).getStatus());
        // The second claim of level 1 is refused, which is why the button level moves on
        // afterwards.
        assertEquals("fail:400:该等级奖励已领取", call("gloryVip/receiveUpgradeAward", new ReceiveUpgradeAwardRequestBean(1), OptStatusBean.class));
        award = call("gloryVip/upgradeAward", new BaseRequestBean(), HonorVipUpgradeAwardResultBean.class);
        assertEquals(2, award.getButtonShowLevel());
    }

    @Test
    public void birthdayAwardIsTakenOnTheDayOnceAYear() {
        String today = java.time.LocalDate.now().toString();
        // The birthday must not be today. On a date like 2025-03-15, substring(4) is "-03-15",
        // giving "1999-03-15", so the birthday is set to 1999-01-01. Only on January 1 does it
        // switch to 1999-01-02.
        glory().addProperty("birthday", "1999-01-01".equals("1999" + today.substring(4)) ? "1999-01-02" : "1999-01-01");
        assertEquals("fail:400:生日当天才可领取", call("gloryVip/takeBirthdayAward", new BaseRequestBean(), OptStatusBean.class));
        // Keeping the month and day of today's ISO date makes today the birthday, whatever the
        // year.
        glory().addProperty("birthday", "1999" + today.substring(4));
        assertEquals(1, ((OptStatusBean) call("gloryVip/takeBirthdayAward", new BaseRequestBean(), OptStatusBean.class)).getStatus());
        // Once the first take succeeds, a second one in the same year is refused.
        assertEquals("fail:400:今年的生日福利已领取", call("gloryVip/takeBirthdayAward", new BaseRequestBean(), OptStatusBean.class));
        assertTrue(((HonorVipBirthdayWelfareResultBean) call("gloryVip/birthdayAward", new BaseRequestBean(), HonorVipBirthdayWelfareResultBean.class)).isTook());
        // Taken last year: this year's is open again.
        glory().addProperty("birthdayTakenYear", java.time.LocalDate.now().getYear() - 1);
        assertEquals(1, ((OptStatusBean) call("gloryVip/takeBirthdayAward", new BaseRequestBean(), OptStatusBean.class)).getStatus());
        // Both successful takes are recorded, one from each test year.
        assertEquals(2, glory().getAsJsonArray("records").size());
    }

    @Test
    public void lotteryDrawSpendsTheDaysChancesAndNeedsLevelSix() {
        OpenEveryLotteryResultBean draw = call("gloryVip/dayLotteryDraw", new BaseRequestBean(), OpenEveryLotteryResultBean.class);
        // Zero chances remain after one draw, so the day held exactly one chance and the next draw
        // is refused.
        assertEquals(0, draw.getRemainLotteryTimes());
        assertEquals("fail:400:今日抽奖次数不足，明日再来吧", call("gloryVip/dayLotteryDraw", new BaseRequestBean(), OpenEveryLotteryResultBean.class));
        glory().addProperty("exp", 2000);
        // With growth lowered to 2000 the level refusal is returned, even though the day's chances
        // are also spent.
        assertEquals("fail:400:荣誉会员V6用户才可享受", call("gloryVip/dayLotteryDraw", new BaseRequestBean(), OpenEveryLotteryResultBean.class));
    }

    @Test
    public void monthCardCoinsAndDoubleCardsNeedAPaidCard() throws Exception {
        assertEquals("fail:400:您还未开通省钱卡", call("monthlyCard/receive", new MonthCardReceiveRequestBean(1), OptStatusBean.class));
        HonorVipDoubleCardResultBean cards = call("gloryVip/redoubleCard", new BaseRequestBean(), HonorVipDoubleCardResultBean.class);
        assertEquals(0, cards.getMonthlyCardStatus());

        // The month card pay page, opened as the app's WebView opens it: its order stays unpaid.
        String page = read(AppApi.getUrl("monthlyCard/buy") + "?cardType=1&user_token=" + LoginControl.getToken());
        // The order id is the word-character run inside the page's order span, and the page text
        // is the assertion message if it is missing.
        Matcher m = Pattern.compile("<span id=\"order\">(\\w+)</span>").matcher(page);
        assertTrue(page, m.find());
        // Fetching the buy page creates an unpaid order, and that alone does not open the card.
        assertEquals("fail:400:您还未开通省钱卡", call("monthlyCard/receive", new MonthCardReceiveRequestBean(1), OptStatusBean.class));
        VipRoutes.markPaid(server, m.group(1));

        cards = call("gloryVip/redoubleCard", new BaseRequestBean(), HonorVipDoubleCardResultBean.class);
        // After markPaid, the double-card list reports the card as open.
        assertEquals(1, cards.getList().get(0).getOpenStatus());
        // A double card applied to the coins needs uses left; without one the day's coins come plain.
        assertEquals("fail:400:翻倍卡次数不足", call("monthlyCard/receive", new MonthCardReceiveRequestBean(1), OptStatusBean.class));
        // Argument 0 takes the coins without a double card; a second take the same day is then
        // refused.
        assertEquals(1, ((OptStatusBean) call("monthlyCard/receive", new MonthCardReceiveRequestBean(0), OptStatusBean.class)).getStatus());
        assertEquals("fail:400:今日已领取", call("monthlyCard/receive", new MonthCardReceiveRequestBean(0), OptStatusBean.class));
    }

    @Test
    public void newGameRebateIsClaimedOnceWhileTheWindowIsOpen() {
        NewGameRebateResultBean rebates = call("gloryVip/newGameRebate", new BaseRequestBean(), NewGameRebateResultBean.class);
        assertEquals(2, rebates.getList().size());
        assertEquals(15f, rebates.getList().get(0).getRebateAmount(), 0.001f);
        assertEquals(1, ((OptStatusBean) call("gloryVip/receiveRebate", new HonorVipNewGameRebateReceiveRequestBean(101, 15f), OptStatusBean.class)).getStatus());
        // Claiming rebate 101 again is refused, so each game's rebate is taken once.
        assertEquals("fail:400:暂无可领取的返利", call("gloryVip/receiveRebate", new HonorVipNewGameRebateReceiveRequestBean(101, 15f), OptStatusBean.class));
        // Game 103's window has closed.
        assertEquals("fail:400:暂无可领取的返利", call("gloryVip/receiveRebate", new HonorVipNewGameRebateReceiveRequestBean(103, 0f), OptStatusBean.class));
        // The listing drops from 2 to 1 once game 101 is claimed, and a single rebate record is
        // written.
        assertEquals(1, ((NewGameRebateResultBean) call("gloryVip/newGameRebate", new BaseRequestBean(), NewGameRebateResultBean.class)).getList().size());
        assertEquals(1, glory().getAsJsonArray("rebateRecords").size());
    }

    @Test
    public void paidMembershipDaysTurnIntoCoinsOnce() throws Exception {
        assertEquals("fail:400:暂无可转换的会员天数", call("user/vip/recycle", new VipTransformRequestBean(1), Object.class));
        String page = read(AppApi.getUrl("user/vip/buy") + "?user_token=" + LoginControl.getToken());
        Matcher m = Pattern.compile("<span id=\"order\">(\\w+)</span>").matcher(page);
        assertTrue(page, m.find());
        VipRoutes.markPaid(server, m.group(1));
        call("user/vip/recycle", new VipTransformRequestBean(1), Object.class);
        // The days are read from the stored order, so the expected coins follow whatever the buy
        // page sold. For example, 30 days would give 60 ptb.
        int days = VipRoutes.order(server, m.group(1)).get("days").getAsInt();
        assertEquals(days * 2, server.store.root.getAsJsonObject("monthCard").getAsJsonObject("members")
                .getAsJsonObject("player01").get("ptb").getAsInt());
        // The paid days were all used by the first recycle, so nothing is left to convert.
        assertEquals("fail:400:暂无可转换的会员天数", call("user/vip/recycle", new VipTransformRequestBean(2), Object.class));
    }


    /**
     * Returns player01's live object in the server's store, so addProperty on it changes what the
     * next request sees.
     */
    private JsonObject glory() {
        return server.store.root.getAsJsonObject("gloryVip").getAsJsonObject("members").getAsJsonObject("player01");
    }

    /** Sends the signed request and waits; gives the answer, or "fail:code:msg". */
    @SuppressWarnings("unchecked")
    private static <T> T call(String path, BaseRequestBean bean, Class<?> type) {
        // The bean is serialized as JSON, and that JSON is what builds the signed parameters and
        // authkey shared by the request and its decoding callback.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // An AtomicReference carries the answer from the callback to the waiting loop; a non-null
        // value marks completion.
        final AtomicReference<Object> result = new AtomicReference<>();
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(RuntimeEnvironment.getApplication(), build.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                result.set(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                result.set("fail:" + code + ":" + msg);
            }
        };
        callback.setShowTs(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl(path), build.getHttpParams(), callback);
        // After 10000 ms without an answer the loop stops with the result still null, and the
        // caller then gets null back.
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            // Idling the main looper runs tasks posted to it, so callbacks delivered there can
            // fill the result while this thread polls.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        Object r = result.get();
        // A String result is the failure marker and is returned unchanged. Any other answer goes
        // through a JSON round trip into the requested type; for example, a map becomes an
        // OptStatusBean.
        return (T) (r instanceof String ? r : GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(r), type));
    }
}
