/*
 * Checks TimeTextView's static formatter and how it hides a countdown whose start lies ahead.
 */
package com.quasanex.app.huov7.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The countdown text. */
@RunWith(RobolectricTestRunner.class)
public class TimeTextViewTest {

    @Test
    public void formatKeepsMinutesAndSecondsOnly() {
        // 3,725,000 ms is 62 min 5 s; the whole hour is dropped, leaving 02分05秒.
        assertEquals("02分05秒", TimeTextView.formatMillis(3_725_000L));
        assertEquals("14分59秒", TimeTextView.formatMillis(899_000L));
    }

    @Test
    public void aStartInTheFutureHidesTheView() {
        TimeTextView view = new TimeTextView(RuntimeEnvironment.getApplication());
        // The start is 60 s after now.
        view.setTimes(System.currentTimeMillis() + 60_000L);
        assertEquals(View.GONE, view.getVisibility());
    }
}
