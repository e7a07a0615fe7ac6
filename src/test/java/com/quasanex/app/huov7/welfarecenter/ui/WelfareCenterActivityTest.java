package com.quasanex.app.huov7.welfarecenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.welfarecenter.model.FreeCouponWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.GiftBagWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.HonorVipWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.PlatformWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.ScoreWelfareBean;
import com.welvivex.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp") // a tall screen lays out every block of the list
public class WelfareCenterActivityTest {
    private StandInServer server;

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

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static boolean has(List<?> items, Class<?> type) {
        for (Object o : items) if (type.isInstance(o)) return true;
        return false;
    }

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
        // today's recharge is done: the any-amount task can be claimed
        server.store.root.getAsJsonObject("welfare").getAsJsonObject("rechargeToday").addProperty("player01", 1);
        WelfareCenterActivity activity = Robolectric.buildActivity(WelfareCenterActivity.class,
                new android.content.Intent().putExtra(WelfareCenterActivity.EXTRA_LOGGED_IN, true)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        waitFor(() -> has(items, ScoreWelfareBean.class) && has(items, FreeCouponWelfareBean.class) && has(items, GiftBagWelfareBean.class));
        assertTrue(has(items, HonorVipWelfareBean.class));
        assertTrue(has(items, PlatformWelfareBean.class));
        View root = activity.getWindow().getDecorView();
        // each block is a screen high: bring the score block on screen
        for (int i = 0; i < items.size(); i++) if (items.get(i) instanceof ScoreWelfareBean) list.scrollToPosition(i);
        waitFor(() -> findText(root, "我的积分：300") != null);
        assertNotNull(findText(root, "我的积分：300"));

        TextView claim = findText(root, "领取奖励");
        assertNotNull(claim);
        java.lang.reflect.Field guard = CommonUtil.class.getDeclaredField("lastClick500");
        guard.setAccessible(true);
        guard.setLong(null, -1);
        claim.performClick();
        waitFor(() -> findText(root, "我的积分：400") != null && findText(root, "已领取") != null);
        assertNotNull(findText(root, "已领取"));

        // claimed: the row no longer claims, and the server refuses a second claim
        long claims = server.calls.stream().filter("task/score/claim"::equals).count();
        guard.setLong(null, -1);
        findText(root, "已领取").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(claims, server.calls.stream().filter("task/score/claim"::equals).count());
        assertEquals(400, server.store.root.getAsJsonObject("welfare").getAsJsonObject("scores").get("player01").getAsInt());
    }
}
