package com.quasanex.app.huov7.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonElement;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.ShareResultBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cn.sharesdk.framework.ShareSDK;
import standin.StandInServer;

/** D13: sharing a video from the share popup, through ShareUtil and the share stand-in. */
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

    private int shareNum(String videoId) {
        for (JsonElement e : server.store.root.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(videoId)) {
                return e.getAsJsonObject().get("shareNum").getAsInt();
            }
        }
        return -1;
    }

    @Test
    public void sharingOnWechatSendsTheVideoPageAndCountsTheShare() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        TextView count = new TextView(activity);
        count.setText("3");
        root.addView(count);
        ShareResultBean.DateBean data = new ShareResultBean.DateBean("3", "仙境传说", "仙境传说的精彩视频3",
                server.baseUrl() + "share/page?videoId=3", "", "3", "0");
        int before = shareNum("3");

        ShareVideoUtil util = new ShareVideoUtil();
        util.show(activity, root, data, "3", count);
        View wechat = util.getView_out().getRootView().findViewById(R.id.ll_weixin_container);
        wechat.performClick();

        List<ShareSDK.Share> shares = ShareSDK.getRecordedShares();
        assertEquals(1, shares.size());
        assertEquals("Wechat", shares.get(0).platform);
        assertEquals("仙境传说", shares.get(0).params.get("title"));
        assertEquals(data.getUrl(), shares.get(0).params.get("url"));
        long end = System.currentTimeMillis() + 5000;
        while (shareNum("3") == before && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(before + 1, shareNum("3"));
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("4", count.getText().toString());
    }

    @Test
    public void anUnknownPlatformReportsAnErrorAndSharesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        com.quasanex.app.huov7.sharesdk.ShareDataEvent event = new com.quasanex.app.huov7.sharesdk.ShareDataEvent();
        event.platformName = "NoSuchPlatform";
        final boolean[] failed = {false};
        new com.quasanex.app.huov7.sharesdk.ShareUtil().share(activity, event, new cn.sharesdk.framework.PlatformActionListener() {
            @Override
            public void onComplete(cn.sharesdk.framework.Platform p, int a, java.util.HashMap<String, Object> r) {
            }

            @Override
            public void onError(cn.sharesdk.framework.Platform p, int a, Throwable t) {
                failed[0] = true;
            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform p, int a) {
            }
        });
        assertTrue(failed[0]);
        assertTrue(ShareSDK.getRecordedShares().isEmpty());
    }
}
