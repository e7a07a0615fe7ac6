/*
 * The constructor creates the five star ImageViews as the only children, so child index i is star
 * i. A touch turns an x position into a rating through ratingAt and applies it with setStar. The
 * listener is called only when the value changed. star holds the clamped rating that getStar
 * returns.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quasanex.app.huov7.R;

/**
 * A row of five stars. setStar fills them (half stars too); when clickable, touching or dragging
 * across the row sets the rating in steps of StepSize and reports it to the OnRatingChangeListener.
 */
public class RatingBar extends LinearLayout {

    public enum StepSize {
        Half(0.5f),
        Full(1f);

        /**
         * The rating granularity; ratings set by touch are always multiples of it.
         */
        final float step;

        StepSize(float step) {
            this.step = step;
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;

    /**
     * Half steps unless setStepSize says otherwise.
     */
    private StepSize stepSize = StepSize.Half;
    private OnRatingChangeListener onRatingChangeListener;
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView starView = new ImageView(context);
            starView.setImageResource(R.drawable.rating_star_empty);
            addView(starView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Fills the stars up to the rating, kept within 0..5; a fraction of at least a half shows a
     * half star.
     */
    public void setStar(float rating) {
        // Example: 2.7 gives two filled stars, a half star and two empty ones; 2.4 gives two
        // filled and three empty; 7 is kept as 5.
        star = Math.max(0f, Math.min(STAR_COUNT, rating));
        int full = (int) star;
        boolean half = star - full >= 0.5f;
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView starView = (ImageView) getChildAt(i);
            if (i < full) {
                starView.setImageResource(R.drawable.rating_star_fill);
            } else if (i == full && half) {
                starView.setImageResource(R.drawable.rating_star_half);
            } else {
                starView.setImageResource(R.drawable.rating_star_empty);
            }
        }
    }

    public float getStar() {
        return star;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width would make each star zero wide in ratingAt, so touch goes to the parent
        // class until the row is laid out.
        if (!isClickable() || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float rating = ratingAt(event.getX());
                // Ratings are exact multiples of 0.5 or 1, so a direct float comparison works. A
                // drag within one step calls the listener only once.
                if (rating != star) {
                    setStar(rating);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(star);
                    }
                }
                return true;
            default:
                // Consuming DOWN is what lets MOVE and UP arrive; every other action is consumed
                // too.
                return true;
        }
    }

    /**
     * The rating under x: the stars covered up to x, rounded up to the step, so touching anywhere on
     * the first star gives at least one step.
     */
    float ratingAt(float x) {
        float starWidth = (float) getWidth() / STAR_COUNT;
        float covered = x / starWidth;
        // A width of 500 gives stars 100 wide. x = 230 covers 2.3 stars, which rounds up to 2.5 in
        // half steps or 3 in full steps.
        float rating = (float) Math.ceil(covered / stepSize.step) * stepSize.step;
        // x at 0 or left of the row still gives one step, and dragging past the right edge stops
        // at 5.
        return Math.max(stepSize.step, Math.min(STAR_COUNT, rating));
    }
}
