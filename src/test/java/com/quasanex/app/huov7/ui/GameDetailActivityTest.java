/*
 * Exercises GameDetailActivity against the test server: loading the game, the gift tab with
 * claiming and copying codes, reserving a prebook game, the activity history, the server tab, the
 * header video and the screenshot viewer. Each test builds the activity from intentFor's intent
 * and polls with waitFor until the asynchronously loaded data reaches the views. It then compares
 * the texts, and also the server's stored JSON to confirm what the app sent. Signed-in tests set
 * LoginControl's token from server.signIn before acting. After each test CommonUtil's static tap
 * guard is reset by reflection and the server is stopped; tests that change SdkConstant switches
 * restore them in finally.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;
import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;


import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
    }

    @After
    public void stop() throws Exception {
        // CommonUtil's tap guard keeps its last tap across tests while the test clock restarts: clear it.
        java.lang.reflect.Field guard = com.quasanex.app.huov7.util.CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        guard.setLong(null, -1);
        server.stop();
    }

    private static Intent intentFor(String gameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        intent.putExtra(GameDetailActivity.EXTRA_GAME_ID, gameId);
        return intent;
    }

    @Test
    public void opensTheGameFromTheServer() throws Exception {
        // setup runs the lifecycle through resume, but the game loads later, hence the wait before
        // the name is read.
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intentFor("101")).setup().get();
        TextView name = activity.findViewById(R.id.tv_game_detail_name);
        waitFor(() -> activity.getGame() != null);
        assertEquals("星河战纪", name.getText().toString());
        // Loading the game also writes its name into the static SdkConstant.gameName.
        assertEquals("星河战纪", SdkConstant.gameName);
        // The game's download link points at the test server.
        assertTrue(activity.getGame().downlink.startsWith(server.baseUrl()));
        // The details tab shows the game's types; the "you may like" grid holds the other games.
        TextView types = activity.findViewById(R.id.tv_game_type);
        // The game's types are joined by four spaces.
        assertEquals("角色扮演    科幻", types.getText().toString());
        assertEquals("VIP专享", ((TextView) ((ViewGroup) activity.findViewById(R.id.ll_vip_intro_container)).getChildAt(0)).getText().toString());
        androidx.recyclerview.widget.RecyclerView like = activity.findViewById(R.id.recycler_like);
        // The like grid holds six other games once their request completes.
        waitFor(() -> like.getAdapter().getItemCount() == 6);
        assertEquals(6, like.getAdapter().getItemCount());
        // The bottom bar offers the download.
        TextView down = activity.findViewById(R.id.tv_down_status);
        assertEquals("下载", down.getText().toString());
        // A game of the home lists past 103 opens with its name too: one game per id in both tables.
        GameDetailActivity other = Robolectric.buildActivity(GameDetailActivity.class, intentFor("104")).setup().get();
        waitFor(() -> other.getGame() != null);
        assertEquals("三国列传", ((TextView) other.findViewById(R.id.tv_game_detail_name)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h1600dp")
    public void giftClaimGivesItsCodeOnce() throws Exception {
        // Signs in before the activity is built, so the claim below is made as player01.
        com.welvivex.control.LoginControl.setUserToken(server.signIn("player01"));
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intentFor("101")).setup().get();
        // Switching to the gift tab starts the gift request.
        activity.findViewById(R.id.tv_tab_game_gift).performClick();
        androidx.recyclerview.widget.RecyclerView gifts = activity.findViewById(R.id.rcv_timelimit_gift);
        // Both the adapter count and the laid-out children must reach three; the tall screen gives
        // room for all three rows.
        waitFor(() -> gifts.getAdapter().getItemCount() == 3 && gifts.getChildCount() == 3);
        assertEquals(3, gifts.getChildCount());
        // Four gifts: the first three show, with the expand arrow.
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.iv_show_all_gift).getVisibility());
        TextView get = gifts.getChildAt(0).findViewById(R.id.tv_gift_get);
        assertEquals("领取", get.getText().toString());
        get.performClick();
        // The first stored gift, read from the server's data to check what the claim changed.
        com.google.gson.JsonObject g1 = server.store.root.getAsJsonArray("detailGifts").get(0).getAsJsonObject();
        waitFor(() -> "复制".contentEquals(((TextView) gifts.getChildAt(0).findViewById(R.id.tv_gift_get)).getText()));
        String code = ((TextView) gifts.getChildAt(0).findViewById(R.id.tv_gift_code)).getText().toString();
        // The expected code embeds the mem_id that the server recorded in the gift's took list, so
        // it is read back instead of written out.
        assertEquals("礼包码：GIFT11-" + g1.getAsJsonArray("took").get(0).getAsJsonObject().get("mem_id").getAsString() + "-0", code);
        // The stored stock reads 1 after the claim.
        assertEquals(1, g1.get("stock").getAsInt());
        // A second tap copies the same code; nothing more is claimed.
        ((TextView) gifts.getChildAt(0).findViewById(R.id.tv_gift_get)).performClick();
        // Runs the main-thread work queued by the second tap before checking that no second claim
        // was recorded.
        ShadowLooper.idleMainLooper();
        assertEquals(1, g1.getAsJsonArray("took").size());
        android.content.ClipboardManager clip = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The clipboard gets the code without its label prefix.
        assertEquals(code.substring("礼包码：".length()), clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The third gift is sold out.
        TextView soldOut = gifts.getChildAt(2).findViewById(R.id.tv_gift_get);
        assertEquals("已抢光", soldOut.getText().toString());
        assertTrue(!soldOut.isEnabled());
    }

    @Test
    public void prebookGameIsReservedOnce() throws Exception {
        Intent intent = intentFor("103");
        // A prebook extra with publish time 0 opens the game with the reservation button.
        intent.putExtra(GameDetailActivity.EXTRA_PREBOOK, true);
        intent.putExtra(GameDetailActivity.EXTRA_PUBLISH_TIME, 0L);
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.getGame() != null);
        TextView reserve = activity.findViewById(R.id.tv_game_detail_reservation);
        assertEquals("预约", reserve.getText().toString());
        // The token is set only after loading, so the tap runs as player01.
        com.welvivex.control.LoginControl.setUserToken(server.signIn("player01"));
        reserve.performClick();
        // The reservation appears in the server's stored list once the request completes.
        waitFor(() -> server.store.root.getAsJsonArray("detailReservations").size() > 0);
        assertEquals(1, server.store.root.getAsJsonArray("detailReservations").size());
        assertEquals("已预约", reserve.getText().toString());
        assertTrue(!reserve.isEnabled());
    }

    @Test
    public void activitiesOfTheGameListItsEndedOnes() throws Exception {
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intentFor("101")).setup().get();
        waitFor(() -> detail.getGame() != null);
        // The activity entry starts GameActivityPage, and the recorded intent is then used to
        // build it.
        detail.findViewById(R.id.tv_game_detail_activity).performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(GameActivityPage.class.getName(), opened.getComponent().getClassName());
        GameActivityPage page = Robolectric.buildActivity(GameActivityPage.class, opened).setup().get();
        assertEquals("星河战纪", ((TextView) page.findViewById(R.id.tv_titleName)).getText().toString());
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recyclerView);
        // Exactly one laid-out row ends the wait.
        waitFor(() -> list.getChildCount() == 1);
        // Only the game's ended activity is listed, not the running one of another game.
        android.view.View row = list.getChildAt(0);
        assertEquals("星河战纪开服冲级赛", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("限时活动", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("已结束", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        row.performClick();
        Intent apply = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        // Tapping the row starts the apply detail with the activity id as a string extra.
        assertEquals("72", apply.getStringExtra("id"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h1600dp")
    public void serverTabListsOpenedAndComingServers() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intentFor("101")).setup().get();
        activity.findViewById(R.id.tv_tab_game_server).performClick();
        androidx.recyclerview.widget.RecyclerView servers = activity.findViewById(R.id.recyclerView);
        // The default screen used here must still lay out both server rows as children.
        waitFor(() -> servers.getChildCount() == 2);
        // The server opened two days ago first, then the one of tomorrow with its reminder bell.
        android.view.View opened = servers.getChildAt(0);
        assertEquals("星河1服", ((TextView) opened.findViewById(R.id.tv_server_name)).getText().toString());
        assertEquals("已开服", ((TextView) opened.findViewById(R.id.tv_server_reservation)).getText().toString());
        android.view.View coming = servers.getChildAt(1);
        assertEquals("星河2服", ((TextView) coming.findViewById(R.id.tv_server_name)).getText().toString());
        assertEquals("提醒", ((TextView) coming.findViewById(R.id.tv_server_reservation)).getText().toString());
        // The upcoming server's reminder stays enabled.
        assertTrue(coming.findViewById(R.id.tv_server_reservation).isEnabled());
    }

    @Test
    public void theGamesVideoPlaysAtTheHeadOfItsMedia() throws Exception {
        Intent intent = intentFor("101");
        // The video URL comes from the intent extra, not from the game data.
        intent.putExtra(GameDetailActivity.EXTRA_VIDEO_URL, server.baseUrl() + "video/101.mp4");
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.getGame() != null);
        ViewGroup container = activity.findViewById(com.wangle.dongyoudi.R.id.rl_video_container);
        // Waits until the container holds a single VideoView that reports it is playing.
        waitFor(() -> container.getChildCount() == 1 && ((VideoView) container.getChildAt(0)).isPlaying());
        VideoView video = (VideoView) container.getChildAt(0);
        assertTrue(video.isShown() && video.isPlaying());
        // mCurrentUrl is read by reflection to confirm the player got the intent's URL.
        assertEquals(server.baseUrl() + "video/101.mp4", ReflectionHelpers.getField(video, "mCurrentUrl"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h1600dp")
    public void screenshotOpensTheViewerAtIt() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intentFor("101")).setup().get();
        androidx.recyclerview.widget.RecyclerView images = activity.findViewById(R.id.rcy_game_imgs);
        // Both screenshot rows must be laid out before the second one can be tapped.
        waitFor(() -> images.getChildCount() == 2);
        // Tapping the second screenshot opens the viewer at that index, shown as 2/2.
        images.getChildAt(1).performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        GameMediaResourceDetailActivity viewer = Robolectric.buildActivity(GameMediaResourceDetailActivity.class, opened).setup().get();
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_media_index)).getText().toString());
        androidx.viewpager.widget.ViewPager pager = viewer.findViewById(R.id.vp_media);
        // Moving the pager without animation updates the index label at once.
        pager.setCurrentItem(0, false);
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.tv_media_index)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h1600dp")
    public void giftDetailGivesTheLastCodeThenShowsSoldOut() throws Exception {
        // Adds a second user, so a different member can try the gift after player01 takes the last
        // one.
        com.google.gson.JsonObject other = new com.google.gson.JsonObject();
        other.addProperty("username", "player02");
        other.addProperty("mem_id", "1003");
        server.store.root.getAsJsonArray("users").add(other);
        com.welvivex.control.LoginControl.setUserToken(server.signIn("player01"));
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intentFor("101")).setup().get();
        activity.findViewById(R.id.tv_tab_game_gift).performClick();
        androidx.recyclerview.widget.RecyclerView gifts = activity.findViewById(R.id.rcv_timelimit_gift);
        waitFor(() -> gifts.getChildCount() == 3);
        // The recharge gift has one left.
        gifts.getChildAt(1).performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class, opened).setup().get();
        waitFor(() -> detail.getGift() != null);
        TextView get = detail.findViewById(R.id.tv_gift_get);
        assertEquals("充值礼包", ((TextView) detail.findViewById(R.id.tv_gift_name)).getText().toString());
        assertEquals("领取", get.getText().toString());
        get.performClick();
        waitFor(() -> "复制".contentEquals(get.getText()));
        // Unlike the list test, which reads mem_id from the store, the code here is compared as a
        // literal.
        assertEquals("礼包码：GIFT12-1001-0", ((TextView) detail.findViewById(R.id.tv_gift_code)).getText().toString());

        // Switching the token before the rebuild makes the next load run as player02.
        com.welvivex.control.LoginControl.setUserToken(server.signIn("player02"));
        // The same intent rebuilds the detail, and this load sees the stock already gone.
        GiftDetailActivity late = Robolectric.buildActivity(GiftDetailActivity.class, opened).setup().get();
        waitFor(() -> late.getGift() != null);
        TextView lateGet = late.findViewById(R.id.tv_gift_get);
        assertEquals("已抢光", lateGet.getText().toString());
        assertTrue(!lateGet.isEnabled());
        // No code is shown to a user who has not claimed one.
        assertEquals("", ((TextView) late.findViewById(R.id.tv_gift_code)).getText().toString());
    }

    /**
     * Taps the server tab and finds GameStartServerFragment among the activity's fragments, the
     * last match winning. It waits for the fragment's list to settle, then collects the name,
     * reservation and content texts of each row in order.
     */
    private static java.util.List<String> serverTabTexts(GameDetailActivity activity) throws InterruptedException {
        activity.findViewById(R.id.tv_tab_game_server).performClick();
        android.view.View page = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.quasanex.app.huov7.ui.fragment.GameStartServerFragment) page = f.getView();
        }
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recyclerView);
        // hasPendingAdapterUpdates keeps the rows from being read before a queued change is laid
        // out.
        waitFor(() -> list.getChildCount() > 0 && !list.hasPendingAdapterUpdates());
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[]{R.id.tv_server_name, R.id.tv_server_reservation, R.id.tv_content}) {
                android.view.View v = list.getChildAt(i).findViewById(id);
                // Ids a row lacks are skipped, so server rows give a name and a status and the
                // dynamic row gives only its content.
                if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h1600dp")
    public void theServerTabListsTheGamesServersOrTheDynamicTextWhenThatIsOn() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intentFor("101")).setup().get();
        // the game's two servers: one opened two days ago, one to open tomorrow (a reminder can be set)
        assertEquals(java.util.Arrays.asList("星河1服", "已开服", "星河2服", "提醒"), serverTabTexts(activity));

        // The next activity's server tab reads these static switches; finally restores them so
        // later tests see the defaults.
        SdkConstant.isDynamicServer = true;
        SdkConstant.dynamicServerContent = "每天10点开新服";
        try {
            GameDetailActivity dynamic = Robolectric.buildActivity(GameDetailActivity.class, intentFor("101")).setup().get();
            assertEquals(java.util.Collections.singletonList("每天10点开新服"), serverTabTexts(dynamic));
        } finally {
            SdkConstant.isDynamicServer = false;
            SdkConstant.dynamicServerContent = "";
        }
    }
}
