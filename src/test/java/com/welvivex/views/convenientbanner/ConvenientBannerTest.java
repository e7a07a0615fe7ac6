/*
 * Checks ConvenientBanner's current page when looping is switched off after a page was chosen: the
 * page is kept, an index past the three pages is ignored, and a valid index is taken.
 */
package com.welvivex.views.convenientbanner;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.welvivex.views.convenientbanner.holder.Holder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The banner opens on the page asked for, looping or not. */
@RunWith(RobolectricTestRunner.class)
public class ConvenientBannerTest {

    @Test
    public void opensOnTheAskedPageAfterLoopingIsTurnedOff() {
        ConvenientBanner<String> banner = new ConvenientBanner<>(RuntimeEnvironment.getApplication());
        banner.setCanLoop(true);
        // The holder makes bare Views and draws nothing. Only the count of three pages matters.
        banner.setPages(() -> new Holder<String>() {
            @Override
            public View createView(Context context) {
                return new View(context);
            }

            @Override
            public void updateUI(Context context, int position, String data) {
            }
        }, Arrays.asList("a", "b", "c"));
        banner.setcurrentitem(2);
        assertEquals(2, banner.getCurrentItem());

        banner.setCanLoop(false);
        assertEquals(2, banner.getCurrentItem());
        // 5 is past the last index 2, so the current item stays 2.
        banner.setcurrentitem(5);
        assertEquals(2, banner.getCurrentItem());
        banner.setcurrentitem(0);
        assertEquals(0, banner.getCurrentItem());
    }
}
