/*
 * Drives the honor VIP centre and the privilege detail screen under Robolectric against a
 * StandInServer that start() launches for each test. glory() returns that server's JSON record for
 * player01, which the tests seed and check. The app reads from this record, so changing it and
 * then posting a reload event or reopening a dialog shows the change in the UI. Each test builds a
 * real activity and polls with assertSoon until the asynchronous responses reach the views. Then
 * it clicks through the screens and checks the started intents, the dialogs and the adapter
 * contents.
 */
package com.quasanex.app.huov7.honor_vip.ui;

import static com.quasanex.app.huov7.Waits.clearClickGuards;
import static com.quasanex.app.huov7.Waits.assertSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.honor_vip.model.HonorVipAwardRecordBean;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipUpgradeAwardFragment;
import com.quasanex.app.huov7.util.CommonUtil;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/**
 * The honor VIP centre shows the user's level and its privileges; a privilege opens the
 * detail pages, where the upgrade award is claimed and its record dialog lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class HonorVipCenterTest {
    /**
     * Each test gets a new server instance, started in start() and stopped in stop(), so store
     * edits never carry over between tests.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // The SdkConstant fields are static, so every request the app sends after this point goes
        // to this server. The key must be the server's own for the request parameters to be read.
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        // The token belongs to player01, the same member record that glory() reads. So what the
        // tests write there is what the app gets back for this user.
        LoginControl.setUserToken(server.signIn("player01"));
        SdkConstant.isLogin = true;
    }

    @After
    public void stop() {
        // The login flag is static and outlives this test instance, so it has to be reset here or
        // the next test would start already signed in.
        SdkConstant.isLogin = false;
        server.stop();
    }

    @Test
    public void centreShowsTheLevelAndItsPrivilegesOpenTheDetail() throws Exception {
        // setup() runs create, start and resume, so the centre has already sent its load request
        // before the first assertion.
        HonorVipCenterActivity centre = Robolectric.buildActivity(HonorVipCenterActivity.class).setup().get();
        TextView level = centre.findViewById(R.id.tv_honor_vip_level);
        // The level text is filled in only after the response arrives, so it is polled. The seeded
        // record puts player01 at V6.
        assertSoon(() -> "V6".equals(level.getText().toString()));
        // The centre stores the loaded level in static state. The detail tests in this package
        // read it back through the same accessor.
        assertEquals(6, HonorVipCenterActivity.Companion.getVipLevel());
        RecyclerView grid = centre.findViewById(R.id.rlv_honor_vip_privilege);
        // Twelve privilege cells should be bound.
        assertEquals(12, grid.getAdapter().getItemCount());

        // The first privilege (upgrade award) opens the detail pages at that privilege, for level 6.
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        // findViewHolderForAdapterPosition returns null for a cell that has not been laid out, so
        // this check has to pass before the click.
        assertNotNull(first);
        first.itemView.performClick();
        // Robolectric records the started intent but does not launch the activity, so only the
        // extras can be checked.
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(HonorVipPrivilegeDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail activity reads these same two extras. The other tests fill them in directly
        // when they build it.
        assertEquals(6, next.getIntExtra("curHonorVipLevel", 0));
        assertEquals(0, next.getIntExtra("position", -1));
    }

    @Test
    public void expGainedSinceTheLastVisitIsToldThenTheLevelUp() throws Exception {
        HonorVipCenterActivity centre = Robolectric.buildActivity(HonorVipCenterActivity.class).setup().get();
        TextView level = centre.findViewById(R.id.tv_honor_vip_level);
        // The first load is awaited before the store changes, so the later V7 can only come from
        // the reload.
        assertSoon(() -> "V6".equals(level.getText().toString()));
        // Raising exp in the live store record changes what the next centre request returns.
        glory().addProperty("exp", 3100);
        // The centre reloads when this event is posted, and the level then reads V7.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.quasanex.app.huov7.honor_vip.model.HonorVipCenterUpdateEvent());
        assertSoon(() -> "V7".equals(level.getText().toString()));
        // The dialog captured right after the reload is the exp tip. It is kept so the level-up
        // dialog can later be told apart from it.
        Dialog tip = ShadowDialog.getLatestDialog();
        // Runs main-looper tasks due within one second, so work posted for the tip finishes before
        // its text is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("600", ((TextView) tip.findViewById(R.id.tv_exp)).getText().toString());
        assertEquals("关闭", ((TextView) tip.findViewById(R.id.tv_close)).getText().toString());
        // The level-up dialog opens only once the tip is closed. The check below proves it is a
        // second, separate dialog.
        tip.findViewById(R.id.tv_close).performClick();
        Dialog levelUp = ShadowDialog.getLatestDialog();
        assertTrue(levelUp.isShowing() && levelUp != tip);
        assertEquals("恭喜您晋升VIP7", ((TextView) levelUp.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("查看特权", ((TextView) levelUp.findViewById(R.id.tv_check)).getText().toString());
    }

    @Test
    public void claimedUpgradeAwardIsListedInTheRecordDialog() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HonorVipPrivilegeDetailActivity.class);
        // The detail screen is built straight from its extras here, without going through the
        // centre.
        intent.putExtra("curHonorVipLevel", 6);
        intent.putExtra("position", 0);
        HonorVipPrivilegeDetailActivity detail = Robolectric.buildActivity(HonorVipPrivilegeDetailActivity.class, intent).setup().get();
        ViewPager pager = detail.findViewById(R.id.vp_honor_vip_privilege);
        List<Fragment> pages = detail.getSupportFragmentManager().getFragments();
        // The pager's fragments have no fixed index in the manager, so the award page is found by
        // its type.
        Fragment award = pages.stream().filter(f -> f instanceof HonorVipUpgradeAwardFragment).findFirst().get();
        // Position 0 opens pager page 1, so the page index is position + 1.
        assertEquals(1, pager.getCurrentItem());
        // An earlier weekend award of two coupons: its row's "more" opens every line.
        com.google.gson.JsonObject weekend = new com.google.gson.JsonObject();
        // createTime below is in epoch seconds. A new records array replaces whatever was seeded,
        // so the dialog later lists exactly the claimed award and this record.
        weekend.addProperty("id", 1);
        weekend.addProperty("privilegeType", 2);
        weekend.addProperty("level", 6);
        weekend.add("awardDetail", com.google.gson.JsonParser.parseString("[\"5元代金券\",\"10元代金券\"]"));
        weekend.addProperty("createTime", System.currentTimeMillis() / 1000);
        glory().add("records", new com.google.gson.JsonArray());
        glory().getAsJsonArray("records").add(weekend);
        TextView get = award.getView().findViewById(R.id.tv_get_award);
        // Until the award data arrives, the button has no listener and the wrong text, so a click
        // made earlier would do nothing.
        assertSoon(() -> get.hasOnClickListeners() && "立即领取".contentEquals(get.getText()));
        // Resets the click guards from earlier taps so this click takes effect.
        clearClickGuards();
        get.performClick();
        assertSoon(() -> glory().has("upgradeTaken"));
        // The server logs the claim under upgradeTaken. Its first entry is "1", which matches the
        // V1 row checked further down.
        assertEquals("1", glory().getAsJsonArray("upgradeTaken").get(0).getAsString());

        clearClickGuards();
        award.getView().findViewById(R.id.tv_upgrade_detail_record).performClick();
        // The record dialog opened by the click is now the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView records = dialog.findViewById(R.id.rlv_honor_vip_detail_record);
        MultiTypeAdapter adapter = (MultiTypeAdapter) records.getAdapter();
        // The adapter fills in asynchronously. Polling until its first item is an award record
        // keeps the size check from reading an empty list.
        assertSoon(() -> !adapter.getItems().isEmpty() && adapter.getItems().get(0) instanceof HonorVipAwardRecordBean);
        assertEquals(2, adapter.getItems().size());
        HonorVipAwardRecordBean record = (HonorVipAwardRecordBean) adapter.getItems().get(0);
        // The newly claimed V1 upgrade award comes first (type 1, level 1), ahead of the seeded
        // weekend record (type 2).
        assertEquals(1, record.getPrivilegeType());
        assertEquals(1, record.getLevel());

        // Both show as rows; the weekend row's "more" pops up its two coupons.
        assertSoon(() -> records.getChildCount() == 2);
        // Rows are checked through getChildAt, so this relies on both rows being laid out, as the
        // wait above ensures.
        assertEquals("V1升级奖励", ((TextView) records.getChildAt(0).findViewById(R.id.tv_remark)).getText().toString());
        assertEquals("周末红包", ((TextView) records.getChildAt(1).findViewById(R.id.tv_remark)).getText().toString());
        assertEquals("更多", records.getChildAt(1).findViewById(R.id.iv_more).getContentDescription().toString());
        records.getChildAt(1).findViewById(R.id.iv_more).performClick();
        // The popup is shown through posted work, so the looper is idled before the popup is
        // looked up.
        ShadowLooper.idleMainLooper();
        // The popup is not reachable from the dialog's views, so it is taken from the application
        // shadow's latest popup window.
        PopupWindow more = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(more != null && more.isShowing());
        RecyclerView lines = more.getContentView().findViewById(R.id.rlv_record_content);
        assertSoon(() -> lines.getChildCount() == 2);
        TextView second = lines.getChildAt(1).findViewById(R.id.tv_content);
        assertEquals("10元代金券", second.getText().toString());
        // A non-zero height shows the second line was actually laid out inside the popup, not just
        // added to it.
        assertTrue(second.getHeight() > 0);
    }

    /**
     * Returns the live member object inside gloryVip/members. Writing to it changes what the
     * server answers, and reading it shows what the server recorded.
     */
    private com.google.gson.JsonObject glory() {
        return server.store.root.getAsJsonObject("gloryVip").getAsJsonObject("members").getAsJsonObject("player01");
    }
}
