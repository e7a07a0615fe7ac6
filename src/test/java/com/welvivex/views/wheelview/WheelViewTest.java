/*
 * Checks WheelView and its adapters in the plain Robolectric application context, with no
 * activity. wheel() builds a wheel with four year items, 300px wide and free to choose its own
 * height, then lays it out, so that height reflects VISIBLE_ITEMS rows. The changing listener
 * records each change of the current item as an old-and-new index pair, so tests can count the
 * reported changes.
 */
package com.welvivex.views.wheelview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.welvivex.views.wheelview.adapter.ArrayWheelAdapter;
import com.welvivex.views.wheelview.adapter.NumericWheelAdapter;
import com.welvivex.views.wheelview.adapter.TimeArrayWheelAdapter;
import com.welvivex.views.wheelview.adapter.WheelViewTextAdapter;
import com.welvivex.views.wheelview.dialog.WheelViewDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The wheels of the wheel dialogs: the current item stays within the adapter's items. */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    private WheelView wheel(List<int[]> changes) {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setViewAdapter(new WheelViewTextAdapter(wheel.getContext(),
                new ArrayList<>(Arrays.asList("2020", "2021", "2022", "2023"))));
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(new int[]{oldValue, newValue}));
        // An unspecified height lets the wheel choose its own; the drag test derives one item's
        // height from it.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());
        return wheel;
    }

    @Test
    public void setCurrentItemIgnoresIndexesOutsideTheItemsAndReportsChanges() {
        List<int[]> changes = new ArrayList<>();
        WheelView wheel = wheel(changes);
        wheel.setCurrentItem(2);
        // 4 is one past the last index and -1 comes before the first. Both are ignored, and
        // neither is reported as a change.
        wheel.setCurrentItem(4);
        wheel.setCurrentItem(-1);
        assertEquals(2, wheel.getCurrentItem());
        // Only the move from 0 to 2 was reported.
        assertEquals(1, changes.size());
        assertEquals(0, changes.get(0)[0]);
        assertEquals(2, changes.get(0)[1]);
    }

    @Test
    public void draggingTurnsOneItemPerItemHeightAndStopsAtTheEnds() {
        List<int[]> changes = new ArrayList<>();
        WheelView wheel = wheel(changes);
        // Measured height divided by the visible rows gives one item's height in pixels.
        int itemHeight = wheel.getMeasuredHeight() / WheelView.VISIBLE_ITEMS;
        assertTrue(itemHeight > 0);
        // Scrolling two item heights from item 0 turns the wheel to item 2.
        wheel.scrollBy(itemHeight * 2);
        assertEquals(2, wheel.getCurrentItem());
        // Ten more items would pass the end, so the wheel stops at the last index, 3; scrolling
        // back ten stops at 0.
        wheel.scrollBy(itemHeight * 10);
        assertEquals(3, wheel.getCurrentItem());
        wheel.scrollBy(-itemHeight * 10);
        assertEquals(0, wheel.getCurrentItem());
    }

    @Test
    public void theNumberAndArrayWheelsShowTheirItemsInADialog() {
        WheelView wheel = wheel(new ArrayList<>());
        wheel.setViewAdapter(new NumericWheelAdapter(wheel.getContext(), 1, 12, "%02d"));
        assertEquals(12, wheel.getViewAdapter().getItemsCount());
        // Index 4 of the range 1 to 12 is 5, formatted with two digits.
        assertEquals("05", ((TextView) wheel.getViewAdapter().getItemView(4, null, null)).getText().toString());
        wheel.setViewAdapter(new ArrayWheelAdapter<>(wheel.getContext(), new Integer[]{2023, 2024}));
        assertEquals("2024", ((TextView) wheel.getViewAdapter().getItemView(1, null, null)).getText().toString());
        wheel.setViewAdapter(new TimeArrayWheelAdapter(wheel.getContext(), new String[]{"上午", "下午"}));
        assertEquals("下午", ((TextView) wheel.getViewAdapter().getItemView(1, null, null)).getText().toString());

        WheelViewDialog dialog = new WheelViewDialog(wheel.getContext());
        dialog.setContentView(wheel);
        dialog.show();
        assertTrue(dialog.isShowing());
        // Changing adapters left the current item at 0, and showing the dialog does not move it.
        assertEquals(0, wheel.getCurrentItem());
    }
}
