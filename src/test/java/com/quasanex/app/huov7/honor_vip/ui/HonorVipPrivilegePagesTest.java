/*
 * Tests the privilege detail pages one by one: the daily lottery, the level rules, the custom
 * activity, the exclusive gifts and the two service channels. detail(position) first builds the
 * centre so that its static level holds the server's value, then opens the detail screen with that
 * level. page() picks a fragment by its type. Two glory() overloads read the store: the static one
 * returns the shared gloryVip object with the prizes, activity, gifts and service link, and the
 * instance one returns player01's member record. Some tests change the store or Robolectric
 * shadows before opening pages, such as the task list, the installed packages and a field set by
 * reflection.
 */
package com.quasanex.app.huov7.honor_vip.ui;

import static com.quasanex.app.huov7.Waits.clearClickGuards;
import static com.quasanex.app.huov7.Waits.assertSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.honor_vip.model.HonorVipLevelBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipWinPrizeRecordBean;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipCustomizeWelfareFragment;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipEverydayLotteryFragment;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipExclusiveGiftFragment;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipExclusiveServiceFragment;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipGamePropFragment;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipLevelDesFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.HuodongWebActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/**
 * The honor VIP privilege pages as the centre's answer feeds them: the day's lottery draw and
 * its win records, the level rules, the custom activity, the exclusive gifts,
 * and the V9 / V12 service channels.
 */
@RunWith(RobolectricTestRunner.class)
public class HonorVipPrivilegePagesTest {
    /**
     * A new server is used for each test, so lottery use and exp changes never reach another test.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        LoginControl.setUserToken(server.signIn("player01"));
        // The login flag and the token are set before any screen is built, because detail() first
        // loads the centre as this user.
        SdkConstant.isLogin = true;
    }

    @After
    public void stop() {
        SdkConstant.isLogin = false;
        server.stop();
    }

    @Test
    public void lotteryDrawSpendsTheDaysChanceAndIsListedInTheWinRecords() throws Exception {
        // Position 8 opens the lottery page.
        HonorVipPrivilegeDetailActivity detail = detail(8);
        HonorVipEverydayLotteryFragment page = page(detail, HonorVipEverydayLotteryFragment.class);
        // The wheel steps on its own thread; a short step keeps the spin brief.
        java.lang.reflect.Field step = HonorVipEverydayLotteryFragment.class.getDeclaredField("baseDelay");
        // getDeclaredField throws NoSuchFieldException if the field is renamed. setInt changes
        // only this fragment instance.
        step.setAccessible(true);
        step.setInt(page, 2);
        // The result dialog shows only while the detail screen is the top task's top activity.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        // The shadowed ActivityManager reports a single task with the detail screen on top, so the
        // result dialog's check passes.
        top.topActivity = new ComponentName(detail, HonorVipPrivilegeDetailActivity.class);
        shadowOf((ActivityManager) detail.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));

        RecyclerView wheel = page.getView().findViewById(R.id.rlv_lottery);
        // The wheel has nine cells, and cell 4 holds the draw button, so that holder must be bound
        // before the click.
        assertSoon(() -> wheel.getAdapter().getItemCount() == 9 && wheel.findViewHolderForAdapterPosition(4) != null);
        // Each prize cell loads the icon the data names for its prize from the stand-in.
        assertSoon(() -> server.calls.contains("files/prize-coin.png") && server.calls.contains("files/prize-coupon.png"));
        // The server logs request paths in calls. The dialog captured before the click lets the
        // wait below see that a new dialog opened.
        Dialog before = ShadowDialog.getLatestDialog();
        wheel.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_open_lottery_container).performClick();
        assertSoon(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog result = ShadowDialog.getLatestDialog();
        // A single draw must add exactly one lottery record and set lotteryUsed to 1.
        JsonArray won = glory().getAsJsonArray("lotteryRecords");
        assertEquals(1, won.size());
        assertEquals(1, glory().get("lotteryUsed").getAsInt());
        String prize = won.get(0).getAsJsonObject().get("desc").getAsString();
        // The record's desc holds a prize name. The prize in lotteryPrizes with that name gives
        // the desc the dialog must show. If the record says "X", the dialog shows the desc of the
        // prize named "X".
        JsonObject shown = java.util.stream.StreamSupport.stream(prizes().spliterator(), false).map(e -> e.getAsJsonObject()).filter(p -> p.get("name").getAsString().equals(prize)).findFirst().get();
        assertEquals(shown.get("desc").getAsString(), ((TextView) result.findViewById(R.id.tv_desc)).getText().toString());
        // Confirming closes the dialog, and the wheel then refreshes its remaining count.
        result.findViewById(R.id.tv_confirm).performClick();

        // The day's one chance is spent: the button says so and a second draw is refused on the spot.
        assertSoon(() -> wheel.findViewHolderForAdapterPosition(4) != null && "今日剩余0次".contentEquals(
                ((TextView) wheel.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.text_remain_count)).getText()));
        // The count check below shows that the refused click stored no second draw on the server.
        wheel.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_open_lottery_container).performClick();
        assertEquals("今日抽奖次数不足，明日再来吧", ShadowToast.getTextOfLatestToast());
        assertEquals(1, glory().getAsJsonArray("lotteryRecords").size());

        // Resets the click guards so the records link click takes effect.
        clearClickGuards();
        assertEquals("中奖记录", ((TextView) page.getView().findViewById(R.id.tv_lottery_record)).getText().toString());
        page.getView().findViewById(R.id.tv_lottery_record).performClick();
        Dialog records = ShadowDialog.getLatestDialog();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // The records dialog is the latest dialog, and its adapter fills asynchronously. Exactly
        // one win record bean matches the single draw.
        assertSoon(() -> list.getAdapter() != null && ((MultiTypeAdapter) list.getAdapter()).getItems().stream()
                .filter(i -> i instanceof HonorVipWinPrizeRecordBean).count() == 1);
    }

    @Test
    public void levelRulesShowTheTextAndTheLevelTable() throws Exception {
        // Position -1 opens pager page 0, following the position + 1 rule, which is where the
        // level rules page sits.
        HonorVipLevelDesFragment page = page(detail(-1), HonorVipLevelDesFragment.class);
        // The explanation text is the app's string resource, shown unchanged.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.honor_vip_value_explain),
                ((TextView) page.getView().findViewById(R.id.tv_honor_vip_explain)).getText().toString());
        RecyclerView levels = page.getView().findViewById(R.id.level_list);
        // The table has one row per entry in HonorVipLevelBean.getList().
        assertEquals(HonorVipLevelBean.getList().size(), levels.getAdapter().getItemCount());
    }

    @Test
    public void customActivityOpensTheServersPage() throws Exception {
        // Position 2 opens the custom activity page.
        HonorVipPrivilegeDetailActivity detail = detail(2);
        clearClickGuards();
        page(detail, HonorVipCustomizeWelfareFragment.class).getView().findViewById(R.id.iv_huodong).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(HuodongWebActivity.class.getName(), web.getComponent().getClassName());
        // The url extra is the activity's targetUrl passed through AppApi.getUrl. loginRequire
        // must be true.
        assertEquals(AppApi.getUrl(glory(server).getAsJsonObject("vipActivity").get("targetUrl").getAsString()), web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("loginRequire", false));
    }

    @Test
    public void exclusiveGiftsListTheServersGamesAndOpenOne() throws Exception {
        // Position 3 opens the exclusive gifts page. The expected count comes from the server's
        // exclusiveGifts array.
        HonorVipPrivilegeDetailActivity detail = detail(3);
        RecyclerView gifts = page(detail, HonorVipExclusiveGiftFragment.class).getView().findViewById(R.id.rlv_privilege_gift);
        int count = glory(server).getAsJsonArray("exclusiveGifts").size();
        assertSoon(() -> gifts.getAdapter().getItemCount() == count && gifts.findViewHolderForAdapterPosition(0) != null);
        // Clicking the first gift must open that game's detail screen.
        gifts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent game = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
    }

    @Test
    public void serviceChannelsOpenOnlyFromTheirLevelWithQq() throws Exception {
        // At V6 both channels refuse.
        HonorVipPrivilegeDetailActivity detail = detail(9);
        // Position 9 opens the game prop page, which holds the V9 channel button. The level at
        // this point is still the seeded V6.
        TextView channel = page(detail, HonorVipGamePropFragment.class).getView().findViewById(R.id.tv_apply_channel);
        assertEquals("V9专享额外申请通道", channel.getText().toString());
        clearClickGuards();
        channel.performClick();
        // Below V9 the click only shows this toast.
        assertEquals("荣誉会员V9用户才可享受", ShadowToast.getTextOfLatestToast());

        // At V12, with QQ installed, the V12 channel loads the server's service link.
        glory().addProperty("exp", 10000);
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing a package named com.tencent.mobileqq in the shadow PackageManager makes a
        // check for installed QQ find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // Position 10 opens the exclusive service page.
        detail = detail(10);
        assertEquals(12, HonorVipCenterActivity.Companion.getVipLevel());
        HonorVipExclusiveServiceFragment service = page(detail, HonorVipExclusiveServiceFragment.class);
        TextView enter = service.getView().findViewById(R.id.tv_service);
        assertEquals("进入1V1客服经理通道", enter.getText().toString());
        clearClickGuards();
        enter.performClick();
        WebView web = service.getView().findViewById(R.id.webView);
        // The click loads the server's serviceLink into the page's own WebView, read back as the
        // last loaded URL.
        assertEquals(glory(server).get("serviceLink").getAsString(), shadowOf(web).getLastLoadedUrl());
    }

    /** The centre loads the user's level, as the app does before the detail pages; then the detail opens at position + 1. */
    private HonorVipPrivilegeDetailActivity detail(int position) throws InterruptedException {
        // Building the centre first fills the static level that the detail screen's extra is read
        // from.
        HonorVipCenterActivity centre = Robolectric.buildActivity(HonorVipCenterActivity.class).setup().get();
        TextView level = centre.findViewById(R.id.tv_honor_vip_level);
        // Waiting for any "V" prefix rather than a set level lets this helper work for V6, V12 or
        // whatever the store holds.
        assertSoon(() -> level.getText().toString().startsWith("V"));
        Intent intent = new Intent(centre, HonorVipPrivilegeDetailActivity.class);
        // The level is read only after the wait, so it is the value just loaded and not one left
        // over from earlier.
        intent.putExtra("curHonorVipLevel", HonorVipCenterActivity.Companion.getVipLevel());
        intent.putExtra("position", position);
        return Robolectric.buildActivity(HonorVipPrivilegeDetailActivity.class, intent).setup().get();
    }

    /**
     * Searches the fragments the detail screen has added for the first one of the given type.
     * get() throws NoSuchElementException when there is none.
     */
    private static <T extends Fragment> T page(HonorVipPrivilegeDetailActivity detail, Class<T> type) {
        return type.cast(detail.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * The prize list is shared configuration on the gloryVip object, not part of player01's
     * record.
     */
    private JsonArray prizes() {
        return glory(server).getAsJsonArray("lotteryPrizes");
    }

    /**
     * This is the live member record of player01. Writes to it change the server's next answers.
     */
    private JsonObject glory() {
        return glory(server).getAsJsonObject("members").getAsJsonObject("player01");
    }

    /**
     * This is the live gloryVip root of the server store, which holds the shared configuration and
     * the members object.
     */
    private static JsonObject glory(StandInServer server) {
        return server.store.root.getAsJsonObject("gloryVip");
    }
}
