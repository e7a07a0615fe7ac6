/*
 * Drives the honor VIP privilege-detail pages in Robolectric against a local StandInServer whose
 * in-memory store the tests both seed and inspect. Each test opens a page through page(), waits
 * with assertSoon for the fragment to fill from the server, clicks, and then checks the screen
 * text together with the player's member entry that glory() returns. start() must run before any
 * page is built, since it points SdkConstant at the server and signs player01 in. stop() clears
 * the static login flag and shuts the server, so no test sees the state left by another.
 */
package com.quasanex.app.huov7.honor_vip.ui;

import static com.quasanex.app.huov7.Waits.clearClickGuards;
import static com.quasanex.app.huov7.Waits.assertSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.honor_vip.model.HonorVipExpRecordBean;
import com.quasanex.app.huov7.honor_vip.model.NewGameRebateBean;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipBirthdayWelfareFragment;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipNewGameRebateFragment;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipWeekendCouponFragment;
import com.quasanex.app.huov7.util.CommonUtil;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/**
 * The honor VIP welfare pages against the server's calendar and records: the birthday award on the
 * day, the weekend coupons at the weekend only, a new-game rebate claimed once and listed in its records, and the
 * growth records.
 */
@RunWith(RobolectricTestRunner.class)
public class HonorVipWelfarePagesTest {
    /**
     * A new server for each test; its store is the state the tests write before opening a page and
     * read after a click.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        // Requests the app builds resolve against this URL, so it has to be set before any
        // activity is created.
        SdkConstant.BASE_URL = server.baseUrl();
        // Requests are keyed with the server's own public key, so both sides use the same key.
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
        // The login flag is static, which is why stop() resets it for the next test.
        SdkConstant.isLogin = true;
    }

    @After
    public void stop() {
        SdkConstant.isLogin = false;
        server.stop();
    }

    @Test
    public void birthdayAwardIsClaimedOnTheDay() throws Exception {
        // The value has the form yyyy-MM-dd, so substring(4) drops the year and leaves -MM-dd; the
        // stored birthday is then today's month and day in 1999.
        String today = LocalDate.now().toString();
        glory().addProperty("birthday", "1999" + today.substring(4));
        // Opens the detail activity at position 1 and takes the birthday fragment out of its
        // attached fragments.
        Fragment page = page(1, HonorVipBirthdayWelfareFragment.class);
        TextView get = page.getView().findViewById(R.id.tv_get_coupon);
        assertSoon(() -> "领取我的生日红包".contentEquals(get.getText()));
        assertEquals("领取记录", ((TextView) page.getView().findViewById(R.id.tv_get_record)).getText().toString());
        // Resets the tap guards so that this click is not ignored as following too closely on an
        // earlier one.
        clearClickGuards();
        get.performClick();
        // After the claim, the button label is today's date followed by the claimed suffix.
        assertSoon(() -> (today + "已领取").contentEquals(get.getText()));
        assertFalse(get.isEnabled());
        // The store marks the claim with the current year.
        assertEquals(LocalDate.now().getYear(), glory().get("birthdayTakenYear").getAsInt());
    }

    @Test
    public void weekendCouponsOpenOnlyAtTheWeekend() throws Exception {
        Fragment page = page(4, HonorVipWeekendCouponFragment.class);
        TextView get = page.getView().findViewById(R.id.tv_get_coupon);
        DayOfWeek day = LocalDate.now().getDayOfWeek();
        // Branches on the real weekday, so on any given day only one half of the test runs.
        if (day != DayOfWeek.SATURDAY && day != DayOfWeek.SUNDAY) {
            assertSoon(() -> "周末可领取".contentEquals(get.getText()));
            assertFalse(get.isEnabled());
            // A weekday leaves no claim in the member entry.
            assertFalse(glory().has("weekendTaken"));
            return;
        }
        // Also waits for the click listener, because the label alone does not show that the button
        // is wired.
        assertSoon(() -> "立即领取".contentEquals(get.getText()) && get.hasOnClickListeners());
        clearClickGuards();
        get.performClick();
        assertSoon(() -> "本周已领取".contentEquals(get.getText()));
        assertTrue(glory().has("weekendTaken"));
    }

    @Test
    public void newGameRebateIsClaimedAfterTheConfirmAndLeavesTheList() throws Exception {
        Fragment page = page(7, HonorVipNewGameRebateFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.rlv_rebate_list);
        // Waits for the adapter, for exactly two rebate rows from the server, and for a laid-out
        // first row before its button is read.
        assertSoon(() -> list.getAdapter() != null && rebates(list) == 2 && list.findViewHolderForAdapterPosition(0) != null);
        TextView claim = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_get_rebate);
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        // Still within the window and under 1000 charged: the confirm tip comes first.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        // The second button of the tip confirms the claim.
        confirm.findViewById(R.id.tv_second_bt).performClick();
        // The result dialog replaces the confirm only once the server has answered.
        assertSoon(() -> ShadowDialog.getLatestDialog() != confirm);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("15.0平台币已入账", ((TextView) done.findViewById(R.id.tv_rebate_count)).getText().toString());
        done.findViewById(R.id.tv_bottom_cancel).performClick();
        // Closing the result leaves one rebate in the list, and the store holds one record.
        assertSoon(() -> rebates(list) == 1);
        assertEquals(1, glory().getAsJsonArray("rebateRecords").size());

        // The claim records list it.
        clearClickGuards();
        page.getView().findViewById(R.id.tv_rebate_record).performClick();
        // The records open in a dialog whose list view only appears after it has loaded.
        assertSoon(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null);
        RecyclerView records = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        assertSoon(() -> records.getAdapter() != null && ((MultiTypeAdapter) records.getAdapter()).getItems().stream()
                .filter(i -> i instanceof com.quasanex.app.huov7.honor_vip.model.HonorVipNewGameRebateRecordBean).count() == 1);
    }

    /**
     * Counts only NewGameRebateBean items, so items of other types in the MultiTypeAdapter do not
     * change the count.
     */
    private static long rebates(RecyclerView list) {
        return ((MultiTypeAdapter) list.getAdapter()).getItems().stream().filter(i -> i instanceof NewGameRebateBean).count();
    }

    @Test
    public void growthRecordsListTheServersEntries() throws Exception {
        // Built with no extras; the expected count is read from the store's expRecords, so the
        // test follows whatever the server holds.
        HonorVipExpRecordActivity records = Robolectric.buildActivity(HonorVipExpRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rlv_honor_vip_detail_record);
        int entries = glory().getAsJsonArray("expRecords").size();
        assertSoon(() -> list.getAdapter() != null
                && ((MultiTypeAdapter) list.getAdapter()).getItems().stream().filter(i -> i instanceof HonorVipExpRecordBean).count() == entries);
    }

    /**
     * Builds the detail activity with level 6 and the given position, then returns the first
     * attached fragment of the requested type; the final get() throws if no such fragment was
     * created.
     */
    private Fragment page(int position, Class<? extends Fragment> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HonorVipPrivilegeDetailActivity.class);
        intent.putExtra("curHonorVipLevel", 6);
        intent.putExtra("position", position);
        HonorVipPrivilegeDetailActivity detail = Robolectric.buildActivity(HonorVipPrivilegeDetailActivity.class, intent).setup().get();
        return detail.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    /**
     * Returns player01's live honor VIP member entry in the store, so any write to it reaches the
     * server's next answer.
     */
    private JsonObject glory() {
        return server.store.root.getAsJsonObject("gloryVip").getAsJsonObject("members").getAsJsonObject("player01");
    }
}
