package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.HuodongWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** The app's activity news against the news of data-hall.json. */
@RunWith(RobolectricTestRunner.class)
public class AppHuodongListFragmentTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsTheNewsNewestFirstAndATapOpensItsPage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AppHuodongListFragment.newInstance()).commitNow();
        RecyclerView list = null;
        // Polls up to 250 times with 20 ms sleeps, about five seconds, re-finding the list each
        // pass since it may not exist or have an adapter yet.
        for (int i = 0; i < 250 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            ShadowLooper.idleMainLooper();
            list = activity.findViewById(R.id.recyclerView);
            Thread.sleep(20);
        }
        assertEquals(3, list.getAdapter().getItemCount());
        // measure(0, 0) and an explicit layout give the RecyclerView a 480x2000 area; without them
        // no rows are bound and findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        android.view.View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("春节登录送好礼", ((TextView) first.findViewById(R.id.tv_news_title)).getText().toString());

        first.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HuodongWebActivity.class.getName(), next.getComponent().getClassName());
        // Only the end of the URL is checked, so the test holds whatever base URL the server
        // chose.
        assertTrue(next.getStringExtra("url").endsWith("news/activity/501"));
    }
}
