/*
 * Opens WelfareCenterActivity as a signed-in player01 against a per-test StandInServer and checks
 * the list of welfare blocks that the server's answers fill. The list is a MultiTypeAdapter whose
 * item classes mark each block. has() waits for blocks by type, block() scrolls one into view and
 * returns its row, and findText() searches a view tree for a shown text. tap() clicks a link and
 * returns the Intent it started, and assertOpens() compares that intent's target class. The tests
 * cover the score tasks with one claim, the paged reminders, and where every link leads, including
 * the login redirect for a guest.
 */
package com.quasanex.app.huov7.welfarecenter.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.activitesGiftBag.ui.ActivitesGiftBagActivity;
import com.quasanex.app.huov7.coupon.ui.SnatchCouponActivity;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipCenterActivity;
import com.quasanex.app.huov7.luckybuy.ui.LuckyBuyActivity;
import com.quasanex.app.huov7.monthcard.ui.MonthCardActivity;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.smallaccountrecycle.ui.SmallAccountRecycleActivity;
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureMainActivity;
import com.quasanex.app.huov7.task.ui.DailyTaskNewActivity;
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity;
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity;
import com.quasanex.app.huov7.welfarecenter.model.FreeCouponWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.GiftBagWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.HonorVipWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.LowPriceWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.PlatformWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.ScoreWelfareBean;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp") // a tall screen lays out every block of the list
public class WelfareCenterActivityTest {
    /**
     * Fresh for each test. Tests change its store.root before opening the screen and read
     * server.calls afterwards.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // The server starts and SdkConstant is pointed at it before any activity exists. The
        // player01 token is then set in LoginControl.
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
    }

    @After
    public void stop() {
        // Stopping here keeps one test's store changes and recorded calls out of the next test.
        server.stop();
    }

    /**
     * True if any item is an instance of type, so subclasses count too. An empty list gives false.
     */
    private static boolean has(List<?> items, Class<?> type) {
        for (Object o : items) if (type.isInstance(o)) return true;
        return false;
    }

    /**
     * Depth-first search that checks the view itself and then each child in order. It returns the
     * first TextView whose text equals text exactly, and null when none does. Visibility is not
     * checked, so hidden views are searched too.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void opensWithItsSectionsAndADoneTaskIsClaimedOnce() throws Exception {
        // 50 recharged today: the any-amount task is done and can be claimed, the 100 one is half way
        server.store.root.getAsJsonObject("welfare").getAsJsonObject("rechargeToday").addProperty("player01", 50);
        // EXTRA_LOGGED_IN is passed as true, so the screen opens in its signed-in state.
        WelfareCenterActivity activity = Robolectric.buildActivity(WelfareCenterActivity.class,
                new android.content.Intent().putExtra(WelfareCenterActivity.EXTRA_LOGGED_IN, true)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // items is fetched once. The waits below poll this same list object from the adapter.
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        // The score, free-coupon and gift-bag blocks are waited for. The honor VIP and platform
        // blocks are then checked at once.
        waitFor(() -> has(items, ScoreWelfareBean.class) && has(items, FreeCouponWelfareBean.class) && has(items, GiftBagWelfareBean.class));
        assertTrue(has(items, HonorVipWelfareBean.class));
        assertTrue(has(items, PlatformWelfareBean.class));
        View root = activity.getWindow().getDecorView();
        // each block is a screen high: bring the score block on screen
        for (int i = 0; i < items.size(); i++) if (items.get(i) instanceof ScoreWelfareBean) list.scrollToPosition(i);
        // 300 is the score before the claim and 400 after, so the claimed task is worth 100.
        waitFor(() -> findText(root, "我的积分：300") != null);
        assertNotNull(findText(root, "我的积分：300"));
        // each task shows its own progress
        assertNotNull(findText(root, "（1/1）"));
        // 50 recharged against a target of 100 shows as （50/100）. The any-amount task is already
        // met at （1/1）.
        assertNotNull(findText(root, "（50/100）"));

        // The first view showing 领取奖励 is tapped. It must exist because the any-amount task is
        // done.
        TextView claim = findText(root, "领取奖励");
        assertNotNull(claim);
        // CommonUtil's static lastClick500 is set to -1 before the tap, so a value left from an
        // earlier click in the same run does not carry into this one.
        java.lang.reflect.Field guard = CommonUtil.class.getDeclaredField("lastClick500");
        guard.setAccessible(true);
        guard.setLong(null, -1);
        claim.performClick();
        // The new score and the row's 已领取 state must both show. This means the claim answer
        // reached both the header and the task row.
        waitFor(() -> findText(root, "我的积分：400") != null && findText(root, "已领取") != null);
        assertNotNull(findText(root, "已领取"));

        // claimed: the row no longer claims, and the server refuses a second claim
        long claims = server.calls.stream().filter("task/score/claim"::equals).count();
        // The task/score/claim calls are counted before the second tap, and the guard is reset
        // again. An unchanged count then shows that the tap sent no claim.
        guard.setLong(null, -1);
        findText(root, "已领取").performClick();
        // idleMainLooper runs the click's pending main-thread work, so any request it made is
        // recorded before the count is compared.
        ShadowLooper.idleMainLooper();
        assertEquals(claims, server.calls.stream().filter("task/score/claim"::equals).count());
        // The store still holds 400 for player01, so the reward was added only once.
        assertEquals(400, server.store.root.getAsJsonObject("welfare").getAsJsonObject("scores").get("player01").getAsInt());
    }
    @Test
    public void todaysRemindersShowTheServersItemsPageByPage() throws Exception {
        WelfareCenterActivity activity = Robolectric.buildActivity(WelfareCenterActivity.class,
                new android.content.Intent().putExtra(WelfareCenterActivity.EXTRA_LOGGED_IN, true)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        // The wait covers the first row being bound with its inner recyclerView_recommend_game,
        // because findViewHolderForAdapterPosition returns null until the row is laid out.
        waitFor(() -> has(items, FreeCouponWelfareBean.class) && has(items, GiftBagWelfareBean.class)
                && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView_recommend_game) != null);
        View block = list.findViewHolderForAdapterPosition(0).itemView;
        RecyclerView pages = block.findViewById(R.id.recyclerView_recommend_game);
        // the server's four reminders, three a page, with a dot a page
        assertEquals(2, pages.getAdapter().getItemCount());
        // ll_indicators is taken from the com.wangle.dongyoudi R class, not the app's own R.
        assertEquals(2, ((ViewGroup) block.findViewById(com.wangle.dongyoudi.R.id.ll_indicators)).getChildCount());
        // The first page must hold 每日签到 together with its 荣耀V6 level and 未完成 status.
        View first = pages.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(findText(first, "每日签到"));
        assertNotNull(findText(first, "荣耀V6"));
        assertNotNull(findText(first, "未完成"));
        // swiped to the last page: it shows the rest, and its dot is the focused one
        pages.smoothScrollToPosition(1);
        // idleFor advances the main looper two seconds so the smooth scroll settles before page
        // 1's holder is looked up.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNotNull(findText(pages.findViewHolderForAdapterPosition(1).itemView, "生日礼包"));
        android.widget.ImageView dot = (android.widget.ImageView) ((ViewGroup) block.findViewById(com.wangle.dongyoudi.R.id.ll_indicators)).getChildAt(1);
        // getCreatedFromResId tells which drawable the second dot holds.
        // welfare_center_focus_indicator marks it as the current page.
        assertEquals(R.drawable.welfare_center_focus_indicator, Shadows.shadowOf(dot.getDrawable()).getCreatedFromResId());
    }

    /**
     * Scrolls to the last item of the given type, or to position 0 when none matches, because the
     * loop keeps overwriting at. It then waits until that row is bound. at is copied into the
     * final position so the lambda can capture it.
     */
    private static View block(RecyclerView list, Class<?> type) throws InterruptedException {
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        int at = 0;
        for (int i = 0; i < items.size(); i++) if (type.isInstance(items.get(i))) at = i;
        final int position = at;
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view and returns the screen it opened (after any login check the server answers). */
    private static android.content.Intent tap(android.app.Activity activity, View view) throws Exception {
        // The click guard is reset first, as in the claim test. peekNextStartedActivity waits
        // without consuming the intent, and getNextStartedActivity then removes it, so the next
        // tap starts from an empty queue.
        java.lang.reflect.Field guard = CommonUtil.class.getDeclaredField("lastClick500");
        guard.setAccessible(true);
        guard.setLong(null, -1);
        view.performClick();
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        android.content.Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static void assertOpens(Class<?> screen, android.content.Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void theBlocksLinksOpenTheirScreensAndGuestsAreSentToLogin() throws Exception {
        WelfareCenterActivity activity = Robolectric.buildActivity(WelfareCenterActivity.class,
                new android.content.Intent().putExtra(WelfareCenterActivity.EXTRA_LOGGED_IN, true)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        waitFor(() -> has(items, ScoreWelfareBean.class) && has(items, FreeCouponWelfareBean.class) && has(items, GiftBagWelfareBean.class));

        // Each block is fetched with block() just before its links are tapped, so its views are on
        // screen and bound.
        View score = block(list, ScoreWelfareBean.class);
        assertOpens(ScoreMallNewActivity.class, tap(activity, score.findViewById(R.id.ll_score_mall_container)));
        assertOpens(SnatchTreasureMainActivity.class, tap(activity, score.findViewById(R.id.ll_score_treasure_container)));
        assertOpens(TaskHallMainActivity.class, tap(activity, score.findViewById(R.id.ll_goto_halltask_container)));
        android.content.Intent daily = tap(activity, score.findViewById(R.id.rl_daily_task_container_1));
        assertOpens(DailyTaskNewActivity.class, daily);
        // The default of true means the check fails both when isComplete is missing and when it is
        // true.
        assertFalse(daily.getBooleanExtra("isComplete", true));
        assertOpens(VipCenterNewActivity.class, tap(activity, score.findViewById(R.id.ll_vip_container)));

        View coupons = block(list, FreeCouponWelfareBean.class);
        assertOpens(SnatchCouponActivity.class, tap(activity, coupons.findViewById(R.id.ll_into_coupon)));
        RecyclerView cells = coupons.findViewById(R.id.recycler_like);
        // Position 1 of recycler_like is the second game cell. Its intent must carry the game id
        // as the string "2".
        android.content.Intent game = tap(activity, cells.findViewHolderForAdapterPosition(1).itemView);
        assertOpens(GameDetailActivity.class, game);
        assertEquals("2", game.getStringExtra(GameDetailActivity.EXTRA_GAME_ID));

        RecyclerView gifts = block(list, GiftBagWelfareBean.class).findViewById(R.id.rcl_gift_list);
        // The first gift row shows 查看, and tapping that button, not the whole row, opens
        // ActivitesGiftBagActivity.
        assertEquals("查看", ((TextView) gifts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_check)).getText().toString());
        assertOpens(ActivitesGiftBagActivity.class, tap(activity, gifts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_check)));
        assertNotNull(findText(block(list, HonorVipWelfareBean.class).findViewById(R.id.ll_honor), "荣耀VIP"));
        // block() is called again for the tap, so the view tapped is the row bound at that moment.
        assertOpens(HonorVipCenterActivity.class, tap(activity, block(list, HonorVipWelfareBean.class).findViewById(R.id.ll_honor)));

        View lowPrice = block(list, LowPriceWelfareBean.class);
        assertNotNull(findText(lowPrice.findViewById(R.id.ll_low_price), "捡漏"));
        assertNotNull(findText(lowPrice.findViewById(R.id.ll_trade), "交易"));
        assertOpens(LuckyBuyActivity.class, tap(activity, lowPrice.findViewById(R.id.ll_low_price)));
        android.content.Intent trade = tap(activity, lowPrice.findViewById(R.id.ll_trade));
        assertOpens(MainActivity.class, trade);
        // position is read with a default of 0, so a missing extra cannot pass for 3.
        assertEquals(3, trade.getIntExtra("position", 0));

        View platform = block(list, PlatformWelfareBean.class);
        assertNotNull(findText(platform.findViewById(R.id.ll_small_count_recycle), "小号回收"));
        assertNotNull(findText(platform.findViewById(R.id.ll_month_card), "省钱卡"));
        assertNotNull(findText(platform.findViewById(R.id.ll_share), "邀请赚钱"));
        android.content.Intent recycle = tap(activity, platform.findViewById(R.id.ll_small_count_recycle));
        assertOpens(SmallAccountRecycleActivity.class, recycle);
        // tab defaults to 0 here, so the value 1 must really be in the intent.
        assertEquals(1, recycle.getIntExtra("tab", 0));
        android.content.Intent monthCard = tap(activity, platform.findViewById(R.id.ll_month_card));
        assertOpens(MonthCardActivity.class, monthCard);
        // cardType defaults to -1, so the 0 must come from the intent itself and not from the
        // default.
        assertEquals(0, monthCard.getIntExtra("cardType", -1));
        assertOpens(MakeMoneyActivity.class, tap(activity, platform.findViewById(R.id.ll_share)));

        // signed out: the recycle and daily-task links ask for a login first
        LoginControl.setUserToken(null);
        // Only the token is cleared, and the same activity stays open. The platform view is reused
        // from before, while the score block is fetched again before its daily-task link is
        // tapped.
        assertOpens(LoginActivityV1.class, tap(activity, platform.findViewById(R.id.ll_small_count_recycle)));
        assertOpens(LoginActivityV1.class, tap(activity, block(list, ScoreWelfareBean.class).findViewById(R.id.rl_daily_task_container_1)));
    }
}
