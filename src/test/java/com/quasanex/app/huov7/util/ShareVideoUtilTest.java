/*
 * Opens the video feed as player01, taps a row's share button, then the WeChat entry of the popup.
 * It checks both what ShareUtil handed to ShareSDK's recorded shares and what the server counted.
 * A second test calls ShareUtil directly with a platform name it has no entry for. Setup clears
 * ShareSDK's recorded shares so counts start at zero.
 */
package com.quasanex.app.huov7.util;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.ui.GameVideoActivity;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import standin.StandInServer;

/** Sharing a video from the feed's share popup, through ShareUtil and the share stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareVideoUtilTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        ShareSDK.clearRecordedShares();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Finds a video in the server's store by id with a linear pass and returns null when none
     * matches.
     */
    private JsonObject video(String videoId) {
        for (JsonElement e : server.store.root.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(videoId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static android.widget.PopupWindow popup() {
        // Returns the latest popup window the application has shown, or null before any.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void sharingAVideoOnWechatFromTheFeedSendsItsPageAndCountsTheShare() throws Exception {
        LoginControl.setUserToken(server.signIn("player01"));
        GameVideoActivity activity = Robolectric.buildActivity(GameVideoActivity.class).setup().get();
        RecyclerView feed = activity.findViewById(R.id.rclv_recommend_video);
        waitFor(() -> feed.findViewHolderForAdapterPosition(0) != null);
        View row = feed.findViewHolderForAdapterPosition(0).itemView;
        TextView count = row.findViewById(R.id.tv_video_share_count);
        // The first row is video 1, whose share count starts at 1.
        assertEquals("1", count.getText().toString());

        // the fast-click guard keeps its last tap across tests (and the test clock restarts): clear it
        java.lang.reflect.Field guard = CommonUtil.class.getDeclaredField("lastClick1000");
        guard.setAccessible(true);
        guard.setLong(null, -1);
        row.findViewById(R.id.ll_share_container).performClick();
        waitFor(() -> popup() != null);
        // Cleared again because the popup entry tap follows the share tap within the one-second
        // window and would otherwise be dropped.
        guard.setLong(null, -1);
        assertEquals("微信", ((TextView) ((android.view.ViewGroup) popup().getContentView()
                .findViewById(R.id.ll_weixin_container)).getChildAt(0)).getText().toString());
        popup().getContentView()
                .findViewById(R.id.ll_weixin_container).performClick();

        List<ShareSDK.Share> shares = ShareSDK.getRecordedShares();
        assertEquals(1, shares.size());
        assertEquals("Wechat", shares.get(0).platform);
        assertEquals("星河战纪", shares.get(0).params.get("title"));
        // The shared link is the server's share page for the video id.
        assertEquals(server.baseUrl() + "share/page?videoId=1", shares.get(0).params.get("url"));
        // The server raises the share count asynchronously, so the test waits for it.
        waitFor(() -> video("1").get("shareNum").getAsInt() == 2);
        assertEquals(2, video("1").get("shareNum").getAsInt());
        // a shared video comes first in my history
        assertEquals("1", server.store.root.getAsJsonObject("videoHistory").getAsJsonArray("1001").get(0).getAsString());
        // The row's count text changes only after a delay on the main looper, and six seconds of
        // looper time covers it.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void anUnknownPlatformReportsAnErrorAndSharesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareDataEvent event = new ShareDataEvent();
        event.platformName = "NoSuchPlatform";
        final boolean[] failed = {false};
        new ShareUtil().share(activity, event, new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int a, HashMap<String, Object> r) {
            }

            @Override
            public void onError(Platform p, int a, Throwable t) {
                failed[0] = true;
            }

            @Override
            public void onCancel(Platform p, int a) {
            }
        });
        // Checked right after share returns: with an unknown platform the error callback must
        // already have run and nothing may be recorded.
        assertTrue(failed[0]);
        assertTrue(ShareSDK.getRecordedShares().isEmpty());
    }
}
