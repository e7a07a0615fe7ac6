/*
 * Tests two custom views on their own, without an activity: RatingBar's mapping of a touch to
 * whole stars and its display-only mode, and RoundProgressBar's limits. laidOutBar gives the bar a
 * fixed 500 by 100 size so touch positions have a width to map against.
 */
package com.quasanex.app.huov7.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The score stars of the comment pop-up and the download ring of the video rows. */
@RunWith(RobolectricTestRunner.class)
public class RatingAndProgressTest {

    private RatingBar laidOutBar() {
        RatingBar bar = new RatingBar(RuntimeEnvironment.getApplication());
        // Both measure and layout are needed; an unlaid bar has zero width, and touches could not
        // map to stars.
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 500, 100);
        return bar;
    }

    private static MotionEvent down(float x) {
        long now = SystemClock.uptimeMillis();
        // y 50 is the vertical middle of the 100-pixel bar.
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 50, 0);
    }

    @Test
    public void aTouchWithFullStepsGivesWholeStarsFromOneToFive() {
        RatingBar bar = laidOutBar();
        List<Float> ratings = new ArrayList<>();
        bar.setClickable(true);
        bar.setStepSize(RatingBar.StepSize.Full);
        bar.setOnRatingChangeListener(ratings::add);

        // Each star spans 100 pixels: x 250 gives 3, x 1 gives 1 and x 499 gives 5, with each DOWN
        // reporting a rating.
        bar.onTouchEvent(down(250));
        bar.onTouchEvent(down(1));
        bar.onTouchEvent(down(499));
        assertEquals(3f, ratings.get(0), 0f);
        assertEquals(1f, ratings.get(1), 0f);
        assertEquals(5f, ratings.get(2), 0f);
    }

    @Test
    public void aDisplayOnlyBarIgnoresTouches() {
        RatingBar bar = laidOutBar();
        List<Float> ratings = new ArrayList<>();
        bar.setOnRatingChangeListener(ratings::add);
        bar.setStar(4);
        bar.setClickable(false);
        bar.onTouchEvent(down(50));
        assertEquals(4f, bar.getStar(), 0f);
        // The list stays empty, so setStar does not call the listener either.
        assertEquals(0, ratings.size());
    }

    @Test
    public void progressRingKeepsItsValueWithinZeroToHundred() {
        RoundProgressBar ring = new RoundProgressBar(RuntimeEnvironment.getApplication());
        // 150 is held to 100 and -3 to 0.
        ring.setValue(150);
        assertEquals(100, ring.getValue());
        ring.setValue(-3);
        assertEquals(0, ring.getValue());
    }
}
