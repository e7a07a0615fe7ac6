/*
 * Exercises the score mall against a server started per test, checking both the balance shown on
 * screen and the score the server stores for player01, which each test first sees as 300. A test
 * builds ScoreMallNewActivity, waits with waitFor until the wanted page's list has bound rows,
 * then taps a row or calls ExchangeCoinDialogUtil directly and confirms the dialog that appears.
 * Views are found by walking the view tree, since each page of the pager holds its own list.
 * Before an exchange tap, CommonUtil's static lastClick1000 is reset by reflection. stop() zeroes
 * ScoreMallNewActivity.score so the static balance does not carry into the next test.
 */
package com.quasanex.app.huov7.task.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.task.ui.fragment.ExchangeBargainGiftFragment;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.ExchangeCoinDialogUtil;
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

import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ScoreMallNewActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // The static SDK settings point at this test's server, and the token signs in player01;
        // the guest test clears the token again.
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
    }

    @After
    public void stop() {
        // score is static on the activity, so without zeroing it one test's balance could show in
        // the next.
        ScoreMallNewActivity.score = 0;
        server.stop();
    }

    /**
     * A depth-first search that returns the first RecyclerView under view. When several pages are
     * attached, this is the list of whichever page comes first in child order, so tests that need
     * a given page scan each child or use pageList.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Reads the score the server holds for player01 from the store, not from the screen.
     */
    private int serverScore() {
        return server.store.root.getAsJsonObject("welfare").getAsJsonObject("scores").get("player01").getAsInt();
    }

    /**
     * Fails at once when no dialog was shown; otherwise it taps that dialog's confirm button.
     */
    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(com.wangle.dongyoudi.R.id.tv_confirm).performClick();
    }

    @Test
    public void exchangingCoinsLowersScoreNeverBelowZero() throws Exception {
        ScoreMallNewActivity activity = Robolectric.buildActivity(ScoreMallNewActivity.class).setup().get();
        TextView score = activity.findViewById(R.id.tv_my_score);
        View pager = activity.findViewById(R.id.vp_score_mall);
        // Waits both for the server's 300 to appear and for the first goods row to be bound, since
        // the tap needs that holder.
        waitFor(() -> "我的积分：300".contentEquals(score.getText())
                && findList(pager) != null && findList(pager).findViewHolderForAdapterPosition(0) != null);
        RecyclerView goods = findList(pager);

        // 100 score for 1 coin: login, score and real-name checks pass, then the confirm dialog
        java.lang.reflect.Field guard = CommonUtil.class.getDeclaredField("lastClick1000");
        // Reset before the tap so the stored time of an earlier click does not stop the row's
        // click from acting.
        guard.setAccessible(true);
        guard.setLong(null, -1);
        // Row 0 is the exchange of 100 score for 1 coin.
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("取消|确定", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel)).getText() + "|"
                + ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)).getText());
        confirmLatestDialog();
        // 300 less 100 leaves 200, both on screen and on the server.
        waitFor(() -> "我的积分：200".contentEquals(score.getText()));
        assertEquals("我的积分：200", score.getText().toString());
        assertEquals(200, serverScore());

        // 1000 score asked of 200: the server refuses and the score stays
        int before = server.calls.size();
        // Asks for 1000 score directly through the dialog, bypassing the goods list, while only
        // 200 is held.
        ExchangeCoinDialogUtil.Companion.getInstance().showExchangeCoinTip(activity, 1000, 10, 3);
        confirmLatestDialog();
        // Waits for a new request, then idles the looper so the refusal is handled before the
        // screen is read.
        waitFor(() -> server.calls.size() > before);
        ShadowLooper.idleMainLooper();
        // The last call is score/buy, so the request was sent and the server refused it; the app
        // did not block it.
        assertEquals("score/buy", server.calls.get(server.calls.size() - 1));
        assertEquals(200, serverScore());
        assertEquals("我的积分：200", score.getText().toString());
    }

    @Test
    public void aGuestTappingAnExchangeIsSentToLogin() throws Exception {
        // With no token, the app treats the user as a guest.
        LoginControl.setUserToken(null);
        ScoreMallNewActivity activity = Robolectric.buildActivity(ScoreMallNewActivity.class).setup().get();
        View pager = activity.findViewById(R.id.vp_score_mall);
        waitFor(() -> findList(pager) != null && findList(pager).findViewHolderForAdapterPosition(0) != null);
        java.lang.reflect.Field guard = CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        guard.setLong(null, -1);
        findList(pager).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The guest's tap starts LoginActivityV1 instead of opening a dialog.
        waitFor(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(com.quasanex.app.huov7.ui.LoginActivityV1.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No purchase was sent, and the stored 300 is untouched.
        assertFalse(server.calls.contains("score/buy"));
        assertEquals(300, serverScore());
    }

    /**
     * getShownDialogs also keeps dismissed dialogs, so isShowing filters those out. Returns the
     * first dialog still open that holds the given view, or null when none does.
     */
    private static Dialog shownWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    @Test
    public void aGameGiftIsExchangedOnlyWhenVerifiedAndInStock() throws Exception {
        // not yet verified by real name
        server.store.root.getAsJsonObject("identify").addProperty("player01", 0);
        // Launched after the identify value is set to 0, so the first tap meets the real-name
        // check.
        ScoreMallNewActivity activity = Robolectric.buildActivity(ScoreMallNewActivity.class).setup().get();
        TextView score = activity.findViewById(R.id.tv_my_score);
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.vp_score_mall)).setCurrentItem(1, false);
        View pager = activity.findViewById(R.id.vp_score_mall);
        // Ready when a list with exactly two rows is bound and its first row holds the gift
        // button.
        BooleanSupplier rows = () -> {
            RecyclerView l = findList(pager);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 2 && l.findViewHolderForAdapterPosition(1) != null
                    && l.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goto_exchange_gamegift) != null;
        };
        waitFor(() -> "我的积分：300".contentEquals(score.getText()) && rows.getAsBoolean());
        RecyclerView gifts = null;
        // Scans each page for the list whose first row has the gift button, because findList alone
        // may return another page's list.
        for (int i = 0; i < ((ViewGroup) pager).getChildCount(); i++) {
            RecyclerView l = findList(((ViewGroup) pager).getChildAt(i));
            if (l != null && l.findViewHolderForAdapterPosition(0) != null
                    && l.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goto_exchange_gamegift) != null) gifts = l;
        }
        assertNotNull(gifts);
        // the sold-out gift can't be asked for
        TextView soldOut = gifts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_goto_exchange_gamegift);
        assertEquals("抢光了", soldOut.getText().toString());
        assertFalse(soldOut.isEnabled());

        // logged in with score enough, but no real name: the verify prompt shows and nothing is exchanged
        TextView go = gifts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goto_exchange_gamegift);
        go.performClick();
        // The real-name prompt is recognised among the shown dialogs by its tv_tip view.
        waitFor(() -> shownWith(R.id.tv_tip) != null);
        assertEquals("兑换需要实名认证，是否前往认证", ((TextView) shownWith(R.id.tv_tip).findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("取消", ((TextView) shownWith(R.id.tv_tip).findViewById(R.id.tv_cancel)).getText().toString());
        shownWith(R.id.tv_tip).dismiss();
        // Dismissing the prompt sends nothing, so no score/exchangeGameProp call was made.
        assertFalse(server.calls.contains("score/exchangeGameProp"));

        // verified: the detail, then the confirm, then the exchange takes the price and one from the stock
        server.store.root.getAsJsonObject("identify").addProperty("player01", 2);
        // The same button with identify now set to 2: this time the gift detail opens instead of
        // the prompt.
        go.performClick();
        waitFor(() -> shownWith(R.id.tv_goto_exchange) != null);
        TextView exchange = shownWith(R.id.tv_goto_exchange).findViewById(R.id.tv_goto_exchange);
        // The detail's button carries the price of 50.
        assertEquals("50积分兑换", exchange.getText().toString());
        exchange.performClick();
        // The confirm dialog is recognised by its tv_consume_score view.
        waitFor(() -> shownWith(R.id.tv_consume_score) != null);
        assertEquals("兑换", ((TextView) shownWith(R.id.tv_consume_score).findViewById(R.id.tv_confirm)).getText().toString());
        shownWith(R.id.tv_consume_score).findViewById(R.id.tv_confirm).performClick();
        // Once the server answers, the row's button text changes to the exchanged label.
        waitFor(() -> "已兑换".contentEquals(go.getText()));
        assertEquals("已兑换", go.getText().toString());
        // 300 less 50 leaves 250, and the first game prop's stock drops by one to 4.
        assertEquals(250, serverScore());
        assertEquals(4, server.store.root.getAsJsonObject("welfare").getAsJsonArray("gameProps").get(0).getAsJsonObject().get("remain").getAsInt());
    }

    /**
     * A depth-first search for a TextView whose text exactly equals the given text. contentEquals
     * compares against any CharSequence, including styled text.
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

    /** The list of the score mall's page whose first row holds the given view. */
    private static RecyclerView pageList(View pager, int id) {
        // A page whose first row is not bound yet is skipped, so callers retry this through
        // waitFor.
        for (int i = 0; i < ((ViewGroup) pager).getChildCount(); i++) {
            RecyclerView l = findList(((ViewGroup) pager).getChildAt(i));
            if (l != null && l.findViewHolderForAdapterPosition(0) != null
                    && l.findViewHolderForAdapterPosition(0).itemView.findViewById(id) != null) return l;
        }
        return null;
    }

    @Test
    public void aBargainGiftTakesItsPriceAndASoldOutOneIsRefused() throws Exception {
        ScoreMallNewActivity activity = Robolectric.buildActivity(ScoreMallNewActivity.class).setup().get();
        TextView score = activity.findViewById(R.id.tv_my_score);
        ViewPager pager = activity.findViewById(R.id.vp_score_mall);
        // Jumps to page 2 without animation, so the bargain page is created.
        pager.setCurrentItem(2, false);
        waitFor(() -> "我的积分：300".contentEquals(score.getText()) && pageList(pager, R.id.tv_exchange_score) != null);
        RecyclerView bargains = pageList(pager, R.id.tv_exchange_score);
        java.lang.reflect.Field guard = CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);

        assertEquals("兑换", ((TextView) bargains.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_exchange_score)).getText().toString());
        // a phone but no real name: the real-name prompt, and nothing is exchanged
        server.store.root.getAsJsonObject("identify").addProperty("player01", 0);
        // Reset before each of the taps below, which come in quick succession.
        guard.setLong(null, -1);
        bargains.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_exchange_score).performClick();
        waitFor(() -> shownWith(R.id.tv_tip) != null);
        assertEquals("兑换需要实名认证，是否前往认证", ((TextView) shownWith(R.id.tv_tip).findViewById(R.id.tv_tip)).getText().toString());
        shownWith(R.id.tv_tip).dismiss();
        // Verified again before the next tap.
        server.store.root.getAsJsonObject("identify").addProperty("player01", 2);
        // 7 days for 150: login, score and verify checks pass, then the confirm
        guard.setLong(null, -1);
        bargains.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_exchange_score).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirmLatestDialog();
        // The bargain cost 150 of the 300.
        waitFor(() -> "我的积分：150".contentEquals(score.getText()));
        assertEquals(150, serverScore());

        // it was the last one: asked again, the server refuses and the score stays
        guard.setLong(null, -1);
        bargains.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_exchange_score).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirmLatestDialog();
        // A second score/exchangeVip call shows the repeated request reached the server; its
        // refusal arrives as the toast.
        waitFor(() -> server.calls.stream().filter("score/exchangeVip"::equals).count() == 2);
        waitFor(() -> "礼包已被抢光".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("礼包已被抢光", ShadowToast.getTextOfLatestToast());
        assertEquals(150, serverScore());

        // 30 days cost 600: more than is left, so it is not asked for
        guard.setLong(null, -1);
        // Row 1 costs 600 against the 150 held. The app refuses this before sending anything, so
        // the call count stays at 2.
        bargains.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_exchange_score).performClick();
        waitFor(() -> "您的积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您的积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.calls.stream().filter("score/exchangeVip"::equals).count());
        assertEquals("我的积分：150", score.getText().toString());

        // the list emptied on the server: a reload shows the empty row alone
        server.store.root.getAsJsonObject("welfare").add("vipBargains", new com.google.gson.JsonArray());
        // onRefresh on the bargain fragment reloads its list from the store, which is now empty.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExchangeBargainGiftFragment) ((ExchangeBargainGiftFragment) f).onRefresh();
        }
        // An empty list still has one row, the empty row.
        waitFor(() -> bargains.getAdapter().getItemCount() == 1);
        assertEquals(1, bargains.getAdapter().getItemCount());
    }

    @Test
    public void anExchangeShowsInTheStatementsExpenseTabOnly() throws Exception {
        ScoreMallNewActivity activity = Robolectric.buildActivity(ScoreMallNewActivity.class).setup().get();
        TextView score = activity.findViewById(R.id.tv_my_score);
        waitFor(() -> "我的积分：300".contentEquals(score.getText()));
        // Exchanges 100 score for 1 coin directly through the dialog, bringing the balance to 200.
        ExchangeCoinDialogUtil.Companion.getInstance().showExchangeCoinTip(activity, 100, 1, 1);
        confirmLatestDialog();
        waitFor(() -> "我的积分：200".contentEquals(score.getText()));

        ViewPager pager = activity.findViewById(R.id.vp_score_mall);
        // Page 3 holds the statements, which have a tab pager of their own.
        pager.setCurrentItem(3, false);
        // The inner pager uses the viewpager id from the com.wangle.dongyoudi R class, and appears
        // once the page is created.
        waitFor(() -> activity.findViewById(com.wangle.dongyoudi.R.id.viewpager) != null);
        ViewPager tabs = activity.findViewById(com.wangle.dongyoudi.R.id.viewpager);
        View root = activity.getWindow().getDecorView();
        // The first tab shows the no-entries message, so the exchange is not listed there.
        waitFor(() -> findText(root, "亲，没有发现任何明细哦") != null);
        assertNotNull(findText(root, "亲，没有发现任何明细哦"));
        // The second tab lists the exchange as -100 with its label, and no +100 appears anywhere
        // in the window.
        tabs.setCurrentItem(1, false);
        waitFor(() -> findText(root, "-100") != null);
        assertNotNull(findText(root, "兑换1平台币"));
        assertNull(findText(root, "+100"));
    }
}
