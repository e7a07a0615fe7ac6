/*
 * Checks the game-type tab and pager adapters by attaching each one to a real RecyclerView or
 * ViewPager inside a started FragmentActivity, then reading its view holders or the fragments it
 * added. Tab lists go through list(), which sets a linear layout manager, makes the list the
 * activity's content and lays it out at a fixed 480x800 size, so holders exist before tab() looks
 * them up. Fragment pagers need the main looper idled before their fragments are read. The
 * smooth-scroller test reuses the same helper with sixty rows so its target lies off screen.
 */
package com.quasanex.app.huov7.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.model.GameClassifyListModel.GameClassify;
import com.quasanex.app.huov7.model.GameTypeSelectEvent;
import com.quasanex.app.huov7.ui.fragment.GameListFragment;
import com.quasanex.app.huov7.view.MyLinearSmoothScroller;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The game-type tabs and pagers: each built as a screen would build it, showing its types. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyAdaptersTest {

    /**
     * Returns a fresh mutable list on each call, so an adapter that changes its list cannot affect
     * another adapter or test. The first type's empty id is what the pager test later expects as
     * the first page's typeId argument.
     */
    private static List<GameClassify> types() {
        return new ArrayList<>(Arrays.asList(new GameClassify("", "全部", false),
                new GameClassify("7", "卡牌", false), new GameClassify("9", "休闲", false)));
    }

    /**
     * The list becomes the activity's content and is laid out at once, so holders for the visible
     * positions exist when the caller asks for them.
     */
    private static RecyclerView list(FragmentActivity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layOut(list);
        return list;
    }

    /**
     * EXACTLY specs pin the size to 480x800. Without this measure and layout pass the RecyclerView
     * creates no children, and tab() would get a null holder.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /**
     * Works only for a laid-out position: a row outside the 800px height has no holder, and the
     * cast line throws a NullPointerException.
     */
    private static TextView tab(RecyclerView list, int position) {
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theTabsShowTheTypesAndATapSelectsOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> picked = new ArrayList<>();
        RecyclerView classify = list(activity, new ClassifyGameListTabAdapter(types(), picked::add));
        assertEquals(3, classify.getAdapter().getItemCount());
        assertEquals("卡牌", tab(classify, 1).getText().toString());
        // The tap reaches the callback as position 2. The relayout lets any rebinding caused by
        // the click reach the holders before their enabled state is read.
        tab(classify, 2).performClick();
        layOut(classify);
        assertEquals(Arrays.asList(2), picked);
        assertFalse(tab(classify, 2).isEnabled());
        assertTrue(tab(classify, 0).isEnabled());

        RecyclerView type = list(activity, new GameTypeTabAdapter(types()));
        assertEquals("休闲", tab(type, 2).getText().toString());
        tab(type, 1).performClick();
        // This adapter reports a pick as a sticky EventBus event, not through a callback. The
        // sticky events are removed afterwards so a later test cannot read this one's typeid.
        assertEquals("7", EventBus.getDefault().getStickyEvent(GameTypeSelectEvent.class).typeid);
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void thePagersMakeTheirPages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        ClassifyGameVpAdapter classify = new ClassifyGameVpAdapter(activity.getSupportFragmentManager(), types());
        pager.setAdapter(classify);
        // Fragment transactions run on the main looper, so idling it lets the pager add its first
        // pages before the fragment manager is read.
        ShadowLooper.idleMainLooper();
        assertEquals("卡牌", classify.getPageTitle(1).toString());
        Fragment first = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(first instanceof GameListFragment);
        // The first type's empty id reaches the first page as its typeId argument.
        assertEquals("", first.getArguments().getString("typeId"));

        ViewPager assist = new ViewPager(activity);
        assist.setId(View.generateViewId());
        activity.setContentView(assist);
        Fragment page = new Fragment();
        assist.setAdapter(new NewGameAssistVpAdapter(activity.getSupportFragmentManager(), new ArrayList<>(Arrays.asList(page))));
        ShadowLooper.idleMainLooper();
        // The pages of this adapter are the very fragments it was given, so the instance passed in
        // is the one that ends up added.
        assertTrue(page.isAdded());
    }

    @Test
    public void theSmoothScrollerBringsItsTargetToTheTop() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<GameClassify> many = new ArrayList<>();
        for (int i = 0; i < 60; i++) many.add(new GameClassify(String.valueOf(i), "第" + i + "类", false));
        // Sixty rows overflow the 800px height, so position 30 must be scrolled to. The empty
        // callback ignores picks.
        RecyclerView list = list(activity, new ClassifyGameListTabAdapter(many, position -> { }));
        MyLinearSmoothScroller scroller = new MyLinearSmoothScroller(activity);
        scroller.setTargetPosition(30);
        list.getLayoutManager().startSmoothScroll(scroller);
        // Five seconds of idle main-looper time lets the scroller's animation frames run to their
        // end.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        // Position 30 being the first fully visible row shows the scroller brings its target to
        // the top, not merely into view.
        assertEquals(30, ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
    }
}
