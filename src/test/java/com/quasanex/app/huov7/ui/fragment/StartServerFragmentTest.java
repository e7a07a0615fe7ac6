package com.quasanex.app.huov7.ui.fragment;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.StartServerGame;
import com.welvivex.views.viewpager.SViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/** The old start-server tabs against the servers of data-hall.json (days -2 to +2 from today). */
@RunWith(RobolectricTestRunner.class)
public class StartServerFragmentTest {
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
    public void historyTabListsTheOpenedServersLatestFirst() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StartServerFragment tabs = new StartServerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        // The pager appears once the fragment's view is built, and the title checks below need
        // that view.
        waitFor(() -> host.findViewById(R.id.vp_list) != null);
        assertEquals("开服表", ((TextView) host.findViewById(R.id.tv_titleName)).getText().toString());
        android.widget.ImageView down = host.findViewById(R.id.iv_title_down);
        // The content description is read only when the icon has a drawable; with none, the
        // expected text is compared against null and the assert fails.
        assertEquals("下载管理", down.getDrawable() == null ? null : down.getContentDescription().toString());

        ((SViewPager) host.findViewById(R.id.vp_list)).setCurrentItem(1);
        // Page 1's fragment is the second child of the tab fragment's manager.
        List<String> names = new ArrayList<>();
        waitFor(() -> {
            names.clear();
            // The second child may exist before its view does, so a null view counts as not loaded
            // yet.
            RecyclerView list = tabs.getChildFragmentManager().getFragments().get(1).getView() == null ? null
                    : tabs.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
            if (list == null || list.getAdapter() == null) return false;
            for (Object row : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
                if (row instanceof StartServerGame) names.add(((StartServerGame) row).getSerName());
            }
            // Exactly three StartServerGame rows end the wait; the expected order puts the latest
            // opening first.
            return names.size() == 3;
        });
        assertEquals(Arrays.asList("王者1服", "江湖1服", "星河1服"), names);
    }
}
