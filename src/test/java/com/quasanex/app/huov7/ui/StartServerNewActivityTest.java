/*
 * Tests the start-server timetable against the servers in the StandInServer's hall data, covering
 * five days from two before today to two after. start() grants calendar permissions and registers
 * TestCalendarProvider before building the activity, so the reminder bell can write a calendar
 * event the test can read back. One test switches to the upcoming tab, checks its order and
 * toggles a reminder. The other filters by game type through the title popup and shows the
 * failed-load view. dayCount() reads the day strip and returns 0 until it exists.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.provider.CalendarContract;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.StandInServer;

/** The start-server timetable against the servers of data-hall.json (days -2 to +2 from today). */
@RunWith(RobolectricTestRunner.class)
public class StartServerNewActivityTest {
    private StandInServer server;
    private StartServerNewActivity activity;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        SdkConstant.BASE_URL = server.baseUrl();
        SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // The provider registered under the calendar authority receives the bell's writes, and the
        // read-back below queries it.
        Robolectric.setupContentProvider(TestCalendarProvider.class, CalendarContract.AUTHORITY);
        activity = Robolectric.buildActivity(StartServerNewActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private int dayCount() {
        RecyclerView days = activity.findViewById(R.id.rl_time_category);
        // Returns 0 while the strip or its adapter is missing, so the waits can poll from the
        // first frame.
        return days == null || days.getAdapter() == null ? 0 : days.getAdapter().getItemCount();
    }

    @Test
    public void upcomingTabListsComingServersSoonestFirstAndTheBellAddsACalendarReminder() throws Exception {
        // Five days, from -2 to +2.
        waitFor(() -> dayCount() == 5);
        assertEquals(5, dayCount());

        ((SViewPager) activity.findViewById(R.id.vp_list)).setCurrentItem(1);
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // The wait relies on the fragment manager's second fragment being the upcoming tab's
            // page.
            list[0] = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 3;
        });
        List<String> names = new ArrayList<>();
        for (Object row : ((MultiTypeAdapter) list[0].getAdapter()).getItems()) {
            names.add(((StartServerGame) row).getSerName());
        }
        // The server names are listed soonest first.
        assertEquals(Arrays.asList("列传2服", "星河2服", "幻想3服"), names);

        list[0].measure(0, 0);
        list[0].layout(0, 0, 480, 2000);
        // measure(0, 0) uses an unspecified spec, and layout to 480 by 2000 then creates the first
        // row's holder.
        TextView remind = list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remind);
        assertEquals("添加提醒", remind.getText().toString());
        remind.performClick();
        ShadowLooper.idleMainLooper();
        // The tap sets isRemind on the item itself. Laying the list out again rebinds the row,
        // which changes the bell text from 添加提醒 to 取消提醒.
        assertTrue(((StartServerGame) ((MultiTypeAdapter) list[0].getAdapter()).getItems().get(0)).isRemind());
        list[0].measure(0, 0);
        list[0].layout(0, 0, 480, 2000);
        TextView after = list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remind);
        assertEquals("取消提醒", after.getText().toString());
        // Reads the events back from the registered provider through CalendarProviderManager.
        List<com.kyle.calendarprovider.calendar.CalendarEvent> events = com.kyle.calendarprovider.calendar.CalendarProviderManager.b(activity,
                com.kyle.calendarprovider.calendar.CalendarProviderManager.c(activity));
        // written holds only when exactly one event exists and its b() value starts with the game
        // name 三国列传 and an opening parenthesis, while the row shows its server name 列传2服.
        boolean written = events.size() == 1 && events.get(0).b().startsWith("三国列传(");
        assertTrue(written);
    }

    @Test
    public void typeFilterKeepsOnlyTheDaysWithServersOfThatType() throws Exception {
        waitFor(() -> dayCount() == 5);
        activity.findViewById(R.id.tv_titleRight).performClick();
        // The type list opens as a PopupWindow, which Robolectric's application shadow tracks as
        // the latest popup.
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = pop.getContentView().findViewById(R.id.rlv_game_category);
        types.measure(0, 0);
        types.layout(0, 0, 480, 800);
        // "全部" first, then the server's types: 角色扮演, 卡牌, ...
        types.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_time_category).performClick();
        // Only two of the five days have servers of the chosen type, so the day strip shrinks from
        // 5 to 2 and the title button shows the type's name.
        waitFor(() -> dayCount() == 2);
        assertEquals(2, dayCount());
        assertEquals("卡牌", ((TextView) activity.findViewById(R.id.tv_titleRight)).getText().toString());
        // a failed load offers to load again
        com.quasanex.app.huov7.view.LoadStatusView load = activity.findViewById(R.id.loadingView);
        // showFail is called directly on the LoadStatusView instead of through a failed request,
        // and its refresh text is checked.
        load.showFail();
        assertEquals("重新加载", ((TextView) load.findViewById(R.id.refresh)).getText().toString());
    }
}
